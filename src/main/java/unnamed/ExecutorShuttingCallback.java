/*
 * Wraps an EmojiCompat metadata loader callback so that the given executor is shut down once the
 * delegate has been told of success or failure. The finally blocks make the shutdown happen even
 * if the delegate throws. The initCallback constructor argument is not stored.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorShuttingCallback extends EmojiCompat.MetadataRepoLoaderCallback {
   public final EmojiCompat.MetadataRepoLoaderCallback delegate;
   public final ThreadPoolExecutor executor;

   public ExecutorShuttingCallback(Object initCallback, EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public void onLoaded(MetadataRepo metadata) {
      try {
         this.delegate.onLoaded(metadata);
      } finally {
         this.executor.shutdown();
      }

   }

   @Override
   public void onFailed(Throwable throwable) {
      try {
         this.delegate.onFailed(throwable);
      } finally {
         this.executor.shutdown();
      }

   }
}
