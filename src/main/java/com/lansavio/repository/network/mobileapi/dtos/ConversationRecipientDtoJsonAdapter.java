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
 * Both properties are required, so there is no defaults constructor path and no property mask.
 */
public final class ConversationRecipientDtoJsonAdapter extends DK {
   public final NK options = NK.a("account", "presence");

   public final DK accountAdapter;

   public final DK presenceAdapter;

   public ConversationRecipientDtoJsonAdapter(UT moshi) {
      super();
      jP.j(moshi, "moshi");
      Zu annotations = Zu.a;
      this.accountAdapter = moshi.d(AccountDto.class, annotations, "account");
      this.presenceAdapter = moshi.d(PresenceDto.class, annotations, "presence");
   }

   @Override
   public Object a(PK reader) {
      jP.j(reader, "reader");
      reader.b();
      AccountDto account = null;
      PresenceDto presence = null;

      while (reader.A()) {
         switch (reader.m0(this.options)) {
         case -1:
            reader.r0();
            reader.s0();
            break;
         case 0:
            account = (AccountDto) this.accountAdapter.a(reader);
            // An explicit null fails here, while an absent property fails only after the loop.
            if (account == null) {
               throw kn0.k("account", "account", reader);
            }
            break;
         // This last case ends the switch without break; a case added after it needs one added
         // here first.
         case 1:
            presence = (PresenceDto) this.presenceAdapter.a(reader);
            if (presence == null) {
               throw kn0.k("presence", "presence", reader);
            }
         }
      }

      reader.s();
      // When both are missing, account is reported first.
      if (account == null) {
         throw kn0.e("account", "account", reader);
      } else if (presence == null) {
         throw kn0.e("presence", "presence", reader);
      } else {
         return new ConversationRecipientDto(account, presence);
      }
   }

   @Override
   public void f(UK writer, Object value) {
      ConversationRecipientDto value_ = (ConversationRecipientDto) value;
      jP.j(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Both names are always written, in the same order as options.
         writer.b();
         writer.x("account");
         this.accountAdapter.f(writer, value_.account);
         writer.x("presence");
         this.presenceAdapter.f(writer, value_.presence);
         writer.n();
      }
   }

   @Override
   public String toString() {
      int capacity = "GeneratedJsonAdapter(ConversationRecipientDto)".length();
      StringBuilder builder = new StringBuilder(capacity);
      String text = "GeneratedJsonAdapter(ConversationRecipientDto)";
      return builder.append(text).toString();
   }
}
