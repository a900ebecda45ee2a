/*
 * Reaches the language screen from Main's Settings tab after seeding an earlier choice of "fr",
 * and checks that only that language is marked. It then picks the third item and taps Done, and
 * expects Main to restart with the task cleared, the pick saved and the pick set as the default
 * locale.
 */
package com.torreza.flashalert.ledflash.ui.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;

import java.time.Duration;
import java.util.Locale;

import model.LanguageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Start;

@RunWith(RobolectricTestRunner.class)
public class LanguageHomeActivityTest {
    // J14: Settings' language screen shows the current language selected; a pick is applied and
    // saved and Main restarts as a new task.
    @Test
    public void languageFromSettingsShowsTheCurrentOneAndAppliesThePick() throws Exception {
        // Written before launch, so this start skips the first-run screens and opens Main.
        Start.chooseLanguage("fr");
        Start.launch();
        Activity main = Start.open(Start.next());
        main.findViewById(R.id.mTvTabSetting).performClick();
        main.findViewById(R.id.mViewLanguage).performClick();
        LanguageHomeActivity language = (LanguageHomeActivity) Start.open(Start.next());
        language.languageLoader.thread.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (LanguageItem item : language.items) {
            // Boolean.TRUE.equals treats a null selected as false, so "fr" must be selected and
            // every other item unselected.
            assertEquals("fr".equals(item.code), Boolean.TRUE.equals(item.selected));
        }
        language.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        String code = language.items.get(2).code;
        shadowOf(language).clickMenuItem(R.id.menu_done);
        Intent next = Start.next();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masks the flags so that other bits set alongside it do not matter; only the CLEAR_TASK
        // bit is checked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals(code, language.getSharedPreferences("config", 0).getString("language", null));
        assertEquals(code, Locale.getDefault().getLanguage());
    }
}
