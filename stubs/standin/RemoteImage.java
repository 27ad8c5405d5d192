// Helper for the Glide and Picasso stand-ins: the placeholder at once, then the image fetched over
// HTTP on a background thread, or the error image, set on the main thread.
package standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RemoteImage {
  private static final ExecutorService FETCHERS = Executors.newFixedThreadPool(2, r -> {
    Thread thread = new Thread(r, "image-fetch");
    thread.setDaemon(true);
    return thread;
  });
  /** The latest request per view (main thread only): an older request's result is dropped. */
  private static final Map<ImageView, Object> latest = new WeakHashMap<>();

  public static void load(ImageView view, String url, int placeholder, int error) {
    Object request = new Object();
    latest.put(view, request);
    view.setImageResource(placeholder);
    Handler main = new Handler(Looper.getMainLooper());
    FETCHERS.execute(() -> {
      Bitmap bitmap = fetch(url);
      main.post(() -> {
        if (latest.get(view) != request) {
          return;
        }
        if (bitmap != null) {
          view.setImageBitmap(bitmap);
        } else {
          view.setImageResource(error);
        }
      });
    });
  }

  private static Bitmap fetch(String url) {
    try {
      URLConnection connection = new URL(url).openConnection();
      connection.setConnectTimeout(10_000);
      connection.setReadTimeout(15_000);
      try (InputStream in = connection.getInputStream()) {
        return BitmapFactory.decodeStream(in);
      }
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }
}
