/*
 * Holds a DAO and an executor; both fields are null until assigned.
 */
package app.mcq.data;

import app.favorite.data.McqFavoriteDao;

import java.util.concurrent.ExecutorService;

/**
 * mcq_favorite repository; McqFavoriteViewModel sets both fields when it is built.
 */
public final class McqFavoriteRepository {
    public McqFavoriteDao dao;
    public ExecutorService executor;
}
