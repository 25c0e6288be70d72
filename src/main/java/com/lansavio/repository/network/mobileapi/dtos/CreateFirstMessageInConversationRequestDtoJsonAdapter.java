/*
 * Converts CreateFirstMessageInConversationRequestDto to and from a JSON object with seven keys.
 * participantIds, kind and messageKind are required. conversationTitle, mediaUrl, text and
 * mentions have defaults and are tracked in a bit mask while fromJson reads the keys. When every
 * defaulted key is present, the public constructor is called directly. Otherwise a constructor
 * taking the mask and a marker is looked up once, cached in constructorRef, and invoked so it
 * fills the absent values. toJson writes every key in the order of options, through the same
 * delegates that fromJson uses.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class CreateFirstMessageInConversationRequestDtoJsonAdapter
    extends JsonAdapter {
  /**
   * The position of each name is its selectName index and also its bit in mask0; reordering this
   * list would shift both the switch cases and the mask values.
   */
  public final Options options =
      Options.of(
          "participantIds",
          "kind",
          "conversationTitle",
          "messageKind",
          "mediaUrl",
          "text",
          "mentions");

  public final JsonAdapter participantIdsAdapter;

  public final JsonAdapter kindAdapter;

  /**
   * One String adapter shared by conversationTitle, mediaUrl and text.
   */
  public final JsonAdapter conversationTitleAdapter;

  public final JsonAdapter messageKindAdapter;

  public final JsonAdapter mentionsAdapter;

  /**
   * Cached lookup result, volatile so other threads see it once stored; concurrent first calls may
   * each look it up.
   */
  public volatile Constructor constructorRef;

  public CreateFirstMessageInConversationRequestDtoJsonAdapter(
      Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Built as List<Long> so each participant id is read as a Long element.
    ParameterizedType participantIdsType = Types.newParameterizedType(List.class, Long.class);
    this.participantIdsAdapter =
        moshi.adapter(
            participantIdsType,
            Util.NO_ANNOTATIONS,
            "participantIds");
    this.kindAdapter = moshi.adapter(ConversationKind.class, Util.NO_ANNOTATIONS, "kind");
    this.conversationTitleAdapter =
        moshi.adapter(String.class, Util.NO_ANNOTATIONS, "conversationTitle");
    this.messageKindAdapter = moshi.adapter(MessageKind.class, Util.NO_ANNOTATIONS, "messageKind");
    this.mentionsAdapter =
        moshi.adapter(
            Types.newParameterizedType(List.class, MentionDto.class),
            Util.NO_ANNOTATIONS,
            "mentions");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // All bits start set; the optional keys clear bit 2 (conversationTitle, 4), bit 4 (mediaUrl,
      // 16), bit 5 (text, 32) and bit 6 (mentions, 64).
      int mask0 = -1;
      reader.beginObject();
      List participantIds = null;
      ConversationKind kind = null;
      String conversationTitle = null;
      MessageKind messageKind = null;
      String mediaUrl = null;
      String text = null;
      List mentions = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Unrecognised keys are skipped along with their whole value, nested objects included.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            participantIds = (List) this.participantIdsAdapter.fromJson(reader);
            // Rejects an explicit JSON null; a key that is simply absent is caught later by
            // missingProperty.
            if (participantIds == null) {
              throw Util.unexpectedNull(
                  "participantIds",
                  "participantIds",
                  reader);
            }
            break;
          case 1:
            kind = (ConversationKind) this.kindAdapter.fromJson(reader);
            if (kind == null) {
              throw Util.unexpectedNull("kind", "kind", reader);
            }
            break;
          case 2:
            conversationTitle = (String) this.conversationTitleAdapter.fromJson(reader);
            // Cleared regardless of the value read, so a JSON null title reaches the DTO as null
            // instead of the default.
            mask0 &= -5;
            break;
          case 3:
            messageKind = (MessageKind) this.messageKindAdapter.fromJson(reader);
            if (messageKind == null) {
              throw Util.unexpectedNull("messageKind", "messageKind", reader);
            }
            break;
          case 4:
            mediaUrl = (String) this.conversationTitleAdapter.fromJson(reader);
            mask0 &= -17;
            break;
          case 5:
            text = (String) this.conversationTitleAdapter.fromJson(reader);
            mask0 &= -33;
            break;
          case 6:
            mentions = (List) this.mentionsAdapter.fromJson(reader);
            mask0 &= -65;
            break;
        }
      }
      reader.endObject();
      // Every property with a default was present, so the plain constructor can be used.
      if (mask0 == -117) {
        // Checked in the order participantIds, kind, messageKind, so with several absent the first
        // of these is the one reported.
        if (participantIds == null) {
          throw Util.missingProperty(
              "participantIds",
              "participantIds",
              reader);
        }
        if (kind == null) {
          throw Util.missingProperty("kind", "kind", reader);
        }
        if (messageKind == null) {
          throw Util.missingProperty("messageKind", "messageKind", reader);
        }
        return new CreateFirstMessageInConversationRequestDto(
            participantIds,
            kind,
            conversationTitle,
            messageKind,
            mediaUrl,
            text,
            mentions);
      }
      // The synthetic constructor fills in defaults for the properties whose mask bits are still set.
      Constructor constructorRef = this.constructorRef;
      // Parameter types must exactly match the DTO's defaults constructor: the seven property
      // types, then int for the mask and the marker class.
      if (constructorRef == null) {
        constructorRef =
            CreateFirstMessageInConversationRequestDto.class.getDeclaredConstructor(
                List.class,
                ConversationKind.class,
                String.class,
                MessageKind.class,
                String.class,
                String.class,
                List.class,
                int.class,
                Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructorRef;
        Intrinsics.checkNotNullExpressionValue(
            constructorRef, "CreateFirstMessageInConv\u2026his.constructorRef = it }");
      }
      // Repeated here because this path runs whenever any optional key was missing, even if the
      // required ones were present too.
      if (participantIds == null) {
        throw Util.missingProperty(
            "participantIds",
            "participantIds",
            reader);
      }
      if (kind == null) {
        throw Util.missingProperty("kind", "kind", reader);
      }
      if (messageKind == null) {
        throw Util.missingProperty("messageKind", "messageKind", reader);
      }
      // The mask is boxed with Integer.valueOf because newInstance takes Object arguments; the
      // trailing null fills the marker parameter.
      Object instance =
          constructorRef.newInstance(
              participantIds,
              kind,
              conversationTitle,
              messageKind,
              mediaUrl,
              text,
              mentions,
              Integer.valueOf(mask0),
              null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (CreateFirstMessageInConversationRequestDto) instance;
    } catch (Throwable e) {
      // Rethrows reader errors and reflection failures unchanged without a throws clause.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object o) throws IOException {
    CreateFirstMessageInConversationRequestDto value_ = (CreateFirstMessageInConversationRequestDto) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO is refused; wrapping the adapter with nullSafe() is the way to emit null.
    Objects.requireNonNull(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // All seven keys are written on every call, whatever their values, through the same delegates
    // fromJson uses.
    writer.beginObject();
    writer.name("participantIds");
    this.participantIdsAdapter.toJson(writer, value_.participantIds);
    writer.name("kind");
    this.kindAdapter.toJson(writer, value_.kind);
    writer.name("conversationTitle");
    this.conversationTitleAdapter.toJson(writer, value_.conversationTitle);
    writer.name("messageKind");
    this.messageKindAdapter.toJson(writer, value_.messageKind);
    writer.name("mediaUrl");
    this.conversationTitleAdapter.toJson(writer, value_.mediaUrl);
    writer.name("text");
    this.conversationTitleAdapter.toJson(writer, value_.text);
    writer.name("mentions");
    this.mentionsAdapter.toJson(writer, value_.mentions);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(
        "GeneratedJsonAdapter(CreateFirstMessageInConversationRequestDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateFirstMessageInConversationRequestDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so the throwable leaves as its own type.
    throw (T) thrown;
  }
}
