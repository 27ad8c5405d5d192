// Stand-in for AndroidX AppCompat's AlertDialog: the framework android.app.AlertDialog, with a
// Builder for the settings the app uses.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class AlertDialog extends android.app.AlertDialog {

  protected AlertDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  public static class Builder {
    private final Context context;
    private final int themeResId;
    private CharSequence title;
    private CharSequence message;
    private View view;
    private boolean cancelable = true;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public Builder(@NonNull Context context) {
      this(context, 0);
    }

    public Builder(@NonNull Context context, int themeResId) {
      this.context = context;
      this.themeResId = themeResId;
    }

    @NonNull
    public Context getContext() {
      return context;
    }

    public Builder setTitle(@Nullable CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setTitle(@StringRes int titleId) {
      return setTitle(context.getText(titleId));
    }

    public Builder setMessage(@Nullable CharSequence message) {
      this.message = message;
      return this;
    }

    public Builder setMessage(@StringRes int messageId) {
      return setMessage(context.getText(messageId));
    }

    public Builder setView(@Nullable View view) {
      this.view = view;
      return this;
    }

    public Builder setView(@LayoutRes int layoutResId) {
      return setView(LayoutInflater.from(context).inflate(layoutResId, null));
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setPositiveButton(@Nullable CharSequence text,
        @Nullable DialogInterface.OnClickListener listener) {
      positiveText = text;
      positiveListener = listener;
      return this;
    }

    public Builder setPositiveButton(@StringRes int textId,
        @Nullable DialogInterface.OnClickListener listener) {
      return setPositiveButton(context.getText(textId), listener);
    }

    public Builder setNegativeButton(@Nullable CharSequence text,
        @Nullable DialogInterface.OnClickListener listener) {
      negativeText = text;
      negativeListener = listener;
      return this;
    }

    public Builder setNegativeButton(@StringRes int textId,
        @Nullable DialogInterface.OnClickListener listener) {
      return setNegativeButton(context.getText(textId), listener);
    }

    @NonNull
    public AlertDialog create() {
      AlertDialog dialog = new AlertDialog(context, themeResId);
      if (title != null) {
        dialog.setTitle(title);
      }
      if (message != null) {
        dialog.setMessage(message);
      }
      if (view != null) {
        dialog.setView(view);
      }
      if (positiveText != null) {
        dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
      }
      if (negativeText != null) {
        dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
      }
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      return dialog;
    }

    @NonNull
    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
