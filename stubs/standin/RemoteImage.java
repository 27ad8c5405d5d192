// Helper for the Glide and Picasso stand-ins: placeholder at once, then the image fetched on a
// background thread (HTTP, content URI or file), or the error image, set on the main thread.
package standin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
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

  private RemoteImage() {}

  /**
   * Loads the source (a String or Uri; a resource id as Integer is set at once) into the view.
   * A placeholder or error of 0 means none.
   */
  public static void load(ImageView view, Object source, int placeholder, int error) {
    Object request = new Object();
    latest.put(view, request);
    if (source instanceof Integer) {
      view.setImageResource((Integer) source);
      return;
    }
    if (placeholder != 0) {
      view.setImageResource(placeholder);
    } else {
      view.setImageDrawable(null);
    }
    if (source == null || source.toString().isEmpty()) {
      if (error != 0) {
        view.setImageResource(error);
      }
      return;
    }
    Context context = view.getContext().getApplicationContext();
    Handler main = new Handler(Looper.getMainLooper());
    FETCHERS.execute(() -> {
      Bitmap bitmap = fetch(context, source);
      main.post(() -> {
        if (latest.get(view) != request) {
          return;
        }
        latest.remove(view);
        if (bitmap != null) {
          view.setImageBitmap(bitmap);
        } else if (error != 0) {
          view.setImageResource(error);
        }
      });
    });
  }

  private static Bitmap fetch(Context context, Object source) {
    try (InputStream in = open(context, source)) {
      return in == null ? null : BitmapFactory.decodeStream(in);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  private static InputStream open(Context context, Object source) throws IOException {
    Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(source.toString());
    String scheme = uri.getScheme();
    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
      HttpURLConnection connection =
          (HttpURLConnection) new URL(uri.toString()).openConnection();
      connection.setConnectTimeout(10_000);
      connection.setReadTimeout(15_000);
      if (connection.getResponseCode() / 100 != 2) {
        connection.disconnect();
        throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
      }
      return connection.getInputStream();
    }
    if (scheme == null) {
      return new FileInputStream(source.toString());
    }
    return context.getContentResolver().openInputStream(uri);
  }
}
