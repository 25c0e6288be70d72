/*
 * Maps AccountMentionDto to and from a JSON object with a required accountId and an optional
 * accountAlias. fromJson uses a single mask bit to know whether accountAlias appeared. If it did,
 * the two-argument constructor runs. If not, a constructor that also takes the mask and a marker
 * is found by reflection, cached in constructorRef, and told through bit 1 that the alias is
 * absent. toJson always writes both names.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;

/**
 * Generated JSON adapter for {@link AccountMentionDto}.
 */
public final class AccountMentionDtoJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("accountId", "accountAlias");
    public final JsonAdapter accountIdAdapter;
    public final JsonAdapter accountAliasAdapter;
    /**
     * Stays null until a read first finds accountAlias missing; volatile so every thread sees a
     * cached constructor.
     */
    public volatile Constructor<AccountMentionDto> constructorRef;
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            reader.beginObject();
            Long accountId = null;
            String accountAlias = null;
            // Only bit 1, for accountAlias, is ever cleared; the other bits stay set.
            int __mask = 0xffffffff;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        accountId = (Long) this.accountIdAdapter.fromJson(reader);
                        if (accountId == null) {
                            // An explicit null is rejected at once, while a missing accountId is
                            // reported after endObject.
                            throw Util.unexpectedNull("accountId", "accountId", reader);
                        }
                        break;
                    case 1:
                        accountAlias = (String) this.accountAliasAdapter.fromJson(reader);
                        // A null alias in the JSON still counts as present, so the object gets
                        // null instead of the default.
                        __mask &= ~2;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was present, so the primary constructor can be used.
            if (__mask == 0xfffffffd) {
                if (accountId == null) {
                    throw Util.missingProperty("accountId", "accountId", reader);
                }
                return new AccountMentionDto(accountId, accountAlias);
            } else {
                Constructor<AccountMentionDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // Parameters are long accountId, the alias, the int mask and the marker type,
                    // which receives null.
                    localConstructor = AccountMentionDto.class.getDeclaredConstructor(Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                if (accountId == null) {
                    throw Util.missingProperty("accountId", "accountId", reader);
                }
                // Here the mask is 0xffffffff, so bit 1 is set and accountAlias is replaced by its
                // default.
                AccountMentionDto instance = localConstructor.newInstance(accountId.longValue(), accountAlias, __mask, null);
                return instance;
            }
        } catch (Throwable thrown) {
            // Every caught throwable leaves as itself, reflection failures included.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException{
        AccountMentionDto value = (AccountMentionDto) o;
        // A null DTO is refused; use nullSafe() around the adapter to write null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("accountId");
        this.accountIdAdapter.toJson(writer, value.accountId);
        writer.name("accountAlias");
        this.accountAliasAdapter.toJson(writer, value.accountAlias);
        writer.endObject();
    }
    
    public AccountMentionDtoJsonAdapter(Moshi moshi) {
        super();
        this.accountIdAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "accountId");
        this.accountAliasAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "accountAlias");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AccountMentionDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AccountMentionDto)").toString();
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
