/*
 * An immutable holder for a message, which may be null.
 */
package app.request;

/**
 * Why a request got no usable reply.
 */
public final class ApiError {
    public final String message;

    public ApiError(String message) {
        this.message = message;
    }
}
