/*
 * Maps one parameter entry, a key with its list of values, to that key's part of the normalized
 * parameter string built by createHmacSha1Signature.
 */
package com.lansavio.oauth;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

public final class AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2 extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2 INSTANCE = new AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2();

    public AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Intrinsics.checkNotNullParameter(entry, "$dstr$key$value");
        // The key goes into each pair unencoded, and only the values pass through encode. Sorting
        // works on the encoded strings, so key "b" with values whose encoded forms are "y" and "x"
        // yields "b=x&b=y". An empty list yields an empty string, and the -1 limit turns off
        // truncation.
        String key = (String) entry.getKey();
        // Percent-encodes and sorts the values, then joins them as "key=value" pairs.
        return SequencesKt.joinToString(SequencesKt.sorted(SequencesKt.map(CollectionsKt.asSequence((List) entry.getValue()), new AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$1(PercentEncoding.Companion))), "&", "", "", -1, "...", new AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2$2(key));
    }
}
