/*
 * Holds a singleton and a mutable static base value for request codes.
 */
package app.requests;

/**
 * Request codes of results handed to a ResultDelegate start at requestCodeOffset.
 */
public final class RequestCodes {
    public static final RequestCodes INSTANCE = new RequestCodes();
    public static int requestCodeOffset = 0xface;
}
