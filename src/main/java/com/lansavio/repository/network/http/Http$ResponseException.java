/*
 * Carries an HTTP status code as a Throwable, not an Exception, so catch (Exception) misses it; a
 * null message becomes "Unexpected response encountered: " plus the code, e.g. 404.
 */
package com.lansavio.repository.network.http;

public final class Http$ResponseException extends Throwable {
    public final int statusCode;

    // Always falls back to the default message.
    public Http$ResponseException(int statusCode, String message, int mask) {
        this(statusCode, null);
    }

    public Http$ResponseException(int statusCode, String message) {
        super(message == null ? "Unexpected response encountered: " + statusCode : message);
        this.statusCode = statusCode;
    }
}
