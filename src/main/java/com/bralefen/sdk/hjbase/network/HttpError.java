/*
 * The String constructor lets the caller choose the type. The Throwable constructor fixes the type
 * at 2 and keeps the cause.
 */
package com.bralefen.sdk.hjbase.network;

/**
 * A failed request. The error type tells why: 1 no response, 2 a reply that could not be read or
 * parsed, -1 an error reported by the server.
 */
public class HttpError extends Exception {
    private final int errorType;

    public HttpError(String message, int errorType) {
        super(message);
        this.errorType = errorType;
    }

    /** A failure caused by an exception, of type 2 (unreadable). */
    public HttpError(Throwable cause) {
        // The message is the cause's own message, so it is null when the cause has none.
        super(cause.getMessage(), cause);
        this.errorType = 2;
    }

    public int getErrorType() {
        return errorType;
    }
}
