package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards to the delegate, then shuts the executor down after success or failure. The finally
 * block still runs if the delegate throws.
 */
public class ExecutorShuttingCallback extends CornerTreatment {
   public final CornerTreatment delegate;
   public final ThreadPoolExecutor executor;

   public ExecutorShuttingCallback(EmojiCompatInitializer.b initCallback, CornerTreatment delegate, ThreadPoolExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
      super(0);
   }

   @Override
   public void c(MetadataSource metadata) {
      try {
         this.delegate.c(metadata);
      } finally {
         this.executor.shutdown();
      }

   }

   @Override
   public void b(Throwable throwable) {
      try {
         this.delegate.b(throwable);
      } finally {
         this.executor.shutdown();
      }

   }
}
