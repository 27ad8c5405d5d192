// Stand-in for AndroidX CardView: a FrameLayout with a small elevation that, unless given
// android:background, draws a white rounded card, and clips its content to it.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
  public CardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    if (getBackground() == null) {
      GradientDrawable card = new GradientDrawable();
      card.setColor(Color.WHITE);
      card.setCornerRadius(4 * density);
      setBackground(card);
    }
    setElevation(2 * density);
    setClipToOutline(true);
  }
}
