package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.kn0;

/**
 * Generated JSON adapter for {@link AccountMentionDto}.
 */
public final class AccountMentionDtoJsonAdapter extends DK {
    /**
     * The case numbers below are indexes into this list.
     */
    public final NK options = NK.a("accountId", "accountAlias");
    public final DK accountIdAdapter;
    public final DK accountAliasAdapter;
    public volatile Constructor<AccountMentionDto> constructorRef;
    
    @Override
    public Object a(PK reader) {
        try {
            reader.b();
            Long accountId = null;
            String accountAlias = null;
            // Bit 1 stands for accountAlias, parameter 1. Clearing it gives 0xfffffffd, the only
            // value that avoids reflection.
            int __mask = 0xffffffff;
            while (reader.A()) {
                switch (reader.m0(this.options)) {
                    // -1 means the name is not in options, so its value is consumed and dropped.
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        // A JSON null fails here; a missing accountId fails after the loop.
                        accountId = (Long) this.accountIdAdapter.a(reader);
                        if (accountId == null) {
                            throw kn0.k("accountId", "accountId", reader);
                        }
                        break;
                    case 1:
                        accountAlias = (String) this.accountAliasAdapter.a(reader);
                        __mask &= ~2;
                        break;
                }
            }
            reader.s();
            // Every defaulted property was present, so the primary constructor can be used.
            if (__mask == 0xfffffffd) {
                if (accountId == null) {
                    throw kn0.e("accountId", "accountId", reader);
                }
                return new AccountMentionDto(accountId, accountAlias);
            } else {
                Constructor<AccountMentionDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // This must match AccountMentionDto: long, String, the int mask, then a
                    // trailing argument.
                    localConstructor = AccountMentionDto.class.getDeclaredConstructor(Long.TYPE, String.class, Integer.TYPE, kn0.a_4);
                    this.constructorRef = localConstructor;
                }
                if (accountId == null) {
                    throw kn0.e("accountId", "accountId", reader);
                }
                // When accountAlias is absent the mask stays 0xffffffff and the constructor
                // supplies its default.
                AccountMentionDto instance = localConstructor.newInstance(accountId.longValue(), accountAlias, __mask, null);
                return instance;
            }
        } catch (Throwable thrown) {
            // This also passes on the errors raised above unchanged, and reflection exceptions
            // escape unwrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void f(UK writer, Object o) {
        AccountMentionDto value = (AccountMentionDto) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("accountId");
        this.accountIdAdapter.f(writer, value.accountId);
        writer.x("accountAlias");
        this.accountAliasAdapter.f(writer, value.accountAlias);
        writer.n();
    }
    
    public AccountMentionDtoJsonAdapter(UT moshi) {
        super();
        this.accountIdAdapter = moshi.d(Long.TYPE, Zu.a, "accountId");
        this.accountAliasAdapter = moshi.d(String.class, Zu.a, "accountAlias");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AccountMentionDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AccountMentionDto)").toString();
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
