/*
 * Fragment base that requires an AppCompatActivity host and keeps references to that host, its
 * binding and, when the context is a BaseAdActivity, to that activity. onAttach and onCreate fill
 * the activity references. onCreateView stores the binding from inflateBinding and returns its
 * root, which onViewCreated then passes to the hooks.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.EventLogger;
import app.util.Checks;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates a view binding, then runs initViews, bindView and initData once the view exists.
 * onDestroyView() drops the binding and onDetach() drops the host activity reference.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    public static final EventLogger LOGGER = new EventLogger(18, 0);

    public FragmentActivity hostActivity;
    public B binding;
    /**
     * Null whenever the attached context is not a BaseAdActivity, so subclasses must check it
     * before use.
     */
    public BaseAdActivity baseActivity;

    @Override
    public final void onAttach(Context context) {
        Checks.checkParameterNotNull(context, "context");
        super.onAttach(context);
        if (context instanceof BaseAdActivity) {
            this.baseActivity = (BaseAdActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any host that is not an AppCompatActivity fails here with a RuntimeException at
        // onCreate.
        if (getActivity() instanceof AppCompatActivity) {
            this.hostActivity = getActivity();
            return;
        }
        throw new RuntimeException("Please implement " + BaseBindingFragment.class.getSimpleName());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        // A null container throws here, so the fragment must be added into a view container.
        Checks.checkNotNull(viewGroup);
        ViewBinding inflateBinding = inflateBinding(layoutInflater, viewGroup);
        this.binding = (B) inflateBinding;
        // The binding is stored first and checked afterwards, so a null from inflateBinding fails
        // here before getRoot() is called.
        Checks.checkNotNull(inflateBinding);
        return inflateBinding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.hostActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initViews();

    public abstract void bindView(View view);

    public abstract void initData();

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        initViews();
        bindView(view);
        initData();
    }
}
