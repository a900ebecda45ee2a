/*
 * Copies a JSON array into a raw list of strings, one per entry.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Turns a JSON array into a list of its entries as strings.
 */
public final class JsonUtils {
    public static List toStringList(JSONArray array) {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            // optString turns numbers and booleans into text, so the list always has the array's
            // length; a null array throws NullPointerException.
            list.add(array.optString(i));
        }
        return list;
    }
}
