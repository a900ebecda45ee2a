/*
 * Comparator for LanguageItem objects that passes each name through the target task's capitalize
 * and then orders the results with String.compareTo.
 */
package compare;

import java.util.Comparator;

import app.language.LanguageLoadTask;

import model.LanguageItem;

/**
 * Orders the language list by display name, each name first capitalized by the task that sorts
 * it. The kind (3 to 6) follows the task's type; every kind sorts the same way.
 */
public final class ItemComparator implements Comparator<Object> {
    public final Object target;

    public ItemComparator(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Any other target or element type fails here with a ClassCastException; the capitalized
        // names compare by UTF-16 code units, so 'Zulu' precedes 'Íslenska'.
        LanguageLoadTask task = (LanguageLoadTask) this.target;
        String firstName = task.capitalize(((LanguageItem) first).name);
        String secondName = task.capitalize(((LanguageItem) second).name);
        return firstName.compareTo(secondName);
    }
}
