// Stand-in for Material's TabLayoutMediator: attach() makes one tab per ViewPager2 page (texts set
// by the strategy) and keeps the selected tab and the current page in step both ways.
package com.google.android.material.tabs;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {

  public interface TabConfigurationStrategy {
    void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
  }

  private final TabLayout tabLayout;
  private final ViewPager2 viewPager;
  private final TabConfigurationStrategy strategy;

  public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull TabConfigurationStrategy strategy) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.strategy = strategy;
  }

  public void attach() {
    // A second attach adds the tabs again; Material's attach throws IllegalStateException instead.
    for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++) {
      TabLayout.Tab tab = new TabLayout.Tab(tabLayout.getContext());
      strategy.onConfigureTab(tab, i);
      tabLayout.addTab(tab);
    }
    tabLayout.select(viewPager.getCurrentItem());
    tabLayout.onSelected = position -> viewPager.setCurrentItem(position, true);
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        tabLayout.select(position);
      }
    });
  }
}
