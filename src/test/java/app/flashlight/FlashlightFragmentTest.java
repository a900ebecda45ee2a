/*
 * Opens Main in a fresh process with TorchRecorder installed and switches to the flashlight tab,
 * then checks both modes. Two presses of the power view must turn the torch on, then off. After
 * the speed bars are dragged, the blink switch must start a thread that uses the saved on and off
 * times and is seen to blink.
 */
package app.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import databinding.ActivityMainBinding;
import databinding.FlashHomeBinding;
import flash.TorchRecorder;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class FlashlightFragmentTest {
    @Test
    public void powerButtonSwitchesTheTorchAndBlinkModeUsesTheSavedSpeeds() throws Exception {
        Start.newProcess();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TorchRecorder torch = TorchRecorder.install(main);
        ((ActivityMainBinding) main.getBinding()).mViewMenu.mTvTabLight.performClick();
        FlashlightFragment light = (FlashlightFragment) main.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
        FlashHomeBinding binding = light.binding;

        binding.mViewActive.performClick();
        binding.mViewActive.performClick();
        // TorchRecorder records each torch mode set, in order.
        assertEquals(List.of(true, false), torch.modes);

        IncomingActivityTest.drag(binding.mSeekBarON, 9);
        IncomingActivityTest.drag(binding.mSeekBarOFF, 3);
        SharedPreferences prefs = main.getSharedPreferences("flash_setting", 0);
        // The dragged positions must already be saved under flashing_on and flashing_off before
        // blinking starts.
        assertEquals(500, prefs.getInt("flashing_on", 0));
        assertEquals(200, prefs.getInt("flashing_off", 0));
        // Cleared so that awaitBlink only sees switches made by the blink thread.
        torch.modes.clear();
        binding.mSwitchFlashing.setChecked(true);
        assertEquals(500, light.getBlinkThread().onTime);
        assertEquals(200, light.getBlinkThread().offTime);
        boolean blinked = torch.awaitBlink();
        // The switch is turned off before the assertion, so the blink thread stops even when the
        // assertion fails.
        binding.mSwitchFlashing.setChecked(false);
        assertTrue(blinked);
    }
}
