/*
 * Builds an AppLinkProcessor for a given link handler, pulling its repository, usage reporter,
 * context, vCard parser and task dispatcher from the shared UploadDependencies holder.
 */
package unnamed;

import android.content.Context;

import com.lansavio.mobile.infrastructure.links.AppLinkProcessor;
import com.lansavio.mobile.infrastructure.links.LinkHandler;
import com.lansavio.mobile.infrastructure.vcard.VCardParser;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppLinkProcessorFactory implements LinkProcessorFactory {
   public final UploadDependencies provider;

   public AppLinkProcessorFactory(UploadDependencies provider) {
      this.provider = provider;
   }

   /**
    * Each call reads every dependency through its get(), so the processor receives whatever those
    * providers hand out at call time; only linkHandler differs between calls.
    */
   public AppLinkProcessor create(LinkHandler linkHandler) {
      UploadDependencies dependencies = this.provider;
      Repository repository = (Repository)dependencies.repository.get();
      UsageReporter usageReporter = (UsageReporter)dependencies.usageReporter.get();
      Context context = (Context)dependencies.context.get();
      VCardParser vCardParser = (VCardParser)dependencies.vCardParser.get();
      CoroutineDispatcher dispatcher = (CoroutineDispatcher)dependencies.taskDispatcher.get();
      return new AppLinkProcessor(repository, usageReporter, context, vCardParser, dispatcher, linkHandler);
   }
}
