/*
 * Mutable record of one stored mock test: its test number, title, count and creation time.
 */
package entities;

import java.time.LocalDateTime;

/**
 * One row of mock_test. id is the mock test's own number (mock_test_category_id: 1001 for the
 * first test, then one more than the highest), the value mock_test_questions and quiz_details
 * refer to; rowId is the table's primary key.
 */
public final class FavoriteWordEntity {
    public int rowId;
    public int id;
    public String title;
    public int count;
    public LocalDateTime createdAt;

    /**
     * rowId is not a parameter and stays 0 until it is set. The id given here is the test number,
     * not the primary key, so the two must not be confused when saving or looking up.
     */
    public FavoriteWordEntity(int id, String title, int count, LocalDateTime createdAt) {
        this.id = id;
        this.title = title;
        this.count = count;
        this.createdAt = createdAt;
    }
}
