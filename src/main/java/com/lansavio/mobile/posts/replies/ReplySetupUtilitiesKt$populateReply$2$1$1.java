/*
 * A one-argument Kotlin lambda that sets the captured duration on the Snackbar it receives. The
 * argument is cast to Snackbar, so any other type throws ClassCastException, and a null argument
 * fails the not-null check.
 */
package com.lansavio.mobile.posts.replies;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import unnamed.VoidResult;
import unnamed.CallbackSink;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplySetupUtilitiesKt$populateReply$2$1$1 extends Lambda implements CallbackSink {
	public final int duration;

	@Override
	public Object invoke(Object snackbar) {
		BaseTransientBottomBar showSnackbar = (Snackbar) snackbar;
		Intrinsics.checkNotNullParameter(showSnackbar, "$this$showSnackbar");
		showSnackbar.setDuration(this.duration);
		return VoidResult.INSTANCE;
	}

	public ReplySetupUtilitiesKt$populateReply$2$1$1(int i) {
		super(1);
		this.duration = i;
	}
}
