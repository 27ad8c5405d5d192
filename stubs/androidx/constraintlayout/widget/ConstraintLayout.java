// Stand-in for AndroidX ConstraintLayout: a LinearLayout, vertical unless android:orientation says
// otherwise (real constraints would need app: attributes, which aapt can't use here).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
  public ConstraintLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public ConstraintLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.orientation});
    if (!a.hasValue(0)) {
      setOrientation(VERTICAL);
    }
    a.recycle();
  }
}
