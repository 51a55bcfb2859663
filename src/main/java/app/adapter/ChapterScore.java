/*
 * Holds one summary row as three public final fields, so a row cannot change once it is built and
 * readers use the fields directly.
 */
package app.adapter;

/**
 * One row of the selection summary: a chapter, how many of the chosen questions come from it, and
 * that count as a share of all chosen questions.
 */
public final class ChapterScore {
    public final String topicName;
    public final int questionCount;
    public final double percentage;

    public ChapterScore(String topicName, int questionCount, double percentage) {
        this.topicName = topicName;
        this.questionCount = questionCount;
        this.percentage = percentage;
    }
}
