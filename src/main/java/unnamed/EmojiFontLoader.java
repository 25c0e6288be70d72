/*
 * Loads EmojiCompat's emoji metadata from a downloadable font. load stores the callback, and
 * dispatchLoad queues a LoadFontTask on a background executor. The task fetches the font through
 * FontsContractCompat, builds a MetadataRepo from its Typeface and memory-mapped file, reports
 * success or failure to the callback, then calls reset. reset clears the callback, unregisters the
 * observer, drops a pending retry and shuts down an executor this class created. The mutable
 * fields are handled under lock, and a null loaderCallback means nothing should be delivered.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.os.Handler;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public class EmojiFontLoader implements EmojiCompat.MetadataRepoLoader {
   public ContentObserver observer;
   public Handler handler;
   public EmojiCompat.MetadataRepoLoaderCallback loaderCallback;
   public Runnable retryRunnable;
   public Executor executor;
   /**
    * Holds the executor only when dispatchLoad created it; reset shuts down this one alone, so an
    * executor placed in executor by other code is dropped without shutdown.
    */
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
      Preconditions.checkNotNull(context, "Context cannot be null");
      Preconditions.checkNotNull(request, "FontRequest cannot be null");
      // The application context is kept instead of the one passed in, so the loader does not hold
      // on to a shorter-lived context.
      this.context = context.getApplicationContext();
      this.request = request;
      this.resolver = resolver;
   }

   @Override
   public void load(final EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
      synchronized (lock) {
         this.loaderCallback = loaderCallback;
      }
      // Dispatch happens outside the lock; dispatchLoad takes the lock again itself.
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

         if (executor == null) {
            // The executor is created once and reused by later calls until reset shuts it down and
            // clears it.
            executor = ownedExecutor =
                  EmojiConcurrencyHelpers.createBackgroundPriorityExecutor("emojiCompat");
         }

         executor.execute(new LoadFontTask(this));
      }
   }

   public final FontInfo fetchFonts() {
      final FontsContractCompat.FontFamilyResult result;
      try {
         Objects.requireNonNull(resolver);
         // A missing font provider package becomes an unchecked RuntimeException, which
         // LoadFontTask reports through onFailed.
         result = FontsContractCompat.fetchFonts(context, null, request);
      } catch (final PackageManager.NameNotFoundException e) {
         throw new RuntimeException("provider not found", e);
      }

      if (result.getStatusCode() != 0) {
         throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
      }

      final FontInfo[] fonts = result.getFonts();
      if (fonts == null || fonts.length == 0) {
         throw new RuntimeException("fetchFonts failed (empty result)");
      }
      // Only the first font is used; any further fonts in the result are ignored.
      return fonts[0];
   }

   /**
    * The work dispatchLoad queues on its executor: fetches the font, builds the emoji
    * metadata from it and hands the result (or the failure) to the loader's callback, then resets the
    * loader.
    */
   public static final class LoadFontTask implements Runnable {
      public final EmojiFontLoader loader;

      public LoadFontTask(EmojiFontLoader loader) {
         this.loader = loader;
      }

      @Override
      public void run() {
         synchronized (loader.lock) {
            // reset() ran before this task started: nothing to deliver.
            if (loader.loaderCallback == null) {
               return;
            }
         }
         try {
            // Fetching and building run outside the lock, so load and reset are not blocked during
            // this slow work; that is why the callback is checked again before delivery.
            final FontInfo font = loader.fetchFonts();
            final int resultCode = font.getResultCode();
            if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
               throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            final MetadataRepo metadataRepo;
            try {
               TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               final Typeface typeface =
                     FontsContractCompat.buildTypeface(loader.context, null, new FontInfo[] {font});
               final ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
               if (buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }
               metadataRepo = MetadataRepo.create(typeface, buffer);
            } finally {
               TraceCompat.endSection();
            }
            synchronized (loader.lock) {
               if (loader.loaderCallback != null) {
                  // Because the callback is called under lock, a reset racing with this task
                  // either clears it first, so nothing is delivered, or waits until delivery ends.
                  loader.loaderCallback.onLoaded(metadataRepo);
               }
            }
            // reset after the result clears the callback and shuts down an owned executor, so this
            // load reports at most once and a later load starts a new executor.
            loader.reset();
         } catch (Throwable t) {
            synchronized (loader.lock) {
               if (loader.loaderCallback != null) {
                  loader.loaderCallback.onFailed(t);
               }
            }
            loader.reset();
         }
      }
   }
}
