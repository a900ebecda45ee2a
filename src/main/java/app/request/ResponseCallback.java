/*
 * A single-method callback, so a lambda can implement it.
 */
package app.request;

/**
 * Receives the reply to a request.
 */
public interface ResponseCallback {
    void onResponse(ApiResponse response);
}
