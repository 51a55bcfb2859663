/*
 * Gives the favorite-words screen a live list of word_favorite rows in one of three sort orders.
 * When the model is created, the repository gets a single-thread executor and the favorite-word
 * DAO from the shared QuizDatabase, and onCleared shuts that executor down. Each query is wrapped
 * in Room LiveData that re-runs it whenever word_favorite changes.
 */
package app.favorite.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.favorite.data.FavoriteQueryCallable
import app.favorite.data.FavoriteWordDaoHolder
import app.favorite.data.FavoriteWordRepository
import app.favorite.entity.FavoriteWordRecord
import com.garnero.medical_surgical_nursing.db.QuizDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FavoriteWordsViewModel(application: Application) : AndroidViewModel(
    application
) {
    @JvmField val repository: FavoriteWordRepository =
        FavoriteWordRepository()
    /**
     * Holds the LiveData from the last call with a sort code of 1 to 3, and stays null until such
     * a call.
     */
    var cachedLiveData: LiveData<List<FavoriteWordRecord>>? = null

    init {
        val app = getApplication<Application>()
        repository.executor = Executors.newSingleThreadExecutor()
        repository.dao = QuizDatabase.getInstance(app).favoriteWordDao()
    }

    // Queued work still runs; the thread ends after it.
    override fun onCleared() {
        (repository.executor as ExecutorService).shutdown()
    }

    /**
     * Codes: 1 sorts newest first, 2 by category then word id, 3 by category descending. Each
     * valid call builds a new LiveData, so an observer of the old one keeps the old order. Any
     * other code returns the cached LiveData unchanged, or null if there is none yet.
     */
    fun getFavoritesSorted(value: Int): LiveData<List<FavoriteWordRecord>>? {
        if (value == 1) {
            val dao = repository.dao as FavoriteWordDaoHolder
            val query = RoomSQLiteQuery.acquire("SELECT * FROM word_favorite ORDER BY creation_date_time DESC", 0)
            cachedLiveData = (dao.store as RoomDatabase).invalidationTracker.createLiveData(arrayOf("word_favorite"), false, FavoriteQueryCallable(dao, query, 0))
        } else if (value == 2) {
            val dao = repository.dao as FavoriteWordDaoHolder
            val query = RoomSQLiteQuery.acquire("SELECT * FROM word_favorite ORDER BY category_id, word_id", 0)
            cachedLiveData = (dao.store as RoomDatabase).invalidationTracker.createLiveData(arrayOf("word_favorite"), false, FavoriteQueryCallable(dao, query, 1))
        } else if (value == 3) {
            val dao = repository.dao as FavoriteWordDaoHolder
            val query = RoomSQLiteQuery.acquire("SELECT * FROM word_favorite ORDER BY category_id DESC", 0)
            cachedLiveData = (dao.store as RoomDatabase).invalidationTracker.createLiveData(arrayOf("word_favorite"), false, FavoriteQueryCallable(dao, query, 2))
        }
        return cachedLiveData
    }
}
