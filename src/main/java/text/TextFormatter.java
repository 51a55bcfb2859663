/*
 * Strips HTML markup through fromHtml, then trims surrounding whitespace.
 */
package text;

/**
 * Plain text of a question or choice for sharing and for the choice list.
 */
public final class TextFormatter {
    public static String clean(String html) {
        return AnswerFormatter.fromHtml(html).toString().trim();
    }
}
