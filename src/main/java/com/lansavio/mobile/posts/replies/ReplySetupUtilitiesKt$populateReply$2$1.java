/*
 * A no-argument Kotlin lambda. When invoked, it hands the captured view and the
 * error_opening_external_url string to Checks.showSnackbar, along with a callback that applies the
 * captured duration to the snackbar. A null view fails the not-null check.
 */
package com.lansavio.mobile.posts.replies;

import android.view.View;

import com.lansavio.mobile.R;

import unnamed.VoidResult;
import unnamed.Checks;
import unnamed.Listener;
import unnamed.Intrinsics;
import unnamed.Lambda;

public final class ReplySetupUtilitiesKt$populateReply$2$1 extends Lambda implements Listener {
	public final int duration;
	public final View view;

	public ReplySetupUtilitiesKt$populateReply$2$1(View view, int i) {
		super(0);
		this.view = view;
		this.duration = i;
	}

	@Override
	public Object invoke() {
		View view = this.view;
		Intrinsics.checkNotNullExpressionValue(view, "it");
		Checks.showSnackbar(view, R.string.error_opening_external_url, 0, new ReplySetupUtilitiesKt$populateReply$2$1$1(this.duration), 4);
		return VoidResult.INSTANCE;
	}
}
