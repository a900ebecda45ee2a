/*
 * Carries a guide question and its answer list through a Parcel. writeToParcel writes the question
 * and then the answers, and CREATOR reads them back in that same order.
 */
package guide;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One guide entry: a question and its answer paragraphs. Passed to the detail screen as the
 * "detail" extra.
 */
public final class GuideDetail implements Parcelable {
    public String question;
    public ArrayList<String> answers;

    public static final Creator<GuideDetail> CREATOR = new Creator<GuideDetail>() {
        @Override
        public GuideDetail createFromParcel(Parcel in) {
            GuideDetail detail = new GuideDetail();
            detail.question = in.readString();
            // These reads must match the write order, or the data is misread. A null list written
            // by writeStringList comes back as null.
            detail.answers = in.createStringArrayList();
            return detail;
        }

        @Override
        public GuideDetail[] newArray(int size) {
            return new GuideDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeStringList(answers);
    }
}
