/*
 * Holds one quiz result as plain public fields that the result screens read and write directly.
 * The constructor copies each column value into a field, some under names that differ from the
 * column, and derives points from score.
 */
package app.favorite.data;

import java.time.LocalDateTime;

/**
 * One row of quiz_details. The constructor takes the columns after quiz_id in table order; the
 * field names are the ones the result screens read, each noted with its column where they differ.
 */
public final class ExamResult {
    /**
     * Not set by the constructor; it stays 0 until a caller assigns it.
     */
    public int quizId;
    public int categoryId;
    public String title;
    public String categoryFileName;
    public String quizType;
    // is_random_mcqs, 1 or 0
    public int negativeMarking;
    // number_of_questions
    public int totalQuestions;
    // quiz_time
    public int totalMarks;
    // negative_marks
    public double wrongMarks;
    public String difficulty;
    // quiz_start_date_time
    public LocalDateTime startTime;
    // quiz_finish_date_time
    public LocalDateTime endTime;
    // attempted_questions
    public int attempted;
    // unattempted_questions
    public int correctMarks;
    // skipped_questions
    public int skipped;
    // questions_answered_right
    public int correct;
    // questions_answered_wrong
    public int wrong;
    public double score;
    // percentage
    public double marks;
    public String grade;
    // Not a column: the whole part of score, used to find the top rows.
    public int points;

    /**
     * Arguments must come in column order, because several land in fields with other names and the
     * compiler cannot catch a swap between two ints or two doubles.
     */
    public ExamResult(int categoryId, String title, String categoryFileName, String quizType, int isRandomMcqs,
            int numberOfQuestions, int quizTime, double negativeMarks, String difficulty,
            LocalDateTime quizStartDateTime, LocalDateTime quizFinishDateTime, int attempted, int unattempted,
            int skipped, int right, int wrong, double score, double percentage, String grade) {
        this.categoryId = categoryId;
        this.title = title;
        this.categoryFileName = categoryFileName;
        this.quizType = quizType;
        this.negativeMarking = isRandomMcqs;
        this.totalQuestions = numberOfQuestions;
        this.totalMarks = quizTime;
        this.wrongMarks = negativeMarks;
        this.difficulty = difficulty;
        this.startTime = quizStartDateTime;
        this.endTime = quizFinishDateTime;
        this.attempted = attempted;
        this.correctMarks = unattempted;
        this.skipped = skipped;
        this.correct = right;
        this.wrong = wrong;
        this.score = score;
        this.marks = percentage;
        this.grade = grade;
        // The cast drops the fraction toward zero: a score of 7.75 gives 7, and -1.5 gives -1.
        this.points = (int) score;
    }
}
