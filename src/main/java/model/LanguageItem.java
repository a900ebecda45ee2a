/*
 * Row data for the language list. LocaleSetter.applyChoice applies the code of the first row whose
 * selected is true.
 */
package model;

/**
 * One row of the language list: display name, language code, flag drawable and whether it is the
 * chosen one (null counts as not chosen).
 */
public final class LanguageItem {
    public final String name;
    public final String code;
    public final int flagResId;
    public Boolean selected;

    /**
     * Takes a primitive, so a new item never starts as null; only a later assignment can make
     * selected null.
     */
    public LanguageItem(String name, String code, int flagResId, boolean selected) {
        this.name = name;
        this.code = code;
        this.flagResId = flagResId;
        this.selected = selected;
    }
}
