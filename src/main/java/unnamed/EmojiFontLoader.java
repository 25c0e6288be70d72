package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Fetches an emoji font through a FontRequest on a background executor. All mutable fields are
 * guarded by lock.
 */
public class EmojiFontLoader implements LoaderSource {
   public ContentObserver observer;
   public Handler handler;
   public CornerTreatment loaderCallback;
   public Runnable retryRunnable;
   public Executor executor;
   public ThreadPoolExecutor ownedExecutor;
   public final Object lock = new Object();
   public final Context context;
   public final FontRequest request;
   public final NetworkModule resolver;

   /**
    * Constructor
    *
    * @param context  Context instance
    * @param request  a {@link FontRequest} instance
    * @param resolver a {@link NetworkModule} instance
    */
   public EmojiFontLoader(
         final Context context,
         final FontRequest request,
         final NetworkModule resolver) {
      Checks.checkNotNull(context, "Context cannot be null");
      Checks.checkNotNull(request, "FontRequest cannot be null");
      // Only the application context is kept, so the loader never holds on to an Activity.
      this.context = context.getApplicationContext();
      this.request = request;
      // resolver is not checked here. reset() with a registered observer, and fetchFonts(), throw
      // NullPointerException if it is null.
      this.resolver = resolver;
   }

   @Override
   public void load(final CornerTreatment loaderCallback) {
      synchronized (lock) {
         this.loaderCallback = loaderCallback;
      }
      // This runs outside the lock above. dispatchLoad re-takes the lock and does nothing if
      // reset() cleared the callback in between.
      dispatchLoad();
   }

   public final void reset() {
      synchronized (lock) {
         loaderCallback = null;
         if (observer != null) {
            Objects.requireNonNull(resolver);
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
         }
         if (handler != null) {
            handler.removeCallbacks(retryRunnable);
         }
         handler = null;
         // Only the pool this loader created is shut down. executor is simply dropped.
         if (ownedExecutor != null) {
            ownedExecutor.shutdown();
         }
         executor = null;
         ownedExecutor = null;
      }
   }

   public void dispatchLoad() {
      synchronized (lock) {
         if (loaderCallback == null) {
            // If loaderCallback is null, that means reset() was invoked, nothing to do.
            return;
         }

         // The pool is created on first load and reused until reset().
         if (executor == null) {
            executor = ownedExecutor =
                  DbUtil.newNamedThreadPool("emojiCompat");
         }

         executor.execute(new LoadFontTask(this));
      }
   }

   public final FontInfo fetchFonts() {
      final TypedArrayHolder result;
      try {
         Objects.requireNonNull(resolver);
         result = FontFetcher.fetchFonts(context, request, null);
      } catch (final PackageManager.NameNotFoundException e) {
         throw new RuntimeException("provider not found", e);
      }

      // Any non-zero status counts as failure.
      if (result.statusCode != 0) {
         throw new RuntimeException("fetchFonts failed (" + result.statusCode + ")");
      }

      final FontInfo[] fonts = result.fonts;
      if (fonts == null || fonts.length == 0) {
         throw new RuntimeException("fetchFonts failed (empty result)");
      }
      // Only the first returned font is used.
      return fonts[0];
   }
}
