/*
 * Coroutine body that pops the navigation back stack of a member detail fragment.
 * ChmsNavigationListener launches it on the main dispatcher. invoke builds a fresh copy through
 * create and runs it at once with Unit, so each launch works on its own instance that holds the
 * same fragment.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.lansavio.mobile.memberdirectory.memberdetail.fragments.MemberDetailWebFragment$onViewCreated$1$1", f = "MemberDetailWebFragment.kt", l = {}, m = "invokeSuspend")
public final class ChmsNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MemberDetailWebFragment fragment;

    public ChmsNavigationCoroutine(MemberDetailWebFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ChmsNavigationCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment is carried over, and the given continuation replaces the one this
        // instance was built with.
        return new ChmsNavigationCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The result of popBackStack, true when an entry was popped, becomes the coroutine's
        // result.
        return NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
