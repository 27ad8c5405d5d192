// Stand-in for AndroidX ConstraintLayout's Group: an empty view whose visibility is also applied
// to the sibling views named in its android:tag (ids, comma-separated, e.g. "radioGroup,openText").
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends View {
  public Group(Context context) {
    super(context);
  }

  public Group(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Group(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    applyToReferencedViews();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    applyToReferencedViews();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0);
  }

  private void applyToReferencedViews() {
    Object tag = getTag();
    if (!(tag instanceof CharSequence) || !(getParent() instanceof View)) {
      return;
    }
    View parent = (View) getParent();
    for (String name : tag.toString().split(",")) {
      name = name.trim().replaceFirst("^@\\+?id/", "");
      int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
      View view = id == 0 ? null : parent.findViewById(id);
      if (view != null && view != this) {
        view.setVisibility(getVisibility());
      }
    }
  }
}
