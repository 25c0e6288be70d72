package com.lansavio.repository.network.mobileapi.dtos;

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
 * ReadWriteAdapter for {@link SearchUsersResponseDto}.
 */
public final class SearchUsersResponseDtoJsonAdapter extends DK {
  public final NK options = NK.a("accounts");
  public final DK accountsAdapter;

  public SearchUsersResponseDtoJsonAdapter(UT moshi) {
    jP.j(moshi, "moshi");
    accountsAdapter = moshi.d(nm0.e(List.class,
        AccountDto.class), Zu.a, "accounts");
  }

  /**
   * Same shape as the groups reader: accounts is required, and both a null value and a missing
   * field throw.
   */
  @Override
  public Object a(PK reader) {
    jP.j(reader, "reader");
    reader.b();
    List<AccountDto> accounts = null;
    while (reader.A()) {
      switch (reader.m0(options)) {
        // Case -1 covers entries outside options; it assigns nothing, so they never change the
        // result.
        case -1:
          reader.r0();
          reader.s0();
          break;
        case 0:
          accounts = (List<AccountDto>) accountsAdapter.a(reader);
          if (accounts == null) {
            throw kn0.k("accounts", "accounts", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.s();
    if (accounts == null) {
      throw kn0.e("accounts", "accounts", reader);
    }
    return new SearchUsersResponseDto(accounts);
  }

  @Override
  public void f(UK writer, Object value) {
    SearchUsersResponseDto value_ = (SearchUsersResponseDto) value;
    jP.j(writer, "writer");
    // The cast above accepts null, so this check is what rejects a null value before anything is
    // written.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("accounts");
    accountsAdapter.f(writer, value_.accounts);
    writer.n();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(42);
    sb.append("GeneratedJsonAdapter(").append("SearchUsersResponseDto").append(')');
    return sb.toString();
  }
}
