/*
 * Immutable entry: the constructor sets all three final fields once and checks none of them, so
 * label or path may be null.
 */
package app.quiz.iconitems;

/**
 * One entry of an icon list: a drawable, the text shown next to it, and the asset path it opens.
 */
public class IconItem {
    public final int icon;
    public final String label;
    public final String path;

    public IconItem(int icon, String label, String path) {
        this.icon = icon;
        this.label = label;
        this.path = path;
    }
}
