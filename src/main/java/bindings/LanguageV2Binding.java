/*
 * Wraps a freshly inflated LanguageBinding in the V2 type; both objects refer to the same views.
 */
package bindings;

import android.view.LayoutInflater;

/**
 * View binding of the V2 language screens, which show the same activity_language layout.
 */
public final class LanguageV2Binding extends LanguageBinding {
    /**
     * Takes over the already bound views, so no lookup is repeated.
     */
    private LanguageV2Binding(LanguageBinding views) {
        super(views.getRoot(), views.toolbarLayout, views.progressBar, views.recyclerView, views.adContainer);
    }

    public static LanguageV2Binding inflate(LayoutInflater inflater) {
        return new LanguageV2Binding(LanguageBinding.inflate(inflater));
    }
}
