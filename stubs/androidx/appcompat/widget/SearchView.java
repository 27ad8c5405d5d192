// Stand-in for AndroidX AppCompat's SearchView: a search icon and an EditText that report each
// text change and the IME search action to an OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SearchView extends LinearLayout {

  public interface OnQueryTextListener {
    boolean onQueryTextSubmit(String query);

    boolean onQueryTextChange(String newText);
  }

  private final EditText editText;
  @Nullable private OnQueryTextListener listener;

  public SearchView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int pad = Math.round(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));

    ImageView icon = new ImageView(context);
    icon.setImageResource(android.R.drawable.ic_menu_search);
    icon.setPadding(pad, 0, 0, 0);
    addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    editText = new EditText(context);
    editText.setSingleLine(true);
    editText.setBackground(null);
    editText.setPadding(pad, pad, pad, pad);
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
          listener.onQueryTextChange(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {}
    });
    editText.setOnEditorActionListener((v, actionId, event) -> {
      // This stub submits on the search action or IME_NULL only, and submits blank queries too.
      // AppCompat's SearchView submits on any editor action, skips blank queries, and hides the
      // keyboard when the listener returns false.
      boolean search = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL;
      if (search && listener != null) {
        listener.onQueryTextSubmit(editText.getText().toString());
      }
      return search;
    });
  }

  public void setOnQueryTextListener(@Nullable OnQueryTextListener listener) {
    this.listener = listener;
  }
}
