/*
 * Converts NoteDto objects to and from JSON objects with fifteen properties, passing each value to
 * a delegate adapter that the constructor gets from Moshi. Properties of the same type share a
 * delegate. fromJson takes names in any order, skips unknown ones, and fails when any of the seven
 * required properties is null or absent. It clears a mask bit for each optional property it reads,
 * then calls the plain constructor if all eight were read and a reflectively found defaulting
 * constructor otherwise. toJson writes all fifteen properties in a fixed order.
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

/** [JsonAdapter] for [NoteDto]. */
public final class NoteDtoJsonAdapter extends JsonAdapter {
   /**
    * Defaulting constructor, looked up when a read first lacks an optional property and reused
    * after that; volatile so other threads see the stored reference.
    */
   public volatile Constructor cachedConstructor;
   /**
    * List position is the selectName index, for example "verse" is 13 and "reference" 14, and it
    * must stay in step with the cases in fromJson.
    */
   public final Options fieldNames;
   /**
    * Shared by id and mediaDestinationId, both primitive long.
    */
   public final JsonAdapter longAdapter;
   /**
    * AccountInfoDto adapter used for both source and destination.
    */
   public final JsonAdapter sourceAdapter;
   /**
    * String adapter shared by createdDate and text, both required; fromJson rejects null from it.
    */
   public final JsonAdapter createdDateAdapter;
   /**
    * Adapter for List<PostAction>, typed through Types.newParameterizedType.
    */
   public final JsonAdapter actionsAdapter;
   public final JsonAdapter reactionKindAdapter;
   /**
    * Adapter for List<ReactionCountDto>, typed the same way.
    */
   public final JsonAdapter reactionCountsAdapter;
   /**
    * Shared by recentReactionName and title, both optional and nullable.
    */
   public final JsonAdapter nullableStringAdapter;
   /**
    * Boxed Integer adapter for replyCount and flagCount, either of which may stay null.
    */
   public final JsonAdapter integerAdapter;
   public final JsonAdapter verseAdapter;
   public final JsonAdapter referenceAdapter;

   public NoteDtoJsonAdapter(Moshi moshi) {
      super();
      // Fifteen names; only the eight optional ones have mask bits cleared in fromJson.
      this.fieldNames = Options.of("id", "source", "destination", "mediaDestinationId", "createdDate", "actions", "myReactionKind", "reactionCounts", "recentReactionName", "replyCount", "flagCount", "text", "title", "verse", "reference");
      // No qualifier annotations; the string passed with each request names the property for
      // Moshi's errors.
      EmptySet annotations = EmptySet.INSTANCE;
      this.longAdapter = moshi.adapter(Long.TYPE, annotations, "id");
      this.sourceAdapter = moshi.adapter(AccountInfoDto.class, annotations, "source");
      this.createdDateAdapter = moshi.adapter(String.class, annotations, "createdDate");
      this.actionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PostAction.class), annotations, "actions");
      this.reactionKindAdapter = moshi.adapter(ReactionKind.class, annotations, "myReactionKind");
      this.reactionCountsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ReactionCountDto.class), annotations, "reactionCounts");
      this.nullableStringAdapter = moshi.adapter(String.class, annotations, "recentReactionName");
      this.integerAdapter = moshi.adapter(Integer.class, annotations, "replyCount");
      this.verseAdapter = moshi.adapter(VersePreviewDto.class, annotations, "verse");
      this.referenceAdapter = moshi.adapter(ReferenceDto.class, annotations, "reference");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      // Catches everything, including reflection failures, and rethrows it unchanged so fromJson
      // need not declare those checked exceptions.
      try {
         reader.beginObject();
         // A cleared bit marks an optional property that was read, so its default is not used.
         int mask = -1;
         // Locals start null so that absent properties can be detected after the loop.
         Long id = null;
         Long mediaDestinationId = null;
         AccountInfoDto source = null;
         AccountInfoDto destination = null;
         String createdDate = null;
         List actions = null;
         ReactionKind myReactionKind = null;
         List reactionCounts = null;
         String recentReactionName = null;
         Integer replyCount = null;
         Integer flagCount = null;
         String text = null;
         String title = null;
         VersePreviewDto verse = null;
         ReferenceDto reference = null;

         // A repeated name overwrites the value read earlier.
         while (reader.hasNext()) {
            switch (reader.selectName(this.fieldNames)) {
               // An unmatched name is not consumed by selectName, so both name and value are
               // skipped.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  id = (Long)this.longAdapter.fromJson(reader);
                  // Catches explicit JSON nulls for required properties; absences are checked
                  // after the loop.
                  if (id == null) {
                     throw Util.unexpectedNull("id", "id", reader);
                  }
                  break;
               case 1:
                  source = (AccountInfoDto)this.sourceAdapter.fromJson(reader);
                  if (source == null) {
                     throw Util.unexpectedNull("source", "source", reader);
                  }
                  break;
               case 2:
                  // destination reuses the AccountInfoDto adapter of source but keeps its own null
                  // check.
                  destination = (AccountInfoDto)this.sourceAdapter.fromJson(reader);
                  if (destination == null) {
                     throw Util.unexpectedNull("destination", "destination", reader);
                  }
                  break;
               case 3:
                  mediaDestinationId = (Long)this.longAdapter.fromJson(reader);
                  if (mediaDestinationId == null) {
                     throw Util.unexpectedNull("mediaDestinationId", "mediaDestinationId", reader);
                  }
                  break;
               case 4:
                  createdDate = (String)this.createdDateAdapter.fromJson(reader);
                  if (createdDate == null) {
                     throw Util.unexpectedNull("createdDate", "createdDate", reader);
                  }
                  break;
               case 5:
                  actions = (List)this.actionsAdapter.fromJson(reader);
                  // Clears bit 5 (-33 is ~32), the constructor position of actions; an explicit
                  // null still clears it and is passed as null.
                  mask &= -33;
                  break;
               case 6:
                  myReactionKind = (ReactionKind)this.reactionKindAdapter.fromJson(reader);
                  mask &= -65;
                  break;
               case 7:
                  reactionCounts = (List)this.reactionCountsAdapter.fromJson(reader);
                  mask &= -129;
                  break;
               case 8:
                  recentReactionName = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -257;
                  break;
               case 9:
                  replyCount = (Integer)this.integerAdapter.fromJson(reader);
                  // Bit 9 (-513 is ~512) for replyCount.
                  mask &= -513;
                  break;
               case 10:
                  flagCount = (Integer)this.integerAdapter.fromJson(reader);
                  mask &= -1025;
                  break;
               case 11:
                  // text shares the adapter of createdDate and, unlike title, is required.
                  text = (String)this.createdDateAdapter.fromJson(reader);
                  if (text == null) {
                     throw Util.unexpectedNull("text", "text", reader);
                  }
                  break;
               case 12:
                  title = (String)this.nullableStringAdapter.fromJson(reader);
                  // -4097 is ~(1 << 12), the position of title.
                  mask &= -4097;
                  break;
               case 13:
                  verse = (VersePreviewDto)this.verseAdapter.fromJson(reader);
                  if (verse == null) {
                     throw Util.unexpectedNull("verse", "verse", reader);
                  }
                  break;
               case 14:
                  reference = (ReferenceDto)this.referenceAdapter.fromJson(reader);
                  // Bit 14 (-16385 is ~16384) for reference.
                  mask &= -16385;
                  break;
            }
         }

         reader.endObject();
         NoteDto note;
         // -22497 is -1 with bits 5, 6, 7, 8, 9, 10, 12 and 14 cleared
         // (32+64+128+256+512+1024+4096+16384 = 22496). If only reference is absent, bit 14 stays
         // set, mask becomes -22497 + 16384 = -6113, and the reflective branch runs.
         if (mask == -22497) {
            // Every optional property was read, so the primary constructor can be used.
            if (id == null) {
               // The loop rejects only explicit nulls, so absent required names are caught here.
               throw Util.missingProperty("id", "id", reader);
            }

            // Unboxed only after its null check, so an absence gives missingProperty rather than a
            // NullPointerException.
            long idValue = id;
            if (source == null) {
               throw Util.missingProperty("source", "source", reader);
            }

            if (destination == null) {
               throw Util.missingProperty("destination", "destination", reader);
            }

            if (mediaDestinationId == null) {
               throw Util.missingProperty("mediaDestinationId", "mediaDestinationId", reader);
            }

            long mediaDestinationIdValue = mediaDestinationId;
            if (createdDate == null) {
               throw Util.missingProperty("createdDate", "createdDate", reader);
            }

            if (text == null) {
               throw Util.missingProperty("text", "text", reader);
            }

            if (verse == null) {
               throw Util.missingProperty("verse", "verse", reader);
            }

            // Optional values that are null here came from explicit JSON nulls and are passed
            // through as is.
            note = new NoteDto(idValue, source, destination, mediaDestinationIdValue, createdDate, actions, myReactionKind, reactionCounts, recentReactionName, replyCount, flagCount, text, title, verse, reference);
         } else {
            // One volatile read, so the null check and the use see the same reference.
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
               // Fifteen property types, then an int mask and the marker class: Kotlin's synthetic
               // signature for a constructor with default arguments.
               constructor = NoteDto.class.getDeclaredConstructor(Long.TYPE, AccountInfoDto.class, AccountInfoDto.class, Long.TYPE, String.class, List.class, ReactionKind.class, List.class, String.class, Integer.class, Integer.class, String.class, String.class, VersePreviewDto.class, ReferenceDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.cachedConstructor = constructor;
            }

            // Seventeen slots: fifteen properties in constructor order, the mask at 15 and null
            // for the marker at 16.
            Object[] args = new Object[17];
            if (id == null) {
               throw Util.missingProperty("id", "id", reader);
            }

            args[0] = id.longValue();
            if (source == null) {
               throw Util.missingProperty("source", "source", reader);
            }

            args[1] = source;
            if (destination == null) {
               throw Util.missingProperty("destination", "destination", reader);
            }

            args[2] = destination;
            if (mediaDestinationId == null) {
               throw Util.missingProperty("mediaDestinationId", "mediaDestinationId", reader);
            }

            args[3] = mediaDestinationId.longValue();
            if (createdDate == null) {
               throw Util.missingProperty("createdDate", "createdDate", reader);
            }

            args[4] = createdDate;
            // Optional values go in as read, or null when absent; the mask decides which are
            // replaced by defaults.
            args[5] = actions;
            args[6] = myReactionKind;
            args[7] = reactionCounts;
            args[8] = recentReactionName;
            args[9] = replyCount;
            args[10] = flagCount;
            if (text == null) {
               throw Util.missingProperty("text", "text", reader);
            }

            args[11] = text;
            args[12] = title;
            if (verse == null) {
               throw Util.missingProperty("verse", "verse", reader);
            }

            args[13] = verse;
            args[14] = reference;
            // Bit i set means parameter i takes its default.
            args[15] = mask;
            args[16] = null;
            // Exceptions from the NoteDto constructor arrive wrapped by reflection and pass
            // through the catch unchanged.
            note = (NoteDto)constructor.newInstance(args);
         }

         return note;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      NoteDto note = (NoteDto)value;
      // A null value is rejected; callers writing nullable values must use the nullSafe wrapper.
      Objects.requireNonNull(note, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("id");
      // Names and values are written in the same order as fieldNames.
      this.longAdapter.toJson(writer, note.id); writer.name("source");
      this.sourceAdapter.toJson(writer, note.source);
      writer.name("destination");
      // Both AccountInfoDto values go through the same delegate.
      this.sourceAdapter.toJson(writer, note.destination);
      writer.name("mediaDestinationId");
      this.longAdapter.toJson(writer, note.mediaDestinationId); writer.name("createdDate");
      this.createdDateAdapter.toJson(writer, note.createdDate);
      writer.name("actions");
      this.actionsAdapter.toJson(writer, note.actions);
      writer.name("myReactionKind");
      this.reactionKindAdapter.toJson(writer, note.myReactionKind);
      writer.name("reactionCounts");
      this.reactionCountsAdapter.toJson(writer, note.reactionCounts);
      writer.name("recentReactionName");
      this.nullableStringAdapter.toJson(writer, note.recentReactionName);
      writer.name("replyCount");
      this.integerAdapter.toJson(writer, note.replyCount);
      writer.name("flagCount");
      this.integerAdapter.toJson(writer, note.flagCount);
      writer.name("text");
      // text is written with the String adapter of createdDate.
      this.createdDateAdapter.toJson(writer, note.text);
      writer.name("title");
      this.nullableStringAdapter.toJson(writer, note.title);
      writer.name("verse");
      this.verseAdapter.toJson(writer, note.verse);
      writer.name("reference");
      this.referenceAdapter.toJson(writer, note.reference);
      writer.endObject();
   }

   @Override
   public String toString() {
      // Label shown when the adapter is printed.
      return "GeneratedJsonAdapter(NoteDto)";
   }

   // Rethrows checked reflection exceptions unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast lets the original throwable propagate with its own type.
      throw (T) thrown;
   }
}
