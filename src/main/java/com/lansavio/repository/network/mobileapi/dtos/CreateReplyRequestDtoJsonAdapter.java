/*
 * Converts the create-reply request JSON object to and from CreateReplyRequestDto, which has one
 * required itemKind and five optional fields. fromJson records which optional keys appeared in a
 * bitmask. When all of them are present it calls the plain constructor. Otherwise it calls, by
 * reflection, the synthetic constructor that fills in Kotlin default values for the missing ones.
 * That reflected constructor is looked up once and cached in constructorRef. toJson writes all six
 * names in a fixed order.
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

public final class CreateReplyRequestDtoJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter itemKindAdapter;
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter nullableListOfNullableMentionDtoAdapter;
   public final JsonAdapter nullableListOfStringAdapter;
   public final JsonAdapter nullableLongAdapter;
   /**
    * Cached on the first call that needs defaults and reused afterwards. Being volatile lets other
    * threads see the stored reference.
    */
   public volatile Constructor constructorRef;

   public CreateReplyRequestDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The array positions 0 to 5 are the case labels used in fromJson, so the order here must
      // match the switch.
      this.options = Options.of(new String[]{"itemKind", "text", "mentions", "url", "mediaIds", "creatorId"});
      this.itemKindAdapter = moshi.adapter(FeedItemKind.class, EmptySet.INSTANCE, "itemKind");
      // A single nullable String adapter serves both "text" and "url".
      this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
      // Types.newParameterizedType builds List<MentionDto> so that Moshi picks an element adapter
      // for MentionDto.
      this.nullableListOfNullableMentionDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), EmptySet.INSTANCE, "mentions");
      this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "mediaIds");
      this.nullableLongAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "creatorId");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Bits still set tell the synthetic constructor which parameters take their default values.
         int mask = -1;
         FeedItemKind itemKind = null;
         String text = null;
         List mentions = null;
         String url = null;
         List mediaIds = null;
         Long creatorId = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            // itemKind has no default, so it never clears a mask bit and must be non-null whenever
            // it appears.
            case 0:
               itemKind = (FeedItemKind)this.itemKindAdapter.fromJson(reader);
               if (itemKind == null) {
                  throw Util.unexpectedNull("itemKind", "itemKind", reader);
               }
               break;
            case 1:
               text = (String)this.nullableStringAdapter.fromJson(reader);
               // -3 is ~2, which clears bit 1 to mark text as supplied. A JSON null also clears
               // it, so an explicit null is passed to the constructor instead of the default.
               mask &= -3;
               break;
            case 2:
               mentions = (List)this.nullableListOfNullableMentionDtoAdapter.fromJson(reader);
               // Bits 2 to 5 work the same way for mentions, url, mediaIds and creatorId, through
               // ~4, ~8, ~16 and ~32.
               mask &= -5;
               break;
            case 3:
               url = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= -9;
               break;
            case 4:
               mediaIds = (List)this.nullableListOfStringAdapter.fromJson(reader);
               mask &= -17;
               break;
            case 5:
               creatorId = (Long)this.nullableLongAdapter.fromJson(reader);
               mask &= -33;
            }
         }

         reader.endObject();
         // -63 is -1 with bits 1 to 5 cleared, meaning every optional key appeared, so no defaults
         // are needed. For example, JSON with only itemKind and text leaves mask at -3, and this
         // path is skipped.
         if (mask == -63) {
            if (itemKind == null) {
               throw Util.missingProperty("itemKind", "itemKind", reader);
            } else {
               return new CreateReplyRequestDto(itemKind, text, mentions, url, mediaIds, creatorId);
            }
         } else {
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The synthetic signature is the six fields followed by the int mask and the
               // default-constructor marker. Bits still set in the mask tell it which parameters
               // to default.
               localConstructor = CreateReplyRequestDto.class.getDeclaredConstructor(FeedItemKind.class, String.class, List.class, String.class, List.class, Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "CreateReplyRequestDto::c…his.constructorRef = it }");
            }

            Object[] args = new Object[8];
            // itemKind is checked on this path too, because the mask says nothing about required
            // fields.
            if (itemKind == null) {
               throw Util.missingProperty("itemKind", "itemKind", reader);
            } else {
               args[0] = itemKind;
               args[1] = text;
               args[2] = mentions;
               args[3] = url;
               args[4] = mediaIds;
               args[5] = creatorId;
               args[6] = mask;
               // The marker argument is always null; only its type matters when picking the
               // constructor overload.
               args[7] = null;
               Object instance = localConstructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
               return (CreateReplyRequestDto)instance;
            }
         }
      } catch (Throwable thrown) {
         // Every failure is rethrown unchanged, including missing-property errors and reflection
         // exceptions, even though the method declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CreateReplyRequestDto value_ = (CreateReplyRequestDto)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every field is written, including null ones; whether a null value appears in the output
         // depends on the writer's settings.
         writer.beginObject();
         writer.name("itemKind");
         this.itemKindAdapter.toJson(writer, value_.itemKind);
         writer.name("text");
         this.nullableStringAdapter.toJson(writer, value_.text);
         writer.name("mentions");
         this.nullableListOfNullableMentionDtoAdapter.toJson(writer, value_.mentions);
         writer.name("url");
         this.nullableStringAdapter.toJson(writer, value_.url);
         writer.name("mediaIds");
         this.nullableListOfStringAdapter.toJson(writer, value_.mediaIds);
         writer.name("creatorId");
         this.nullableLongAdapter.toJson(writer, value_.creatorId);
         writer.endObject();
      }
   }

   public String toString() {
      String name = "GeneratedJsonAdapter(CreateReplyRequestDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
