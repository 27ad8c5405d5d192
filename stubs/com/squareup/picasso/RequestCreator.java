// Stand-in for Picasso's RequestCreator: placeholder and error, then into(imageView) loads it.
package com.squareup.picasso;

import android.widget.ImageView;

import standin.RemoteImage;

public class RequestCreator {
  private final String path;
  private int placeholder;
  private int error;

  RequestCreator(String path) {
    this.path = path;
  }

  public RequestCreator placeholder(int placeholderResId) {
    placeholder = placeholderResId;
    return this;
  }

  public RequestCreator error(int errorResId) {
    error = errorResId;
    return this;
  }

  public void into(ImageView target) {
    // Only URLs load here, while Picasso also takes file paths and content URIs and caches the
    // images.
    RemoteImage.load(target, path, placeholder, error);
  }
}
