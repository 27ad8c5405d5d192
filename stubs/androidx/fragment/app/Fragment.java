// Stand-in for AndroidX Fragment's Fragment: a piece of UI whose callbacks (attach, create, view,
// start, resume and back down) are driven by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
  private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  @Nullable private FragmentActivity host;
  @Nullable private ViewGroup container;
  @Nullable private View view;
  @Nullable private Bundle arguments;

  public Fragment() {}

  public void setArguments(@Nullable Bundle args) {
    arguments = args;
  }

  @Nullable
  public final Bundle getArguments() {
    return arguments;
  }

  @Nullable
  public Context getContext() {
    return host;
  }

  @NonNull
  public final Context requireContext() {
    if (host == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to a context.");
    }
    return host;
  }

  @Nullable
  public final FragmentActivity getActivity() {
    return host;
  }

  @NonNull
  public final FragmentActivity requireActivity() {
    if (host == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return host;
  }

  @Nullable
  public View getView() {
    return view;
  }

  public final boolean isAdded() {
    return host != null;
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  public void onAttach(@NonNull Context context) {}

  public void onCreate(@Nullable Bundle savedInstanceState) {}

  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return null;
  }

  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {}

  public void onStart() {}

  public void onResume() {}

  public void onPause() {}

  public void onStop() {}

  public void onDestroyView() {}

  public void onDestroy() {}

  public void onDetach() {}

  void attach(FragmentActivity host, @Nullable ViewGroup container) {
    if (lifecycle.getCurrentState() == State.DESTROYED) {
      lifecycle = new LifecycleRegistry(this); // added again after an earlier removal
    }
    this.host = host;
    this.container = container;
  }

  boolean isIn(int containerViewId) {
    return container != null && container.getId() == containerViewId;
  }

  /** Steps through the callbacks one state at a time until the fragment is at the target state. */
  void moveTo(State target) {
    while (host != null && lifecycle.getCurrentState() != target) {
      boolean up = lifecycle.getCurrentState().compareTo(target) < 0;
      switch (lifecycle.getCurrentState()) {
        case INITIALIZED:
          if (up) {
            create();
          } else {
            destroy();
          }
          break;
        case CREATED:
          if (up) {
            onStart();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
          } else {
            destroy();
          }
          break;
        case STARTED:
          if (up) {
            onResume();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
          } else {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            onStop();
          }
          break;
        case RESUMED:
          lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
          onPause();
          break;
        default:
          return;
      }
    }
  }

  private void create() {
    onAttach(host);
    onCreate(null);
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    View created = onCreateView(host.getLayoutInflater(), container, null);
    if (created != null) {
      view = created;
      if (container != null) {
        container.addView(created);
      }
      onViewCreated(created, null);
    }
  }

  private void destroy() {
    if (view != null) {
      onDestroyView();
      if (container != null) {
        container.removeView(view);
      }
      view = null;
    }
    if (lifecycle.getCurrentState() != State.INITIALIZED) {
      lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
      onDestroy();
    }
    onDetach();
    host = null;
    container = null;
  }
}
