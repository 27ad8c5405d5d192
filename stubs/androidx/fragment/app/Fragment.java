// Stand-in for AndroidX Fragment's Fragment: a piece of UI whose view is created (onCreateView,
// onViewCreated) when it is added and destroyed (onDestroyView) when its activity is destroyed.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class Fragment {
  @Nullable private Context context;

  @NonNull
  public final Context requireContext() {
    // Gives null before add, where AndroidX throws IllegalStateException.
    return context;
  }

  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return null;
  }

  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {}

  public void onDestroyView() {}

  /** Puts the fragment's view into the container, for as long as the host lives. */
  void add(FragmentActivity host, ViewGroup container) {
    context = host;
    View view = onCreateView(host.getLayoutInflater(), container, null);
    if (view != null) {
      container.addView(view);
      onViewCreated(view, null);
    }
    host.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        onDestroyView();
      }
    });
  }
}
