/*
 * Routes a click to one of two actions on the post editor fragment, chosen by the action code
 * given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lansavio.mobile.posts.composer.PostEditorFragment;

public final class EditorClickListener implements View.OnClickListener {
   public final int action;
   public final PostEditorFragment fragment;


   public EditorClickListener(PostEditorFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      PostEditorFragment fragment;
      switch(this.action) {
      // Code 0 opens the destination picker, and any other code asks the fragment's view model to
      // update target options.
      case 0:
         fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.showDestinationPicker();
         return;
      default:
         fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getViewModel().updateTargetOptions();
      }
   }
}
