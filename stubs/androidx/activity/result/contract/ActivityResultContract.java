// Stand-in for AndroidX Activity's ActivityResultContract: turns an input into an intent and the
// returned result code and intent into an output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityResultContract<I, O> {
  @NonNull
  public abstract Intent createIntent(@NonNull Context context, I input);

  public abstract O parseResult(int resultCode, @Nullable Intent intent);
}
