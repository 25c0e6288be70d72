/*
 * Bridge handler that MemberDetailWebFragment registers for chmsNavigation. It turns the command's
 * JSON into DirectoryNavigationDetails and, when the type is "done", launches
 * ChmsNavigationCoroutine to pop the fragment off the back stack. Parsing runs on the calling
 * thread, and only the pop is moved to the main dispatcher.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import unnamed.BridgeCommand;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the chmsNavigation bridge command; acts once its navigationType is "done".
 */
public final class ChmsNavigationListener extends Lambda implements Function1 {

    public final JsonAdapter adapter;
    public final MemberDetailWebFragment fragment;

    @Override
    public Object invoke(Object argument) {
        BridgeCommand command = (BridgeCommand) argument;
        // A command with no JSON is ignored, and the handler still returns Unit.
        String details = command.data.json;
        boolean isDone = false;
        if (details != null) {
            DirectoryNavigationDetails navDetails = (DirectoryNavigationDetails) readJson(this.adapter, details);
            // A payload without navigationType, or with any other value such as "back", leaves
            // isDone false; a payload that fails to parse throws instead.
            if (navDetails != null && Intrinsics.areEqual(navDetails.navigationType, "done")) {
                isDone = true;
            }
            if (isDone) {
                CoroutineDispatcher dispatcher = Dispatchers.getMain();
                // GlobalScope ties the launch to no lifecycle, and the null continuation means
                // nothing waits for the coroutine.
                BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, new ChmsNavigationCoroutine(this.fragment, null));
            }
        }
        return Unit.INSTANCE;
    }

    public ChmsNavigationListener(JsonAdapter adapter, MemberDetailWebFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    /**
     * adapter.fromJson(json); a malformed payload's IOException reaches the caller unchanged, as
     * in the Kotlin handler it was written for, which declares no checked exceptions.
     */
    private static Object readJson(JsonAdapter adapter, String json) {
        try {
            return adapter.fromJson(json);
        } catch (java.io.IOException e) {
            throw ChmsNavigationListener.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        // The cast is erased at run time, so the IOException leaves unwrapped while the compiler
        // treats the call as throwing an unchecked RuntimeException.
        throw (T) throwable;
    }
}
