// Stand-in for Material's NavigationView: a FrameLayout around its children from the layout (the
// header first, e.g. via <include>); getHeaderView(i) returns child i.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
  public NavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public View getHeaderView(int index) {
    // Any child is returned, not only headers as in Material.
    return getChildAt(index);
  }
}
