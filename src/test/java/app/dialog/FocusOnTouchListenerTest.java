package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FocusOnTouchListenerTest {
    @Test
    public void touchFocusesTheViewAndLetsTheTouchThrough() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFocusableInTouchMode(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        assertFalse(new FocusOnTouchListener().onTouch(field, down));
        assertTrue(field.hasFocus());
    }
}
