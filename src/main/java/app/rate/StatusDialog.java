/*
 * Shows a full-screen or card dialog whose theme, layout and progress tint depend on mode. The
 * constructor picks the theme from mode and onCreate picks the layout, so the two must agree. Mode
 * 0 shows an ad-loading screen tinted yellow, 1 shows a wrap-height welcome-back card, and every
 * other value shows a processing screen tinted green.
 */
package app.rate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.torreza.flashalert.ledflash.R;

public final class StatusDialog extends Dialog {

    // 0: ad loading, 1: welcome back, anything else: processing
    public final int mode;

    public StatusDialog(Context context, int mode) {
        // Theme 0 for mode 1 means the default dialog theme. Mode 2 gets StyleDialogProcess, while
        // 0 or any other value gets FABDialogCongratulations, so a processing dialog with mode 3
        // uses that theme rather than StyleDialogProcess.
        super(context, mode == 1 ? 0 : mode == 2 ? R.style.StyleDialogProcess : R.style.FABDialogCongratulations);
        this.mode = mode;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (mode) {
            default:
                super.onCreate(bundle);
                setContentView(R.layout.view_dialog_process);
                Window window = getWindow();
                if (window != null) {
                    window.setLayout(-1, -1);
                }
                ProgressBar mProgressBar = findViewById(R.id.mProgressBar);
                // MULTIPLY tints the spinner drawable with the color; the layout must contain
                // mProgressBar, or this call throws NullPointerException.
                Drawable mIndeterminateDrawable = mProgressBar.getIndeterminateDrawable();
                Context context = mProgressBar.getContext();
                mIndeterminateDrawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_green), PorterDuff.Mode.MULTIPLY));
                return;

            case 1:
                super.onCreate(bundle);
                setContentView(R.layout.view_dialog_welcome_back);
                if (getWindow() != null) {
                    getWindow().setLayout(-1, -2);
                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    return;
                }
                return;

            case 0:
                super.onCreate(bundle);
                setContentView(R.layout.view_dialog_ads);
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setLayout(-1, -1);
                }
                ProgressBar mProgressBar2 = findViewById(R.id.mProgressBar);
                Drawable mIndeterminateDrawable2 = mProgressBar2.getIndeterminateDrawable();
                Context context2 = mProgressBar2.getContext();
                mIndeterminateDrawable2.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context2, R.color.color_yellow), PorterDuff.Mode.MULTIPLY));
        }
    }

}
