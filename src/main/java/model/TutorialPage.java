/*
 * Immutable value for one tutorial page. All three strings are fixed at construction, and nothing
 * here checks that the asset exists.
 */
package model;

/**
 * One tutorial page: title, text and the background image's file name under assets/guide/.
 */
public final class TutorialPage {
    public final String title;
    public final String content;
    public final String assetName;

    public TutorialPage(String title, String content, String assetName) {
        this.title = title;
        this.content = content;
        this.assetName = assetName;
    }
}
