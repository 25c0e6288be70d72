/*
 * Converts between JSON objects and ConversationRecipientDto through one delegate adapter each for
 * account and presence. fromJson reads both keys in any order and ignores unknown ones. It rejects
 * both a JSON null and an absent key for either property, so every object it returns has both
 * fields set. toJson writes account, then presence.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class ConversationRecipientDtoJsonAdapter extends JsonAdapter {
   /**
    * Index 0 is account and index 1 is presence, matching the switch cases in fromJson.
    */
   public final Options options = Options.of("account", "presence");

   public final JsonAdapter accountAdapter;

   public final JsonAdapter presenceAdapter;

   public ConversationRecipientDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      EmptySet annotations = EmptySet.INSTANCE;
      this.accountAdapter = moshi.adapter(AccountDto.class, annotations, "account");
      this.presenceAdapter = moshi.adapter(PresenceDto.class, annotations, "presence");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      AccountDto account = null;
      PresenceDto presence = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
         case -1:
            // Unknown key: name and value are skipped together so the loop resumes at the next
            // key.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            account = (AccountDto) this.accountAdapter.fromJson(reader);
            // A key present with JSON null fails immediately; a repeated key replaces the earlier
            // value.
            if (account == null) {
               throw Util.unexpectedNull("account", "account", reader);
            }
            break;
         case 1:
            presence = (PresenceDto) this.presenceAdapter.fromJson(reader);
            if (presence == null) {
               throw Util.unexpectedNull("presence", "presence", reader);
            }
         }
      }

      reader.endObject();
      // Absent keys are reported in the order account, then presence, so with both absent only
      // account is named.
      if (account == null) {
         throw Util.missingProperty("account", "account", reader);
      } else if (presence == null) {
         throw Util.missingProperty("presence", "presence", reader);
      } else {
         return new ConversationRecipientDto(account, presence);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      ConversationRecipientDto value_ = (ConversationRecipientDto) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused here rather than written; callers that need a JSON null must wrap this
      // adapter with nullSafe.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("account");
         this.accountAdapter.toJson(writer, value_.account);
         writer.name("presence");
         this.presenceAdapter.toJson(writer, value_.presence);
         writer.endObject();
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
