/*
 * Builds the settings screen in two steps. inflateBinding inflates the layout, checks for the
 * twenty expected child views one after another and fails at the first absent one, naming its
 * resource. initData then reads the inherited binding field and gives each of the seven row
 * containers its own SettingClickListener, numbered 0 to 6; those numbers are the only link to the
 * behaviour in SettingClickListener.onClick, so renumbering a row here changes what it does. When
 * the binding is null, initData attaches no listeners at all. initViews and bindView are empty and
 * onDestroy only calls the base class.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;

import app.core.BaseBindingFragment;

import app.databinding.SettingBinding;

public final class SettingFragment extends BaseBindingFragment<SettingBinding> {

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the layout with no parent, so the viewGroup argument is unused and the root is not
     * attached; the caller gets a SettingBinding holding the root ConstraintLayout and the seven
     * RelativeLayout rows.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_setting, (ViewGroup) null, false);
        // missingId is set to each ID just before that view is looked up, so when a lookup fails
        // it still names that view. For example, if mImgFeedback is absent, missingId has just
        // become R.id.mImgFeedback, every remaining if is skipped and the exception below reports
        // that resource.
        int missingId = R.id.mImgAdvanceSetting;
        // Image views are only checked for presence; none of their references are kept in the
        // binding.
        if (ViewBindings.findChildViewById(inflate, R.id.mImgAdvanceSetting) != null) {
            missingId = R.id.mImgFeedback;
            if (ViewBindings.findChildViewById(inflate, R.id.mImgFeedback) != null) {
                missingId = R.id.mImgIntro;
                if (ViewBindings.findChildViewById(inflate, R.id.mImgIntro) != null) {
                    missingId = R.id.mImgLanguage;
                    if (ViewBindings.findChildViewById(inflate, R.id.mImgLanguage) != null) {
                        missingId = R.id.mImgPrivate;
                        if (ViewBindings.findChildViewById(inflate, R.id.mImgPrivate) != null) {
                            missingId = R.id.mImgRate;
                            if (ViewBindings.findChildViewById(inflate, R.id.mImgRate) != null) {
                                missingId = R.id.mImgShare;
                                if (ViewBindings.findChildViewById(inflate, R.id.mImgShare) != null) {
                                    // The text labels are checked the same way; there are six of
                                    // them, since the advanced-setting row has no
                                    // mTvAdvanceSetting check.
                                    missingId = R.id.mTvFeedback;
                                    if (ViewBindings.findChildViewById(inflate, R.id.mTvFeedback) != null) {
                                        missingId = R.id.mTvIntro;
                                        if (ViewBindings.findChildViewById(inflate, R.id.mTvIntro) != null) {
                                            missingId = R.id.mTvLanguage;
                                            if (ViewBindings.findChildViewById(inflate, R.id.mTvLanguage) != null) {
                                                missingId = R.id.mTvPrivate;
                                                if (ViewBindings.findChildViewById(inflate, R.id.mTvPrivate) != null) {
                                                    missingId = R.id.mTvRate;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.mTvRate) != null) {
                                                        missingId = R.id.mTvShare;
                                                        if (ViewBindings.findChildViewById(inflate, R.id.mTvShare) != null) {
                                                            missingId = R.id.mViewAdvanceSetting;
                                                            // Row containers are checked and also kept, because
                                                            // SettingBinding stores them and initData attaches
                                                            // the click listeners to them.
                                                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.mViewAdvanceSetting);
                                                            if (relativeLayout != null) {
                                                                missingId = R.id.mViewFeedback;
                                                                RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(inflate, R.id.mViewFeedback);
                                                                if (relativeLayout2 != null) {
                                                                    missingId = R.id.mViewIntro;
                                                                    RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(inflate, R.id.mViewIntro);
                                                                    if (relativeLayout3 != null) {
                                                                        missingId = R.id.mViewLanguage;
                                                                        RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(inflate, R.id.mViewLanguage);
                                                                        if (relativeLayout4 != null) {
                                                                            missingId = R.id.mViewPrivate;
                                                                            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(inflate, R.id.mViewPrivate);
                                                                            if (relativeLayout5 != null) {
                                                                                missingId = R.id.mViewRate;
                                                                                RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(inflate, R.id.mViewRate);
                                                                                if (relativeLayout6 != null) {
                                                                                    missingId = R.id.mViewShare;
                                                                                    RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(inflate, R.id.mViewShare);
                                                                                    if (relativeLayout7 != null) {
                                                                                        // Reached only after all twenty lookups succeed; the
                                                                                        // rows go in the order they were checked: advance
                                                                                        // setting, feedback, intro, language, private, rate,
                                                                                        // share. The cast requires the layout root to be a
                                                                                        // ConstraintLayout.
                                                                                        return new SettingBinding((ConstraintLayout) inflate, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup lands here; getResourceName turns missingId into its full resource
        // name, so the message names the absent view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Nothing to set up here; all of the screen's wiring happens in initData.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public final void bindView(View view) {
    }

    /**
     * Each row gets a listener with a fixed actionId that must match a case in
     * SettingClickListener.onClick; for example mViewLanguage gets 2, which shows an ad and then
     * opens a language screen.
     */
    @Override
    public final void initData() {
        // The binding is read again and null-checked before each row, so a null binding or a null
        // row field skips that row instead of throwing.
        SettingBinding settingBinding = (SettingBinding) this.binding;
        if (!(settingBinding == null || settingBinding.mViewRate == null)) {
            settingBinding.mViewRate.setOnClickListener(new SettingClickListener(this, 0));
        }
        SettingBinding settingBinding2 = (SettingBinding) this.binding;
        if (!(settingBinding2 == null || settingBinding2.mViewAdvanceSetting == null)) {
            settingBinding2.mViewAdvanceSetting.setOnClickListener(new SettingClickListener(this, 1));
        }
        SettingBinding settingBinding3 = (SettingBinding) this.binding;
        if (!(settingBinding3 == null || settingBinding3.mViewLanguage == null)) {
            settingBinding3.mViewLanguage.setOnClickListener(new SettingClickListener(this, 2));
        }
        SettingBinding settingBinding4 = (SettingBinding) this.binding;
        if (!(settingBinding4 == null || settingBinding4.mViewIntro == null)) {
            settingBinding4.mViewIntro.setOnClickListener(new SettingClickListener(this, 3));
        }
        SettingBinding settingBinding5 = (SettingBinding) this.binding;
        if (!(settingBinding5 == null || settingBinding5.mViewPrivate == null)) {
            settingBinding5.mViewPrivate.setOnClickListener(new SettingClickListener(this, 4));
        }
        SettingBinding settingBinding6 = (SettingBinding) this.binding;
        if (!(settingBinding6 == null || settingBinding6.mViewFeedback == null)) {
            settingBinding6.mViewFeedback.setOnClickListener(new SettingClickListener(this, 5));
        }
        SettingBinding settingBinding7 = (SettingBinding) this.binding;
        if (!(settingBinding7 == null || settingBinding7.mViewShare == null)) {
            // 6 has no case of its own in onClick and is handled by its default branch, the share
            // prompt.
            settingBinding7.mViewShare.setOnClickListener(new SettingClickListener(this, 6));
        }
    }
}
