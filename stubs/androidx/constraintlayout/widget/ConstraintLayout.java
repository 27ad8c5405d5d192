// Stand-in for AndroidX ConstraintLayout: a LinearLayout, vertical unless android:orientation says
// otherwise (real constraints would need app: attributes, which aapt can't use here).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.orientation});
    if (!a.hasValue(0)) {
      setOrientation(VERTICAL);
    }
    a.recycle();
  }
}
