/*
 * Mutable holder with no logic: every field starts at Java's default of 0, false or null until a
 * screen writes it. QuizSessionState exposes one instance under several names, so a write through
 * any of them shows through all.
 */
package app.quiz.callbacks;

import java.time.LocalDateTime;

/**
 * One quiz from its settings to its result, in the order of the quiz_details columns. The settings
 * screen fills the first part, the quiz screen the rest, and the summary stores it.
 */
public final class QuizConfig {
    public int categoryId;
    public String categoryName;
    public String chapterFileName;
    /** "default", "favorite", "mock" or "quick". */
    public String mode;
    public boolean random;
    public int mcqCount;
    public int minutes;
    public double negativeMarking;
    public String difficulty;
    public LocalDateTime startTime;
    public LocalDateTime endTime;
    public int attempted;
    public int unattempted;
    public int skipped;
    public int correct;
    public int wrong;
    public double score;
    public double percentage;
    public String grade;
}
