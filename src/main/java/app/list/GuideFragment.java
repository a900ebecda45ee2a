/*
 * Shows five guides in a RecyclerView. initData pairs each question string with the answer array
 * at the same index, rebuilds guideItems from those pairs and binds an ItemAdapter whose clicks go
 * to a ViewHelper for this fragment. The root of fragment_guide is itself the RecyclerView.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torreza.flashalert.ledflash.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.BaseBindingFragment;
import app.rate.ViewHelper;
import guide.GuideDetail;

/**
 * The Guide tab of MainActivity: the same guides as IntroductionActivity, from the string
 * resources; a tap opens the guide's detail screen (ViewHelper kind 0).
 */
public final class GuideFragment extends BaseBindingFragment<ViewBinding> {
    /**
     * QUESTIONS and ANSWERS are parallel arrays: index i of each belongs to the same guide, so
     * they must keep the same length and order. Guide 3 is in neither.
     */
    private static final int[] QUESTIONS = {R.string.string_guide_1_question, R.string.string_guide_2_question,
            R.string.string_guide_4_question, R.string.string_guide_5_question, R.string.string_guide_6_question};
    private static final int[] ANSWERS = {R.array.string_guide_1_answer, R.array.string_guide_2_answer,
            R.array.string_guide_4_answer, R.array.string_guide_5_answer, R.array.string_guide_6_answer};

    public Context context;
    public final ArrayList<GuideDetail> guideItems = new ArrayList<>();

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.fragment_guide, viewGroup, false);
        // A lambda serves as the ViewBinding because getRoot is its only method, so no generated
        // binding class is needed.
        return () -> root;
    }

    @Override
    public final void initViews() {
        // initData uses this context for the layout manager and the adapter, so it must be set
        // before initData runs.
        context = requireContext();
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void initData() {
        // Clearing first keeps a repeated initData from adding the guides twice.
        guideItems.clear();
        for (int i = 0; i < QUESTIONS.length; i++) {
            GuideDetail detail = new GuideDetail();
            detail.question = getString(QUESTIONS[i]);
            // The answers are copied into a new ArrayList, so each detail owns a list it can
            // change.
            detail.answers = new ArrayList<>(Arrays.asList(getResources().getStringArray(ANSWERS[i])));
            guideItems.add(detail);
        }
        // The cast works only while the root of fragment_guide is a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) binding.getRoot();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ItemAdapter(guideItems, context, new ViewHelper(0, this), 0));
    }
}
