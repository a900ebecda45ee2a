/*
 * Walks the first-run language path from a fresh launch: the test waits for the language list,
 * picks the third item and taps Done. It then checks that the tutorial comes next and that the
 * pick is stored in the "config" preferences and set as the default locale. A second launch must
 * then skip the language screen and go to Main.
 */
package com.torreza.flashalert.ledflash.ui.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.tutorial.TutorialActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Start;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    // J2: the first-run pick is applied and saved, the tutorial follows, the next start goes to Main.
    @Test
    public void pickIsSavedAndAppliedThenTheNextStartGoesToMain() throws Exception {
        Start.launch();
        LanguageActivity language = (LanguageActivity) Start.open(Start.next());
        // The list loads on its own thread, so the test joins that thread and then idles the main
        // looper; this lets the adapter bind its rows before position 2 is clicked.
        language.languageLoadTask.thread.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        language.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        String code = language.languageItems.get(2).code;
        shadowOf(language).clickMenuItem(R.id.menu_done);
        assertEquals(TutorialActivity.class.getName(), Start.next().getComponent().getClassName());
        SharedPreferences config = language.getSharedPreferences("config", 0);
        assertEquals(code, config.getString("language", null));
        assertEquals(1, config.getInt("user_setting_language", 0));
        assertEquals(code, Locale.getDefault().getLanguage());
        // Start.launch clears the static preference holders first, so this start reads the saved
        // choice as a new process would.
        Start.launch();
        assertEquals(MainActivity.class.getName(), Start.next().getComponent().getClassName());
    }
}
