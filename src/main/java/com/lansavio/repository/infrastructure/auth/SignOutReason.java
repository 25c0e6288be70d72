/*
 * Lists the three sign-out reasons, with no fields or behaviour.
 */
package com.lansavio.repository.infrastructure.auth;

public enum SignOutReason {
  USER_INITIATED,
  WEB,
  MOBILEAPI;

  private SignOutReason() {
  }
}
