package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.DK;
import unnamed.jP;
import unnamed.PK;
import unnamed.NK;
import unnamed.UT;
import unnamed.UK;
import unnamed.Zu;
import unnamed.RecordHelpers;
import unnamed.kn0;
import unnamed.nm0;

/**
 * ReadWriteAdapter for {@link SermonDto}.
 */
public final class SermonDtoJsonAdapter extends DK {
  /**
   * Case numbers below follow this order: position 0 is id and position 11 is notesWikiText,
   * matching bits 0 to 11 of the mask.
   */
  public final NK options = NK.a(new String[]{"id", "authorId", "speaker", "title", "datePresented", "thumbnailUrl", "playbackAssets", "passageReferences", "seriesId", "seriesTitle", "description", "notesWikiText"});

  public final DK idAdapter;

  public final DK nullableLongAdapter;

  public final DK speakerAdapter;

  public final DK stringAdapter;

  public final DK playbackAssetsAdapter;

  public final DK passageReferencesAdapter;

  public volatile Constructor<SermonDto> constructorRef;

  public SermonDtoJsonAdapter(UT moshi) {
    jP.j(moshi, "moshi");
    // id uses the primitive long adapter and is the only required field; every other field is
    // optional.
    idAdapter = moshi.d(Long.TYPE, Zu.a, "id");
    nullableLongAdapter = moshi.d(Long.class, Zu.a, "authorId");
    speakerAdapter = moshi.d(SpeakerDto.class, Zu.a, "speaker");
    stringAdapter = moshi.d(String.class, Zu.a, "title");
    playbackAssetsAdapter = moshi.d(nm0.e(List.class,
        SermonAssetDto.class), Zu.a, "playbackAssets");
    passageReferencesAdapter = moshi.d(nm0.e(List.class,
        ReferenceDto.class), Zu.a, "passageReferences");
  }

  @Override
  public Object a(PK reader) {
    try {
      jP.j(reader, "reader");
      // Each optional field clears its bit when read. Bit 0 (id) is never cleared.
      int _mask = -1;
      reader.b();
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
      while (reader.A()) {
        switch (reader.m0(options)) {
          case -1:
            reader.r0();
            reader.s0();
            break;
          case 0:
            id = (Long) idAdapter.a(reader);
            if (id == null) {
              throw kn0.k("id", "id", reader);
            }
            break;
          case 1:
            // authorId and seriesId share this adapter; title and the other text fields share
            // stringAdapter.
            authorId = (Long) nullableLongAdapter.a(reader);
            _mask &= ~(1 << 1);
            break;
          case 2:
            speaker = (SpeakerDto) speakerAdapter.a(reader);
            _mask &= ~(1 << 2);
            break;
          case 3:
            title = (String) stringAdapter.a(reader);
            _mask &= ~(1 << 3);
            break;
          case 4:
            datePresented = (String) stringAdapter.a(reader);
            _mask &= ~(1 << 4);
            break;
          case 5:
            thumbnailUrl = (String) stringAdapter.a(reader);
            _mask &= ~(1 << 5);
            break;
          case 6:
            playbackAssets = (List<SermonAssetDto>) playbackAssetsAdapter.a(reader);
            _mask &= ~(1 << 6);
            break;
          case 7:
            passageReferences = (List<ReferenceDto>) passageReferencesAdapter.a(reader);
            _mask &= ~(1 << 7);
            break;
          case 8:
            seriesId = (Long) nullableLongAdapter.a(reader);
            _mask &= ~(1 << 8);
            break;
          case 9:
            seriesTitle = (String) stringAdapter.a(reader);
            _mask &= ~(1 << 9);
            break;
          case 10:
            description = (String) stringAdapter.a(reader);
            _mask &= ~(1 << 10);
            break;
          case 11:
            notesWikiText = (String) stringAdapter.a(reader);
            _mask &= ~(1 << 11);
            break;
          default:
            break;
        }
      }
      reader.s();
      // 0xfffff001 has bits 1 to 11 cleared, so all eleven optional fields were present. Example:
      // if only notesWikiText is missing, bit 11 stays set, the mask is 0xfffff801, and the
      // reflective constructor runs.
      if (_mask == 0xfffff001) {
        if (id == null) {
          throw kn0.e("id", "id", reader);
        }
        return new SermonDto(id, authorId, speaker, title, datePresented, thumbnailUrl, playbackAssets, passageReferences, seriesId, seriesTitle, description, notesWikiText);
      } else {
        Constructor<SermonDto> localConstructor = constructorRef;
        // The volatile field makes a stored constructor visible to other threads; racing threads
        // may each repeat the lookup.
        if (localConstructor == null) {
          // The parameter list must mirror the field order above, followed by the mask int and
          // kn0.a_4.
          localConstructor = SermonDto.class.getDeclaredConstructor(Long.TYPE, Long.class, SpeakerDto.class, String.class, String.class, String.class, List.class, List.class, Long.class, String.class, String.class, String.class, int.class, kn0.a_4);
          this.constructorRef = localConstructor;
        }

        // Checked after the lookup but before newInstance, so no instance is built without id.
        if (id == null) {
          throw kn0.e("id", "id", reader);
        }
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
        jP.i(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      // Missing-field errors and reflection exceptions are rethrown unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(UK writer, Object value) {
    SermonDto value_ = (SermonDto) value;
    jP.j(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("id");
    // No separate name is written for authorId. The helper receives that name, so it must stay
    // directly before the authorId value.
    RecordHelpers.writeLongAndName(value_.id, idAdapter, writer, "authorId");
    nullableLongAdapter.f(writer, value_.authorId);
    writer.x("speaker");
    speakerAdapter.f(writer, value_.speaker);
    writer.x("title");
    stringAdapter.f(writer, value_.title);
    writer.x("datePresented");
    stringAdapter.f(writer, value_.datePresented);
    writer.x("thumbnailUrl");
    stringAdapter.f(writer, value_.thumbnailUrl);
    writer.x("playbackAssets");
    playbackAssetsAdapter.f(writer, value_.playbackAssets);
    writer.x("passageReferences");
    passageReferencesAdapter.f(writer, value_.passageReferences);
    writer.x("seriesId");
    nullableLongAdapter.f(writer, value_.seriesId);
    writer.x("seriesTitle");
    stringAdapter.f(writer, value_.seriesTitle);
    writer.x("description");
    stringAdapter.f(writer, value_.description);
    writer.x("notesWikiText");
    stringAdapter.f(writer, value_.notesWikiText);
    writer.n();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(24);
    sb.append("GeneratedJsonAdapter(").append("SermonDto").append(')');
    return sb.toString();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
