// Stand-in for Glide's entry point: with(context) gives a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
  public static RequestManager with(Context context) {
    // The context is ignored; Glide ties each request to its lifecycle.
    return new RequestManager();
  }
}
