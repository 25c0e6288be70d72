/*
 * On click, parses the preview's URL and hands it, together with the clicked view's context, to
 * LinkUtils.openUriOrFallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lansavio.mobile.posts.replies.ReplySetupUtilitiesKt;
import com.lansavio.repository.models.assets.preview.Preview;

public final class PreviewClickListener implements View.OnClickListener {
   public final Preview preview;
   public final int position;


   public PreviewClickListener(Preview preview, int position) {
      this.preview = preview;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      Preview preview = this.preview;
      int position = this.position;
      Uri uri = Uri.parse(preview.url);
      Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "it.context");
      // The callback calls showOpenUrlError with the clicked view and the position stored at
      // construction. It runs only if openUriOrFallback invokes it.
      LinkUtils.openUriOrFallback(uri, context, () -> ReplySetupUtilitiesKt.showOpenUrlError(view, position));
   }
}
