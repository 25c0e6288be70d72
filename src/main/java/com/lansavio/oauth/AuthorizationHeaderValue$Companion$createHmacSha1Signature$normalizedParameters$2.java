package com.lansavio.oauth;

import java.util.List;
import java.util.Map;

import unnamed.CallbackSink;
import unnamed.CollectionUtils;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ListUtils;
import unnamed.SortedSequence;

/**
 * Turns one parameter entry, a key with a list of values, into its normalized signature text.
 */
public final class AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2 extends Lambda implements CallbackSink {
    public static final AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2 INSTANCE = new AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2();

    public AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Intrinsics.checkNotNullParameter(entry, "$dstr$key$value");
        String key = (String) entry.getKey();
        // Percent-encodes and sorts the values, then joins them as "key=value" pairs.
        return CollectionUtils.joinToString$default(new SortedSequence(CollectionUtils.map(ListUtils.asSequence((List) entry.getValue()), new AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$1(PercentEncoding.DEFAULT))), "&", null, null, 0, null, new AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$2(key), 30);
    }
}
