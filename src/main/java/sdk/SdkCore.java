/*
 * One instance, created eagerly when the class is first loaded.
 */
package sdk;

/**
 * The SDK's shared instance that web dialogs read.
 */
public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();
}
