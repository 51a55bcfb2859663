/*
 * Dispatches one piece of work per instance: run() switches on action and casts receiver and
 * payload, unchecked, to whatever that case needs. Actions 0 to 3 insert rows inside a Room
 * transaction that commits only if every insert returns normally. Action 4 builds the
 * favorite-word list a FavoriteWordsFragment shows, using its glossary files. Actions 5 and 6 run
 * a task continuation and pass its outcome to a result task, and 7 to 9 deliver completion,
 * failure or success to one listener entry. Any other action runs a Callable into a task, and
 * wrong argument types fail with ClassCastException when run.
 */
package app.favorite.data

import androidx.room.RoomDatabase
import app.adapter.FragmentDataObserver
import app.common.UiTask
import data.RepositoryRef
import app.favorite.entity.FavoriteWordRecord
import entities.CategoryLink
import entities.FavoriteWordEntity
import app.favorite.viewmodel.GlossaryPosition
import app.quiz.callbacks.SelectorFunction
import app.tasks.CompleteListener
import app.tasks.ContinuationRunner
import app.tasks.FailureListener
import app.tasks.ListenableTask
import app.tasks.SuccessListener
import app.tasks.TaskExecutorRegistry
import app.tasks.TaskListenerEntry
import data.Db
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.RuntimeExecutionException
import com.garnero.medical_surgical_nursing.favorite_words.FavoriteWordsFragment
import com.garnero.medical_surgical_nursing.glossary.Glossary
import java.util.Comparator
import java.util.concurrent.Callable
import java.util.function.Function
import java.util.stream.Collectors

/**
 * Runs one of several database writes or task callbacks, chosen by [action].
 */
class DatabaseTask(
    @JvmField val receiver: Any?,
    @JvmField val action: Int,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Runs the callable into the task: the callable becomes receiver and the task becomes payload,
     * and action 10 reaches the else branch because no case handles 10.
     */
    constructor(task: ListenableTask, callable: Callable<*>) : this(callable, 10, task)

    override fun run() {
        when (action) {
            0 -> {
                // The receiver is the mock_test_questions repository; its DAO holds the database and
                // the insert adapter.
                val dao = (receiver as MockTestQuestionRepository).dao
                val entities = payload as List<*>
                val database = dao.database
                // Throws when called from inside a suspending Room transaction, before any row is
                // written.
                database.assertNotSuspendingTransaction()
                // All inserts of the list share one transaction: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls every row back.
                database.beginTransaction()
                try {
                    val adapter = dao.insertAdapter
                    // One compiled statement is acquired and rebound for each entity rather than
                    // prepared per row; the finally below hands it back to the adapter even when
                    // an insert fails.
                    val statement = adapter.acquire()
                    try {
                        // An empty list still opens and commits a transaction with no rows; an
                        // element that is not a CategoryLink throws on the cast and the batch
                        // rolls back.
                        for (entity in entities) {
                            adapter.bind(statement, entity as CategoryLink)
                            statement.executeInsert()
                        }
                    } finally {
                        adapter.release(statement)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return
            }
            1 -> {
                // Same transaction pattern as action 0 for a single FavoriteWordEntity; the insert
                // adapter binds and executes it in one call.
                val recordDao = (receiver as RepositoryRef).dao
                val record = payload as FavoriteWordEntity
                val database = recordDao.database as RoomDatabase
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    recordDao.insertAdapter.insert(record)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return
            }
            2 -> {
                val entryDao = (receiver as Db).n as QuizDetailsDao
                val entry = payload as ExamResult
                val database = entryDao.database as RoomDatabase
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    // Same single-row insert as action 1, here for an ExamResult.
                    entryDao.insertAdapter.insert(entry)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return
            }
            3 -> {
                val dao = (receiver as FavoriteWordRepository).dao as FavoriteWordDaoHolder
                val record = payload as FavoriteWordRecord
                // This DAO keeps its database in store rather than database; the transaction steps
                // match the cases above.
                val database = dao.store as RoomDatabase
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    dao.insertAdapter.insert(record)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return
            }
            4 -> {
                val fragmentDataObserver = receiver as FragmentDataObserver
                (fragmentDataObserver.target as FavoriteWordsFragment).wordIndex = HashMap<Any, Any>()
                val fragment = fragmentDataObserver.target as FavoriteWordsFragment
                val records = payload as List<FavoriteWordRecord>?
                if (records != null && records.size > 0) {
                    // Keys and values come from two SelectorFunction instances; Collectors.toMap
                    // throws IllegalStateException if two records yield the same key, which aborts
                    // the whole refresh.
                    fragment.wordIndex = records.stream().collect(Collectors.toMap(SelectorFunction(6) as Function<FavoriteWordRecord, Any>, SelectorFunction(7) as Function<FavoriteWordRecord, Any>))
                }
                // Highest favorited word id per category; the glossary scan of a category stops there.
                val highestWordIds = HashMap<Int, Int>()
                // Example: records (category 1, word 4), (category 1, word 9), (category 2, word
                // 3) give {1: 9, 2: 3}.
                for (record in records!!) {
                    val j = record.wordId
                    val c = record.categoryId
                    if (!highestWordIds.containsKey(c)) {
                        highestWordIds[c] = j
                    } else if (highestWordIds[c]!! < j) {
                        highestWordIds[c] = j
                    }
                }
                val loadedCategories = ArrayList<Int>()
                val positions = ArrayList<GlossaryPosition>()
                // The outer loop only finds each category once, in the order categories first
                // appear; the inner loops then handle every record of that category.
                for (record in records) {
                    if (loadedCategories.contains(record.categoryId)) {
                        continue
                    }
                    val c2 = record.categoryId
                    loadedCategories.add(c2)
                    // Loads one glossary file per category before matching. Category 0 reads
                    // num_gl.txt, and category c reads the file named by the character c + 96, so
                    // 1 gives a_gl.txt and 3 gives c_gl.txt.
                    FavoriteWordsFragment.loadGlossary(fragment, if (c2 == 0) "num_gl.txt" else "${(c2 + 96).toChar()}_gl.txt")
                    for (k in 0 until records.size) {
                        if (records[k].categoryId == c2) {
                            // For record k, every glossary word with the same id and category adds
                            // a position carrying k. The scan for that record stops at the first
                            // match only when the word is its category's highest favorited id.
                            for (glossary in fragment.glossaryWords as ArrayList<Glossary>) {
                                if (glossary.getId() == records[k].wordId) {
                                    if (glossary.getCategoryId() != records[k].categoryId) {
                                        continue
                                    }
                                    val position = GlossaryPosition()
                                    position.glossary = glossary
                                    // Stores the record's position in records alongside the
                                    // matched glossary word.
                                    position.index = k
                                    positions.add(position)
                                    if (highestWordIds[c2]!! != glossary.getId()) {
                                        continue
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                // Positions are sorted by the key SelectorFunction(8) extracts, then their
                // glossary words are appended to searchResults, which is not cleared here.
                for (glossaryPosition in positions.stream()
                    .sorted(Comparator.comparing(SelectorFunction(8) as Function<GlossaryPosition, Int>))
                    .collect(Collectors.toList())) {
                    fragment.searchResults.add(glossaryPosition.glossary)
                }
                // UI work is handed to searchHandler only after the list is complete; UiTask
                // receives this runnable and code 17.
                fragment.searchHandler.post(UiTask(this, 17))
                return
            }
            5 -> {
                val runner = receiver as ContinuationRunner
                // A canceled antecedent cancels the result task without calling the continuation.
                if ((payload as ListenableTask).canceled) {
                    runner.resultTask.cancel()
                } else {
                    val result = try {
                        runner.continuation.then(payload)
                    } catch (e: RuntimeExecutionException) {
                        if (e.cause is Exception) {
                            runner.resultTask.setFailure(e.cause as Exception)
                            return
                        }
                        runner.resultTask.setFailure(e)
                        return
                    } catch (e: Exception) {
                        runner.resultTask.setFailure(e)
                        return
                    }
                    runner.resultTask.setValue(result)
                }
                return
            }
            6 -> {
                val runner = receiver as ContinuationRunner
                val next = try {
                    // Unlike action 5, the continuation here runs even when the antecedent is
                    // canceled, and it must return another task whose outcome the runner then
                    // follows.
                    runner.continuation.then(payload as ListenableTask) as ListenableTask?
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        runner.resultTask.setFailure(e.cause as Exception)
                        return
                    }
                    runner.resultTask.setFailure(e)
                    return
                } catch (e: Exception) {
                    runner.resultTask.setFailure(e)
                    return
                }
                // A null task is reported through the runner's own failure callback as a
                // NullPointerException rather than thrown.
                if (next == null) {
                    runner.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // The runner is registered on the returned task three times, as success
                    // listener, as failure listener and once more directly, each on the main
                    // executor, and flushListeners is called after each enqueue.
                    val executor = TaskExecutorRegistry.mainExecutor
                    val entry = TaskListenerEntry(executor, runner as SuccessListener)
                    val queue = next.listenerQueue
                    queue.enqueue(entry)
                    next.flushListeners()
                    queue.enqueue(TaskListenerEntry(executor, runner as FailureListener))
                    next.flushListeners()
                    queue.enqueue(TaskListenerEntry(executor, runner))
                    next.flushListeners()
                }
                return
            }
            7 -> {
                val entry = receiver as TaskListenerEntry
                // The listener is read and called while the entry's lock is held; a null listener
                // means nothing is delivered.
                synchronized(entry.lock) {
                    val listener = entry.listener as CompleteListener?
                    if (listener != null) {
                        listener.onComplete(payload as ListenableTask)
                    }
                }
                return
            }
            8 -> {
                val entry = receiver as TaskListenerEntry
                synchronized(entry.lock) {
                    val listener = entry.listener as FailureListener?
                    if (listener != null) {
                        val failure = (payload as ListenableTask).getFailure()
                        // Preconditions.checkNotNull throws a NullPointerException if the task has
                        // no failure exception, and then the listener is not called.
                        Preconditions.checkNotNull(failure)
                        listener.onFailure(failure)
                    }
                }
                return
            }
            9 -> {
                val entry = receiver as TaskListenerEntry
                synchronized(entry.lock) {
                    val listener = entry.listener as SuccessListener?
                    if (listener != null) {
                        // Passes the task's value to the success listener, under the same lock and
                        // null rule as actions 7 and 8.
                        listener.onSuccess((payload as ListenableTask).getValue())
                    }
                }
                return
            }
            else -> {
                val task = payload as ListenableTask
                try {
                    // Exceptions become the task's failure directly; other Throwables such as
                    // Errors are wrapped in RuntimeException, so the task is failed with an
                    // Exception in both paths.
                    task.setValue((receiver as Callable<*>).call())
                } catch (e: Exception) {
                    task.setFailure(e)
                } catch (e: Throwable) {
                    task.setFailure(RuntimeException(e))
                }
                return
            }
        }
    }
}
