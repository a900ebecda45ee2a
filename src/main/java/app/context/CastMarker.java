package app.context;

/**
 * The type Utils.checkNullOrThrow accepts only as null.
 */
public final class CastMarker {
}
