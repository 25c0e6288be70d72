/*
 * Converts between JSON objects with people and next names and SearchPersonRecordsResponseDto.
 * people is required and non-null; next is optional. fromJson records whether next was seen by
 * clearing bit 1 of a mask that starts with every bit set. When next was seen it calls the
 * two-argument constructor directly; otherwise it looks up, caches and invokes a constructor that
 * also takes the mask and a marker argument. Failures, reflective or not, leave through
 * sneakyThrow unchanged.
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
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * ReadWriteAdapter for {@link SearchPersonRecordsResponseDto}.
 */
public final class SearchPersonRecordsResponseDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of(new String[]{"people", "next"});

  public final JsonAdapter peopleAdapter;

  public final JsonAdapter nextAdapter;

  /**
   * Filled on the first fromJson call that needs it; volatile so other threads see the stored
   * constructor, and a race only means the lookup runs more than once.
   */
  public volatile Constructor<SearchPersonRecordsResponseDto> constructorRef;

  public SearchPersonRecordsResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    peopleAdapter = moshi.adapter(Types.newParameterizedType(List.class,
        PersonDto.class), EmptySet.INSTANCE, "people");
    nextAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "next");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException{
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      int _mask = -1;
      reader.beginObject();
      List<PersonDto> people = null;
      String next = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            people = (List<PersonDto>) peopleAdapter.fromJson(reader);
            if (people == null) {
              throw Util.unexpectedNull("people", "people", reader);
            }
            break;
          case 1:
            next = (String) nextAdapter.fromJson(reader);
            // A JSON null for next still clears the bit, so a present null is passed on as null
            // rather than treated as absent.
            _mask &= ~(1 << 1);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // 0xfffffffd is -1 with only bit 1 cleared, meaning next was read; for example {"people":
      // []} leaves the mask at -1 and takes the else branch.
      if (_mask == 0xfffffffd) {
        if (people == null) {
          throw Util.missingProperty("people", "people", reader);
        }
        return new SearchPersonRecordsResponseDto(people, next);
      } else {
        Constructor<SearchPersonRecordsResponseDto> localConstructor = constructorRef;
        if (localConstructor == null) {
          localConstructor = SearchPersonRecordsResponseDto.class.getDeclaredConstructor(List.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        if (people == null) {
          throw Util.missingProperty("people", "people", reader);
        }
        // The mask tells the constructor which arguments were never read: bit 1 still set means
        // next was absent.
        SearchPersonRecordsResponseDto _result = localConstructor.newInstance(
            people,
            next,
            _mask,
            null
        );
        Intrinsics.checkNotNullExpressionValue(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      // JsonDataException from the checks above and IOException from the reader pass through as
      // is, as do reflection exceptions, which this method does not declare.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException{
    SearchPersonRecordsResponseDto value_ = (SearchPersonRecordsResponseDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("people");
    peopleAdapter.toJson(writer, value_.people);
    writer.name("next");
    nextAdapter.toJson(writer, value_.next);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(51);
    sb.append("GeneratedJsonAdapter(").append("SearchPersonRecordsResponseDto").append(')');
    return sb.toString();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
