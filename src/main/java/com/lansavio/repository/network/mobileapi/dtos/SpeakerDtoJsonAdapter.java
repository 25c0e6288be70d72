package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.DK;
import unnamed.jP;
import unnamed.PK;
import unnamed.NK;
import unnamed.UT;
import unnamed.UK;
import unnamed.Zu;
import unnamed.kn0;

/**
 * ReadWriteAdapter for {@link SpeakerDto}.
 */
public final class SpeakerDtoJsonAdapter extends DK {
  public final NK options = NK.a(new String[]{"name", "accountId"});

  public final DK nameAdapter;

  public final DK accountIdAdapter;

  /**
   * Volatile so a cached constructor is visible across threads; a race only repeats the lookup.
   */
  public volatile Constructor<SpeakerDto> constructorRef;

  public SpeakerDtoJsonAdapter(UT moshi) {
    jP.j(moshi, "moshi");
    nameAdapter = moshi.d(String.class, Zu.a, "name");
    accountIdAdapter = moshi.d(Long.class, Zu.a, "accountId");
  }

  @Override
  public Object a(PK reader) {
    try {
      jP.j(reader, "reader");
      // Both fields are optional: name clears bit 0 and accountId clears bit 1, and neither is
      // checked for null.
      int _mask = -1;
      reader.b();
      String name = null;
      Long accountId = null;
      while (reader.A()) {
        switch (reader.m0(options)) {
          case -1:
            reader.r0();
            reader.s0();
            break;
          case 0:
            name = (String) nameAdapter.a(reader);
            _mask &= ~(1 << 0);
            break;
          case 1:
            accountId = (Long) accountIdAdapter.a(reader);
            _mask &= ~(1 << 1);
            break;
          default:
            break;
        }
      }
      reader.s();
      // 0xfffffffc means both bits are cleared. Example: with only name present the mask is
      // 0xfffffffe, so bit 1 makes the constructor use its default for accountId.
      if (_mask == 0xfffffffc) {
        return new SpeakerDto(name, accountId);
      } else {
        Constructor<SpeakerDto> localConstructor = constructorRef;
        if (localConstructor == null) {
          // Parameter order must match: name, accountId, then the mask int and kn0.a_4.
          localConstructor = SpeakerDto.class.getDeclaredConstructor(String.class, Long.class, int.class, kn0.a_4);
          this.constructorRef = localConstructor;
        }

        SpeakerDto _result = localConstructor.newInstance(
            (Object)name, accountId, _mask, null
        );
        jP.i(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      // Reflection exceptions are rethrown unchanged rather than wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(UK writer, Object value) {
    SpeakerDto value_ = (SpeakerDto) value;
    jP.j(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("name");
    nameAdapter.f(writer, value_.name);
    writer.x("accountId");
    accountIdAdapter.f(writer, value_.accountId);
    writer.n();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(30);
    sb.append("GeneratedJsonAdapter(").append("SpeakerDto").append(')');
    return sb.toString();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
