package app.context;

/**
 * The type Utils2.checkNullOrThrow accepts only as null.
 */
public final class CastMarker {
}
