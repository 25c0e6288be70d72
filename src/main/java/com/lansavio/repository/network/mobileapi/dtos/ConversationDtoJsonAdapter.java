package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;

import unnamed.DK;
import unnamed.JsonWriteSupport;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;

/**
 * Reads and writes ConversationDto. id, kind, unreadCount, latestMessage and userCount are
 * required. The other six properties may be absent, and then take the constructor defaults.
 */
public final class ConversationDtoJsonAdapter extends DK {
   /**
    * Caches the defaults constructor. It is volatile so other threads see a fully stored
    * reference; a race only repeats the lookup.
    */
   public volatile Constructor constructorRef;

   /**
    * Case numbers in a() are positions in this list, so reordering names without renumbering the
    * cases stores values in the wrong fields.
    */
   public final NK options = NK.a("id", "token", "title", "kind", "groupKind", "unreadCount", "latestMessage", "avatars", "userCount", "hasUnreadMention", "actions");

   public final DK idAdapter;

   public final DK tokenAdapter;

   public final DK kindAdapter;

   public final DK unreadCountAdapter;

   public final DK latestMessageAdapter;

   public final DK avatarsAdapter;

   public final DK hasUnreadMentionAdapter;

   public final DK actionsAdapter;

   public ConversationDtoJsonAdapter(UT moshi) {
      super();
      jP.j(moshi, "moshi");
      Zu annotations = Zu.a;
      this.idAdapter = moshi.d(long.class, annotations, "id");
      // Also used for title and groupKind, so changing its type changes those as well.
      this.tokenAdapter = moshi.d(String.class, annotations, "token");
      this.kindAdapter = moshi.d(ConversationKind.class, annotations, "kind");
      // Also used for userCount.
      this.unreadCountAdapter = moshi.d(int.class, annotations, "unreadCount");
      this.latestMessageAdapter = moshi.d(MessageDto.class, annotations, "latestMessage");
      this.avatarsAdapter = moshi.d(ConversationAvatarsDto.class, annotations, "avatars");
      this.hasUnreadMentionAdapter = moshi.d(Boolean.class, annotations, "hasUnreadMention");
      this.actionsAdapter = moshi.d(ConversationActionsDto.class, annotations, "actions");
   }

   @Override
   public Object a(PK reader) {
      try {
         jP.j(reader, "reader");
         reader.b();
         // Bit n is cleared when the property at position n is read, even when its value is null,
         // so an explicit null overrides that default.
         int mask0 = -1;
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

         while (reader.A()) {
            switch (reader.m0(this.options)) {
            case -1:
               reader.r0();
               reader.s0();
               break;
            case 0:
               id = (Long) this.idAdapter.a(reader);
               // An explicit null for a required property fails here; a missing one fails only
               // after the loop.
               if (id == null) {
                  throw kn0.k("id", "id", reader);
               }
               break;
            case 1:
               token = (String) this.tokenAdapter.a(reader);
               mask0 &= -3;
               break;
            case 2:
               title = (String) this.tokenAdapter.a(reader);
               mask0 &= -5;
               break;
            case 3:
               kind = (ConversationKind) this.kindAdapter.a(reader);
               if (kind == null) {
                  throw kn0.k("kind", "kind", reader);
               }
               break;
            case 4:
               groupKind = (String) this.tokenAdapter.a(reader);
               mask0 &= -17;
               break;
            case 5:
               unreadCount = (Integer) this.unreadCountAdapter.a(reader);
               if (unreadCount == null) {
                  throw kn0.k("unreadCount", "unreadCount", reader);
               }
               break;
            case 6:
               latestMessage = (MessageDto) this.latestMessageAdapter.a(reader);
               if (latestMessage == null) {
                  throw kn0.k("latestMessage", "latestMessage", reader);
               }
               break;
            case 7:
               avatars = (ConversationAvatarsDto) this.avatarsAdapter.a(reader);
               mask0 &= -129;
               break;
            case 8:
               userCount = (Integer) this.unreadCountAdapter.a(reader);
               if (userCount == null) {
                  throw kn0.k("userCount", "userCount", reader);
               }
               break;
            case 9:
               hasUnreadMention = (Boolean) this.hasUnreadMentionAdapter.a(reader);
               mask0 &= -513;
               break;
            case 10:
               actions = (ConversationActionsDto) this.actionsAdapter.a(reader);
               mask0 &= -1025;
               break;
            default:
               break;
            }
         }

         reader.s();
         Object localObject;
         // Every optional property was read: the primary constructor can be used directly.
         if (mask0 == -1687) {
            if (id == null) {
               throw kn0.e("id", "id", reader);
            }
            // Unboxed only after the null check, so a missing id never surfaces as a
            // NullPointerException.
            long idValue = id;
            if (kind == null) {
               throw kn0.e("kind", "kind", reader);
            }
            if (unreadCount == null) {
               throw kn0.e("unreadCount", "unreadCount", reader);
            }
            int unreadCountValue = unreadCount;
            if (latestMessage == null) {
               throw kn0.e("latestMessage", "latestMessage", reader);
            }
            if (userCount == null) {
               throw kn0.e("userCount", "userCount", reader);
            }
            int userCountValue = userCount;
            return new ConversationDto(idValue, token, title, kind, groupKind, unreadCountValue, latestMessage, avatars, userCountValue, hasUnreadMention, actions);
         } else {
            // Missing optional properties: use the defaults constructor with the property mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The trailing int takes mask0 and the last parameter is passed null. The signature
               // must match ConversationDto's declared constructor, or the lookup throws
               // NoSuchMethodException.
               localConstructor = ConversationDto.class.getDeclaredConstructor(long.class, String.class, String.class, ConversationKind.class, String.class, int.class, MessageDto.class, ConversationAvatarsDto.class, int.class, Boolean.class, ConversationActionsDto.class, int.class, kn0.a_4);
               this.constructorRef = localConstructor;
               jP.i(localConstructor, "ConversationDto::class.j\u2026his.constructorRef = it }");
            }

            // Thirteen slots: the eleven properties in declaration order, then mask0, then null.
            // Required properties are still checked one by one before their slot is filled.
            Object[] args = new Object[]{null, null, null, null, null, null, null, null, null, null, null, mask0, null};
            if (id == null) {
               throw kn0.e("id", "id", reader);
            }

            args[0] = id;
            args[1] = token;
            args[2] = title;
            if (kind == null) {
               throw kn0.e("kind", "kind", reader);
            }

            args[3] = kind;
            args[4] = groupKind;
            if (unreadCount == null) {
               throw kn0.e("unreadCount", "unreadCount", reader);
            }

            args[5] = unreadCount;
            if (latestMessage == null) {
               throw kn0.e("latestMessage", "latestMessage", reader);
            }

            args[6] = latestMessage;
            args[7] = avatars;
            if (userCount == null) {
               throw kn0.e("userCount", "userCount", reader);
            }

            args[8] = userCount;
            args[9] = hasUnreadMention;
            args[10] = actions;
            args[11] = mask0;
            args[12] = null;
            // Exceptions thrown by the constructor arrive wrapped in InvocationTargetException.
            localObject = localConstructor.newInstance(args);
            jP.i(localObject, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (ConversationDto) localObject;
         }
      } catch (Throwable thrown) {
         // Rethrows unchanged, without wrapping in another type.
         throw rethrow(thrown);
      }
   }

   @Override
   public void f(UK writer, Object value) {
      ConversationDto value_ = (ConversationDto) value;
      jP.j(writer, "writer");
      if (value_ == null) {
         // A null ConversationDto is refused here and needs a null-safe wrapper.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All eleven names are written every time, nullable ones included, in the same order as
         // options.
         writer.b();
         writer.x("id");
         DK idAdapter = this.idAdapter;
         // tokenAdapter below writes without its own name call, so the name passed here must be
         // "token".
         JsonWriteSupport.writeLongThenName(value_.conversationId, idAdapter, writer, "token");
         this.tokenAdapter.f(writer, value_.token);
         writer.x("title");
         this.tokenAdapter.f(writer, value_.title);
         writer.x("kind");
         this.kindAdapter.f(writer, value_.kind);
         writer.x("groupKind");
         this.tokenAdapter.f(writer, value_.groupKind);
         writer.x("unreadCount");
         this.unreadCountAdapter.f(writer, value_.unreadCount);
         writer.x("latestMessage");
         this.latestMessageAdapter.f(writer, value_.latestMessage);
         writer.x("avatars");
         this.avatarsAdapter.f(writer, value_.avatars);
         writer.x("userCount");
         this.unreadCountAdapter.f(writer, value_.userCount);
         writer.x("hasUnreadMention");
         this.hasUnreadMentionAdapter.f(writer, value_.hasUnreadMention);
         writer.x("actions");
         this.actionsAdapter.f(writer, value_.actions);
         writer.n();
      }
   }

   @Override
   public String toString() {
      int capacity = "GeneratedJsonAdapter(ConversationDto)".length();
      StringBuilder builder = new StringBuilder(capacity);
      String text = "GeneratedJsonAdapter(ConversationDto)";
      return builder.append(text).toString();
   }

   // Rethrows checked exceptions from reflection without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
