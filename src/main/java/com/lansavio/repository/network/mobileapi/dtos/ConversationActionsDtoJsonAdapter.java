/*
 * Converts ConversationActionsDto to and from a JSON object with two optional Boolean flags,
 * seeParticipants and startVideoChat, both read and written through one nullable Boolean adapter.
 * fromJson clears a mask bit for each flag it finds. When both appeared it calls the public
 * constructor. Otherwise it calls a reflectively found constructor that receives the mask, so each
 * absent flag gets its declared default. That constructor is cached in a volatile field after
 * first use.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class ConversationActionsDtoJsonAdapter extends JsonAdapter<ConversationActionsDto> {
    public final Options options;
    /**
     * One adapter serves both flags because they share the Boolean type. A JSON null yields a null
     * flag rather than an error.
     */
    public final JsonAdapter nullableBooleanAdapter;
    public volatile Constructor constructorRef;

    public ConversationActionsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("seeParticipants", "startVideoChat");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "seeParticipants");
    }

    @Override
    public ConversationActionsDto fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            Boolean seeParticipants = null;
            Boolean startVideoChat = null;
            // Bit 0 tracks seeParticipants and bit 1 tracks startVideoChat; both start set.
            int mask = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        seeParticipants = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                        // -2 is ~1 and -3 is ~2. A repeated name overwrites the value and clears
                        // the same bit again.
                        mask &= -2;
                        break;
                    case 1:
                        startVideoChat = (Boolean) this.nullableBooleanAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, meaning both names appeared. With
            // {"seeParticipants":true} alone, mask is -2 and bit 1 stays set, so the reflective
            // constructor gives startVideoChat its default.
            if (mask == -4) {
                return new ConversationActionsDto(seeParticipants, startVideoChat);
            }
            Constructor<ConversationActionsDto> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the two Boolean parameters plus the int mask and marker type.
                // It is looked up only on the first call that lacks a flag, then reused.
                constructor = ConversationActionsDto.class.getDeclaredConstructor(new Class[]{Boolean.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ConversationActionsDto::\u2026his.constructorRef = it }");
            }
            // Arguments follow the same order: the two flags, the boxed mask, then null for the
            // marker.
            ConversationActionsDto newInstance = constructor.newInstance(seeParticipants, startVideoChat, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable undeclared) {
            // Reflection failures and reader IOException propagate as thrown, without wrapping.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ConversationActionsDto conversationActionsDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (conversationActionsDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("seeParticipants");
        this.nullableBooleanAdapter.toJson(writer, conversationActionsDto.seeParticipants);
        writer.name("startVideoChat");
        this.nullableBooleanAdapter.toJson(writer, conversationActionsDto.startVideoChat);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ConversationActionsDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ConversationActionsDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
