/*
 * Converts between JSON objects with optional name and accountId and SpeakerDto. Neither field is
 * required, so fromJson never raises a missing-property error. Starting from -1, it clears bit 0
 * when name is read and bit 1 when accountId is read. Only when both were seen does it call the
 * two-argument constructor; otherwise it uses a reflected constructor taking the mask, cached in
 * constructorRef.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;

/**
 * ReadWriteAdapter for {@link SpeakerDto}.
 */
public final class SpeakerDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of(new String[]{"name", "accountId"});

  public final JsonAdapter nameAdapter;

  public final JsonAdapter accountIdAdapter;

  /**
   * Set on first use of the mask constructor; volatile so a store by one thread is visible to
   * others.
   */
  public volatile Constructor<SpeakerDto> constructorRef;

  public SpeakerDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    accountIdAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "accountId");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException{
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      int _mask = -1;
      reader.beginObject();
      String name = null;
      Long accountId = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            name = (String) nameAdapter.fromJson(reader);
            // Unlike the other adapters here, index 0 is optional too, so bit 0 is also tracked.
            _mask &= ~(1 << 0);
            break;
          case 1:
            accountId = (Long) accountIdAdapter.fromJson(reader);
            _mask &= ~(1 << 1);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: {"name":"A"} gives 0xfffffffe, so the
      // reflective constructor receives the mask with bit 1 set for the unread accountId.
      if (_mask == 0xfffffffc) {
        return new SpeakerDto(name, accountId);
      } else {
        Constructor<SpeakerDto> localConstructor = constructorRef;
        if (localConstructor == null) {
          localConstructor = SpeakerDto.class.getDeclaredConstructor(String.class, Long.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        SpeakerDto _result = localConstructor.newInstance(
            (Object)name, accountId, _mask, null
        );
        Intrinsics.checkNotNullExpressionValue(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      // Covers IOException from the reader and exceptions from reflection, all rethrown without
      // wrapping.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException{
    SpeakerDto value_ = (SpeakerDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("name");
    nameAdapter.toJson(writer, value_.name);
    writer.name("accountId");
    accountIdAdapter.toJson(writer, value_.accountId);
    writer.endObject();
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
