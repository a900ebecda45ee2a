/*
 * Fakes a device with one flashlight camera and listens to its torch. install sets the flash
 * feature, adds camera "0" with a flash, and registers a recorder whose callback appends each
 * reported mode. blinked and awaitBlink read that list from the test thread.
 */
package flash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Gives the device one camera with a flash, and records each torch mode the app sets, in order.
 */
public final class TorchRecorder extends CameraManager.TorchCallback {
    /**
     * A copy-on-write list, since the callback may add to it on another thread while the test
     * thread reads.
     */
    public final List<Boolean> modes = new CopyOnWriteArrayList<>();

    public static TorchRecorder install(Context context) {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);
        TorchRecorder recorder = new TorchRecorder();
        cameras.registerTorchCallback(recorder, null);
        return recorder;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        modes.add(enabled);
    }

    /** True once the torch has been on and is now off. */
    public boolean blinked() {
        // For example, [true, false] gives true, [true] gives false and [] gives false; the index
        // is never read on an empty list, because contains fails first.
        return modes.contains(true) && !modes.get(modes.size() - 1);
    }

    /** Waits until blinked(), for 3 s of real time at most (the blink runs on its own thread). */
    public boolean awaitBlink() throws InterruptedException {
        // Polls every 10 ms; after the deadline it still returns the final check, so false means
        // no blink within 3 s.
        for (long end = System.currentTimeMillis() + 3000; !blinked() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        return blinked();
    }
}
