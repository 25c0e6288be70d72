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
 * ReadWriteAdapter for {@link SearchGroupsResponseDto}.
 */
public final class SearchGroupsResponseDtoJsonAdapter extends DK {
  public final NK options = NK.a("accounts");
  public final DK accountsAdapter;

  public SearchGroupsResponseDtoJsonAdapter(UT moshi) {
    jP.j(moshi, "moshi");
    accountsAdapter = moshi.d(nm0.e(List.class,
        AccountDto.class), Zu.a, "accounts");
  }

  /**
   * Reads the accounts list. accounts is required, so any outcome other than a non-null list
   * throws.
   */
  @Override
  public Object a(PK reader) {
    jP.j(reader, "reader");
    reader.b();
    List<AccountDto> accounts = null;
    while (reader.A()) {
      switch (reader.m0(options)) {
        case -1:
          reader.r0();
          reader.s0();
          break;
        case 0:
          accounts = (List<AccountDto>) accountsAdapter.a(reader);
          // A present but null accounts value fails here, separately from the check after the
          // loop, which covers an absent field.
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
    return new SearchGroupsResponseDto(accounts);
  }

  @Override
  public void f(UK writer, Object value) {
    SearchGroupsResponseDto value_ = (SearchGroupsResponseDto) value;
    jP.j(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("accounts");
    accountsAdapter.f(writer, value_.accounts);
    writer.n();
  }

  @Override
  public String toString() {
    // 45 is the exact length: 21 characters of prefix, 23 of the type name and one closing
    // parenthesis.
    StringBuilder sb = new StringBuilder(45);
    sb.append("GeneratedJsonAdapter(").append("SearchGroupsResponseDto").append(')');
    return sb.toString();
  }
}
