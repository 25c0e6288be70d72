/*
 * Converts between JSON objects and AvailableActionsDto values using Moshi, with one Boolean
 * adapter for all five flags. fromJson accepts null or missing flags and tracks each present key
 * as a cleared bit in a mask. With all five present it calls the five-argument constructor;
 * otherwise a constructor found by reflection and cached in a volatile field receives the values
 * plus the mask. toJson writes the five flags in options order.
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
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class AvailableActionsDtoJsonAdapter extends JsonAdapter {
  /**
   * Constructor with five Boolean parameters, an int mask and a marker, looked up on first need;
   * volatile so threads see a stored value, and concurrent first calls may each look it up.
   */
  public volatile Constructor cachedConstructor;
  /**
   * Index order, createPost at 0 through createFile at 4, fixes both the switch cases and the mask
   * bits.
   */
  public final Options options;
  /**
   * Boxed Boolean adapter, so a JSON null reads as null instead of failing.
   */
  public final JsonAdapter booleanAdapter;

  public AvailableActionsDtoJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    final Options of;
    of = Options.of("createPost", "seeMembers", "sendGroupMessage", "manageMembers", "createFile");
    this.options = of;
    this.booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "createPost");
  }

  @Override
  public Object fromJson(final JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each flag owns the bit at its options index, and reading it clears that bit even when the
      // value is null, so all five give -1 & ~31 = -32.
      int mask = -1;
      Boolean createPost;
      Boolean seeMembers;
      Boolean sendGroupMessage;
      Boolean manageMembers;
      Boolean createFile;
      createPost = (seeMembers = (sendGroupMessage = (manageMembers = (createFile = null))));
      while (reader.hasNext()) {
        final int selectName;
        selectName = reader.selectName(this.options);
        // selectName returns -1 for an unknown key, handled by skipping its name and value; other
        // results are option indexes.
        switch (selectName) {
          default: {
            continue;
          }
          case 4: {
            createFile = (Boolean)this.booleanAdapter.fromJson(reader);
            mask &= 0xFFFFFFEF;
            continue;
          }
          case 3: {
            manageMembers = (Boolean)this.booleanAdapter.fromJson(reader);
            mask &= 0xFFFFFFF7;
            continue;
          }
          case 2: {
            sendGroupMessage = (Boolean)this.booleanAdapter.fromJson(reader);
            mask &= 0xFFFFFFFB;
            continue;
          }
          case 1: {
            seeMembers = (Boolean)this.booleanAdapter.fromJson(reader);
            mask &= 0xFFFFFFFD;
            continue;
          }
          case 0: {
            createPost = (Boolean)this.booleanAdapter.fromJson(reader);
            mask &= 0xFFFFFFFE;
            continue;
          }
          case -1: {
            reader.skipName();
            reader.skipValue();
            continue;
          }
        }
      }
      reader.endObject();
      // Every property was read: use the primary constructor.
      if (mask == -32) {
        return new AvailableActionsDto(createPost, seeMembers, sendGroupMessage, manageMembers, createFile);
      }
      // Reached when any flag is absent; missing only createFile, for example, leaves bit 4 set
      // and mask = -1 & ~15 = -16.
      Constructor<AvailableActionsDto> localConstructor = this.cachedConstructor;
      if (localConstructor == null) {
        localConstructor = AvailableActionsDto.class.getDeclaredConstructor(Boolean.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.cachedConstructor = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "AvailableActionsDto::cla\u2026his.constructorRef = it }");
      }
      // Values go in parameter order, followed by the mask and a null marker.
      Object instance = localConstructor.newInstance(createPost, seeMembers, sendGroupMessage, manageMembers, createFile, mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (AvailableActionsDto)instance;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, Object value_) throws IOException {
    final AvailableActionsDto dto;
    dto = (AvailableActionsDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("createPost");
    this.booleanAdapter.toJson(writer, dto.createPost);
    writer.name("seeMembers");
    this.booleanAdapter.toJson(writer, dto.seeMembers);
    writer.name("sendGroupMessage");
    this.booleanAdapter.toJson(writer, dto.sendGroupMessage);
    writer.name("manageMembers");
    this.booleanAdapter.toJson(writer, dto.manageMembers);
    writer.name("createFile");
    this.booleanAdapter.toJson(writer, dto.createFile);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(new StringBuilder(37).append("GeneratedJsonAdapter(").append("AvailableActionsDto").append(')').toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return new StringBuilder(37).append("GeneratedJsonAdapter(").append("AvailableActionsDto").append(')').toString();
  }

  // Rethrows any throwable, including checked reflection exceptions, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
