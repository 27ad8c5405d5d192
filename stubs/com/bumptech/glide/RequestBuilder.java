// Stand-in for Glide's RequestBuilder: placeholder, error and centerCrop, then into(imageView)
// loads it (a failed load shows the error image, or the placeholder if there is none).
package com.bumptech.glide;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import standin.RemoteImage;

public class RequestBuilder {
  @Nullable private final Object model;
  private int placeholder;
  private int error;
  private boolean centerCrop;

  RequestBuilder(@Nullable Object model) {
    this.model = model;
  }

  @NonNull
  public RequestBuilder placeholder(@DrawableRes int resourceId) {
    placeholder = resourceId;
    return this;
  }

  @NonNull
  public RequestBuilder error(@DrawableRes int resourceId) {
    error = resourceId;
    return this;
  }

  @NonNull
  public RequestBuilder centerCrop() {
    centerCrop = true;
    return this;
  }

  public void into(@NonNull ImageView view) {
    if (centerCrop) {
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    RemoteImage.load(view, model, placeholder, error != 0 ? error : placeholder);
  }
}
