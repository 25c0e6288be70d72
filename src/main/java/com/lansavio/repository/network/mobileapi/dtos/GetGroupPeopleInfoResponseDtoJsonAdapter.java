/*
 * Converts JSON objects holding a "people" list and an optional "next" string to and from
 * GetGroupPeopleInfoResponseDto with Moshi. The constructor resolves one delegate adapter per
 * property. fromJson walks the object's keys and hands each known value to its delegate. It then
 * builds the DTO either directly or through a cached Kotlin default-argument constructor. toJson
 * writes both properties back in a fixed order through the same delegates.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class GetGroupPeopleInfoResponseDtoJsonAdapter
        extends JsonAdapter {
  /**
   * selectName returns a key's position in this list (0 for "people", 1 for "next") or -1 for any
   * other key, so this order must match the branches in fromJson.
   */
  public final Options options = Options.of(new String[] {
      "people",
      "next"
  });

  public final JsonAdapter<List<PersonDto>> peopleAdapter;

  public final JsonAdapter<String> nextAdapter;

  /**
   * Looked up on the first decode that leaves "next" unset and reused afterwards; volatile makes
   * the stored value visible to other threads, and a race only repeats the same lookup.
   */
  public volatile Constructor<GetGroupPeopleInfoResponseDto> constructorRef;

  public GetGroupPeopleInfoResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    ParameterizedType type = Types.newParameterizedType(List.class, PersonDto.class);
    Set annotations = EmptySet.INSTANCE;
    // The third argument names the property in Moshi's error messages; delegates are resolved once
    // and shared by every call.
    this.peopleAdapter = moshi.adapter(type, annotations, "people");
    this.nextAdapter = moshi.adapter(String.class, annotations, "next");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bits still set mark properties left to their default values.
      int mask = -1;
      List people = null;
      String next = null;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index == 1) {
              next = (String) this.nextAdapter.fromJson(reader);
              // Clearing bit 1 records that "next" was present even if its value was null, e.g. -1
              // & -3 = -3.
              mask &= -3;
            }
          } else {
            people = (List) this.peopleAdapter.fromJson(reader);
            if (people == null) {
              // An explicit JSON null fails here; an absent key instead fails after the loop with
              // missingProperty, and a repeated key keeps its last value.
              throw Util.unexpectedNull("people", "people", reader);
            }
          }
        } else {
          // Unknown keys are consumed together with their values so the reader stays positioned on
          // the next name.
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      Object result;
      // mask is -3 only when "next" was read, so the plain two-argument constructor is enough;
      // otherwise the default-argument constructor fills "next" from the mask.
      if (mask == -3) {
        if (people != null) {
          result = new GetGroupPeopleInfoResponseDto(people, next);
        } else {
          throw Util.missingProperty("people", "people", reader);
        }
      } else {
        Constructor constructor = this.constructorRef;
        if (constructor == null) {
          constructor = GetGroupPeopleInfoResponseDto.class.getDeclaredConstructor(
              new Class[] {List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
          this.constructorRef = constructor;
          Intrinsics.checkNotNullExpressionValue(constructor, "GetGroupPeopleInfoRespon\u2026his.constructorRef = it }");
        }

        Object[] args = new Object[4];
        if (people != null) {
          args[0] = people;
          args[1] = next;
          // The synthetic constructor takes the properties, the bit mask of defaulted ones and a
          // null marker argument.
          args[2] = mask;
          args[3] = null;
          Object instance = constructor.newInstance(args);
          result = instance;
          Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
        } else {
          throw Util.missingProperty("people", "people", reader);
        }
      }
      return (GetGroupPeopleInfoResponseDto) result;
    } catch (Throwable e) {
      // Anything thrown in the body leaves unchanged, including Util's JsonDataException and
      // reflection exceptions.
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetGroupPeopleInfoResponseDto dto = (GetGroupPeopleInfoResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null DTOs are refused here; callers needing them wrap this adapter with nullSafe().
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("people");
    this.peopleAdapter.toJson(writer, dto.people);
    writer.name("next");
    this.nextAdapter.toJson(writer, dto.next);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetGroupPeopleInfoResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetGroupPeopleInfoResponseDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
