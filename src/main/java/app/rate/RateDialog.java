/*
 * Full-screen rating dialog using the BottomSheetSetting theme. onCreate inflates view_dialog_rate
 * and stores its views in public fields; RateClickListener reads ratingBar from them. Until
 * onCreate runs those fields are null, which is why the click handler checks ratingBar before use.
 * Then onCreate wires a rating-change listener and two RateClickListeners, with action 0 for the
 * rate button and 1 for the cancel layout.
 */
package app.rate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.RatingBar;

import app.util.Checks;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.Locale;

public final class RateDialog extends Dialog {
  public ImageView emojiImage;
  public ImageView shiningImage;
  public RatingBar ratingBar;
  public AppCompatTextView rateButton;
  public AppCompatTextView resultTitle;
  public AppCompatTextView resultTip;
  public RelativeLayout suggestLayout;
  public RelativeLayout cancelLayout;
  /**
   * Built with this dialog at construction and registered on the rating bar in onCreate.
   */
  public final com.google.firebase.components.MergedCallback ratingChangeListener = new com.google.firebase.components.MergedCallback(9, this);

  public RateDialog(Context context) {
    super(context, R.style.BottomSheetSetting);
    Checks.checkParameterNotNull(context, "context");
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.view_dialog_rate);
    Window window = getWindow();
    if (window != null) {
      // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
      window.setLayout(-1, -1);
    }
    // Each lookup gives null when the layout lacks that id; later uses of these fields check for
    // null first.
    this.emojiImage = (ImageView) findViewById(R.id.mImgEmoji);
    this.shiningImage = (ImageView) findViewById(R.id.mImgShinning);
    this.ratingBar = (RatingBar) findViewById(R.id.mRatingBar);
    this.rateButton = (AppCompatTextView) findViewById(R.id.mButtonRate);
    this.resultTitle = (AppCompatTextView) findViewById(R.id.mTvResultTitle);
    this.resultTip = (AppCompatTextView) findViewById(R.id.mTvResultTip);
    this.suggestLayout = (RelativeLayout) findViewById(R.id.mViewRateSuggest);
    this.cancelLayout = (RelativeLayout) findViewById(R.id.mViewCancel);
    View button = this.rateButton;
    if (button != null) {
      button.setSelected(false);
    }
    TextView button2 = this.rateButton;
    if (button2 != null) {
      Context context = getContext();
      button2.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
    }
    // Unlike the fields above, this view is used without a null check, so the layout must contain
    // mTvHand.
    TextView handText = (AppCompatTextView) findViewById(R.id.mTvHand);
    Object[] arr = new Object[2];
    String stringSuggest = getContext().getString(R.string.string_review_suggest);
    arr[0] = stringSuggest;
    arr[1] = ":)";
    // Joins the two arguments with a space, giving the suggestion text followed by " :)";
    // Arrays.copyOf passes the same two elements on as the varargs array.
    String stringResult = String.format(Locale.getDefault(), "%s %s", Arrays.copyOf(arr, 2));
    Checks.checkNotNullWithSuffix(stringResult, "format(locale, format, *args)");
    handText.setText(stringResult);
    Context handContext = getContext();
    handText.setTextColor(ContextCompat.getColor(handContext, R.color.color_yellow_handler));
    TextView rateResultTitle = this.resultTitle;
    if (rateResultTitle != null) {
      rateResultTitle.setText(getContext().getString(R.string.string_review_case_0_title));
    }
    RatingBar rateBar = this.ratingBar;
    if (rateBar != null) {
      rateBar.setOnRatingChangedListener(this.ratingChangeListener);
    }
    View rateButton = this.rateButton;
    if (rateButton != null) {
      // The rate button and the cancel layout share one listener class and are told apart only by
      // the action code.
      rateButton.setOnClickListener(new RateClickListener(this, 0));
    }
    View cancelButton = this.cancelLayout;
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new RateClickListener(this, 1));
    }
  }
}
