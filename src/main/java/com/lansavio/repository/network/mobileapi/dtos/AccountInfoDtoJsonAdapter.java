/*
 * Reads and writes AccountInfoDto as a JSON object with required id, kind and alias and optional
 * avatarUrl, token and groupKind. While parsing, a bit mask records which optional names appeared.
 * When all three did, the six-argument constructor is called directly; otherwise a constructor
 * taking the mask and a marker is found by reflection once and reused from constructorRef. Unknown
 * names are skipped, and every failure leaves fromJson as the throwable that was caught.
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
 * Generated JSON adapter for {@link AccountInfoDto}.
 */
public final class AccountInfoDtoJsonAdapter extends JsonAdapter {
    /**
     * selectName returns the position in this list, which the switch below relies on: 0 for id up
     * to 5 for groupKind.
     */
    public final Options options = Options.of("id", "kind", "alias", "avatarUrl", "token", "groupKind");
    public final JsonAdapter idAdapter;
    public final JsonAdapter kindAdapter;
    public final JsonAdapter aliasAdapter;
    /**
     * Shared by all three optional String properties, since they need the same conversion.
     */
    public final JsonAdapter stringAdapter;
    public volatile Constructor<AccountInfoDto> constructorRef;
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            reader.beginObject();
            Long id = null;
            AccountKind kind = null;
            String alias = null;
            String avatarUrl = null;
            String token = null;
            String groupKind = null;
            // Bits 3, 4 and 5 belong to avatarUrl, token and groupKind; each is cleared when its
            // name is read.
            int __mask = 0xffffffff;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (Long) this.idAdapter.fromJson(reader);
                        // A present but null id is rejected here, while an absent id is caught
                        // only after the object ends.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        kind = (AccountKind) this.kindAdapter.fromJson(reader);
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 2:
                        alias = (String) this.aliasAdapter.fromJson(reader);
                        if (alias == null) {
                            throw Util.unexpectedNull("alias", "alias", reader);
                        }
                        break;
                    case 3:
                        avatarUrl = (String) this.stringAdapter.fromJson(reader);
                        __mask &= ~8;
                        break;
                    case 4:
                        token = (String) this.stringAdapter.fromJson(reader);
                        __mask &= ~16;
                        break;
                    case 5:
                        // Even a JSON null clears bit 5, so groupKind then stays null rather than
                        // taking its default.
                        groupKind = (String) this.stringAdapter.fromJson(reader);
                        __mask &= ~32;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was present, so the primary constructor can be used.
            if (__mask == 0xffffffc7) {
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                if (alias == null) {
                    throw Util.missingProperty("alias", "alias", reader);
                }
                return new AccountInfoDto(id, kind, alias, avatarUrl, token, groupKind);
            } else {
                Constructor<AccountInfoDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // Looked up once and cached; the parameter list is the six property types,
                    // then int for the mask and the marker class.
                    localConstructor = AccountInfoDto.class.getDeclaredConstructor(Long.TYPE, AccountKind.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                if (alias == null) {
                    throw Util.missingProperty("alias", "alias", reader);
                }
                // Example: if only token is absent, bits 3 and 5 are cleared, leaving 0xffffffd7
                // with bit 4 set, so token receives its default.
                AccountInfoDto instance = localConstructor.newInstance(id.longValue(), kind, alias, avatarUrl, token, groupKind, __mask, null);
                return instance;
            }
        } catch (Throwable thrown) {
            // Parse errors, I/O errors and reflection failures all leave here as the same
            // throwable that was caught, without wrapping.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException{
        AccountInfoDto value = (AccountInfoDto) o;
        // Null input fails fast; wrap the adapter with nullSafe() to allow it.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, value.id);
        writer.name("kind");
        this.kindAdapter.toJson(writer, value.kind);
        writer.name("alias");
        this.aliasAdapter.toJson(writer, value.alias);
        writer.name("avatarUrl");
        this.stringAdapter.toJson(writer, value.avatarUrl);
        writer.name("token");
        this.stringAdapter.toJson(writer, value.token);
        writer.name("groupKind");
        // groupKind is written with the shared String adapter after token, completing the fixed
        // six-name order.
        this.stringAdapter.toJson(writer, value.groupKind);
        writer.endObject();
    }
    
    public AccountInfoDtoJsonAdapter(Moshi moshi) {
        super();
        // Long.TYPE requests the primitive long adapter, matching the long first parameter fed
        // from id.longValue().
        this.idAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.kindAdapter = moshi.adapter(AccountKind.class, EmptySet.INSTANCE, "kind");
        this.aliasAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "alias");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "avatarUrl");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AccountInfoDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AccountInfoDto)").toString();
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
