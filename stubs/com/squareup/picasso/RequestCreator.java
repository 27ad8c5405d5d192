// Stand-in for Picasso's RequestCreator: placeholder and error, then into(imageView) loads it.
package com.squareup.picasso;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import standin.RemoteImage;

public class RequestCreator {
  @Nullable private final String path;
  private int placeholder;
  private int error;

  RequestCreator(@Nullable String path) {
    this.path = path;
  }

  @NonNull
  public RequestCreator placeholder(@DrawableRes int placeholderResId) {
    placeholder = placeholderResId;
    return this;
  }

  @NonNull
  public RequestCreator error(@DrawableRes int errorResId) {
    error = errorResId;
    return this;
  }

  public void into(@NonNull ImageView target) {
    RemoteImage.load(target, path, placeholder, path == null ? 0 : error);
  }
}
