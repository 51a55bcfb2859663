/*
 * Mutable record of one favourite question, with its chapter and the time it was saved.
 */
package entities;

import java.time.LocalDateTime;

/**
 * One row of mcq_favorite; questionId is mcq_id.
 */
public final class FavoriteEntry {
    public int id;
    public int questionId;
    public int categoryId;
    public LocalDateTime createdAt;

    /**
     * Only the data columns are taken here; id stays 0 until it is set from the stored row.
     */
    public FavoriteEntry(int questionId, int categoryId, LocalDateTime createdAt) {
        this.questionId = questionId;
        this.categoryId = categoryId;
        this.createdAt = createdAt;
    }
}
