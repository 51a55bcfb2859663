/*
 * Serves a screen of favorited MCQs: reads come back as Room LiveData over mcq_favorite, and
 * writes are posted to a single-thread executor that the repository holds. Two LiveData instances
 * are cached, one for all favorites and one for the most recent category requested, so repeated
 * reads with the same argument reuse one query. Write methods return at once, and their work runs
 * later on the executor thread in the order it was submitted.
 */
package app.mcq.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.adapter.TaskRunnable
import app.favorite.data.McqFavoriteDao
import app.favorite.data.McqFavoriteQueryCallable
import app.favorite.data.MockTestUpdateTask
import entities.FavoriteEntry
import app.mcq.data.McqFavoriteRepository
import com.garnero.medical_surgical_nursing.db.QuizDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class McqFavoriteViewModel(application: Application) : AndroidViewModel(application) {

    val repository: McqFavoriteRepository = McqFavoriteRepository()
    @JvmField var allFavorites: LiveData<List<FavoriteEntry>>? = null
    var favoritesByCategory: LiveData<List<FavoriteEntry>>? = null
    /**
     * Records the category that favoritesByCategory was built for. It is meaningful only once that
     * field is non-null, so the check below tests both, and a first request for category 0 still
     * builds a LiveData.
     */
    var favoritesCategoryId = 0

    init {
        val app = getApplication<Application>()
        repository.executor = Executors.newSingleThreadExecutor()
        repository.dao = QuizDatabase.getInstance(app).mcqFavoriteDao()
    }

    /**
     * Queues a MockTestUpdateTask with the repository, both ids and code 0; there is nothing
     * returned to wait on.
     */
    fun updateCategory(newCategory: Int, favoriteId: Int) {
        (repository.executor as ExecutorService).execute(MockTestUpdateTask(repository, newCategory, favoriteId, 0))
    }

    fun getAllFavorites(): LiveData<List<FavoriteEntry>>? {
        // Built on the first call only; sorted newest first, and it re-runs its query whenever
        // mcq_favorite changes.
        if (allFavorites == null) {
            val dao = repository.dao as McqFavoriteDao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM mcq_favorite ORDER BY creation_date_time DESC", 0)
            allFavorites = (dao.database as RoomDatabase).invalidationTracker.createLiveData(arrayOf("mcq_favorite"), false, McqFavoriteQueryCallable(dao, query, 0))
        }
        return allFavorites
    }

    /**
     * Built on the first call for a chapterId; later calls with the same chapterId return the same
     * instance.
     */
    fun getFavoritesByCategory(chapterId: Int): LiveData<List<FavoriteEntry>>? {
        // Only one category is cached: calls with 3, 3, 5, 3 build three LiveData instances,
        // because going back to 3 after 5 rebuilds it.
        if (favoritesByCategory == null || favoritesCategoryId != chapterId) {
            favoritesCategoryId = chapterId
            val dao = repository.dao as McqFavoriteDao
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM mcq_favorite WHERE category_id = ? ORDER BY category_id, creation_date_time DESC",
                1
            )
            // Binds the chapter to the single placeholder, at index 1 because SQLite arguments are
            // 1-based.
            query.bindLong(1, chapterId.toLong())
            favoritesByCategory = (dao.database as RoomDatabase).invalidationTracker.createLiveData(arrayOf("mcq_favorite"), false, McqFavoriteQueryCallable(dao, query, 1))
        }
        return favoritesByCategory
    }

    fun getFavorites(): LiveData<List<FavoriteEntry>>? = getAllFavorites()

    fun addFavorite(entry: FavoriteEntry?) = insertFavorite(entry)

    fun deleteFavorite(mcqId: Int, categoryId: Int) = updateCategory(mcqId, categoryId)

    fun removeFavorite(mcqId: Int, categoryId: Int) = updateCategory(mcqId, categoryId)

    /**
     * Runs on the executor thread; the entry is passed to TaskRunnable with code 29 and is not
     * checked for null here.
     */
    fun insertFavorite(entry: FavoriteEntry?) {
        (repository.executor as ExecutorService).execute(TaskRunnable(repository, 29, entry))
    }
}
