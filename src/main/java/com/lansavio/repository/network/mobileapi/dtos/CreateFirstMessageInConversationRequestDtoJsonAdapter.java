package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import unnamed.Annotations;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Intrinsics;
import unnamed.Types;
import unnamed.Util;

/**
 * Reads and writes CreateFirstMessageInConversationRequestDto. participantIds, kind and
 * messageKind are required and non-null, while conversationTitle, mediaUrl, text and mentions may
 * be left out and fall back to defaults.
 */
public final class CreateFirstMessageInConversationRequestDtoJsonAdapter
    extends JsonAdapter {
  /**
   * The index in this list is both the case number in fromJson and the mask bit of a defaulted
   * property, so order matters.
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

  public final JsonAdapter conversationTitleAdapter;

  public final JsonAdapter messageKindAdapter;

  public final JsonAdapter mentionsAdapter;

  /**
   * Cached lazily. A concurrent first use may look it up twice, which does no harm because both
   * lookups find the same constructor.
   */
  public volatile Constructor constructorRef;

  public CreateFirstMessageInConversationRequestDtoJsonAdapter(
      Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    ParameterizedType participantIdsType = Types.newParameterizedType(List.class, Long.class);
    this.participantIdsAdapter =
        moshi.adapter(
            participantIdsType,
            Annotations.NONE,
            "participantIds");
    this.kindAdapter = moshi.adapter(ConversationKind.class, Annotations.NONE, "kind");
    this.conversationTitleAdapter =
        moshi.adapter(String.class, Annotations.NONE, "conversationTitle");
    this.messageKindAdapter = moshi.adapter(MessageKind.class, Annotations.NONE, "messageKind");
    this.mentionsAdapter =
        moshi.adapter(
            Types.newParameterizedType(List.class, MentionDto.class),
            Annotations.NONE,
            "mentions");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.j(reader, "reader");
      // Bits 2, 4, 5 and 6 track conversationTitle, mediaUrl, text and mentions. With all four
      // present, -1 loses 4+16+32+64 = 116 and becomes -117, the value tested after the loop.
      int mask0 = -1;
      reader.b();
      List participantIds = null;
      ConversationKind kind = null;
      String conversationTitle = null;
      MessageKind messageKind = null;
      String mediaUrl = null;
      String text = null;
      List mentions = null;
      while (reader.A()) {
        switch (reader.m0(this.options)) {
          // Names not in options are not stored, and the read goes on instead of failing.
          case -1:
            reader.r0();
            reader.s0();
            break;
          case 0:
            participantIds = (List) this.participantIdsAdapter.fromJson(reader);
            // A JSON null fails immediately, while a missing key is only caught once the loop
            // ends.
            if (participantIds == null) {
              throw Util.k(
                  "participantIds",
                  "participantIds",
                  reader);
            }
            break;
          case 1:
            kind = (ConversationKind) this.kindAdapter.fromJson(reader);
            if (kind == null) {
              throw Util.k("kind", "kind", reader);
            }
            break;
          case 2:
            conversationTitle = (String) this.conversationTitleAdapter.fromJson(reader);
            // There is no null check here. A JSON null for conversationTitle still counts as
            // present, so it clears the bit and the default is not applied.
            mask0 &= -5;
            break;
          case 3:
            messageKind = (MessageKind) this.messageKindAdapter.fromJson(reader);
            if (messageKind == null) {
              throw Util.k("messageKind", "messageKind", reader);
            }
            break;
          case 4:
            // mediaUrl and text reuse the String adapter created for conversationTitle.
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
      reader.s();
      // Every property with a default was present, so the plain constructor can be used.
      if (mask0 == -117) {
        if (participantIds == null) {
          throw Util.e(
              "participantIds",
              "participantIds",
              reader);
        }
        if (kind == null) {
          throw Util.e("kind", "kind", reader);
        }
        if (messageKind == null) {
          throw Util.e("messageKind", "messageKind", reader);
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
                Util.a_4);
        this.constructorRef = constructorRef;
        Intrinsics.i(
            constructorRef, "CreateFirstMessageInConv\u2026his.constructorRef = it }");
      }
      // These run before newInstance so a missing required property is reported by its own name
      // before construction.
      if (participantIds == null) {
        throw Util.e(
            "participantIds",
            "participantIds",
            reader);
      }
      if (kind == null) {
        throw Util.e("kind", "kind", reader);
      }
      if (messageKind == null) {
        throw Util.e("messageKind", "messageKind", reader);
      }
      // The mask tells the constructor which parameters to replace with defaults. The trailing
      // null fills the last parameter of the looked-up signature.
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
      Intrinsics.i(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (CreateFirstMessageInConversationRequestDto) instance;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object o) {
    CreateFirstMessageInConversationRequestDto value_ = (CreateFirstMessageInConversationRequestDto) o;
    Intrinsics.j(writer, "writer");
    // A null DTO is rejected; wrap the adapter with nullSafe() to write one.
    Objects.requireNonNull(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // All seven names are written in options order, the optional ones included.
    writer.b();
    writer.x("participantIds");
    this.participantIdsAdapter.toJson(writer, value_.participantIds);
    writer.x("kind");
    this.kindAdapter.toJson(writer, value_.kind);
    writer.x("conversationTitle");
    this.conversationTitleAdapter.toJson(writer, value_.conversationTitle);
    writer.x("messageKind");
    this.messageKindAdapter.toJson(writer, value_.messageKind);
    writer.x("mediaUrl");
    this.conversationTitleAdapter.toJson(writer, value_.mediaUrl);
    writer.x("text");
    this.conversationTitleAdapter.toJson(writer, value_.text);
    writer.x("mentions");
    this.mentionsAdapter.toJson(writer, value_.mentions);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i(
        "GeneratedJsonAdapter(CreateFirstMessageInConversationRequestDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateFirstMessageInConversationRequestDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
