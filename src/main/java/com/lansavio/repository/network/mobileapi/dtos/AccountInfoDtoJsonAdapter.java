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
 * Generated JSON adapter for {@link AccountInfoDto}.
 */
public final class AccountInfoDtoJsonAdapter extends DK {
    /**
     * The switch case numbers below are indexes into this list, so its order fixes the cases.
     */
    public final NK options = NK.a("id", "kind", "alias", "avatarUrl", "token", "groupKind");
    public final DK idAdapter;
    public final DK kindAdapter;
    public final DK aliasAdapter;
    public final DK stringAdapter;
    public volatile Constructor<AccountInfoDto> constructorRef;
    
    @Override
    public Object a(PK reader) {
        try {
            reader.b();
            Long id = null;
            AccountKind kind = null;
            String alias = null;
            String avatarUrl = null;
            String token = null;
            String groupKind = null;
            // Bit n is constructor parameter n: avatarUrl clears 8, token 16, groupKind 32. All
            // three present gives 0xffffffc7.
            int __mask = 0xffffffff;
            while (reader.A()) {
                switch (reader.m0(this.options)) {
                    // -1 means the name is not in options, so its value is consumed and dropped.
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        // A JSON null for a required property fails here; absence is caught after
                        // the loop.
                        id = (Long) this.idAdapter.a(reader);
                        if (id == null) {
                            throw kn0.k("id", "id", reader);
                        }
                        break;
                    case 1:
                        kind = (AccountKind) this.kindAdapter.a(reader);
                        if (kind == null) {
                            throw kn0.k("kind", "kind", reader);
                        }
                        break;
                    case 2:
                        alias = (String) this.aliasAdapter.a(reader);
                        if (alias == null) {
                            throw kn0.k("alias", "alias", reader);
                        }
                        break;
                    case 3:
                        avatarUrl = (String) this.stringAdapter.a(reader);
                        __mask &= ~8;
                        break;
                    case 4:
                        token = (String) this.stringAdapter.a(reader);
                        __mask &= ~16;
                        break;
                    case 5:
                        groupKind = (String) this.stringAdapter.a(reader);
                        __mask &= ~32;
                        break;
                }
            }
            reader.s();
            // Every defaulted property was present, so the primary constructor can be used.
            if (__mask == 0xffffffc7) {
                // Required properties that never appeared are reported here.
                if (id == null) {
                    throw kn0.e("id", "id", reader);
                }
                if (kind == null) {
                    throw kn0.e("kind", "kind", reader);
                }
                if (alias == null) {
                    throw kn0.e("alias", "alias", reader);
                }
                return new AccountInfoDto(id, kind, alias, avatarUrl, token, groupKind);
            } else {
                Constructor<AccountInfoDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // This must mirror AccountInfoDto's six properties, then the int mask and a
                    // trailing argument, and stay in step with newInstance below.
                    localConstructor = AccountInfoDto.class.getDeclaredConstructor(Long.TYPE, AccountKind.class, String.class, String.class, String.class, String.class, Integer.TYPE, kn0.a_4);
                    this.constructorRef = localConstructor;
                }
                if (id == null) {
                    throw kn0.e("id", "id", reader);
                }
                if (kind == null) {
                    throw kn0.e("kind", "kind", reader);
                }
                if (alias == null) {
                    throw kn0.e("alias", "alias", reader);
                }
                // With only groupKind present, the mask is 0xffffffff & ~32 = 0xffffffdf, so
                // avatarUrl and token get their defaults.
                AccountInfoDto instance = localConstructor.newInstance(id.longValue(), kind, alias, avatarUrl, token, groupKind, __mask, null);
                return instance;
            }
        } catch (Throwable thrown) {
            // This also passes on the errors raised above unchanged, and checked reflection
            // exceptions escape unwrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void f(UK writer, Object o) {
        AccountInfoDto value = (AccountInfoDto) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("id");
        this.idAdapter.f(writer, value.id);
        writer.x("kind");
        this.kindAdapter.f(writer, value.kind);
        writer.x("alias");
        this.aliasAdapter.f(writer, value.alias);
        writer.x("avatarUrl");
        this.stringAdapter.f(writer, value.avatarUrl);
        writer.x("token");
        this.stringAdapter.f(writer, value.token);
        writer.x("groupKind");
        this.stringAdapter.f(writer, value.groupKind);
        writer.n();
    }
    
    public AccountInfoDtoJsonAdapter(UT moshi) {
        super();
        this.idAdapter = moshi.d(Long.TYPE, Zu.a, "id");
        this.kindAdapter = moshi.d(AccountKind.class, Zu.a, "kind");
        this.aliasAdapter = moshi.d(String.class, Zu.a, "alias");
        // One adapter serves avatarUrl, token and groupKind.
        this.stringAdapter = moshi.d(String.class, Zu.a, "avatarUrl");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AccountInfoDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AccountInfoDto)").toString();
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
