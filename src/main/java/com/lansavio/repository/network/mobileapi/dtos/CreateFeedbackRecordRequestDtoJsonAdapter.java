/*
 * Converts CreateFeedbackRecordRequestDto to and from a JSON object with the keys description,
 * hardwareId, imageUrls and groupId. The constructor gets one delegate adapter per value type from
 * Moshi. fromJson reads each key through its delegate and uses a bit mask to record which of the
 * two defaulted properties, imageUrls and groupId, arrived. If both arrived it calls the public
 * constructor. Otherwise it finds and caches the constructor that takes the mask and lets that
 * constructor apply the defaults. toJson writes all four keys in the order of options.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class CreateFeedbackRecordRequestDtoJsonAdapter
    extends JsonAdapter {
  /**
   * selectName returns the index of a key in this list, so indexes 0 to 3 drive the switch in
   * fromJson, and mask bit n belongs to key n.
   */
  public final Options options = Options.of("description", "hardwareId", "imageUrls", "groupId");

  /**
   * Serves both description and hardwareId, since both are Strings.
   */
  public final JsonAdapter descriptionAdapter;

  public final JsonAdapter imageUrlsAdapter;

  public final JsonAdapter groupIdAdapter;

  /**
   * Filled on first need and then reused; it is volatile so a constructor stored by one thread is
   * visible to the others, though concurrent first calls may each do the lookup.
   */
  public volatile Constructor constructorRef;

  public CreateFeedbackRecordRequestDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.descriptionAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "description");
    this.imageUrlsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class),
        Util.NO_ANNOTATIONS, "imageUrls");
    this.groupIdAdapter = moshi.adapter(Long.class, Util.NO_ANNOTATIONS, "groupId");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // All bits start set; imageUrls clears bit 2 (value 4) and groupId clears bit 3 (value 8),
      // while the required keys never touch the mask.
      int mask0 = -1;
      reader.beginObject();
      String description = null;
      String hardwareId = null;
      List imageUrls = null;
      Long groupId = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            description = (String) this.descriptionAdapter.fromJson(reader);
            // Only a key present with JSON null fails here; an absent key leaves the local null
            // and is caught after the loop by missingProperty.
            if (description == null) {
              throw Util.unexpectedNull("description", "description", reader);
            }
            break;
          case 1:
            hardwareId = (String) this.descriptionAdapter.fromJson(reader);
            if (hardwareId == null) {
              throw Util.unexpectedNull("hardwareId", "hardwareId", reader);
            }
            break;
          case 2:
            imageUrls = (List) this.imageUrlsAdapter.fromJson(reader);
            // The bit is cleared even when the value is JSON null, so an explicit null is passed
            // on rather than replaced by the default.
            mask0 &= -5;
            break;
          case 3:
            groupId = (Long) this.groupIdAdapter.fromJson(reader);
            mask0 &= -9;
            break;
        }
      }
      reader.endObject();
      // Every property with a default was present, so the plain constructor can be used.
      if (mask0 == -13) {
        if (description == null) {
          throw Util.missingProperty("description", "description", reader);
        }
        if (hardwareId == null) {
          throw Util.missingProperty("hardwareId", "hardwareId", reader);
        }
        return new CreateFeedbackRecordRequestDto(description, hardwareId, imageUrls, groupId);
      }
      // The synthetic constructor fills in defaults for the properties whose mask bits are still set.
      Constructor constructorRef = this.constructorRef;
      if (constructorRef == null) {
        constructorRef = CreateFeedbackRecordRequestDto.class.getDeclaredConstructor(
            String.class, String.class, List.class, Long.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructorRef;
        Intrinsics.checkNotNullExpressionValue(constructorRef, "CreateFeedbackRecordRequ\u2026his.constructorRef = it }");
      }
      // The required checks repeat on this path because it is taken whenever an optional key was
      // absent, regardless of the required ones; description is reported first if both are
      // missing.
      if (description == null) {
        throw Util.missingProperty("description", "description", reader);
      }
      if (hardwareId == null) {
        throw Util.missingProperty("hardwareId", "hardwareId", reader);
      }
      // Values go in the constructor's parameter order, then the mask telling it which defaults to
      // apply, then null for the marker parameter.
      Object instance = constructorRef.newInstance(description, hardwareId, imageUrls, groupId, Integer.valueOf(mask0), null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (CreateFeedbackRecordRequestDto) instance;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object o) throws IOException {
    CreateFeedbackRecordRequestDto value_ = (CreateFeedbackRecordRequestDto) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("description");
    this.descriptionAdapter.toJson(writer, value_.description);
    writer.name("hardwareId");
    this.descriptionAdapter.toJson(writer, value_.hardwareId);
    writer.name("imageUrls");
    this.imageUrlsAdapter.toJson(writer, value_.imageUrls);
    writer.name("groupId");
    this.groupIdAdapter.toJson(writer, value_.groupId);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(CreateFeedbackRecordRequestDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateFeedbackRecordRequestDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as-is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
