package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;

/**
 * postId is the only property and is required. An explicit null fails inside the loop; an absent
 * property fails after it.
 */
public final class CreateAnnouncementPostResponseDtoJsonAdapter extends DK {
   public final NK options = NK.a("postId");

   public final DK postIdAdapter;

   public CreateAnnouncementPostResponseDtoJsonAdapter(UT moshi) {
      super();
      jP.j(moshi, "moshi");
      this.postIdAdapter = moshi.d(long.class, Zu.a, "postId");
   }

   @Override
   public Object a(PK reader) {
      jP.j(reader, "reader");
      reader.b();
      Long postId = null;

      while (reader.A()) {
         switch (reader.m0(this.options)) {
         case -1:
            reader.r0();
            reader.s0();
            break;
         case 0:
            postId = (Long) this.postIdAdapter.a(reader);
            if (postId == null) {
               throw kn0.k("postId", "postId", reader);
            }
         }
      }

      reader.s();
      if (postId == null) {
         throw kn0.e("postId", "postId", reader);
      }

      // Unboxed into the long constructor parameter only after the null check above.
      return new CreateAnnouncementPostResponseDto(postId);
   }

   @Override
   public void f(UK writer, Object value) {
      CreateAnnouncementPostResponseDto value_ = (CreateAnnouncementPostResponseDto) value;
      jP.j(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.x("postId");
         // Boxed because this adapter was obtained for long.class and takes an Object value.
         this.postIdAdapter.f(writer, Long.valueOf(value_.postId));
         writer.n();
      }
   }

   @Override
   public String toString() {
      int capacity = "GeneratedJsonAdapter(CreateAnnouncementPostResponseDto)".length();
      StringBuilder builder = new StringBuilder(capacity);
      String text = "GeneratedJsonAdapter(CreateAnnouncementPostResponseDto)";
      return builder.append(text).toString();
   }
}
