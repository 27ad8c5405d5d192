// Stand-in for AndroidX CardView: a FrameLayout that, unless given android:background, draws a
// white rounded card with a small elevation and clips its content to it.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
  public CardView(Context context) {
    this(context, null);
  }

  public CardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;
    if (getBackground() == null) {
      GradientDrawable card = new GradientDrawable();
      card.setColor(Color.WHITE);
      card.setCornerRadius(4 * density);
      setBackground(card);
    }
    if (getElevation() == 0) {
      setElevation(2 * density);
    }
    setClipToOutline(true);
  }
}
