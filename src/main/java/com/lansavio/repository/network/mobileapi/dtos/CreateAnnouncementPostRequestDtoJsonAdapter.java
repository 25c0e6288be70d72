/*
 * Converts between JSON objects and CreateAnnouncementPostRequestDto for Moshi. The constructor
 * builds the delegate adapters once. One String adapter, titleAdapter, serves title, description
 * and both date fields, whose results are null-checked. A separate String adapter serves the
 * nullable webAddress, and a List<MentionDto> adapter serves mentions. fromJson collects values by
 * key, records in mask0 which of the five optional keys appeared and enforces the five required
 * ones. It builds the DTO through the plain constructor when all optional keys were seen, and
 * otherwise through a reflectively found defaults constructor cached in constructorRef. toJson
 * writes all ten properties in options order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

public final class CreateAnnouncementPostRequestDtoJsonAdapter extends JsonAdapter {
   /**
    * Set on the first parse that misses an optional key and reused after that; volatile publishes
    * it to other threads, and concurrent first parses each store an equivalent constructor.
    */
   public volatile Constructor constructorRef;

   /**
    * Position in this list is the index selectName returns, and also the mask bit and parameter
    * slot for that property: destinationId is 0, author is 9.
    */
   public final Options options = Options.of("destinationId", "title", "description", "webAddress", "startAnnouncingDate", "endAnnouncingDate", "banner", "mentions", "permission", "author");

   public final JsonAdapter destinationIdAdapter;

   public final JsonAdapter titleAdapter;

   public final JsonAdapter webAddressAdapter;

   public final JsonAdapter bannerAdapter;

   public final JsonAdapter mentionsAdapter;

   public final JsonAdapter permissionAdapter;

   public final JsonAdapter authorAdapter;

   public CreateAnnouncementPostRequestDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      EmptySet annotations = EmptySet.INSTANCE;
      this.destinationIdAdapter = moshi.adapter(long.class, annotations, "destinationId");
      this.titleAdapter = moshi.adapter(String.class, annotations, "title");
      this.webAddressAdapter = moshi.adapter(String.class, annotations, "webAddress");
      this.bannerAdapter = moshi.adapter(AnnouncementPostBannerDto.class, annotations, "banner");
      // The parameterized List<MentionDto> type makes the delegate parse each array element as a
      // MentionDto.
      this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), annotations, "mentions");
      this.permissionAdapter = moshi.adapter(PostPermissionDto.class, annotations, "permission");
      this.authorAdapter = moshi.adapter(AccountKind.class, annotations, "author");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Starts with every bit set; each optional key seen clears its own bit, e.g. webAddress
         // at index 3 clears bit 3 via & -9, which is & ~8. The bit clears whenever the key
         // appears, even with a JSON null value.
         int mask0 = -1;
         Long destinationId = null;
         String title = null;
         String description = null;
         String webAddress = null;
         String startAnnouncingDate = null;
         String endAnnouncingDate = null;
         AnnouncementPostBannerDto banner = null;
         List mentions = null;
         PostPermissionDto permission = null;
         AccountKind author = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            case -1:
               // Unknown keys are dropped, name and value together, nested content included.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               destinationId = (Long) this.destinationIdAdapter.fromJson(reader);
               if (destinationId == null) {
                  throw Util.unexpectedNull("destinationId", "destinationId", reader);
               }
               break;
            case 1:
               title = (String) this.titleAdapter.fromJson(reader);
               // Required strings reject an explicit JSON null as soon as it is read; an absent
               // key is caught only after endObject. A repeated key keeps the last value.
               if (title == null) {
                  throw Util.unexpectedNull("title", "title", reader);
               }
               break;
            case 2:
               description = (String) this.titleAdapter.fromJson(reader);
               if (description == null) {
                  throw Util.unexpectedNull("description", "description", reader);
               }
               break;
            case 3:
               webAddress = (String) this.webAddressAdapter.fromJson(reader);
               mask0 &= -9;
               break;
            case 4:
               startAnnouncingDate = (String) this.titleAdapter.fromJson(reader);
               if (startAnnouncingDate == null) {
                  throw Util.unexpectedNull("startAnnouncingDate", "startAnnouncingDate", reader);
               }
               break;
            case 5:
               endAnnouncingDate = (String) this.titleAdapter.fromJson(reader);
               if (endAnnouncingDate == null) {
                  throw Util.unexpectedNull("endAnnouncingDate", "endAnnouncingDate", reader);
               }
               break;
            case 6:
               banner = (AnnouncementPostBannerDto) this.bannerAdapter.fromJson(reader);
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
            default:
               break;
            }
         }

         reader.endObject();
         Object localObject;
         // Every optional property was read: the primary constructor can be used directly.
         if (mask0 == -969) {
            if (destinationId == null) {
               throw Util.missingProperty("destinationId", "destinationId", reader);
            }
            long destinationIdValue = destinationId;
            // The first absent required key in declaration order is the one reported.
            if (title == null) {
               throw Util.missingProperty("title", "title", reader);
            } else if (description == null) {
               throw Util.missingProperty("description", "description", reader);
            } else if (startAnnouncingDate == null) {
               throw Util.missingProperty("startAnnouncingDate", "startAnnouncingDate", reader);
            } else if (endAnnouncingDate == null) {
               throw Util.missingProperty("endAnnouncingDate", "endAnnouncingDate", reader);
            } else {
               return new CreateAnnouncementPostRequestDto(destinationIdValue, title, description, webAddress, startAnnouncingDate, endAnnouncingDate, banner, mentions, permission, author);
            }
         } else {
            // Missing optional properties: use the defaults constructor with the property mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // Parameter list: the ten property types, then the int mask, then the marker type;
               // a mismatch with the DTO's declared constructor makes this lookup throw
               // NoSuchMethodException, which leaves through the catch below.
               localConstructor = CreateAnnouncementPostRequestDto.class.getDeclaredConstructor(long.class, String.class, String.class, String.class, String.class, String.class, AnnouncementPostBannerDto.class, List.class, PostPermissionDto.class, AccountKind.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "CreateAnnouncementPostRe\u2026his.constructorRef = it }");
            }

            // Slot 10 holds the mask and slot 11 the marker, left null. Example: JSON with the
            // five required keys and webAddress gives mask0 = -1 & -9 = -9, so bits 6 to 9 stay
            // set and banner, mentions, permission and author are left to the constructor's
            // defaults.
            Object[] args = new Object[]{null, null, null, null, null, null, null, null, null, null, mask0, null};
            if (destinationId == null) {
               throw Util.missingProperty("destinationId", "destinationId", reader);
            }

            // The boxed Long goes in as it is; newInstance unboxes it for the long parameter.
            args[0] = destinationId;
            if (title == null) {
               throw Util.missingProperty("title", "title", reader);
            }

            args[1] = title;
            if (description == null) {
               throw Util.missingProperty("description", "description", reader);
            }

            args[2] = description;
            args[3] = webAddress;
            if (startAnnouncingDate == null) {
               throw Util.missingProperty("startAnnouncingDate", "startAnnouncingDate", reader);
            }

            args[4] = startAnnouncingDate;
            if (endAnnouncingDate == null) {
               throw Util.missingProperty("endAnnouncingDate", "endAnnouncingDate", reader);
            }

            args[5] = endAnnouncingDate;
            args[6] = banner;
            args[7] = mentions;
            args[8] = permission;
            args[9] = author;
            args[10] = mask0;
            args[11] = null;
            localObject = localConstructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(localObject, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (CreateAnnouncementPostRequestDto) localObject;
         }
      } catch (Throwable thrown) {
         // Anything thrown above, including the JsonDataException from the required checks, is
         // thrown again as the same object, without wrapping.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      CreateAnnouncementPostRequestDto value_ = (CreateAnnouncementPostRequestDto) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // The cast above lets null through, so null arrives here and is refused with a hint to use
      // nullSafe; a value of the wrong type has already failed the cast.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All ten names are written, optional ones too, in options order; how each null value is
         // emitted is left to its delegate adapter and the writer.
         writer.beginObject();
         writer.name("destinationId");
         JsonAdapter destinationIdAdapter = this.destinationIdAdapter;
         destinationIdAdapter.toJson(writer, value_.destinationId); writer.name("title");
         this.titleAdapter.toJson(writer, value_.title);
         writer.name("description");
         this.titleAdapter.toJson(writer, value_.description);
         writer.name("webAddress");
         this.webAddressAdapter.toJson(writer, value_.webAddress);
         writer.name("startAnnouncingDate");
         this.titleAdapter.toJson(writer, value_.startAnnouncingDate);
         writer.name("endAnnouncingDate");
         this.titleAdapter.toJson(writer, value_.endAnnouncingDate);
         writer.name("banner");
         this.bannerAdapter.toJson(writer, value_.banner);
         writer.name("mentions");
         this.mentionsAdapter.toJson(writer, value_.mentions);
         writer.name("permission");
         this.permissionAdapter.toJson(writer, value_.permission);
         writer.name("author");
         this.authorAdapter.toJson(writer, value_.author);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The builder is sized to the label, and that fixed label is all it returns.
      int capacity = "GeneratedJsonAdapter(CreateAnnouncementPostRequestDto)".length();
      StringBuilder builder = new StringBuilder(capacity);
      String text = "GeneratedJsonAdapter(CreateAnnouncementPostRequestDto)";
      return builder.append(text).toString();
   }

   // Rethrows checked exceptions from reflection without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so this cast checks nothing at runtime and the caught Throwable propagates as
      // it was; the declared return type only allows throw rethrow(...) at the call site.
      throw (T) thrown;
   }
}
