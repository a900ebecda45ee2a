package result.contracts;

import android.content.Intent;

import androidx.activity.i_2;
import androidx.fragment.app.q_2;

import app.util.DragHelperCallback;

import collections.CollectionUtils;
import collections.EmptyMap;
import collections.MapUtils;

import com.bumptech.glide.c_2;

import androidx.core.content.ContextCompat;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * Contract that requests a set of permissions and yields a map from each permission name to a
 * granted flag.
 */
public final class RequestPermissionsContract extends ResultContract {
    @Override
    public final Intent createIntent(i_2 context, Object input) {
        String[] permissions = (String[]) input;
        DragHelperCallback.checkParameterNotNull(context, "context");
        DragHelperCallback.checkParameterNotNull(permissions, "input");
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        DragHelperCallback.checkNotNullWithSuffix(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    // Returns a result right away when every permission is already granted
    @Override
    public final q_2 getSynchronousResult(i_2 context, Object input) {
        String[] permissions = (String[]) input;
        DragHelperCallback.checkParameterNotNull(context, "context");
        DragHelperCallback.checkParameterNotNull(permissions, "input");
        // Empty input gives an empty result at once instead of launching a request.
        if (permissions.length == 0) {
            return new q_2(EmptyMap.INSTANCE);
        }
        for (String permission : permissions) {
            // 0 is PERMISSION_GRANTED. One permission not yet granted returns null, so no result
            // is given synchronously.
            if (!(ContextCompat.checkSelfPermission(context, permission) == 0)) {
                return null;
            }
        }
        int length = permissions.length;
        int i = c_2.n(length);
        // Map capacity never drops below 16.
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap result = new LinkedHashMap(i);
        int size = permissions.length;
        int index = 0;
        while (index < size) {
            // Every value is true because every permission passed the check above.
            result.put(permissions[index], true);
            index++;
        }
        return new q_2(result);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Object result = EmptyMap.INSTANCE;
        // -1 is RESULT_OK. A cancelled result or missing extras gives an empty map.
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList grantResultsList = new ArrayList(grantResults.length);
                int length = grantResults.length;
                int index = 0;
                while (index < length) {
                    // 0 is PERMISSION_GRANTED, so each grant code becomes a boolean.
                    grantResultsList.add(grantResults[index] == 0);
                    index++;
                }
                ArrayList permissionsList = new ArrayList();
                for (String permission : permissions) {
                    // Null names are dropped before pairing.
                    if (permission != null) {
                        permissionsList.add(permission);
                    }
                }
                Iterator permissionIterator = permissionsList.iterator();
                Iterator grantResultsIterator = grantResultsList.iterator();
                ArrayList zippedList = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(permissionsList), CollectionUtils.sizeOrDefault(grantResultsList)));
                // Pairing stops at the shorter list, so 3 names and 2 codes give 2 pairs.
                while (permissionIterator.hasNext() && grantResultsIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object grantResult = grantResultsIterator.next();
                    zippedList.add(new Pair(permission, grantResult));
                }
                return MapUtils.toMap(zippedList);
            }
        }
        return result;
    }
}
