// Stand-in for AndroidX Activity's ActivityResultContracts: only StartActivityForResult.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResultContracts {
  private ActivityResultContracts() {}

  /** Starts the given intent as is and hands back an ActivityResult. */
  public static final class StartActivityForResult
      extends ActivityResultContract<Intent, ActivityResult> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
      return input;
    }

    @NonNull
    @Override
    public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
      return new ActivityResult(resultCode, intent);
    }
  }
}
