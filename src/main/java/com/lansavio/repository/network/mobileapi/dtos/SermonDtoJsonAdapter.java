/*
 * Converts between the twelve-name sermon JSON object and SermonDto. id is the only required
 * value, read as a primitive long. The other eleven are optional, and each clears the bit equal to
 * its option index in a mask that starts at -1. fromJson reads names in any order into locals,
 * then calls either the full constructor, when all eleven optional names were seen, or a reflected
 * constructor that also takes the mask. Adapters are shared by type and fetched from Moshi once in
 * the constructor.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

/**
 * ReadWriteAdapter for {@link SermonDto}.
 */
public final class SermonDtoJsonAdapter extends JsonAdapter {
  /**
   * The position of each name is its case label in fromJson and its bit in the mask, so this
   * order, the switch and the mask constant must change together.
   */
  public final Options options = Options.of(new String[]{"id", "authorId", "speaker", "title", "datePresented", "thumbnailUrl", "playbackAssets", "passageReferences", "seriesId", "seriesTitle", "description", "notesWikiText"});

  public final JsonAdapter idAdapter;

  /**
   * Serves both authorId and seriesId.
   */
  public final JsonAdapter nullableLongAdapter;

  public final JsonAdapter speakerAdapter;

  /**
   * Serves title, datePresented, thumbnailUrl, seriesTitle, description and notesWikiText.
   */
  public final JsonAdapter stringAdapter;

  public final JsonAdapter playbackAssetsAdapter;

  public final JsonAdapter passageReferencesAdapter;

  public volatile Constructor<SermonDto> constructorRef;

  public SermonDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Long.TYPE requests the adapter for primitive long, unlike the nullable Long adapter below.
    idAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
    nullableLongAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "authorId");
    speakerAdapter = moshi.adapter(SpeakerDto.class, EmptySet.INSTANCE, "speaker");
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
    playbackAssetsAdapter = moshi.adapter(Types.newParameterizedType(List.class,
        SermonAssetDto.class), EmptySet.INSTANCE, "playbackAssets");
    passageReferencesAdapter = moshi.adapter(Types.newParameterizedType(List.class,
        ReferenceDto.class), EmptySet.INSTANCE, "passageReferences");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException{
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      int _mask = -1;
      reader.beginObject();
      // Boxed Long so that null can mean id was never read, which a primitive could not signal.
      Long id = null;
      Long authorId = null;
      SpeakerDto speaker = null;
      String title = null;
      String datePresented = null;
      String thumbnailUrl = null;
      List<SermonAssetDto> playbackAssets = null;
      List<ReferenceDto> passageReferences = null;
      Long seriesId = null;
      String seriesTitle = null;
      String description = null;
      String notesWikiText = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // id clears no mask bit; its presence is tracked only by this local staying null.
            id = (Long) idAdapter.fromJson(reader);
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader);
            }
            break;
          case 1:
            authorId = (Long) nullableLongAdapter.fromJson(reader);
            _mask &= ~(1 << 1);
            break;
          case 2:
            speaker = (SpeakerDto) speakerAdapter.fromJson(reader);
            _mask &= ~(1 << 2);
            break;
          case 3:
            title = (String) stringAdapter.fromJson(reader);
            _mask &= ~(1 << 3);
            break;
          case 4:
            datePresented = (String) stringAdapter.fromJson(reader);
            _mask &= ~(1 << 4);
            break;
          case 5:
            thumbnailUrl = (String) stringAdapter.fromJson(reader);
            _mask &= ~(1 << 5);
            break;
          case 6:
            playbackAssets = (List<SermonAssetDto>) playbackAssetsAdapter.fromJson(reader);
            _mask &= ~(1 << 6);
            break;
          case 7:
            passageReferences = (List<ReferenceDto>) passageReferencesAdapter.fromJson(reader);
            _mask &= ~(1 << 7);
            break;
          case 8:
            seriesId = (Long) nullableLongAdapter.fromJson(reader);
            _mask &= ~(1 << 8);
            break;
          case 9:
            seriesTitle = (String) stringAdapter.fromJson(reader);
            _mask &= ~(1 << 9);
            break;
          case 10:
            description = (String) stringAdapter.fromJson(reader);
            _mask &= ~(1 << 10);
            break;
          case 11:
            notesWikiText = (String) stringAdapter.fromJson(reader);
            _mask &= ~(1 << 11);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // 0xfffff001 is -1 with bits 1 through 11 cleared, meaning every optional name appeared.
      // Example: {"id":5,"title":"t"} leaves the mask at ~(1<<3) = 0xfffffff7, so the reflective
      // path runs and the ten bits still set mark which arguments were absent.
      if (_mask == 0xfffff001) {
        if (id == null) {
          throw Util.missingProperty("id", "id", reader);
        }
        return new SermonDto(id, authorId, speaker, title, datePresented, thumbnailUrl, playbackAssets, passageReferences, seriesId, seriesTitle, description, notesWikiText);
      } else {
        Constructor<SermonDto> localConstructor = constructorRef;
        if (localConstructor == null) {
          // The parameter list mirrors the twelve fields in order, then the int mask and the
          // marker type; a mismatch here surfaces as NoSuchMethodException through sneakyThrow on
          // first use.
          localConstructor = SermonDto.class.getDeclaredConstructor(Long.TYPE, Long.class, SpeakerDto.class, String.class, String.class, String.class, List.class, List.class, Long.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        // Repeated from the direct branch because both paths must reject an object without id.
        if (id == null) {
          throw Util.missingProperty("id", "id", reader);
        }
        // Unread locals are passed as null; only their set mask bits distinguish an absent name
        // from an explicit JSON null.
        SermonDto _result = localConstructor.newInstance(
            id,
            authorId,
            speaker,
            title,
            datePresented,
            thumbnailUrl,
            playbackAssets,
            passageReferences,
            seriesId,
            seriesTitle,
            description,
            notesWikiText,
            _mask,
            null
        );
        Intrinsics.checkNotNullExpressionValue(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      // Reflection failures such as IllegalAccessException or InvocationTargetException leave
      // unwrapped and undeclared.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException{
    SermonDto value_ = (SermonDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // writer.name is called for all twelve fields in options order; whether null values reach the
    // output depends on the writer's null setting.
    writer.beginObject();
    writer.name("id");
    idAdapter.toJson(writer, value_.id); writer.name("authorId");
    nullableLongAdapter.toJson(writer, value_.authorId);
    writer.name("speaker");
    speakerAdapter.toJson(writer, value_.speaker);
    writer.name("title");
    stringAdapter.toJson(writer, value_.title);
    writer.name("datePresented");
    stringAdapter.toJson(writer, value_.datePresented);
    writer.name("thumbnailUrl");
    stringAdapter.toJson(writer, value_.thumbnailUrl);
    writer.name("playbackAssets");
    playbackAssetsAdapter.toJson(writer, value_.playbackAssets);
    writer.name("passageReferences");
    passageReferencesAdapter.toJson(writer, value_.passageReferences);
    writer.name("seriesId");
    nullableLongAdapter.toJson(writer, value_.seriesId);
    writer.name("seriesTitle");
    stringAdapter.toJson(writer, value_.seriesTitle);
    writer.name("description");
    stringAdapter.toJson(writer, value_.description);
    writer.name("notesWikiText");
    stringAdapter.toJson(writer, value_.notesWikiText);
    writer.endObject();
  }

  @Override
  public String toString() {
    // The result is the fixed label GeneratedJsonAdapter(SermonDto); the builder capacity is only
    // an initial size.
    StringBuilder sb = new StringBuilder(24);
    sb.append("GeneratedJsonAdapter(").append("SermonDto").append(')');
    return sb.toString();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
