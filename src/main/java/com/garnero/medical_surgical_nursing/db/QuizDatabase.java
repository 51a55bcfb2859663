package com.garnero.medical_surgical_nursing.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import storage.ColorUtils;

import data.FavoriteDao;
import app.favorite.data.FavoriteWordDaoHolder;
import app.favorite.data.McqFavoriteDao;
import app.favorite.data.DashboardBinding;
import app.favorite.data.MockTestRepository;

public abstract class QuizDatabase extends RoomDatabase {

	public static QuizDatabase instance;

	public abstract DashboardBinding getProgressDao();

	public abstract McqFavoriteDao getFavoriteDao();

	public abstract FavoriteDao getQuizDao();

	public abstract MockTestRepository getGlossaryDao();

	public abstract FavoriteWordDaoHolder getStatsDao();

	/**
	 * Builds one shared instance on first use. Synchronized so two threads calling at once cannot
	 * build two databases, and the application context keeps the singleton from holding an
	 * activity.
	 */
	public static synchronized QuizDatabase getInstance(Context context) {
		if (instance == null) {
			instance = (QuizDatabase) ColorUtils
					.databaseBuilder(context.getApplicationContext(), QuizDatabase.class,
							"data").build();
		}
		return instance;
	}
}
