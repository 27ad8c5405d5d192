// Stand-in for Glide's RequestBuilder: placeholder, error and centerCrop, then into(imageView)
// loads it.
package com.bumptech.glide;

import android.widget.ImageView;

import standin.RemoteImage;

public class RequestBuilder {
  private final String url;
  private int placeholder;
  private int error;
  private boolean centerCrop;

  RequestBuilder(String url) {
    this.url = url;
  }

  public RequestBuilder placeholder(int resourceId) {
    placeholder = resourceId;
    return this;
  }

  public RequestBuilder error(int resourceId) {
    error = resourceId;
    return this;
  }

  public RequestBuilder centerCrop() {
    centerCrop = true;
    return this;
  }

  /**
   * Unlike Glide, this returns no ViewTarget and caches nothing, so each call fetches again.
   */
  public void into(ImageView view) {
    if (centerCrop) {
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    RemoteImage.load(view, url, placeholder, error);
  }
}
