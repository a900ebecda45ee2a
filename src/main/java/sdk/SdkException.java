package sdk;

/**
 * An error reported by a web dialog.
 */
public class SdkException extends RuntimeException {
}
