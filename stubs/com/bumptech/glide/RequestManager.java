// Stand-in for Glide's RequestManager: load(url | uri | drawable resource id) starts a request.
package com.bumptech.glide;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequestManager {
  RequestManager() {}

  @NonNull
  public RequestBuilder load(@Nullable String url) {
    return new RequestBuilder(url);
  }

  @NonNull
  public RequestBuilder load(@Nullable Uri uri) {
    return new RequestBuilder(uri);
  }

  @NonNull
  public RequestBuilder load(@DrawableRes @Nullable Integer resourceId) {
    return new RequestBuilder(resourceId);
  }
}
