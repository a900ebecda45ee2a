/*
 * Holds one shared helper object, created when the class is first initialized and reused by every
 * caller.
 */
package app.util;

/**
 * The platform helpers in use: Jdk8PlatformImplementations, which picks the default random source
 * by API level.
 */
public final class RandomProvider {
    public static final PlatformImplementations INSTANCE = new Jdk8PlatformImplementations();
}
