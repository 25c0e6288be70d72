/*
 * Converts MentionDto to and from a JSON object. kind, textOffset and textLength are required and
 * may not be null; accountMention and aliasMention are optional and may be null. Reading tracks
 * the optional keys in a bit mask. If both appeared the plain constructor is called; otherwise a
 * cached reflective constructor receives the mask and lets the class default whichever field is
 * absent. The required-field checks run on both paths after the object ends, and writing emits all
 * five keys in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class MentionDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of("kind", "textOffset", "textLength", "accountMention", "aliasMention");

  public final JsonAdapter kindAdapter;

  /**
   * Also reads and writes textLength, since both fields are primitive ints.
   */
  public final JsonAdapter textOffsetAdapter;

  public final JsonAdapter accountMentionAdapter;

  public final JsonAdapter aliasMentionAdapter;

  /**
   * Looked up on the first read that lacks an optional key and reused afterwards; it is volatile
   * so other threads see the cached value.
   */
  public volatile Constructor constructorRef;

  public MentionDtoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    kindAdapter = moshi.adapter(MentionKind.class, Util.NO_ANNOTATIONS,
        "kind");
    textOffsetAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS,
        "textOffset");
    accountMentionAdapter = moshi.adapter(AccountMentionDto.class, Util.NO_ANNOTATIONS,
        "accountMention");
    aliasMentionAdapter = moshi.adapter(AliasMentionDto.class, Util.NO_ANNOTATIONS,
        "aliasMention");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Only bits 3 and 4, for accountMention and aliasMention, are ever cleared; the required
      // fields are tracked by their null locals instead.
      int mask0 = -1;
      MentionKind kind = null;
      Integer textOffset = null;
      Integer textLength = null;
      AccountMentionDto accountMention = null;
      AliasMentionDto aliasMention = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            kind = (MentionKind) kindAdapter.fromJson(reader);
            if (kind == null) {
              throw Util.unexpectedNull("kind", "kind", reader);
            }
            continue;
          case 1:
            textOffset = (Integer) textOffsetAdapter.fromJson(reader);
            if (textOffset == null) {
              throw Util.unexpectedNull("textOffset", "textOffset", reader);
            }
            continue;
          case 2:
            textLength = (Integer) textOffsetAdapter.fromJson(reader);
            if (textLength == null) {
              throw Util.unexpectedNull("textLength", "textLength", reader);
            }
            continue;
          case 3:
            accountMention = (AccountMentionDto) accountMentionAdapter.fromJson(reader);
            mask0 &= ~(1 << 3);
            continue;
          case 4:
            aliasMention = (AliasMentionDto) aliasMentionAdapter.fromJson(reader);
            mask0 &= ~(1 << 4);
            continue;
        }
      }
      reader.endObject();
      // 0xffffffe7 is all bits set except 3 and 4, so this branch means both optional keys
      // appeared. Example: with only accountMention present the mask is -1 & ~8 = 0xfffffff7. The
      // reflective path then runs, and the still-set bit 4 leaves aliasMention to the class
      // default.
      if (mask0 == (int) 0xffffffe7) {
        if (kind == null) {
          throw Util.missingProperty("kind", "kind", reader);
        }
        if (textOffset == null) {
          throw Util.missingProperty("textOffset", "textOffset", reader);
        }
        // Each required Integer is unboxed only after it has been confirmed non-null.
        int textOffsetValue = textOffset.intValue();
        if (textLength == null) {
          throw Util.missingProperty("textLength", "textLength", reader);
        }
        int textLengthValue = textLength.intValue();
        return new MentionDto(kind, textOffsetValue, textLengthValue, accountMention, aliasMention);
      } else {
        Constructor localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = MentionDto.class.getDeclaredConstructor(MentionKind.class, Integer.TYPE, Integer.TYPE, AccountMentionDto.class, AliasMentionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "MentionDto::class.java.g…his.constructorRef = it }");
        }
        // This branch needs its own checks for the required keys, and they run after the
        // constructor lookup. So input missing a required key still triggers the reflective lookup
        // before it fails.
        if (kind == null) {
          throw Util.missingProperty("kind", "kind", reader);
        }
        if (textOffset == null) {
          throw Util.missingProperty("textOffset", "textOffset", reader);
        }
        if (textLength == null) {
          throw Util.missingProperty("textLength", "textLength", reader);
        }
        // Arguments follow the constructor's declared order: the five fields, then the mask, then
        // null for the marker parameter.
        Object invoke = localConstructor.newInstance(kind, textOffset.intValue(), textLength.intValue(), accountMention, aliasMention, mask0, null);
            Intrinsics.checkNotNullExpressionValue(invoke, "localConstructor.newInst…torMarker */ null\n      )");
        return (MentionDto) invoke;
      }
    } catch (Throwable thrown) {
      // JsonDataException from the checks and any reflection exceptions reach the caller
      // unchanged, without being declared.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
    MentionDto value = (MentionDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("kind");
    kindAdapter.toJson(writer, value.kind);
    writer.name("textOffset");
    // textOffset and textLength go through the same int adapter, matching how they are read.
    textOffsetAdapter.toJson(writer, value.textOffset);
    writer.name("textLength");
    textOffsetAdapter.toJson(writer, value.textLength);
    writer.name("accountMention");
    accountMentionAdapter.toJson(writer, value.accountMention);
    writer.name("aliasMention");
    aliasMentionAdapter.toJson(writer, value.aliasMention);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(MentionDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(MentionDto)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
