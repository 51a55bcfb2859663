/*
 * Builds the database's open helper and invalidation tracker and hands out one lazily made DAO per
 * getter. createOpenHelper wraps OpenHelperDelegate in Room's RoomOpenHelper, which runs the
 * delegate's create, open and validation steps when the file is opened. Each DAO getter uses
 * double-checked locking on this object, so concurrent first calls still share one instance.
 */
package com.garnero.medical_surgical_nursing.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.schema.OpenHelperDelegate;
import app.favorite.data.FavoriteWordDaoHolder;
import app.favorite.data.McqFavoriteDao;
import app.favorite.data.MockTestQuestionDao;
import app.favorite.data.QuizDetailsDao;

import data.MockTestDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated implementation of QuizDatabase, written by hand. The schema lives in
 * OpenHelperDelegate kind 1; setDatabase and getCallbacks let that delegate reach the protected
 * state it sets and reads.
 */
public final class QuizDatabase_Impl extends QuizDatabase {
	/**
	 * volatile lets the unlocked first check in each getter see a DAO only after it has been fully
	 * built under the lock.
	 */
	private volatile QuizDetailsDao _quizDetailsDao;
	private volatile McqFavoriteDao _mcqFavoriteDao;
	private volatile MockTestDao _mockTestDao;
	private volatile MockTestQuestionDao _mockTestQuestionDao;
	private volatile FavoriteWordDaoHolder _favoriteWordDaoHolder;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// On open, RoomOpenHelper compares these identity values with the one stored in the file
		// and fails on a mismatch, so they go together with the schema that OpenHelperDelegate
		// creates.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
				new OpenHelperDelegate(this), "4cebc146c5df68b482a1c2b1b0a08a0d", "4cebc146c5df68b482a1c2b1b0a08a0d");
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
				.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only writes to these five tables notify observers; a table left out here would change
		// without its observers hearing of it.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quiz_details", "mock_test",
				"mock_test_questions", "word_favorite", "mcq_favorite");
	}

	@Override
	public void clearAllTables() {
		// Throws on the main thread unless main-thread queries were allowed in the configuration.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// The five deletes share one transaction, so either every table is emptied or, if one
			// delete throws, none are.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `quiz_details`");
			_db.execSQL("DELETE FROM `mock_test`");
			_db.execSQL("DELETE FROM `mock_test_questions`");
			_db.execSQL("DELETE FROM `word_favorite`");
			_db.execSQL("DELETE FROM `mcq_favorite`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// After the transaction ends, a full WAL checkpoint writes the changes into the main
			// file. VACUUM, which SQLite refuses inside a transaction, runs only when none is open
			// on this connection.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	public void setDatabase(SupportSQLiteDatabase database) {
		mDatabase = database;
	}

	@Override
	public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
		super.internalInitInvalidationTracker(database);
	}

	/**
	 * Returns the field itself rather than a copy, so changes made through the returned list reach
	 * the database's own list.
	 */
	public List<Callback> getCallbacks() {
		return mCallbacks;
	}

	/**
	 * Getter names and DAO types differ: getProgressDao gives the quiz_details DAO and getQuizDao
	 * gives the mock_test DAO, so go by the return types.
	 */
	@Override
	public QuizDetailsDao getProgressDao() {
		if (_quizDetailsDao != null) {
			return _quizDetailsDao;
		}
		synchronized (this) {
			if (_quizDetailsDao == null) {
				_quizDetailsDao = new QuizDetailsDao(this);
			}
			return _quizDetailsDao;
		}
	}

	@Override
	public McqFavoriteDao getFavoriteDao() {
		if (_mcqFavoriteDao != null) {
			return _mcqFavoriteDao;
		}
		synchronized (this) {
			if (_mcqFavoriteDao == null) {
				_mcqFavoriteDao = new McqFavoriteDao(this);
			}
			return _mcqFavoriteDao;
		}
	}

	@Override
	public MockTestDao getQuizDao() {
		if (_mockTestDao != null) {
			return _mockTestDao;
		}
		synchronized (this) {
			if (_mockTestDao == null) {
				_mockTestDao = new MockTestDao(this);
			}
			return _mockTestDao;
		}
	}

	@Override
	public MockTestQuestionDao getGlossaryDao() {
		if (_mockTestQuestionDao != null) {
			return _mockTestQuestionDao;
		}
		synchronized (this) {
			if (_mockTestQuestionDao == null) {
				_mockTestQuestionDao = new MockTestQuestionDao(this);
			}
			return _mockTestQuestionDao;
		}
	}

	@Override
	public FavoriteWordDaoHolder getStatsDao() {
		if (_favoriteWordDaoHolder != null) {
			return _favoriteWordDaoHolder;
		}
		synchronized (this) {
			if (_favoriteWordDaoHolder == null) {
				_favoriteWordDaoHolder = new FavoriteWordDaoHolder(this);
			}
			return _favoriteWordDaoHolder;
		}
	}
}
