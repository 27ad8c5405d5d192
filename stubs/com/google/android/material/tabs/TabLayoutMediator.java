// Stand-in for Material's TabLayoutMediator: makes one tab per ViewPager2 page (texts set by the
// strategy) and keeps the selected tab and the current page in step both ways.
package com.google.android.material.tabs;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {

  public interface TabConfigurationStrategy {
    void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
  }

  private final TabLayout tabLayout;
  private final ViewPager2 viewPager;
  private final TabConfigurationStrategy strategy;
  private RecyclerView.Adapter<?> adapter;
  private boolean attached;

  private final ViewPager2.OnPageChangeCallback pageCallback =
      new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
          tabLayout.selectTab(tabLayout.getTabAt(position));
        }
      };

  private final TabLayout.OnTabSelectedListener tabListener =
      new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          viewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
      };

  private final RecyclerView.AdapterDataObserver dataObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
          populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
          populateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
          populateTabs();
        }
      };

  public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull TabConfigurationStrategy strategy) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.strategy = strategy;
  }

  public void attach() {
    if (attached) {
      throw new IllegalStateException("TabLayoutMediator is already attached");
    }
    adapter = viewPager.getAdapter();
    if (adapter == null) {
      throw new IllegalStateException(
          "TabLayoutMediator attached before ViewPager2 has an adapter");
    }
    attached = true;
    viewPager.registerOnPageChangeCallback(pageCallback);
    tabLayout.addOnTabSelectedListener(tabListener);
    adapter.registerAdapterDataObserver(dataObserver);
    populateTabs();
  }

  public void detach() {
    if (attached) {
      adapter.unregisterAdapterDataObserver(dataObserver);
      tabLayout.removeOnTabSelectedListener(tabListener);
      viewPager.unregisterOnPageChangeCallback(pageCallback);
      tabLayout.removeAllTabs();
      attached = false;
    }
  }

  public boolean isAttached() {
    return attached;
  }

  private void populateTabs() {
    tabLayout.removeAllTabs();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      strategy.onConfigureTab(tab, i);
      tabLayout.addTab(tab, false);
    }
    if (tabLayout.getTabCount() > 0) {
      tabLayout.selectTab(tabLayout.getTabAt(viewPager.getCurrentItem()));
    }
  }
}
