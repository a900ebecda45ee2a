/*
 * Three fixed origins, whose declaration order gives ordinals 0, 1 and 2.
 */
package sdk;

/**
 * Where a dialog result came from.
 */
public enum SdkSource {
    APPLICATION, WEB, SERVICE
}
