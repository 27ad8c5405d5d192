// Stand-in for AndroidX AppCompat's AlertDialog: the framework android.app.AlertDialog, with a
// Builder for the settings the app uses (a custom view, cancelable or not).
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlertDialog extends android.app.AlertDialog {

  protected AlertDialog(@NonNull Context context) {
    super(context);
  }

  public static class Builder {
    private final Context context;
    private View view;
    private boolean cancelable = true;

    public Builder(@NonNull Context context) {
      this.context = context;
    }

    public Builder setView(@Nullable View view) {
      this.view = view;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    @NonNull
    public AlertDialog create() {
      AlertDialog dialog = new AlertDialog(context);
      dialog.setView(view);
      dialog.setCancelable(cancelable);
      return dialog;
    }
  }
}
