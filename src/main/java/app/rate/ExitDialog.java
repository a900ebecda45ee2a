/*
 * Builds the app's exit confirmation dialog. onCreate inflates the layout, sizes the window, sets
 * the title, embeds a native ad layout in the ad container and wires the two buttons to
 * DialogClickListener. The ad is requested only when AdGate allows it, using a ViewHelper of kind
 * 0 that hides the loading shimmer once the ad arrives. callback supplies the activity whose
 * promptDialog the buttons close.
 */
package app.rate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdGate;
import app.main.MainDialogListener;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;

import java.util.Arrays;
import java.util.Locale;

public final class ExitDialog extends Dialog {

    public final Context context;

    public final MainDialogListener callback;

    public TextView titleView;

    public Button cancelButton;

    public Button exitButton;

    public FrameLayout adContainer;

    public NativeAdsMod nativeAds;

    public ExitDialog(Context context, MainDialogListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_dialog_exit_app);

        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height fitted
            // to the content; the transparent background lets the layout's own shape show.
            window.setLayout(-1, -2);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        titleView = findViewById(R.id.mTvTitle);
        cancelButton = findViewById(R.id.btnCancel);
        exitButton = findViewById(R.id.btnExit);
        adContainer = findViewById(R.id.mNativeAdContainer);

        if (titleView != null) {
            // If the exit string were "Exit", the title would read "Exit ?" in the default locale.
            String str = String.format(Locale.getDefault(), "%s ?", Arrays.copyOf(new Object[]{context.getString(R.string.string_main_exit_content)}, 1));
            titleView.setText(str);
        }

        ViewGroup viewGroup = adContainer;
        if (viewGroup != null) {
            // The container is emptied before the ad layout is added so that it holds only that
            // one view.
            viewGroup.removeAllViews();
        }
        View inflate = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);
        ViewGroup viewGroup2 = adContainer;
        if (viewGroup2 != null) {
            viewGroup2.addView(inflate);
        }

        View findViewById = adContainer;
        // nativeAds is looked up inside the inflated ad layout and stays null if the container is
        // missing, in which case no ad is loaded.
        nativeAds = findViewById != null ? findViewById.findViewById(R.id.mNativeAdsLoading) : null;

        if (AdGate.isEnabled(context)) {
            if (nativeAds != null) {
                nativeAds.loadAd(context.getString(R.string.g_native), new ViewHelper(0, this));
            }
        }

        if (exitButton != null) {
            exitButton.setOnClickListener(new DialogClickListener(this, 0));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        }
    }
}
