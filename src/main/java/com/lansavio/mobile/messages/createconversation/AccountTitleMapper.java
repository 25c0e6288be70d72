/*
 * Function that maps an Account to its alias, for callers that expect a Kotlin Function1; the
 * shared INSTANCE holds no state. An argument that is not an Account fails with
 * ClassCastException.
 */
package com.lansavio.mobile.messages.createconversation;

import com.lansavio.repository.models.accounts.Account;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gets the alias of the given {@link Account}.
 */
public final class AccountTitleMapper extends Lambda implements Function1 {
    public static final AccountTitleMapper INSTANCE = new AccountTitleMapper();

    @Override
    public Object invoke(Object o) {
        Account account = (Account) o;
        return account.getAlias();
    }

    public AccountTitleMapper() {
        super(1);
    }
}
