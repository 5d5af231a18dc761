package com.easy.stro.clean;

/** A failed ImageRequest: its code, message and cause, reported to the request's callback. */
public final class RequestError {
    public final int code;
    public final String message;
    public final Throwable cause;

    public RequestError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public void report(ImageRequest request) {
        if (request.callback != null) {
            request.callback.onError(code, message, cause);
        }
    }
}
