/*
 * Converts MessageDto objects to and from JSON objects through Moshi. The constructor gets one
 * delegate adapter per property type, and fromJson and toJson pass each property value through the
 * matching delegate. fromJson takes names in any order and fails when a required property is null
 * or absent. It records which optional properties it read in a bit mask, then calls the plain
 * constructor when all were read and a reflectively found defaulting constructor otherwise. toJson
 * writes all fourteen properties in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;

/** [JsonAdapter] for [MessageDto]. */
public final class MessageDtoJsonAdapter extends JsonAdapter {
   /**
    * Defaulting constructor, looked up on the first read that lacks an optional property and
    * reused after that; volatile so other threads see the stored reference. Two threads racing
    * here only repeat the same lookup and store the same constructor.
    */
   public volatile Constructor cachedConstructor;
   /**
    * Position in this list is the index selectName returns, so the switch cases in fromJson must
    * change whenever names are added or reordered here.
    */
   public final Options fieldNames;
   /**
    * Shared by id and creatorId, both read as primitive long.
    */
   public final JsonAdapter longAdapter;
   /**
    * Boxed Long adapter for threadId, which may stay null.
    */
   public final JsonAdapter nullableLongAdapter;
   public final JsonAdapter kindAdapter;
   /**
    * Used for creatorName and createdDate; fromJson rejects a null result from it for both.
    */
   public final JsonAdapter stringAdapter;
   /**
    * Shared by creatorAvatar, text and imageUrl, all of which accept null.
    */
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter previewAdapter;
   public final JsonAdapter assetAdapter;
   /**
    * Adapter for List<MentionDto>, built with Types.newParameterizedType so the element type
    * reaches Moshi.
    */
   public final JsonAdapter mentionsAdapter;
   /**
    * Adapter for List<TextReactionDto>, built the same way.
    */
   public final JsonAdapter reactionsAdapter;
   /**
    * Primitive boolean adapter for edited.
    */
   public final JsonAdapter booleanAdapter;

   public MessageDtoJsonAdapter(Moshi moshi) {
      super();
      // Example: "text" sits at index 7, so selectName returns 7 for it and case 7 in fromJson
      // handles it.
      this.fieldNames = Options.of("id", "threadId", "kind", "creatorId", "creatorName", "creatorAvatar", "createdDate", "text", "imageUrl", "preview", "asset", "mentions", "reactions", "edited");
      // No qualifier annotations are requested; the trailing string passed with each request names
      // the property for Moshi's error messages.
      EmptySet annotations = EmptySet.INSTANCE;
      this.longAdapter = moshi.adapter(Long.TYPE, annotations, "id");
      this.nullableLongAdapter = moshi.adapter(Long.class, annotations, "threadId");
      this.kindAdapter = moshi.adapter(MessageKind.class, annotations, "kind");
      this.stringAdapter = moshi.adapter(String.class, annotations, "creatorName");
      this.nullableStringAdapter = moshi.adapter(String.class, annotations, "creatorAvatar");
      this.previewAdapter = moshi.adapter(PreviewDto.class, annotations, "preview");
      this.assetAdapter = moshi.adapter(AmberAssetDto.class, annotations, "asset");
      this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), annotations, "mentions");
      this.reactionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, TextReactionDto.class), annotations, "reactions");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "edited");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      // Everything thrown inside, including reflection failures from the defaulting constructor,
      // is caught and rethrown unchanged through sneakyThrow, so fromJson need not declare those
      // checked exceptions.
      try {
         reader.beginObject();
         // A cleared bit marks an optional property that was read, so its default is not used.
         int mask = -1;
         // Each property starts null so a property that was never read can be told apart from one
         // that was; primitives are held boxed for this reason.
         Long id = null;
         Long creatorId = null;
         Boolean edited = null;
         Long threadId = null;
         MessageKind kind = null;
         String creatorName = null;
         String creatorAvatar = null;
         String createdDate = null;
         String text = null;
         String imageUrl = null;
         PreviewDto preview = null;
         AmberAssetDto asset = null;
         List mentions = null;
         List reactions = null;

         // A repeated name overwrites the value read earlier.
         while (reader.hasNext()) {
            switch (reader.selectName(this.fieldNames)) {
               // selectName returns -1 for a name not in fieldNames and leaves that name unread,
               // so the name and its value are both skipped and unknown properties are ignored.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  id = (Long)this.longAdapter.fromJson(reader);
                  // Rejects an explicit JSON null for a required property; an absent one is caught
                  // after the loop.
                  if (id == null) {
                     throw Util.unexpectedNull("id", "id", reader);
                  }
                  break;
               case 1:
                  threadId = (Long)this.nullableLongAdapter.fromJson(reader);
                  // Clears bit 1 (-3 is ~2), the constructor position of threadId. An explicit
                  // JSON null also clears the bit, so null is passed rather than the default.
                  mask &= -3;
                  break;
               case 2:
                  kind = (MessageKind)this.kindAdapter.fromJson(reader);
                  if (kind == null) {
                     throw Util.unexpectedNull("kind", "kind", reader);
                  }
                  break;
               case 3:
                  creatorId = (Long)this.longAdapter.fromJson(reader);
                  if (creatorId == null) {
                     throw Util.unexpectedNull("creatorId", "creatorId", reader);
                  }
                  break;
               case 4:
                  creatorName = (String)this.stringAdapter.fromJson(reader);
                  if (creatorName == null) {
                     throw Util.unexpectedNull("creatorName", "creatorName", reader);
                  }
                  break;
               case 5:
                  creatorAvatar = (String)this.nullableStringAdapter.fromJson(reader);
                  // -33 is ~(1 << 5), the constructor position of creatorAvatar.
                  mask &= -33;
                  break;
               case 6:
                  createdDate = (String)this.stringAdapter.fromJson(reader);
                  if (createdDate == null) {
                     throw Util.unexpectedNull("createdDate", "createdDate", reader);
                  }
                  break;
               case 7:
                  text = (String)this.nullableStringAdapter.fromJson(reader);
                  // Bit 7 (-129 is ~128) for text.
                  mask &= -129;
                  break;
               case 8:
                  imageUrl = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -257;
                  break;
               case 9:
                  preview = (PreviewDto)this.previewAdapter.fromJson(reader);
                  mask &= -513;
                  break;
               case 10:
                  asset = (AmberAssetDto)this.assetAdapter.fromJson(reader);
                  mask &= -1025;
                  break;
               case 11:
                  mentions = (List)this.mentionsAdapter.fromJson(reader);
                  mask &= -2049;
                  break;
               case 12:
                  reactions = (List)this.reactionsAdapter.fromJson(reader);
                  // Bit 12 (-4097 is ~4096) for reactions, the last optional property.
                  mask &= -4097;
                  break;
               case 13:
                  edited = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (edited == null) {
                     throw Util.unexpectedNull("edited", "edited", reader);
                  }
                  break;
            }
         }

         reader.endObject();
         MessageDto message;
         // -8099 is -1 with bits 1, 5, 7, 8, 9, 10, 11 and 12 cleared
         // (2+32+128+256+512+1024+2048+4096 = 8098). If only text is absent, bit 7 stays set, mask
         // is -8099 + 128 = -7971, and the reflective branch is taken.
         if (mask == -8099) {
            // Every optional property was read, so the primary constructor can be used.
            if (id == null) {
               // The loop rejects only explicit nulls, so required properties absent from the JSON
               // are caught here.
               throw Util.missingProperty("id", "id", reader);
            }

            // Unboxing happens only after the null check, so an absent id gives missingProperty
            // instead of a NullPointerException.
            long idValue = id;
            if (kind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            }

            if (creatorId == null) {
               throw Util.missingProperty("creatorId", "creatorId", reader);
            }

            long creatorIdValue = creatorId;
            if (creatorName == null) {
               throw Util.missingProperty("creatorName", "creatorName", reader);
            }

            if (createdDate == null) {
               throw Util.missingProperty("createdDate", "createdDate", reader);
            }

            if (edited == null) {
               throw Util.missingProperty("edited", "edited", reader);
            }

            boolean editedValue = edited;
            message = new MessageDto(idValue, threadId, kind, creatorIdValue, creatorName, creatorAvatar, createdDate, text, imageUrl, preview, asset, mentions, reactions, editedValue);
         } else {
            // Reads the volatile field once into a local so the check and the later use see the
            // same reference.
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
               // The fourteen property types followed by an int mask and the marker class: the
               // signature Kotlin gives the synthetic constructor of a class whose constructor has
               // default arguments.
               constructor = MessageDto.class.getDeclaredConstructor(Long.TYPE, Long.class, MessageKind.class, Long.TYPE, String.class, String.class, String.class, String.class, String.class, PreviewDto.class, AmberAssetDto.class, List.class, List.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.cachedConstructor = constructor;
            }

            // Sixteen slots: the fourteen properties in constructor order, the mask at 14 and null
            // for the marker at 15.
            Object[] args = new Object[16];
            if (id == null) {
               throw Util.missingProperty("id", "id", reader);
            }

            args[0] = id.longValue();
            // Absent optional properties go in as null; their set mask bits make the constructor
            // use the defaults.
            args[1] = threadId;
            if (kind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            }

            args[2] = kind;
            if (creatorId == null) {
               throw Util.missingProperty("creatorId", "creatorId", reader);
            }

            args[3] = creatorId.longValue();
            if (creatorName == null) {
               throw Util.missingProperty("creatorName", "creatorName", reader);
            }

            args[4] = creatorName;
            args[5] = creatorAvatar;
            if (createdDate == null) {
               throw Util.missingProperty("createdDate", "createdDate", reader);
            }

            args[6] = createdDate;
            args[7] = text;
            args[8] = imageUrl;
            args[9] = preview;
            args[10] = asset;
            args[11] = mentions;
            args[12] = reactions;
            if (edited == null) {
               throw Util.missingProperty("edited", "edited", reader);
            }

            args[13] = edited.booleanValue();
            // Bit i set means parameter i takes its default; bits at required positions are left
            // set.
            args[14] = mask;
            args[15] = null;
            // An exception from the MessageDto constructor arrives wrapped by reflection and
            // passes through the catch as is.
            message = (MessageDto)constructor.newInstance(args);
         }

         return message;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      // A value of another type fails here with ClassCastException.
      MessageDto message = (MessageDto)value;
      // A null value is rejected; callers that need to write null must use the nullSafe wrapper.
      Objects.requireNonNull(message, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("id");
      // Each name is written before its value, in the same order as fieldNames.
      this.longAdapter.toJson(writer, message.id); writer.name("threadId");
      this.nullableLongAdapter.toJson(writer, message.threadId);
      writer.name("kind");
      this.kindAdapter.toJson(writer, message.kind);
      writer.name("creatorId");
      this.longAdapter.toJson(writer, message.creatorId); writer.name("creatorName");
      this.stringAdapter.toJson(writer, message.creatorName);
      writer.name("creatorAvatar");
      this.nullableStringAdapter.toJson(writer, message.creatorAvatar);
      writer.name("createdDate");
      this.stringAdapter.toJson(writer, message.createdDate);
      writer.name("text");
      this.nullableStringAdapter.toJson(writer, message.text);
      writer.name("imageUrl");
      this.nullableStringAdapter.toJson(writer, message.imageUrl);
      writer.name("preview");
      this.previewAdapter.toJson(writer, message.preview);
      writer.name("asset");
      this.assetAdapter.toJson(writer, message.asset);
      writer.name("mentions");
      this.mentionsAdapter.toJson(writer, message.mentions);
      writer.name("reactions");
      this.reactionsAdapter.toJson(writer, message.reactions);
      writer.name("edited");
      this.booleanAdapter.toJson(writer, message.edited);
      writer.endObject();
   }

   @Override
   public String toString() {
      // Label shown when the adapter is printed, naming the target type.
      return "GeneratedJsonAdapter(MessageDto)";
   }

   // Rethrows checked reflection exceptions unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the caught throwable propagates with its own type
      // and the declared return value is never produced.
      throw (T) thrown;
   }
}
