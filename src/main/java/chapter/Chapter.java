/*
 * Adds no state or behaviour; its constructor passes all three values straight to IconItem.
 */
package chapter;

import app.quiz.iconitems.IconItem;

/**
 * A notes chapter of ChaptersFragment: its icon, title and page path.
 */
public class Chapter extends IconItem {

    public Chapter(int icon, String label, String path) {
        super(icon, label, path);
    }
}
