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
import unnamed.nm0;
import unnamed.kn0;

/**
 * ReadWriteAdapter for {@link SearchPersonRecordsResponseDto}.
 */
public final class SearchPersonRecordsResponseDtoJsonAdapter extends DK {
  public final NK options = NK.a(new String[]{"people", "next"});

  public final DK peopleAdapter;

  public final DK nextAdapter;

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads may each look it
   * up once.
   */
  public volatile Constructor<SearchPersonRecordsResponseDto> constructorRef;

  public SearchPersonRecordsResponseDtoJsonAdapter(UT moshi) {
    jP.j(moshi, "moshi");
    peopleAdapter = moshi.d(nm0.e(List.class,
        PersonDto.class), Zu.a, "people");
    nextAdapter = moshi.d(String.class, Zu.a, "next");
  }

  @Override
  public Object a(PK reader) {
    try {
      jP.j(reader, "reader");
      // All bits start set, and each optional field clears its own bit when read. Bit 0 belongs to
      // people, which is required and never cleared.
      int _mask = -1;
      reader.b();
      List<PersonDto> people = null;
      String next = null;
      while (reader.A()) {
        switch (reader.m0(options)) {
          case -1:
            reader.r0();
            reader.s0();
            break;
          case 0:
            people = (List<PersonDto>) peopleAdapter.a(reader);
            if (people == null) {
              throw kn0.k("people", "people", reader);
            }
            break;
          case 1:
            next = (String) nextAdapter.a(reader);
            _mask &= ~(1 << 1);
            break;
          default:
            break;
        }
      }
      reader.s();
      // 0xfffffffd is -1 with only bit 1 cleared, meaning next was read, so the plain constructor
      // gets every value.
      if (_mask == 0xfffffffd) {
        if (people == null) {
          throw kn0.e("people", "people", reader);
        }
        return new SearchPersonRecordsResponseDto(people, next);
      } else {
        // Otherwise next was absent and the constructor taking the mask is used; the still-set bit
        // 1 makes it use its default for next.
        Constructor<SearchPersonRecordsResponseDto> localConstructor = constructorRef;
        if (localConstructor == null) {
          localConstructor = SearchPersonRecordsResponseDto.class.getDeclaredConstructor(List.class, String.class, int.class, kn0.a_4);
          this.constructorRef = localConstructor;
        }

        if (people == null) {
          throw kn0.e("people", "people", reader);
        }
        SearchPersonRecordsResponseDto _result = localConstructor.newInstance(
            people,
            next,
            _mask,
            null
        );
        jP.i(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      // Everything thrown in the body, including missing-field and reflection errors, is rethrown
      // unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(UK writer, Object value) {
    SearchPersonRecordsResponseDto value_ = (SearchPersonRecordsResponseDto) value;
    jP.j(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("people");
    peopleAdapter.f(writer, value_.people);
    writer.x("next");
    nextAdapter.f(writer, value_.next);
    writer.n();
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
