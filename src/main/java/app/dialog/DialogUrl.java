/*
 * Builds the Uri for a dialog from an action name and a parameter bundle, choosing the path by
 * whether the name matches a DialogAction value.
 */
package app.dialog;

import android.net.Uri;
import android.os.Bundle;

import companions.SharedCompanion;
import sdk.SdkCore;
import text.StringUtils;

import java.util.ArrayList;

public class DialogUrl {
    public static final SharedCompanion builder;
    public Uri url;

    static {
        SharedCompanion companion = new SharedCompanion(12, 0);
        builder = companion;
    }

    public DialogUrl(Bundle bundle, String str) {
        // A null bundle becomes an empty one, so both branches always get a bundle to build from.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Collects each DialogAction value into a list so the name can be tested for membership.
        DialogAction[] actions = DialogAction.values();
        ArrayList arrayList = new ArrayList<>(actions.length);
        for (DialogAction action : actions) {
            arrayList.add(action.value);
        }
        // Known dialog actions are served from the fb.gg host, anything else goes through the shared builder.
        if (arrayList.contains(str)) {
            SdkCore core = SdkCore.INSTANCE;
            String format = StringUtils.format(new Object[]{"fb.gg"}, 1, "%s", "java.lang.String.format(format, *args)");
            // For a matching action named a, the path is a followed by "/dialog/" on the formatted
            // host, with the bundle passed along.
            this.url = DialogUtils.buildUri(format, str + "/dialog/", bundle);
            return;
        }
        this.url = builder.getDialogUri(bundle, str);
    }
}
