/*
 * Wraps one RoomDatabase in an insert adapter and two shared statements for quiz_details. The
 * insert binds an ExamResult field by field, by position, into the twenty columns named in its
 * SQL. The delete and the title update each act on every row of one category. Room's
 * SharedSQLiteStatement compiles its SQL once and hands the same statement out between acquire and
 * release.
 */
package app.favorite.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnero.medical_surgical_nursing.db.DateConverters;

/**
 * quiz_details DAO: the insert and the two writes by category; the reads are the query callables
 * QuizDetailsCallable and QuizQueryCallable.
 */
public final class QuizDetailsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ExamResult> insertAdapter;
    // DELETE by category_id
    public final SharedSQLiteStatement statement;
    /**
     * Binds title at index 1 and category_id at index 2, and renames every stored result of that
     * category at once.
     */
    public final SharedSQLiteStatement titleStatement;

    public QuizDetailsDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ExamResult>(database) {
            @Override
            public String createQuery() {
                // nullif turns a quizId of 0 into NULL, so a record that still has id 0 is
                // inserted with NULL in quiz_id. OR ABORT makes a constraint conflict end the
                // statement with an exception.
                return "INSERT OR ABORT INTO `quiz_details` (`quiz_id`,`category_id`,`title`,`category_file_name`,`quiz_type`,`is_random_mcqs`,`number_of_questions`,`quiz_time`,`negative_marks`,`difficulty`,`quiz_start_date_time`,`quiz_finish_date_time`,`attempted_questions`,`unattempted_questions`,`skipped_questions`,`questions_answered_right`,`questions_answered_wrong`,`score`,`percentage`,`grade`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExamResult value) {
                // Index n fills the nth column of the INSERT list, so reordering either side moves
                // values into other columns. For example, index 6 takes negativeMarking into
                // is_random_mcqs, and index 8 takes totalMarks into quiz_time.
                stmt.bindLong(1, value.quizId);
                stmt.bindLong(2, value.categoryId);
                bindText(stmt, 3, value.title);
                bindText(stmt, 4, value.categoryFileName);
                bindText(stmt, 5, value.quizType);
                stmt.bindLong(6, value.negativeMarking);
                stmt.bindLong(7, value.totalQuestions);
                stmt.bindLong(8, value.totalMarks);
                stmt.bindDouble(9, value.wrongMarks);
                bindText(stmt, 10, value.difficulty);
                // The converted date text goes through bindText, so a null result is stored as SQL
                // NULL.
                bindText(stmt, 11, DateConverters.toText(value.startTime));
                bindText(stmt, 12, DateConverters.toText(value.endTime));
                stmt.bindLong(13, value.attempted);
                stmt.bindLong(14, value.correctMarks);
                stmt.bindLong(15, value.skipped);
                stmt.bindLong(16, value.correct);
                stmt.bindLong(17, value.wrong);
                stmt.bindDouble(18, value.score);
                stmt.bindDouble(19, value.marks);
                bindText(stmt, 20, value.grade);
            }
        };
        this.statement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM quiz_details WHERE category_id = ?";
            }
        };
        this.titleStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE quiz_details SET title = ? WHERE category_id = ?";
            }
        };
    }

    /**
     * Sends null to bindNull instead of bindString, so any null String field becomes SQL NULL.
     */
    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
