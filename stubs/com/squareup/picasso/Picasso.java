// Stand-in for Picasso's entry point: get().load(path) starts a request.
package com.squareup.picasso;

public class Picasso {
  public static Picasso get() {
    // A new instance on every call, unlike Picasso, whose get() returns one shared instance.
    return new Picasso();
  }

  public RequestCreator load(String path) {
    return new RequestCreator(path);
  }
}
