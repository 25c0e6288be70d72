package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.DK;
import unnamed.JsonWriteSupport;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;
import unnamed.nm0;

/**
 * Reads and writes CreateAnnouncementPostRequestDto. destinationId, title, description and both
 * dates are required; webAddress, banner, mentions, permission and author may be absent and then
 * take constructor defaults.
 */
public final class CreateAnnouncementPostRequestDtoJsonAdapter extends DK {
   public volatile Constructor constructorRef;

   /**
    * Case numbers in a() are positions in this list, so the two must change together.
    */
   public final NK options = NK.a("destinationId", "title", "description", "webAddress", "startAnnouncingDate", "endAnnouncingDate", "banner", "mentions", "permission", "author");

   public final DK destinationIdAdapter;

   public final DK titleAdapter;

   public final DK webAddressAdapter;

   public final DK bannerAdapter;

   public final DK mentionsAdapter;

   public final DK permissionAdapter;

   public final DK authorAdapter;

   public CreateAnnouncementPostRequestDtoJsonAdapter(UT moshi) {
      super();
      jP.j(moshi, "moshi");
      Zu annotations = Zu.a;
      this.destinationIdAdapter = moshi.d(long.class, annotations, "destinationId");
      // Shared by title, description, startAnnouncingDate and endAnnouncingDate, which are all
      // required strings.
      this.titleAdapter = moshi.d(String.class, annotations, "title");
      // A separate String adapter used only for webAddress, the one optional string.
      this.webAddressAdapter = moshi.d(String.class, annotations, "webAddress");
      this.bannerAdapter = moshi.d(AnnouncementPostBannerDto.class, annotations, "banner");
      // Parameterized as a List of MentionDto, so elements are read as MentionDto.
      this.mentionsAdapter = moshi.d(nm0.e(List.class, MentionDto.class), annotations, "mentions");
      this.permissionAdapter = moshi.d(PostPermissionDto.class, annotations, "permission");
      this.authorAdapter = moshi.d(AccountKind.class, annotations, "author");
   }

   @Override
   public Object a(PK reader) {
      try {
         jP.j(reader, "reader");
         reader.b();
         // Bit n is cleared when the property at position n is read, including when its value is
         // null.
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

         while (reader.A()) {
            switch (reader.m0(this.options)) {
            case -1:
               reader.r0();
               reader.s0();
               break;
            case 0:
               destinationId = (Long) this.destinationIdAdapter.a(reader);
               if (destinationId == null) {
                  throw kn0.k("destinationId", "destinationId", reader);
               }
               break;
            case 1:
               title = (String) this.titleAdapter.a(reader);
               if (title == null) {
                  throw kn0.k("title", "title", reader);
               }
               break;
            case 2:
               description = (String) this.titleAdapter.a(reader);
               if (description == null) {
                  throw kn0.k("description", "description", reader);
               }
               break;
            case 3:
               webAddress = (String) this.webAddressAdapter.a(reader);
               mask0 &= -9;
               break;
            case 4:
               // The dates stay strings, and this adapter does not check their format.
               startAnnouncingDate = (String) this.titleAdapter.a(reader);
               if (startAnnouncingDate == null) {
                  throw kn0.k("startAnnouncingDate", "startAnnouncingDate", reader);
               }
               break;
            case 5:
               endAnnouncingDate = (String) this.titleAdapter.a(reader);
               if (endAnnouncingDate == null) {
                  throw kn0.k("endAnnouncingDate", "endAnnouncingDate", reader);
               }
               break;
            case 6:
               banner = (AnnouncementPostBannerDto) this.bannerAdapter.a(reader);
               mask0 &= -65;
               break;
            case 7:
               mentions = (List) this.mentionsAdapter.a(reader);
               mask0 &= -129;
               break;
            case 8:
               permission = (PostPermissionDto) this.permissionAdapter.a(reader);
               mask0 &= -257;
               break;
            case 9:
               author = (AccountKind) this.authorAdapter.a(reader);
               mask0 &= -513;
               break;
            default:
               break;
            }
         }

         reader.s();
         Object localObject;
         // Every optional property was read: the primary constructor can be used directly.
         if (mask0 == -969) {
            if (destinationId == null) {
               throw kn0.e("destinationId", "destinationId", reader);
            }
            // Unboxed only after the null check above.
            long destinationIdValue = destinationId;
            if (title == null) {
               throw kn0.e("title", "title", reader);
            } else if (description == null) {
               throw kn0.e("description", "description", reader);
            } else if (startAnnouncingDate == null) {
               throw kn0.e("startAnnouncingDate", "startAnnouncingDate", reader);
            } else if (endAnnouncingDate == null) {
               throw kn0.e("endAnnouncingDate", "endAnnouncingDate", reader);
            } else {
               return new CreateAnnouncementPostRequestDto(destinationIdValue, title, description, webAddress, startAnnouncingDate, endAnnouncingDate, banner, mentions, permission, author);
            }
         } else {
            // Missing optional properties: use the defaults constructor with the property mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // Ten property types, then int for the mask and a last parameter passed null. It
               // must match the declared constructor, or the lookup throws NoSuchMethodException.
               localConstructor = CreateAnnouncementPostRequestDto.class.getDeclaredConstructor(long.class, String.class, String.class, String.class, String.class, String.class, AnnouncementPostBannerDto.class, List.class, PostPermissionDto.class, AccountKind.class, int.class, kn0.a_4);
               this.constructorRef = localConstructor;
               jP.i(localConstructor, "CreateAnnouncementPostRe\u2026his.constructorRef = it }");
            }

            // Twelve slots: ten properties in declaration order, then mask0, then null.
            Object[] args = new Object[]{null, null, null, null, null, null, null, null, null, null, mask0, null};
            if (destinationId == null) {
               throw kn0.e("destinationId", "destinationId", reader);
            }

            args[0] = destinationId;
            if (title == null) {
               throw kn0.e("title", "title", reader);
            }

            args[1] = title;
            if (description == null) {
               throw kn0.e("description", "description", reader);
            }

            args[2] = description;
            args[3] = webAddress;
            if (startAnnouncingDate == null) {
               throw kn0.e("startAnnouncingDate", "startAnnouncingDate", reader);
            }

            args[4] = startAnnouncingDate;
            if (endAnnouncingDate == null) {
               throw kn0.e("endAnnouncingDate", "endAnnouncingDate", reader);
            }

            args[5] = endAnnouncingDate;
            args[6] = banner;
            args[7] = mentions;
            args[8] = permission;
            args[9] = author;
            args[10] = mask0;
            args[11] = null;
            // Exceptions thrown by the constructor arrive wrapped in InvocationTargetException.
            localObject = localConstructor.newInstance(args);
            jP.i(localObject, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (CreateAnnouncementPostRequestDto) localObject;
         }
      } catch (Throwable thrown) {
         // Rethrows unchanged, including reflection exceptions, without wrapping them in another
         // type.
         throw rethrow(thrown);
      }
   }

   @Override
   public void f(UK writer, Object value) {
      CreateAnnouncementPostRequestDto value_ = (CreateAnnouncementPostRequestDto) value;
      jP.j(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.x("destinationId");
         DK destinationIdAdapter = this.destinationIdAdapter;
         // titleAdapter below writes without its own name call, so the name passed here must be
         // "title".
         JsonWriteSupport.writeLongThenName(value_.destinationId, destinationIdAdapter, writer, "title");
         this.titleAdapter.f(writer, value_.title);
         writer.x("description");
         this.titleAdapter.f(writer, value_.description);
         writer.x("webAddress");
         this.webAddressAdapter.f(writer, value_.webAddress);
         writer.x("startAnnouncingDate");
         this.titleAdapter.f(writer, value_.startAnnouncingDate);
         writer.x("endAnnouncingDate");
         this.titleAdapter.f(writer, value_.endAnnouncingDate);
         writer.x("banner");
         this.bannerAdapter.f(writer, value_.banner);
         writer.x("mentions");
         this.mentionsAdapter.f(writer, value_.mentions);
         writer.x("permission");
         this.permissionAdapter.f(writer, value_.permission);
         writer.x("author");
         this.authorAdapter.f(writer, value_.author);
         writer.n();
      }
   }

   @Override
   public String toString() {
      int capacity = "GeneratedJsonAdapter(CreateAnnouncementPostRequestDto)".length();
      StringBuilder builder = new StringBuilder(capacity);
      String text = "GeneratedJsonAdapter(CreateAnnouncementPostRequestDto)";
      return builder.append(text).toString();
   }

   // Rethrows checked exceptions from reflection without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
