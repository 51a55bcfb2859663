/*
 * Plain record whose constructor sets wordId, categoryId and createdAt and copies wordId into
 * entryId and word. id stays 0 until assigned, and the copies don't follow later changes to
 * wordId.
 */
package app.favorite.entity;

import java.time.LocalDateTime;

/**
 * One row of word_favorite. entryId and word are not columns: both repeat wordId for the lookups
 * that read the record under those names.
 */
public final class FavoriteWordRecord {
    public int id;
    public int wordId;
    public int categoryId;
    public LocalDateTime createdAt;
    public int entryId;
    public int word;

    public FavoriteWordRecord(int wordId, int categoryId, LocalDateTime createdAt) {
        this.wordId = wordId;
        this.categoryId = categoryId;
        this.createdAt = createdAt;
        this.entryId = wordId;
        this.word = wordId;
    }
}
