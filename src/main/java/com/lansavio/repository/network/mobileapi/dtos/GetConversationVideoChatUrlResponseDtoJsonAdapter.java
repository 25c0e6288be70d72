/*
 * Converts between a JSON object with a single "chatUrl" property and
 * GetConversationVideoChatUrlResponseDto, using a String adapter from Moshi for the value itself.
 * fromJson records in a bit mask whether chatUrl appeared. When it did, the DTO is built through
 * the one-argument constructor. Otherwise a default-argument constructor is found by reflection,
 * cached in the constructor field and used instead. toJson writes the chatUrl key on every call
 * that gets past the null check.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class GetConversationVideoChatUrlResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter chatUrlAdapter;
    /**
     * selectName matches each key against this list, giving 0 for "chatUrl" and -1 for any other
     * key.
     */
    public final Options options = Options.of("chatUrl");
    /**
     * Null until fromJson first meets an object without chatUrl; volatile, so a constructor stored
     * by one thread is visible to other threads.
     */
    public volatile Constructor<GetConversationVideoChatUrlResponseDto> constructor;
    
    public GetConversationVideoChatUrlResponseDtoJsonAdapter(Moshi moshi) {
        chatUrlAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "chatUrl");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // One bit per property; a bit is cleared when the property is present.
            int mask = -1;
            String chatUrl = null;
            
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        // Unknown keys are skipped together with their values, so the reader is
                        // positioned on the next name or on the end of the object.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        // There is no null check here, so a JSON null yields a null chatUrl and
                        // still counts as present.
                        chatUrl = (String) chatUrlAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFE;
                        break;
                    }
                }
            }
            reader.endObject();
            Object instance;
            // -2 means bit 0 was cleared, so chatUrl appeared; for example {"chatUrl":"x"} gives
            // -1 & 0xFFFFFFFE = -2 and takes the direct constructor.
            if (mask == -2) {
                instance = new GetConversationVideoChatUrlResponseDto(chatUrl);
            } else {
                // Missing properties fall back to the constructor's defaults.
                Constructor<GetConversationVideoChatUrlResponseDto> localConstructor = this.constructor;
                if (localConstructor == null) {
                    // The lookup needs the full synthetic signature: the String property, an int
                    // mask and the marker type.
                    localConstructor = GetConversationVideoChatUrlResponseDto.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "GetConversationVideoChat\u2026his.constructorRef = it }");
                }
                // With no chatUrl key the mask stays -1, so bit 0 is still set and the constructor
                // supplies chatUrl's default; the marker argument is passed as null.
                instance = localConstructor.newInstance(chatUrl, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            }
            return instance;
        } catch (Throwable thrown) {
            // getDeclaredConstructor and newInstance throw checked exceptions that this override
            // cannot declare; those, and any IOException from the reader, leave through here as
            // they are.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException{
        GetConversationVideoChatUrlResponseDto value = (GetConversationVideoChatUrlResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO throws NullPointerException with this message; nullable values need the
        // adapter wrapped by nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("chatUrl");
        // value.chatUrl is handed to the String adapter exactly as stored.
        chatUrlAdapter.toJson(writer, value.chatUrl);
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(55);
        // Builds the text "GeneratedJsonAdapter(GetConversationVideoChatUrlResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetConversationVideoChatUrlResponseDto");
        sb.append(')');

        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so callers need no throws clause.
        // The cast is unchecked at run time, so the original throwable itself propagates. The
        // caller's "throw" only tells the compiler that control ends there.
        throw (T) thrown;
    }
}
