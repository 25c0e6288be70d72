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
 * ReadWriteAdapter for {@link SermonAssetDto}.
 */
public final class SermonAssetDtoJsonAdapter extends DK {
  public final NK options = NK.a(new String[]{"kind", "url", "width", "height"});

  public final DK kindAdapter;

  public final DK urlAdapter;

  public final DK longAdapter;

  public volatile Constructor<SermonAssetDto> constructorRef;

  public SermonAssetDtoJsonAdapter(UT moshi) {
    jP.j(moshi, "moshi");
    kindAdapter = moshi.d(SermonAssetKind.class, Zu.a, "kind");
    urlAdapter = moshi.d(String.class, Zu.a, "url");
    // One Long adapter serves both width and height.
    longAdapter = moshi.d(Long.class, Zu.a, "width");
  }

  @Override
  public Object a(PK reader) {
    try {
      jP.j(reader, "reader");
      // Bits 1 to 3 track url, width and height. kind, at bit 0, is required and never clears its
      // bit.
      int _mask = -1;
      reader.b();
      SermonAssetKind kind = null;
      String url = null;
      Long width = null;
      Long height = null;
      while (reader.A()) {
        switch (reader.m0(options)) {
          case -1:
            reader.r0();
            reader.s0();
            break;
          case 0:
            kind = (SermonAssetKind) kindAdapter.a(reader);
            // A null kind in the JSON fails here; an absent kind fails after the loop.
            if (kind == null) {
              throw kn0.k("kind", "kind", reader);
            }
            break;
          case 1:
            url = (String) urlAdapter.a(reader);
            _mask &= ~(1 << 1);
            break;
          case 2:
            width = (Long) longAdapter.a(reader);
            _mask &= ~(1 << 2);
            break;
          case 3:
            height = (Long) longAdapter.a(reader);
            _mask &= ~(1 << 3);
            break;
          default:
            break;
        }
      }
      reader.s();
      // 0xfffffff1 means bits 1, 2 and 3 are all cleared. Example: with only kind and url present
      // the mask is 0xfffffffd, bits 2 and 3 still set, so the reflective path runs.
      if (_mask == 0xfffffff1) {
        if (kind == null) {
          throw kn0.e("kind", "kind", reader);
        }
        return new SermonAssetDto(kind, url, width, height);
      } else {
        Constructor<SermonAssetDto> localConstructor = constructorRef;
        if (localConstructor == null) {
          localConstructor = SermonAssetDto.class.getDeclaredConstructor(SermonAssetKind.class, String.class, Long.class, Long.class, int.class, kn0.a_4);
          this.constructorRef = localConstructor;
        }

        // Checked after the constructor lookup but before newInstance, so an object without kind
        // is never built.
        if (kind == null) {
          throw kn0.e("kind", "kind", reader);
        }
        SermonAssetDto _result = localConstructor.newInstance(
            kind,
            url,
            width,
            height,
            _mask,
            null
        );
        jP.i(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      // Reflection exceptions and the missing-field errors both leave unchanged through this
      // rethrow.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(UK writer, Object value) {
    SermonAssetDto value_ = (SermonAssetDto) value;
    jP.j(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("kind");
    kindAdapter.f(writer, value_.kind);
    writer.x("url");
    urlAdapter.f(writer, value_.url);
    writer.x("width");
    longAdapter.f(writer, value_.width);
    writer.x("height");
    longAdapter.f(writer, value_.height);
    writer.n();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(30);
    sb.append("GeneratedJsonAdapter(").append("SermonAssetDto").append(')');
    return sb.toString();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
