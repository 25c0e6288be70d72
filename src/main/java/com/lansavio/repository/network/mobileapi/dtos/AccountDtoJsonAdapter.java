/*
 * Converts AccountDto to and from a JSON object with Moshi, passing each property to a per-type
 * adapter obtained once in the constructor. fromJson records in an int bit mask which optional
 * properties appeared. When all four were read, it builds the object with the seven-argument
 * constructor; otherwise it uses a constructor found by reflection that also takes the mask and a
 * marker, cached in constructorRef. id, kind and alias are required, and an explicit null or an
 * absent name both end in an exception.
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
 * Generated JSON adapter for {@link AccountDto}.
 */
public final class AccountDtoJsonAdapter extends JsonAdapter {
    /**
     * The index in this list is what selectName returns, so case 0 is id through case 6 for user;
     * reordering the names breaks the switch.
     */
    public final Options options = Options.of("id", "kind", "alias", "avatarUrl", "token", "group", "user");
    public final JsonAdapter idAdapter;
    public final JsonAdapter kindAdapter;
    public final JsonAdapter aliasAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter groupAdapter;
    public final JsonAdapter userAdapter;
    /**
     * Looked up on the first read that lacks an optional property; volatile so other threads see
     * the cached value, and a race only repeats the lookup.
     */
    public volatile Constructor<AccountDto> constructorRef;
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            reader.beginObject();
            Long id = null;
            AccountKind kind = null;
            String alias = null;
            String avatarUrl = null;
            String token = null;
            GroupDto group = null;
            UserDto user = null;
            // All bits start set; reading avatarUrl, token, group or user clears bit 3, 4, 5 or 6,
            // so a bit still set marks a property absent from the JSON.
            int __mask = 0xffffffff;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown names are skipped together with their whole value, so extra
                        // fields in the payload are ignored.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (Long) this.idAdapter.fromJson(reader);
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
                        // Clears the bit even when the JSON value is null, so an explicit null is
                        // kept instead of the default.
                        avatarUrl = (String) this.stringAdapter.fromJson(reader);
                        __mask &= ~8;
                        break;
                    case 4:
                        token = (String) this.stringAdapter.fromJson(reader);
                        __mask &= ~16;
                        break;
                    case 5:
                        group = (GroupDto) this.groupAdapter.fromJson(reader);
                        __mask &= ~32;
                        break;
                    case 6:
                        user = (UserDto) this.userAdapter.fromJson(reader);
                        __mask &= ~64;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was present, so the primary constructor can be used.
            if (__mask == 0xffffff87) {
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                if (alias == null) {
                    throw Util.missingProperty("alias", "alias", reader);
                }
                return new AccountDto(id, kind, alias, avatarUrl, token, group, user);
            } else {
                Constructor<AccountDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The signature must list the seven property types, then int for the mask and
                    // the marker class; newInstance below passes null as the marker.
                    localConstructor = AccountDto.class.getDeclaredConstructor(Long.TYPE, AccountKind.class, String.class, String.class, String.class, GroupDto.class, UserDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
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
                // Example: JSON with only id, kind, alias and token clears bit 4 alone, giving
                // 0xffffffef, so bits 3, 5 and 6 stay set and avatarUrl, group and user take their
                // defaults.
                AccountDto instance = localConstructor.newInstance(id.longValue(), kind, alias, avatarUrl, token, group, user, __mask, null);
                return instance;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including IOException, JsonDataException and
            // reflection exceptions, as the same object without wrapping it.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException{
        AccountDto value = (AccountDto) o;
        // Writing a null account fails here; callers who want null output must wrap the adapter
        // with nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Writes all seven names in this fixed order; whether null optional values appear in the
        // output depends on the writer's serializeNulls setting.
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
        writer.name("group");
        this.groupAdapter.toJson(writer, value.group);
        writer.name("user");
        this.userAdapter.toJson(writer, value.user);
        writer.endObject();
    }
    
    public AccountDtoJsonAdapter(Moshi moshi) {
        super();
        this.idAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.kindAdapter = moshi.adapter(AccountKind.class, EmptySet.INSTANCE, "kind");
        this.aliasAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "alias");
        // One String adapter serves both avatarUrl and token, while alias has its own.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "avatarUrl");
        this.groupAdapter = moshi.adapter(GroupDto.class, EmptySet.INSTANCE, "group");
        this.userAdapter = moshi.adapter(UserDto.class, EmptySet.INSTANCE, "user");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AccountDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AccountDto)").toString();
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
