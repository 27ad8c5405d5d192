// Stand-in for AndroidX AppCompat's AppCompatButton: the framework Button.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppCompatButton extends Button {
  public AppCompatButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
