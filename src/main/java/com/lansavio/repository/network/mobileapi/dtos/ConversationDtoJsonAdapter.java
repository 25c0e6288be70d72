/*
 * Converts between JSON objects and ConversationDto for Moshi. The constructor gets one delegate
 * adapter per distinct property type, and both directions reuse them: one String adapter serves
 * token, title and groupKind, and one int adapter serves unreadCount and userCount. fromJson reads
 * keys in any order into locals and records in mask0 which optional keys appeared. It then
 * enforces the five required ones and builds the DTO, either through the plain constructor or,
 * when an optional key was absent, through a reflective defaults constructor cached in
 * constructorRef. toJson writes all eleven properties in options order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class ConversationDtoJsonAdapter extends JsonAdapter {
   /**
    * Filled on the first parse that lacks an optional key and reused after that; volatile so a
    * constructor stored by one thread is visible to others, and concurrent first parses each store
    * an equivalent constructor.
    */
   public volatile Constructor constructorRef;

   /**
    * Position in this list is the index selectName returns, the switch case in fromJson, and the
    * bit in mask0 for that property: id is 0 and actions is 10.
    */
   public final Options options = Options.of("id", "token", "title", "kind", "groupKind", "unreadCount", "latestMessage", "avatars", "userCount", "hasUnreadMention", "actions");

   public final JsonAdapter idAdapter;

   /**
    * Shared String adapter, also used for title and groupKind; fromJson accepts a null result for
    * all three, since those cases do no null check.
    */
   public final JsonAdapter tokenAdapter;

   public final JsonAdapter kindAdapter;

   /**
    * Shared int adapter, also used for userCount, whose result is null-checked the same way.
    */
   public final JsonAdapter unreadCountAdapter;

   public final JsonAdapter latestMessageAdapter;

   public final JsonAdapter avatarsAdapter;

   public final JsonAdapter hasUnreadMentionAdapter;

   public final JsonAdapter actionsAdapter;

   public ConversationDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // An empty annotation set asks Moshi for the unqualified adapter of each type.
      EmptySet annotations = EmptySet.INSTANCE;
      this.idAdapter = moshi.adapter(long.class, annotations, "id");
      this.tokenAdapter = moshi.adapter(String.class, annotations, "token");
      this.kindAdapter = moshi.adapter(ConversationKind.class, annotations, "kind");
      this.unreadCountAdapter = moshi.adapter(int.class, annotations, "unreadCount");
      this.latestMessageAdapter = moshi.adapter(MessageDto.class, annotations, "latestMessage");
      this.avatarsAdapter = moshi.adapter(ConversationAvatarsDto.class, annotations, "avatars");
      this.hasUnreadMentionAdapter = moshi.adapter(Boolean.class, annotations, "hasUnreadMention");
      this.actionsAdapter = moshi.adapter(ConversationActionsDto.class, annotations, "actions");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // All bits start set; reading an optional key clears the bit at that key's index, e.g.
         // token (index 1) clears bit 1 via & -3, which is & ~2. The bit clears even when the
         // value read is JSON null.
         int mask0 = -1;
         // Required values stay null until their key is read, which is how absent keys are
         // detected after the loop.
         Long id = null;
         String token = null;
         String title = null;
         ConversationKind kind = null;
         String groupKind = null;
         Integer unreadCount = null;
         MessageDto latestMessage = null;
         ConversationAvatarsDto avatars = null;
         Integer userCount = null;
         Boolean hasUnreadMention = null;
         ConversationActionsDto actions = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            case -1:
               // Unknown key: its name and whole value, nested content included, are skipped so
               // the next hasNext sees the following key.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = (Long) this.idAdapter.fromJson(reader);
               // An explicit JSON null for a required property fails here at once; a key that
               // never appears is caught after endObject by missingProperty. A repeated key
               // overwrites the earlier value.
               if (id == null) {
                  throw Util.unexpectedNull("id", "id", reader);
               }
               break;
            case 1:
               token = (String) this.tokenAdapter.fromJson(reader);
               mask0 &= -3;
               break;
            case 2:
               title = (String) this.tokenAdapter.fromJson(reader);
               mask0 &= -5;
               break;
            case 3:
               kind = (ConversationKind) this.kindAdapter.fromJson(reader);
               if (kind == null) {
                  throw Util.unexpectedNull("kind", "kind", reader);
               }
               break;
            case 4:
               groupKind = (String) this.tokenAdapter.fromJson(reader);
               mask0 &= -17;
               break;
            case 5:
               unreadCount = (Integer) this.unreadCountAdapter.fromJson(reader);
               if (unreadCount == null) {
                  throw Util.unexpectedNull("unreadCount", "unreadCount", reader);
               }
               break;
            case 6:
               latestMessage = (MessageDto) this.latestMessageAdapter.fromJson(reader);
               if (latestMessage == null) {
                  throw Util.unexpectedNull("latestMessage", "latestMessage", reader);
               }
               break;
            case 7:
               avatars = (ConversationAvatarsDto) this.avatarsAdapter.fromJson(reader);
               mask0 &= -129;
               break;
            case 8:
               userCount = (Integer) this.unreadCountAdapter.fromJson(reader);
               if (userCount == null) {
                  throw Util.unexpectedNull("userCount", "userCount", reader);
               }
               break;
            case 9:
               hasUnreadMention = (Boolean) this.hasUnreadMentionAdapter.fromJson(reader);
               mask0 &= -513;
               break;
            case 10:
               actions = (ConversationActionsDto) this.actionsAdapter.fromJson(reader);
               mask0 &= -1025;
               break;
            default:
               break;
            }
         }

         reader.endObject();
         Object localObject;
         // Every optional property was read: the primary constructor can be used directly.
         if (mask0 == -1687) {
            // Required checks run in declaration order, so the first absent key among id, kind,
            // unreadCount, latestMessage and userCount is the one reported.
            if (id == null) {
               throw Util.missingProperty("id", "id", reader);
            }
            long idValue = id;
            if (kind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            }
            if (unreadCount == null) {
               throw Util.missingProperty("unreadCount", "unreadCount", reader);
            }
            int unreadCountValue = unreadCount;
            if (latestMessage == null) {
               throw Util.missingProperty("latestMessage", "latestMessage", reader);
            }
            if (userCount == null) {
               throw Util.missingProperty("userCount", "userCount", reader);
            }
            int userCountValue = userCount;
            return new ConversationDto(idValue, token, title, kind, groupKind, unreadCountValue, latestMessage, avatars, userCountValue, hasUnreadMention, actions);
         } else {
            // Missing optional properties: use the defaults constructor with the property mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The signature is the eleven property types, then the int mask, then the marker
               // type; if it stops matching ConversationDto's declared constructor, the lookup
               // throws NoSuchMethodException, which leaves through the catch below.
               localConstructor = ConversationDto.class.getDeclaredConstructor(long.class, String.class, String.class, ConversationKind.class, String.class, int.class, MessageDto.class, ConversationAvatarsDto.class, int.class, Boolean.class, ConversationActionsDto.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "ConversationDto::class.j\u2026his.constructorRef = it }");
            }

            // Slot 11 carries the mask and slot 12 the marker, left null. Example: JSON with the
            // required keys plus token gives mask0 = -3, so bits 2, 4, 7, 9 and 10 stay set and
            // title, groupKind, avatars, hasUnreadMention and actions are left to the
            // constructor's defaults.
            Object[] args = new Object[]{null, null, null, null, null, null, null, null, null, null, null, mask0, null};
            if (id == null) {
               throw Util.missingProperty("id", "id", reader);
            }

            // Boxed values go in as they are; newInstance unboxes them for the long and int
            // parameters.
            args[0] = id;
            args[1] = token;
            args[2] = title;
            if (kind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            }

            args[3] = kind;
            args[4] = groupKind;
            if (unreadCount == null) {
               throw Util.missingProperty("unreadCount", "unreadCount", reader);
            }

            args[5] = unreadCount;
            if (latestMessage == null) {
               throw Util.missingProperty("latestMessage", "latestMessage", reader);
            }

            args[6] = latestMessage;
            args[7] = avatars;
            if (userCount == null) {
               throw Util.missingProperty("userCount", "userCount", reader);
            }

            args[8] = userCount;
            args[9] = hasUnreadMention;
            args[10] = actions;
            args[11] = mask0;
            args[12] = null;
            localObject = localConstructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(localObject, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (ConversationDto) localObject;
         }
      } catch (Throwable thrown) {
         // Everything thrown above, including JsonDataException from missingProperty or
         // unexpectedNull, is thrown again as the same object, without wrapping.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      // The cast lets null through, so null reaches the explicit NullPointerException below, while
      // a value of another type fails here with ClassCastException.
      ConversationDto value_ = (ConversationDto) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every property, optional or not, gets its name written in options order; how a null
         // value is emitted is left to the delegate adapters and the writer.
         writer.beginObject();
         writer.name("id");
         JsonAdapter idAdapter = this.idAdapter;
         idAdapter.toJson(writer, value_.id); writer.name("token");
         this.tokenAdapter.toJson(writer, value_.token);
         writer.name("title");
         this.tokenAdapter.toJson(writer, value_.title);
         writer.name("kind");
         this.kindAdapter.toJson(writer, value_.kind);
         writer.name("groupKind");
         this.tokenAdapter.toJson(writer, value_.groupKind);
         writer.name("unreadCount");
         this.unreadCountAdapter.toJson(writer, value_.unreadCount);
         writer.name("latestMessage");
         this.latestMessageAdapter.toJson(writer, value_.latestMessage);
         writer.name("avatars");
         this.avatarsAdapter.toJson(writer, value_.avatars);
         writer.name("userCount");
         this.unreadCountAdapter.toJson(writer, value_.userCount);
         writer.name("hasUnreadMention");
         this.hasUnreadMentionAdapter.toJson(writer, value_.hasUnreadMention);
         writer.name("actions");
         this.actionsAdapter.toJson(writer, value_.actions);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The builder is sized to the label's length, and that fixed label is all it returns.
      int capacity = "GeneratedJsonAdapter(ConversationDto)".length();
      StringBuilder builder = new StringBuilder(capacity);
      String text = "GeneratedJsonAdapter(ConversationDto)";
      return builder.append(text).toString();
   }

   // Rethrows checked exceptions from reflection without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at runtime and the original Throwable
      // propagates unchanged; the RuntimeException return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }
}
