/*
 * Converts GetActivityFeedResponseDto to and from JSON with the keys feedItems and next, where
 * feedItems is a required list of FeedItemDto and next is an optional string. fromJson records in
 * a bit mask whether next appeared, then chooses between the two-argument constructor and a
 * reflected default-arguments constructor that is looked up once and cached in a volatile field.
 * toJson writes both keys in order through the same delegate adapters.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * @see GetActivityFeedResponseDto
 */
public final class GetActivityFeedResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options;

    public final JsonAdapter feedItemsAdapter;

    public final JsonAdapter nextAdapter;

    /**
     * Filled in on the first fallback use; a race between threads only repeats the lookup.
     */
    public volatile Constructor constructor;

    public GetActivityFeedResponseDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("feedItems", "next");
        this.options = options;
        final JsonAdapter feedItemsAdapter = moshi.adapter(Types.newParameterizedType(List.class, FeedItemDto.class), EmptySet.INSTANCE, "feedItems");
        this.feedItemsAdapter = feedItemsAdapter;
        final JsonAdapter nextAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "next");
        this.nextAdapter = nextAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(49);
        return builder.append("GeneratedJsonAdapter(").append("GetActivityFeedResponseDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) {
        try {
            reader.beginObject();
            // Bit 1 stands for next, parameter index 1; bit 0 for feedItems is never cleared and
            // stays set.
            int mask = -1;
            List feedItems = null;
            String next = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        feedItems = (List) this.feedItemsAdapter.fromJson(reader);
                        if(feedItems == null) {
                            // A null list in the JSON is rejected, while an empty array is
                            // accepted and kept.
                            throw Util.unexpectedNull("feedItems", "feedItems", reader);
                        }
                        break;
                    case 1:
                        next = (String) this.nextAdapter.fromJson(reader);
                        // -3 is ~2, which clears bit 1; an explicit null next still counts as
                        // present.
                        mask &= -3;
                }
            }

            reader.endObject();
            // All optional properties were present: use the primary constructor.
            if(mask == -3) {
                // mask ends at -3 exactly when next was read, so the two-argument constructor gets
                // next as read, even if that was null.
                if(feedItems == null) {
                    throw Util.missingProperty("feedItems", "feedItems", reader);
                } else {
                    return new GetActivityFeedResponseDto(feedItems, next);
                }
            } else {
                Constructor constructorRef = this.constructor;
                if(constructorRef == null) {
                    // The signature is the two properties, the int mask and Moshi's marker type
                    // for the constructor that fills in defaults.
                    constructorRef = GetActivityFeedResponseDto.class.getDeclaredConstructor(new Class[]{List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = constructorRef;
                }

                if(feedItems == null) {
                    throw Util.missingProperty("feedItems", "feedItems", reader);
                }
                // Example: {"feedItems": []} leaves mask at -1, so bit 1 is still set and the
                // constructor takes the default for next instead of the null passed here.
                final Object object = constructorRef.newInstance(feedItems, next, mask, null);
                return (GetActivityFeedResponseDto)object;
            }
        } catch (Throwable thrown) {
            // Lets checked reflection and IO exceptions leave unchanged, although fromJson
            // declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final GetActivityFeedResponseDto dto = (GetActivityFeedResponseDto) value;
        if(dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("feedItems");
            this.feedItemsAdapter.toJson(writer, dto.feedItems);
            writer.name("next");
            this.nextAdapter.toJson(writer, dto.next);
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable is rethrown as it is.
        throw (T) thrown;
    }
}
