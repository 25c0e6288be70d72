/*
 * Enumerates two account kinds, each with a fixed integer code that getValue reports: USER 0,
 * GROUP 1.
 */
package com.lansavio.repository.models.accounts;

import unnamed.IntCoded;

@SuppressWarnings("unused")
public enum AccountKind implements IntCoded {
   USER(0),
   GROUP(1);

   public final int value;

   private AccountKind(int value) {
      this.value = value;
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
