// Stand-in for Glide's entry point: with(context | activity | view | fragment) gives a
// RequestManager for that context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public final class Glide {
  private Glide() {}

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return new RequestManager();
  }

  @NonNull
  public static RequestManager with(@NonNull Activity activity) {
    return new RequestManager();
  }

  @NonNull
  public static RequestManager with(@NonNull View view) {
    return new RequestManager();
  }

  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return new RequestManager();
  }
}
