/*
 * A callback for a loader: showProgress while it waits, onListChanged with the raw result list.
 */
package app.language;

import java.util.List;

/**
 * Receives the language list that LanguageLoadTask builds.
 */
public interface LanguageListener {
    void showProgress();

    void onListChanged(List list);
}
