package com.lansavio.repository.network.mobileapi.dtos;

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
 * ReadWriteAdapter for {@link SetConversationStatusRequestDto}.
 */
public final class SetConversationStatusRequestDtoJsonAdapter extends DK {
  public final NK options = NK.a("isRead");
  public final DK isReadAdapter;

  public SetConversationStatusRequestDtoJsonAdapter(UT moshi) {
    jP.j(moshi, "moshi");
    // Primitive boolean adapter. isRead has no default, so it must be present.
    isReadAdapter = moshi.d(Boolean.TYPE, Zu.a, "isRead");
  }

  @Override
  public Object a(PK reader) {
    jP.j(reader, "reader");
    reader.b();
    Boolean isRead = null;
    while (reader.A()) {
      switch (reader.m0(options)) {
        case -1:
          reader.r0();
          reader.s0();
          break;
        case 0:
          isRead = (Boolean) isReadAdapter.a(reader);
          // An explicit null fails here; a missing isRead fails after the loop instead. Either way
          // no object is built.
          if (isRead == null) {
            throw kn0.k("isRead", "isRead", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.s();
    // Only a present, non-null value reaches the constructor, where it unboxes to the boolean
    // field.
    if (isRead == null) {
      throw kn0.e("isRead", "isRead", reader);
    }
    return new SetConversationStatusRequestDto(isRead);
  }

  @Override
  public void f(UK writer, Object value) {
    SetConversationStatusRequestDto value_ = (SetConversationStatusRequestDto) value;
    jP.j(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("isRead");
    isReadAdapter.f(writer, value_.isRead);
    writer.n();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(54);
    sb.append("GeneratedJsonAdapter(").append("SetConversationStatusRequestDto").append(')');
    return sb.toString();
  }
}
