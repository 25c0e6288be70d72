/*
 * Predicate that keeps only the parameter entries whose key starts with "oauth_", choosing which
 * properties formatOAuthProperties writes.
 */
package com.lansavio.oauth;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$1 extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$1 INSTANCE = new AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$1();

    public AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map.Entry it = (Map.Entry) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The match is case-sensitive: "oauth_nonce" passes, while "OAUTH_nonce" and "realm" do
        // not.
        return StringsKt.startsWith((String) it.getKey(), "oauth_", false);
    }
}
