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
 * Generated JSON adapter for {@link AccountDto}.
 */
public final class AccountDtoJsonAdapter extends DK {
    /**
     * The switch case numbers below are indexes into this list, so reordering names means
     * renumbering the cases.
     */
    public final NK options = NK.a("id", "kind", "alias", "avatarUrl", "token", "group", "user");
    public final DK idAdapter;
    public final DK kindAdapter;
    public final DK aliasAdapter;
    public final DK stringAdapter;
    public final DK groupAdapter;
    public final DK userAdapter;
    /**
     * Filled on first use of the defaults constructor. Volatile so the cached lookup is visible
     * across threads; a race only repeats the lookup.
     */
    public volatile Constructor<AccountDto> constructorRef;
    
    /**
     * id, kind and alias are required. avatarUrl, token, group and user are optional and defaulted
     * when absent.
     */
    @Override
    public Object a(PK reader) {
        try {
            reader.b();
            Long id = null;
            AccountKind kind = null;
            String alias = null;
            String avatarUrl = null;
            String token = null;
            GroupDto group = null;
            UserDto user = null;
            // Bit n stands for constructor parameter n, and a set bit means the parameter still
            // needs its default. avatarUrl (parameter 3) clears 8; user (parameter 6) clears 64.
            int __mask = 0xffffffff;
            while (reader.A()) {
                switch (reader.m0(this.options)) {
                    // -1 means the name is not in options, so its value is consumed and dropped.
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        // A required property given as JSON null fails here; one missing entirely
                        // fails after the loop with a different error.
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
                        group = (GroupDto) this.groupAdapter.a(reader);
                        __mask &= ~32;
                        break;
                    case 6:
                        user = (UserDto) this.userAdapter.a(reader);
                        __mask &= ~64;
                        break;
                }
            }
            reader.s();
            // Every defaulted property was present, so the primary constructor can be used.
            if (__mask == 0xffffff87) {
                // Required properties that never appeared are reported here rather than inside the
                // loop.
                if (id == null) {
                    throw kn0.e("id", "id", reader);
                }
                if (kind == null) {
                    throw kn0.e("kind", "kind", reader);
                }
                if (alias == null) {
                    throw kn0.e("alias", "alias", reader);
                }
                return new AccountDto(id, kind, alias, avatarUrl, token, group, user);
            } else {
                Constructor<AccountDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // This signature must mirror AccountDto's seven properties, then the int mask
                    // and one trailing argument. Adding a property means changing it here and in
                    // newInstance.
                    localConstructor = AccountDto.class.getDeclaredConstructor(Long.TYPE, AccountKind.class, String.class, String.class, String.class, GroupDto.class, UserDto.class, Integer.TYPE, kn0.a_4);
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
                // Set bits tell the constructor which parameters to default. For example, with
                // only token present the mask is 0xffffffff & ~16 = 0xffffffef.
                AccountDto instance = localConstructor.newInstance(id.longValue(), kind, alias, avatarUrl, token, group, user, __mask, null);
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
        AccountDto value = (AccountDto) o;
        // A null value is rejected rather than written as JSON null.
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
        writer.x("group");
        this.groupAdapter.f(writer, value.group);
        writer.x("user");
        this.userAdapter.f(writer, value.user);
        writer.n();
    }
    
    public AccountDtoJsonAdapter(UT moshi) {
        super();
        this.idAdapter = moshi.d(Long.TYPE, Zu.a, "id");
        this.kindAdapter = moshi.d(AccountKind.class, Zu.a, "kind");
        this.aliasAdapter = moshi.d(String.class, Zu.a, "alias");
        // One adapter serves both avatarUrl and token.
        this.stringAdapter = moshi.d(String.class, Zu.a, "avatarUrl");
        this.groupAdapter = moshi.d(GroupDto.class, Zu.a, "group");
        this.userAdapter = moshi.d(UserDto.class, Zu.a, "user");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AccountDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AccountDto)").toString();
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
