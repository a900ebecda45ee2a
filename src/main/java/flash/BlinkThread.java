/*
 * Runs a torch blink loop on its own thread and drives one of five screen types through casts
 * chosen by kind. Each cycle asks the screen whether to go on, then turns the torch on, sleeps,
 * turns it off and sleeps again. The flag is read only at the top of a cycle, so clearing it ends
 * the loop after the current off phase, with the torch left off.
 */
package flash;

import app.flashlight.FlashlightFragment;

import com.torreza.flashalert.ledflash.ui.dialing.DialingActivity;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;

/**
 * Blinks the torch through the target screen's own torch calls: on for onTime ms, off for offTime
 * ms, while the screen's blinking flag stays set. Screens stop it by clearing the flag and
 * interrupting the thread. kind names the target: 0 DialingActivity, 1 IncomingActivity,
 * 2 FlashlightFragment, 3 NotificationActivity, any other value SMSActivity.
 */
public final class BlinkThread extends Thread {
    public final Object target;
    public final int onTime;
    public final int offTime;
    public final int kind;

    /**
     * The Integer values are unboxed here, so a null duration throws NullPointerException at
     * construction. Each must also be zero or more, since Thread.sleep rejects a negative time
     * with IllegalArgumentException, which run does not catch.
     */
    public BlinkThread(Object target, Integer onTime, Integer offTime, int kind) {
        this.target = target;
        this.onTime = onTime;
        this.offTime = offTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // One cycle lasts about onTime + offTime ms. With 200 and 300 that is two flashes a
            // second, and an offTime of 0 leaves the torch on nearly all the time.
            while (isBlinking()) {
                setTorch(true);
                Thread.sleep(onTime);
                setTorch(false);
                Thread.sleep(offTime);
            }
        } catch (InterruptedException e) {
            // Stopped by the screen, which turns the torch off itself.
        }
    }

    /**
     * Reads the screen's own flag on every call, so the screen controls the loop. A target whose
     * type does not match kind throws ClassCastException here, on the first check.
     */
    private boolean isBlinking() {
        switch (kind) {
            case 0:
                return ((DialingActivity) target).getFlashing();
            case 1:
                return ((IncomingActivity) target).getBlinking();
            case 2:
                return ((FlashlightFragment) target).getRunning();
            case 3:
                return ((NotificationActivity) target).isBlinking();
            default:
                return ((SMSActivity) target).getFlashing();
        }
    }

    /**
     * Uses the same kind-to-type mapping as isBlinking; each screen type names its torch methods
     * differently, hence one case per type.
     */
    private void setTorch(boolean on) {
        switch (kind) {
            case 0: {
                DialingActivity activity = (DialingActivity) target;
                if (on) {
                    activity.turnOnTorch();
                } else {
                    activity.turnOffTorch();
                }
                return;
            }
            case 1: {
                IncomingActivity activity = (IncomingActivity) target;
                if (on) {
                    activity.turnOnFlash();
                } else {
                    activity.turnOffFlash();
                }
                return;
            }
            case 2: {
                FlashlightFragment fragment = (FlashlightFragment) target;
                if (on) {
                    fragment.turnTorchOn();
                } else {
                    fragment.turnTorchOff();
                }
                return;
            }
            case 3: {
                NotificationActivity activity = (NotificationActivity) target;
                if (on) {
                    activity.turnTorchOn();
                } else {
                    activity.turnTorchOff();
                }
                return;
            }
            default: {
                SMSActivity activity = (SMSActivity) target;
                if (on) {
                    activity.turnOnTorch();
                } else {
                    activity.turnOffTorch();
                }
            }
        }
    }
}
