/*
 * The default click handler for the account list. It is a single shared instance that takes one
 * argument, ignores it and returns Unit, so clicks do nothing until a real listener is set.
 */
package com.lansavio.mobile.infrastructure.accounts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AccountRecyclerViewAdapter$itemClickListener$1 extends Lambda implements Function1 {

    public static final AccountRecyclerViewAdapter$itemClickListener$1 INSTANCE = new AccountRecyclerViewAdapter$itemClickListener$1();

    public AccountRecyclerViewAdapter$itemClickListener$1() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return Unit.INSTANCE;
    }
}
