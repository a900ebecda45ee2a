package consent;

/**
 * Lock of SplashActivity's consent test-device id: the ANDROID_ID hash is computed while holding
 * this class.
 */
public final class DeviceIdHelper {
}
