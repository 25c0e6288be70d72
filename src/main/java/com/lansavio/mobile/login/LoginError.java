/*
 * Five kinds of login failure, as plain enum constants.
 */
package com.lansavio.mobile.login;

public enum LoginError {
    INVALID_CREDENTIALS,
    ACCOUNT_CREATION,
    PASSWORD_RESET,
    NETWORK_FAILURE,
    EMAIL_TAKEN
}
