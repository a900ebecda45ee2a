/*
 * Drives the app from launch through the Guide tab and the Settings introduction, checking that a
 * tapped guide leads to that guide's question and answers. Each screen comes from passing
 * Start.next into Start.open, so the clicks and opens must follow the order in which the app
 * starts its activities.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.introduction.IntroductionActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import guide.GuideDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Start;

@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {
    // J11: Main's Guide tab lists the guides and a tap shows that guide's question and answers;
    // the Introduction from Settings opens the detail of the guide tapped there too.
    @Test
    public void guideTabAndIntroductionOpenTheTappedGuide() {
        Start.chooseLanguage("en");
        Start.launch();
        Activity main = Start.open(Start.next());
        main.findViewById(R.id.mTvTabGuide).performClick();
        // Idling the main looper for 100 ms lets the tab switch and list layout settle; without it
        // the view holder looked up below may not exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView guides = main.findViewById(R.id.mRecyclerView);
        assertEquals(5, guides.getAdapter().getItemCount());
        // Position 1 is the second row, so the screen it opens is expected to show guide 2's
        // strings.
        guides.findViewHolderForAdapterPosition(1).itemView.performClick();
        List<String> texts = new ArrayList<>();
        Start.texts(Start.open(Start.next()).getWindow().getDecorView(), texts);
        assertTrue(texts.contains(main.getString(R.string.string_guide_2_question)));
        // The first answer is matched against the joined text of all views, so it only has to
        // appear inside some text view, not equal one exactly.
        assertTrue(texts.toString().contains(main.getResources().getStringArray(R.array.string_guide_2_answer)[0]));

        main.findViewById(R.id.mTvTabSetting).performClick();
        main.findViewById(R.id.mViewIntro).performClick();
        IntroductionActivity introduction = (IntroductionActivity) Start.open(Start.next());
        // Row 0 of the introduction list must open guide 1; its question is read from the "detail"
        // extra of the started intent, without opening that screen.
        introduction.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        GuideDetail detail = Start.next().getParcelableExtra("detail");
        assertEquals(main.getString(R.string.string_guide_1_question), detail.question);
    }
}
