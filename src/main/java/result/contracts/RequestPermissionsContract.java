/*
 * Requests several runtime permissions and reports the outcome as a map from permission name to
 * granted flag. If every requested permission is already granted, getSynchronousResult answers at
 * once and no request is launched. Otherwise the request intent from createIntent is launched, and
 * parseResult pairs the names returned in the result with their grant codes.
 */
package result.contracts;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import app.util.Checks;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class RequestPermissionsContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        String[] permissions = (String[]) input;
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(permissions, "input");
        // Builds the intent that the activity-result framework handles as a permission request,
        // with the permission names as an extra.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Checks.checkNotNullWithSuffix(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    // Returns a result right away when every permission is already granted
    @Override
    public final SynchronousResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[]) input;
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(permissions, "input");
        // An empty request gives an empty map right away, with nothing to ask.
        if (permissions.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        for (String permission : permissions) {
            // 0 is PERMISSION_GRANTED. One missing permission returns null, which means the
            // request must really be launched.
            if (!(ContextCompat.checkSelfPermission(context, permission) == 0)) {
                return null;
            }
        }
        int length = permissions.length;
        // The capacity has a floor of 16. For example, 3 permissions still get a 16-slot map.
        int i = MapsKt.mapCapacity(length);
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap result = new LinkedHashMap(i);
        int size = permissions.length;
        int index = 0;
        while (index < size) {
            // Every entry is true because the loop above has confirmed each permission is granted.
            result.put(permissions[index], true);
            index++;
        }
        return new SynchronousResult(result);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Object result = MapsKt.emptyMap();
        // -1 is RESULT_OK. Any other code, or missing data, falls through to the empty map.
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList grantResultsList = new ArrayList(grantResults.length);
                int length = grantResults.length;
                int index = 0;
                while (index < length) {
                    // A grant code of 0 means granted, so each code becomes a true or false flag.
                    grantResultsList.add(grantResults[index] == 0);
                    index++;
                }
                ArrayList permissionsList = new ArrayList();
                for (String permission : permissions) {
                    if (permission != null) {
                        permissionsList.add(permission);
                    }
                }
                Iterator permissionIterator = permissionsList.iterator();
                Iterator grantResultsIterator = grantResultsList.iterator();
                ArrayList zippedList = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionsList, 10), CollectionsKt.collectionSizeOrDefault(grantResultsList, 10)));
                // Pairing stops at the shorter of the two lists, so extra names or codes are
                // dropped.
                while (permissionIterator.hasNext() && grantResultsIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object grantResult = grantResultsIterator.next();
                    zippedList.add(new Pair(permission, grantResult));
                }
                // The pairs keep their order, and for a repeated permission name the later pair's
                // value wins.
                return MapsKt.toMap(zippedList);
            }
        }
        return result;
    }
}
