// Stand-in for Picasso's entry point: get().load(path) starts a request.
package com.squareup.picasso;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Picasso {
  private static final Picasso INSTANCE = new Picasso();

  private Picasso() {}

  @NonNull
  public static Picasso get() {
    return INSTANCE;
  }

  /** A null path shows only the placeholder; an empty one is refused, as in Picasso. */
  @NonNull
  public RequestCreator load(@Nullable String path) {
    if (path != null && path.trim().isEmpty()) {
      throw new IllegalArgumentException("Path must not be empty.");
    }
    return new RequestCreator(path);
  }
}
