/*
 * Converts CreateForSalePostRequestDto to and from a JSON object with ten keys. Only destinationId
 * (long) and price (double) are required. The other eight properties have defaults, and fromJson
 * records in mask0 which of them were present. If all eight were present it calls the public
 * constructor with unboxed primitives. Otherwise it uses a cached reflective constructor that
 * takes the mask and a marker and fills in the defaults for the missing ones. toJson always writes
 * all ten keys in the order of options.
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

public final class CreateForSalePostRequestDtoJsonAdapter
    extends JsonAdapter {
  /**
   * Each name's position is both its selectName index and its mask bit, so the list order must
   * stay in step with the switch and the bit values below.
   */
  public final Options options =
      Options.of(
          "destinationId", "text", "url", "mediaIds", "location", "price", "isOrBestOffer",
          "mentions", "permission", "author");

  /**
   * Reads and writes the primitive long destination id.
   */
  public final JsonAdapter destinationIdAdapter;

  /**
   * One String adapter shared by text, url and location.
   */
  public final JsonAdapter textAdapter;

  public final JsonAdapter mediaIdsAdapter;

  /**
   * Primitive double adapter for price.
   */
  public final JsonAdapter priceAdapter;

  public final JsonAdapter isOrBestOfferAdapter;

  public final JsonAdapter mentionsAdapter;

  public final JsonAdapter permissionAdapter;

  public final JsonAdapter authorAdapter;

  /**
   * Lazily cached reflective constructor; volatile so a stored value is visible across threads,
   * and concurrent first calls may each perform the lookup.
   */
  public volatile Constructor constructorRef;

  public CreateForSalePostRequestDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.destinationIdAdapter =
        moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "destinationId");
    this.textAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "text");
    this.mediaIdsAdapter =
        moshi.adapter(
            Types.newParameterizedType(List.class, String.class),
            Util.NO_ANNOTATIONS,
            "mediaIds");
    this.priceAdapter = moshi.adapter(Double.TYPE, Util.NO_ANNOTATIONS, "price");
    this.isOrBestOfferAdapter = moshi.adapter(Boolean.class, Util.NO_ANNOTATIONS, "isOrBestOffer");
    this.mentionsAdapter =
        moshi.adapter(
            Types.newParameterizedType(List.class, MentionDto.class),
            Util.NO_ANNOTATIONS,
            "mentions");
    this.permissionAdapter =
        moshi.adapter(PostPermissionDto.class, Util.NO_ANNOTATIONS, "permission");
    this.authorAdapter = moshi.adapter(AccountKind.class, Util.NO_ANNOTATIONS, "author");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // All bits start set; bits 1 to 4 and 6 to 9 belong to the optional keys, while bits 0 and 5
      // (destinationId, price) are never cleared.
      int mask0 = -1;
      reader.beginObject();
      Long destinationId = null;
      String text = null;
      String url = null;
      List mediaIds = null;
      String location = null;
      Double price = null;
      Boolean isOrBestOffer = null;
      List mentions = null;
      PostPermissionDto permission = null;
      AccountKind author = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Unknown keys are discarded together with their value.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            destinationId =
                (Long) this.destinationIdAdapter.fromJson(reader);
            // An explicit JSON null for a required key fails immediately; a missing key is caught
            // after the loop.
            if (destinationId == null) {
              throw Util.unexpectedNull(
                  "destinationId",
                  "destinationId",
                  reader);
            }
            break;
          case 1:
            text = (String) this.textAdapter.fromJson(reader);
            // Cleared even for a JSON null value, so null rather than the default reaches the DTO.
            mask0 &= -3;
            break;
          case 2:
            url = (String) this.textAdapter.fromJson(reader);
            mask0 &= -5;
            break;
          case 3:
            mediaIds = (List) this.mediaIdsAdapter.fromJson(reader);
            mask0 &= -9;
            break;
          case 4:
            location = (String) this.textAdapter.fromJson(reader);
            mask0 &= -17;
            break;
          case 5:
            price = (Double) this.priceAdapter.fromJson(reader);
            if (price == null) {
              throw Util.unexpectedNull("price", "price", reader);
            }
            break;
          case 6:
            isOrBestOffer = (Boolean) this.isOrBestOfferAdapter.fromJson(reader);
            // Bit 6 (value 64) is cleared for isOrBestOffer, whose type is a boxed Boolean, so
            // null is accepted.
            mask0 &= -65;
            break;
          case 7:
            mentions = (List) this.mentionsAdapter.fromJson(reader);
            mask0 &= -129;
            break;
          case 8:
            permission = (PostPermissionDto) this.permissionAdapter.fromJson(reader);
            mask0 &= -257;
            break;
          case 9:
            author = (AccountKind) this.authorAdapter.fromJson(reader);
            mask0 &= -513;
            break;
        }
      }
      reader.endObject();
      // Every property with a default was present, so the plain constructor can be used.
      if (mask0 == -991) {
        if (destinationId == null) {
          throw Util.missingProperty(
              "destinationId",
              "destinationId",
              reader);
        }
        // Unboxed after the null check, because the constructor takes a primitive long and
        // unboxing null would fail.
        long destinationId1 = destinationId.longValue();
        if (price == null) {
          throw Util.missingProperty("price", "price", reader);
        }
        // Price is unboxed the same way for the primitive double parameter.
        return new CreateForSalePostRequestDto(
            destinationId1,
            text,
            url,
            mediaIds,
            location,
            price.doubleValue(),
            isOrBestOffer,
            mentions,
            permission,
            author);
      }
      // The synthetic constructor fills in defaults for the properties whose mask bits are still set.
      Constructor constructorRef = this.constructorRef;
      // long.class and double.class must match the primitive parameters exactly; boxed types would
      // not find the constructor.
      if (constructorRef == null) {
        constructorRef =
            CreateForSalePostRequestDto.class.getDeclaredConstructor(
                long.class,
                String.class,
                String.class,
                List.class,
                String.class,
                double.class,
                Boolean.class,
                List.class,
                PostPermissionDto.class,
                AccountKind.class,
                int.class,
                Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructorRef;
        Intrinsics.checkNotNullExpressionValue(
            constructorRef, "CreateForSalePostRequest\u2026his.constructorRef = it }");
      }
      // These checks are repeated because this path also runs when required keys are missing;
      // destinationId is reported before price.
      if (destinationId == null) {
        throw Util.missingProperty(
            "destinationId",
            "destinationId",
            reader);
      }
      if (price == null) {
        throw Util.missingProperty("price", "price", reader);
      }
      // newInstance unboxes the Long and Double into the primitive parameters; the mask follows
      // the ten values and null fills the marker.
      Object instance =
          constructorRef.newInstance(
              destinationId,
              text,
              url,
              mediaIds,
              location,
              price,
              isOrBestOffer,
              mentions,
              permission,
              author,
              Integer.valueOf(mask0),
              null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (CreateForSalePostRequestDto) instance;
    } catch (Throwable e) {
      // Reader and reflection exceptions propagate unchanged through sneakyThrow.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object o) throws IOException {
    CreateForSalePostRequestDto value_ = (CreateForSalePostRequestDto) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO is rejected; nullSafe() must wrap the adapter to write null.
    Objects.requireNonNull(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // All ten keys are written every time in the order of options; primitive fields are boxed for
    // their delegates.
    writer.beginObject();
    writer.name("destinationId");
    this.destinationIdAdapter.toJson(writer, value_.destinationId); writer.name("text");
    this.textAdapter.toJson(writer, value_.text);
    writer.name("url");
    this.textAdapter.toJson(writer, value_.url);
    writer.name("mediaIds");
    this.mediaIdsAdapter.toJson(writer, value_.mediaIds);
    writer.name("location");
    this.textAdapter.toJson(writer, value_.location);
    writer.name("price");
    this.priceAdapter.toJson(writer, value_.price); writer.name("isOrBestOffer");
    this.isOrBestOfferAdapter.toJson(writer, value_.isOrBestOffer);
    writer.name("mentions");
    this.mentionsAdapter.toJson(writer, value_.mentions);
    writer.name("permission");
    this.permissionAdapter.toJson(writer, value_.permission);
    writer.name("author");
    this.authorAdapter.toJson(writer, value_.author);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(
        "GeneratedJsonAdapter(CreateForSalePostRequestDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateForSalePostRequestDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Throws the original throwable; the cast is erased at run time.
    throw (T) thrown;
  }
}
