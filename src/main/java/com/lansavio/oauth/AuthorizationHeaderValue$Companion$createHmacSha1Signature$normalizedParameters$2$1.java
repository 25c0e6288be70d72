/*
 * Callable wrapper that forwards one String argument to PercentEncoding.Companion.encode, so the
 * normalizedParameters lambda can encode each parameter value before sorting.
 */
package com.lansavio.oauth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$1 extends FunctionReferenceImpl implements Function1 {
    public AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$1(Object receiver) {
        super(1, receiver, PercentEncoding.Companion.class, "encode", "encode(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object o) {
        String p0 = (String) o;
        // A null argument throws here, naming p0, before encode is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ((PercentEncoding.Companion) this.receiver).encode(p0);
    }
}
