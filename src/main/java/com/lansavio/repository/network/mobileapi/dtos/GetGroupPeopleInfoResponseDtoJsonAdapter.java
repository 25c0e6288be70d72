package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Types;
import unnamed.Util;

/**
 * Moshi adapter for GetGroupPeopleInfoResponseDto. "people" is required and must not be null;
 * "next" may be missing or null.
 */
public final class GetGroupPeopleInfoResponseDtoJsonAdapter
        extends JsonAdapter {
  /**
   * The order of names fixes the indices the read loop tests: 0 is "people" and 1 is "next".
   */
  public final Options options = Options.of(new String[] {
      "people",
      "next"
  });

  public final JsonAdapter<List<PersonDto>> peopleAdapter;

  public final JsonAdapter<String> nextAdapter;

  /**
   * Cached on first use. It is volatile so other threads see the stored value. Two threads may
   * each look it up, and both store equal constructors.
   */
  public volatile Constructor<GetGroupPeopleInfoResponseDto> constructorRef;

  public GetGroupPeopleInfoResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    ParameterizedType type = Types.e(List.class, PersonDto.class);
    Set annotations = EmptySet.INSTANCE;
    this.peopleAdapter = moshi.adapter(type, annotations, "people");
    this.nextAdapter = moshi.adapter(String.class, annotations, "next");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    // Every throwable is rethrown unchanged, including checked reflection exceptions. An exception
    // raised inside the DTO constructor arrives wrapped in InvocationTargetException from
    // newInstance.
    try {
      Intrinsics.j(reader, "reader");
      reader.b();
      // Bits still set mark properties left to their default values.
      int mask = -1;
      List people = null;
      String next = null;
      while (reader.A()) {
        int index = reader.m0(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index == 1) {
              next = (String) this.nextAdapter.fromJson(reader);
              // Clears bit 1: -1 & -3 = -3. An explicit JSON null still counts as present and
              // overrides the default.
              mask &= -3;
            }
          } else {
            // "people" clears no bit because it has no default. It is checked for null instead.
            people = (List) this.peopleAdapter.fromJson(reader);
            if (people == null) {
              throw Util.k("people", "people", reader);
            }
          }
        } else {
          // Names outside options land here and are never stored.
          reader.r0();
          reader.s0();
        }
      }
      reader.s();
      Object result;
      // -3 means "next" was read, so the plain constructor applies. Otherwise bit 1 is still set
      // and the default constructor supplies "next".
      if (mask == -3) {
        if (people != null) {
          result = new GetGroupPeopleInfoResponseDto(people, next);
        } else {
          throw Util.e("people", "people", reader);
        }
      } else {
        Constructor constructor = this.constructorRef;
        if (constructor == null) {
          // The signature is both properties, then the int mask, then the marker type. The args
          // array must match it in length and order.
          constructor = GetGroupPeopleInfoResponseDto.class.getDeclaredConstructor(
              new Class[] {List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
          this.constructorRef = constructor;
          Intrinsics.i(constructor, "GetGroupPeopleInfoRespon\u2026his.constructorRef = it }");
        }

        Object[] args = new Object[4];
        if (people != null) {
          args[0] = people;
          args[1] = next;
          args[2] = mask;
          args[3] = null;
          Object instance = constructor.newInstance(args);
          result = instance;
          Intrinsics.i(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
        } else {
          throw Util.e("people", "people", reader);
        }
      }
      return (GetGroupPeopleInfoResponseDto) result;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetGroupPeopleInfoResponseDto dto = (GetGroupPeopleInfoResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("people");
    this.peopleAdapter.toJson(writer, dto.people);
    writer.x("next");
    this.nextAdapter.toJson(writer, dto.nextPageToken);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetGroupPeopleInfoResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetGroupPeopleInfoResponseDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
