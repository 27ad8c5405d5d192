// Stand-in for AndroidX ViewBinding's ViewBinding: the interface of every generated binding.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
