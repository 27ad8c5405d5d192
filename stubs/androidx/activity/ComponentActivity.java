// Stand-in for AndroidX Activity's ComponentActivity: an Activity with a Lifecycle, an
// OnBackPressedDispatcher (also fed by the back key) and activity-result launchers.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.function.BiConsumer;

public class ComponentActivity extends Activity implements LifecycleOwner {
  private static final int FIRST_REQUEST_CODE = 0xA000;

  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  private final OnBackPressedDispatcher onBackPressedDispatcher =
      new OnBackPressedDispatcher(() -> super.onBackPressed());
  private final SparseArray<BiConsumer<Integer, Intent>> resultHandlers = new SparseArray<>();
  private int nextRequest;

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  @NonNull
  public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
    return onBackPressedDispatcher;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
  }

  @Override
  protected void onPause() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    super.onPause();
  }

  @Override
  protected void onStop() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    super.onDestroy();
  }

  /** Back (the key or a direct call) goes through the dispatcher. */
  @Override
  @SuppressWarnings("deprecation")
  public void onBackPressed() {
    onBackPressedDispatcher.onBackPressed();
  }

  /**
   * Registers a result handler: launch() starts the contract's intent for a result, and the parsed
   * result reaches the callback when this activity gets it back.
   */
  @NonNull
  public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
      @NonNull ActivityResultContract<I, O> contract, @NonNull ActivityResultCallback<O> callback) {
    // Request codes are handed out one after another from a fixed start, and registering works at
    // any point in the lifecycle; AndroidX's ComponentActivity throws IllegalStateException when
    // registration comes after the activity has started.
    int requestCode = FIRST_REQUEST_CODE + nextRequest++;
    resultHandlers.put(requestCode,
        (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
    return new ActivityResultLauncher<I>() {
      @Override
      @SuppressWarnings("deprecation")
      public void launch(I input) {
        startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
      }
    };
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    BiConsumer<Integer, Intent> handler = resultHandlers.get(requestCode);
    if (handler != null) {
      handler.accept(resultCode, data);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
