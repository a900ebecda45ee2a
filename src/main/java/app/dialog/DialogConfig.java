/*
 * Holds three maps of dialog settings, kept as values, sections and flags, next to a static
 * companion and a static instance field.
 */
package app.dialog;

import companions.SharedCompanion;

import java.util.HashMap;
import java.util.Map;

public final class DialogConfig {
    public static final SharedCompanion constant;
    public static DialogConfig instance;
    public final Map flagsByKey;
    public final Map sectionsByKey;
    public final Map valuesByKey;

    static {
        SharedCompanion companion = new SharedCompanion(15, 0);
        constant = companion;
    }

    /**
     * The three maps are stored as given, without copying, so later changes made by the caller
     * show through; the string arguments are not kept.
     */
    public DialogConfig(HashMap map, HashMap map2, HashMap map3, String str, String str2, String str3) {
        this.valuesByKey = map;
        this.sectionsByKey = map2;
        this.flagsByKey = map3;
    }
}
