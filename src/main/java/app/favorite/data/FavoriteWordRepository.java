/*
 * Pairs the word_favorite DAO with the executor its writes run on; MockTestUpdateTask kind 2 reads
 * dao.store and dao.statement from it.
 */
package app.favorite.data;

import java.util.concurrent.ExecutorService;

/**
 * word_favorite repository; FavoriteWordsViewModel sets both fields when it is built.
 */
public final class FavoriteWordRepository {
    public FavoriteWordDaoHolder dao;
    public ExecutorService executor;
}
