/*
 * Formats one OAuth property entry as key="value", with the value percent-encoded and wrapped in
 * double quotes.
 */
package com.lansavio.oauth;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$2 extends Lambda implements Function1 {
    public static final AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$2 INSTANCE = new AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$2();

    public AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Intrinsics.checkNotNullParameter(entry, "$dstr$key$value");
        String key = (String) entry.getKey();
        List values = (List) entry.getValue();
        // The key is written without encoding.
        StringBuilder builder = new StringBuilder().append(key).append("=\"");
        PercentEncoding.Companion percentEncoding = PercentEncoding.Companion;
        // Only the first value is used and the rest are dropped; an empty list makes first throw
        // NoSuchElementException. Key "oauth_version" with values ["1.0", "2.0"] gives
        // oauth_version="E", where E is encode("1.0").
        String encodedValue = percentEncoding.encode((String) CollectionsKt.first(values));
        return builder.append(encodedValue).append('\"').toString();
    }
}
