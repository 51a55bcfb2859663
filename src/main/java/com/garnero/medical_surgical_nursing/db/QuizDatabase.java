/*
 * Room database with five abstract DAO getters and two extra accessors that forward to the
 * favorite and stats getters. A single instance is built lazily and kept in the static field for
 * the whole process.
 */
package com.garnero.medical_surgical_nursing.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.room.Room;

import data.MockTestDao;
import app.favorite.data.FavoriteWordDaoHolder;
import app.favorite.data.McqFavoriteDao;
import app.favorite.data.QuizDetailsDao;
import app.favorite.data.MockTestQuestionDao;

public abstract class QuizDatabase extends RoomDatabase {

	public static QuizDatabase instance;

	public abstract QuizDetailsDao getProgressDao();

	public abstract McqFavoriteDao getFavoriteDao();

	public abstract MockTestDao getQuizDao();

	public abstract MockTestQuestionDao getGlossaryDao();

	public abstract FavoriteWordDaoHolder getStatsDao();

	public McqFavoriteDao mcqFavoriteDao() {
		return getFavoriteDao();
	}

	public FavoriteWordDaoHolder favoriteWordDao() {
		return getStatsDao();
	}

	/**
	 * Synchronized so two threads cannot both see null and build two databases. The application
	 * context keeps the singleton from holding on to an activity.
	 */
	public static synchronized QuizDatabase getInstance(Context context) {
		if (instance == null) {
			instance = Room
					.databaseBuilder(context.getApplicationContext(), QuizDatabase.class,
							"data").build();
		}
		return instance;
	}
}
