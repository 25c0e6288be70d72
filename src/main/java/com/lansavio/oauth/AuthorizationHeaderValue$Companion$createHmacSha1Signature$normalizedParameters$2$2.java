/*
 * Turns one already-encoded parameter value into a key=value pair for the key captured at
 * construction.
 */
package com.lansavio.oauth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$2 extends Lambda implements Function1 {
    /**
     * Inserted as it is, without encoding.
     */
    public final String $key;

    public AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$2(String str) {
        super(1);
        this.$key = str;
    }

    @Override
    public Object invoke(Object o) {
        String paramValue = (String) o;
        Intrinsics.checkNotNullParameter(paramValue, "paramValue");
        // Key "a" and value "x" give "a=x".
        return this.$key + '=' + paramValue;
    }
}
