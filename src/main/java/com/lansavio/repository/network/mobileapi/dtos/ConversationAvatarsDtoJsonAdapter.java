/*
 * Converts ConversationAvatarsDto to and from a JSON object holding a group string and a users
 * list of strings. fromJson clears one mask bit for each of the two names it finds and uses the
 * public constructor when both appeared. If either is absent, it calls a reflectively found
 * constructor that takes the mask, so the missing property gets its declared default. That
 * constructor is cached in a volatile field, and toJson writes both names in order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class ConversationAvatarsDtoJsonAdapter extends JsonAdapter<ConversationAvatarsDto> {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter stringListAdapter;
    public volatile Constructor constructorRef;

    public ConversationAvatarsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("group", "users");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "group");
        // Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter for
        // a list whose elements are each read as strings.
        this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "users");
    }

    @Override
    public ConversationAvatarsDto fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String group = null;
            List users = null;
            // Bits 0 and 1 stand for group and users; both start set.
            int mask = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        group = (String) this.stringAdapter.fromJson(jsonReader);
                        // The value read is stored as returned and the bit cleared; -2 is ~1 and,
                        // below, -3 is ~2.
                        mask &= -2;
                        break;
                    case 1:
                        users = (List) this.stringListAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // -4 means both bits were cleared. A body with only "group" leaves mask at -2 with bit
            // 1 still set, so the reflective path lets the constructor default users.
            if (mask == -4) {
                return new ConversationAvatarsDto(group, users);
            }
            Constructor<ConversationAvatarsDto> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameter types are String and raw List, the erased form of the users type,
                // followed by the int mask and marker type.
                constructor = ConversationAvatarsDto.class.getDeclaredConstructor(new Class[]{String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ConversationAvatarsDto::\u2026his.constructorRef = it }");
            }
            // The boxed mask sits after the two properties, and null fills the marker slot.
            ConversationAvatarsDto newInstance = constructor.newInstance(group, users, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable undeclared) {
            // Reflection failures and reader IOException propagate as thrown, without wrapping.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ConversationAvatarsDto conversationAvatarsDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (conversationAvatarsDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("group");
        this.stringAdapter.toJson(writer, conversationAvatarsDto.group);
        writer.name("users");
        // users is written with the same List<String> adapter used for reading, so each element is
        // emitted as a JSON string.
        this.stringListAdapter.toJson(writer, conversationAvatarsDto.users);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ConversationAvatarsDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ConversationAvatarsDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
