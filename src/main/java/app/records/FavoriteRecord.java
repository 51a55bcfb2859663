/*
 * A plain mutable holder with public fields and no behaviour: whoever builds it sets each field
 * directly, and a field left unset keeps its Java default of 0, 0.0 or null.
 */
package app.records;

import java.time.LocalDateTime;

/**
 * One row of the best-result summary over quiz_details: the best attempt of a category and its cup
 * counts (correctCount is the A+ count, then gold, silver and bronze).
 */
public final class FavoriteRecord {
    public int categoryId;
    public String categoryName;
    public String quizType;
    public double score;
    public double percentage;
    public int totalQuestions;
    public LocalDateTime takenAt;
    public int correctCount;
    public int wrongCount;
    public int skippedCount;
    public int timeTaken;
}
