/*
 * Converts GetConversationByRecipientsRequestDto to and from JSON with two optional Long keys,
 * userId and groupId, which share one Long adapter. fromJson clears a mask bit for each key it
 * reads and uses the two-argument constructor only when both keys appeared. Otherwise it calls,
 * through a reflected and cached constructor, the variant that supplies defaults for the bits left
 * set. fromJson never raises a missing or unexpected-null property error.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

/**
 * @see GetConversationByRecipientsRequestDto
 */
public final class GetConversationByRecipientsRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;

    /**
     * Serves both userId and groupId; what it returns is not null-checked, so a null read is
     * passed on as null.
     */
    public final JsonAdapter longAdapter;

    public volatile Constructor constructor;

    public GetConversationByRecipientsRequestDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("userId", "groupId");
        this.options = options;
        final JsonAdapter longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "userId");
        this.longAdapter = longAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(58);
        return builder.append("GeneratedJsonAdapter(").append("GetConversationByRecipientsRequestDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) {
        try {
            reader.beginObject();
            // Bit 0 stands for userId and bit 1 for groupId.
            int mask = -1;
            Long userId = null;
            Long groupId = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        userId = (Long) this.longAdapter.fromJson(reader);
                        // -2 is ~1, which clears bit 0.
                        mask &= -2;
                        break;
                    case 1:
                        groupId = (Long) this.longAdapter.fromJson(reader);
                        // -3 is ~2, which clears bit 1.
                        mask &= -3;
                }
            }

            reader.endObject();
            // All optional properties were present: use the primary constructor.
            if(mask == -4) {
                // Reached when mask is -4, which is -1 with bits 0 and 1 cleared: both keys were
                // read, possibly as null.
                return new GetConversationByRecipientsRequestDto(userId, groupId);
            } else {
                Constructor constructorRef = this.constructor;
                if(constructorRef == null) {
                    constructorRef = GetConversationByRecipientsRequestDto.class.getDeclaredConstructor(new Class[]{Long.class, Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = constructorRef;
                }

                // Example: {"userId": 7} leaves mask at -2, so bit 1 stays set and groupId comes
                // from the constructor's default; {} leaves -1 and both values are defaulted.
                final Object newInstance = constructorRef.newInstance(userId, groupId, mask, null);
                return (GetConversationByRecipientsRequestDto)newInstance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final GetConversationByRecipientsRequestDto dto = (GetConversationByRecipientsRequestDto) value;
        if(dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Both keys are always written through the shared Long adapter, including null values.
            writer.beginObject();
            writer.name("userId");
            this.longAdapter.toJson(writer, dto.userId);
            writer.name("groupId");
            this.longAdapter.toJson(writer, dto.groupId);
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Never returns; the unchecked cast lets a checked exception leave fromJson without being
        // declared.
        throw (T) thrown;
    }
}
