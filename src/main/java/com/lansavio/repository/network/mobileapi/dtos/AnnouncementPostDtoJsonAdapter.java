/*
 * Converts between JSON objects and AnnouncementPostDto values using Moshi. fromJson walks the
 * object's keys through the options table, reading the four required properties with the shared
 * String and banner adapters and the optional webAddress with its own adapter. It then builds the
 * DTO directly, or through a constructor found by reflection and kept in a field across calls.
 * toJson writes all five properties in a fixed order. Every throwable from reading or reflection
 * is passed on unchanged through rethrow.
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

public final class AnnouncementPostDtoJsonAdapter extends JsonAdapter {
  /**
   * Constructor taking the five properties plus an int mask and a marker; it is looked up on first
   * need, then reused. Volatile so a store by one thread is seen by others; concurrent first calls
   * may each look it up and store it.
   */
  public volatile Constructor cachedConstructor;
  /**
   * Key table whose indexes match the switch cases in fromJson, from title at 0 through webAddress
   * at 4.
   */
  public final Options options;
  /**
   * Shared by title and both date properties.
   */
  public final JsonAdapter stringAdapter;
  public final JsonAdapter bannerAdapter;
  public final JsonAdapter webAddressAdapter;

  public AnnouncementPostDtoJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    final Options of;
    of = Options.of("title", "startAnnouncingDate", "endAnnouncingDate", "banner", "webAddress");
    this.options = of;
    final java.util.Set setOf;
    setOf = EmptySet.INSTANCE;
    this.stringAdapter = moshi.adapter(String.class, setOf, "title");
    this.bannerAdapter = moshi.adapter(AmberAssetDto.class, setOf, "banner");
    this.webAddressAdapter = moshi.adapter(String.class, setOf, "webAddress");
  }

  @Override
  public Object fromJson(final JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Starts with every bit set; reading webAddress clears bit 4 (0x10), giving -1 & ~16 = -17.
      // The required properties leave the mask alone.
      int mask = -1;
      String title = null;
      String startAnnouncingDate = null;
      String endAnnouncingDate = null;
      AmberAssetDto banner = null;
      String webAddress = null;
      while (reader.hasNext()) {
        final int selectName;
        selectName = reader.selectName(this.options);
        // selectName returns the key's index in options, or -1 for a key not in the table.
        switch (selectName) {
          default: {
            continue;
          }
          case 4: {
            webAddress = (String)this.webAddressAdapter.fromJson(reader);
            // Cleared even when the value is an explicit JSON null, since webAddress may be null.
            mask &= 0xFFFFFFEF;
            continue;
          }
          case 3: {
            banner = (AmberAssetDto)this.bannerAdapter.fromJson(reader);
            // An explicit null for a required property fails here; an absent one fails later with
            // missingProperty.
            if (banner == null) {
              throw Util.unexpectedNull("banner", "banner", reader);
            }
            continue;
          }
          case 2: {
            endAnnouncingDate = (String)this.stringAdapter.fromJson(reader);
            if (endAnnouncingDate == null) {
              throw Util.unexpectedNull("endAnnouncingDate", "endAnnouncingDate", reader);
            }
            continue;
          }
          case 1: {
            startAnnouncingDate = (String)this.stringAdapter.fromJson(reader);
            if (startAnnouncingDate == null) {
              throw Util.unexpectedNull("startAnnouncingDate", "startAnnouncingDate", reader);
            }
            continue;
          }
          case 0: {
            title = (String)this.stringAdapter.fromJson(reader);
            if (title == null) {
              throw Util.unexpectedNull("title", "title", reader);
            }
            continue;
          }
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are ignored.
          case -1: {
            reader.skipName();
            reader.skipValue();
            continue;
          }
        }
      }
      reader.endObject();
      // Only the optional webAddress was read: use the primary constructor.
      if (mask == -17) {
        if (title == null) {
          throw Util.missingProperty("title", "title", reader);
        }
        if (startAnnouncingDate == null) {
          throw Util.missingProperty("startAnnouncingDate", "startAnnouncingDate", reader);
        }
        if (endAnnouncingDate == null) {
          throw Util.missingProperty("endAnnouncingDate", "endAnnouncingDate", reader);
        }
        if (banner == null) {
          throw Util.missingProperty("banner", "banner", reader);
        }
        return new AnnouncementPostDto(title, startAnnouncingDate, endAnnouncingDate, banner, webAddress);
      }
      // Reached only when webAddress was absent, so mask is still -1 when it is passed to the
      // reflective constructor.
      Constructor<AnnouncementPostDto> localConstructor = this.cachedConstructor;
      if (localConstructor == null) {
        localConstructor = AnnouncementPostDto.class.getDeclaredConstructor(String.class, String.class, String.class, AmberAssetDto.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.cachedConstructor = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "AnnouncementPostDto::cla\u2026his.constructorRef = it }");
      }
      // Seven slots: the five properties, then the mask and the null marker, matching the
      // parameter list looked up above.
      Object[] args = new Object[7];
      // Required properties are checked again on this path, so an absent one fails the same way
      // whichever constructor is used.
      if (title == null) {
        throw Util.missingProperty("title", "title", reader);
      }
      args[0] = title;
      if (startAnnouncingDate == null) {
        throw Util.missingProperty("startAnnouncingDate", "startAnnouncingDate", reader);
      }
      args[1] = startAnnouncingDate;
      if (endAnnouncingDate == null) {
        throw Util.missingProperty("endAnnouncingDate", "endAnnouncingDate", reader);
      }
      args[2] = endAnnouncingDate;
      if (banner == null) {
        throw Util.missingProperty("banner", "banner", reader);
      }
      args[3] = banner;
      args[4] = webAddress;
      args[5] = mask;
      args[6] = null;
      Object instance = localConstructor.newInstance(args);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (AnnouncementPostDto)instance;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, Object value_) throws IOException {
    final AnnouncementPostDto dto;
    dto = (AnnouncementPostDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("title");
    this.stringAdapter.toJson(writer, dto.title);
    writer.name("startAnnouncingDate");
    this.stringAdapter.toJson(writer, dto.startAnnouncingDate);
    writer.name("endAnnouncingDate");
    this.stringAdapter.toJson(writer, dto.endAnnouncingDate);
    writer.name("banner");
    this.bannerAdapter.toJson(writer, dto.banner);
    writer.name("webAddress");
    this.webAddressAdapter.toJson(writer, dto.webAddress);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(new StringBuilder(34).append("GeneratedJsonAdapter(").append("AnnouncementPostDto").append(')').toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return new StringBuilder(34).append("GeneratedJsonAdapter(").append("AnnouncementPostDto").append(')').toString();
  }

  // Rethrows any throwable, including checked reflection exceptions, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
