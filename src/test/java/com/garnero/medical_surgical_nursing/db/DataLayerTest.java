package com.garnero.medical_surgical_nursing.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomSQLiteQuery;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.garnero.medical_surgical_nursing.AppTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.MockTestViewModel;
import app.adapter.TaskRunnable2;
import app.favorite.data.DatabaseTask;
import app.favorite.data.ExamResult;
import app.favorite.data.MockTestUpdateTask;
import app.favorite.data.QuizDetailsCallable;
import app.favorite.data.QuizViewModel;
import app.favorite.data.StoredEntryDao;
import app.favorite.entity.FavoriteWordRecord;
import app.favorite.viewmodel.FavoriteWordsViewModel;
import app.mcq.ui.McqFavoriteViewModel;
import data.MockTestCallable;
import data.MockTestDao;
import entities.CategoryLink;
import entities.FavoriteEntry;
import entities.FavoriteWordEntity;

/**
 * The data layer as the screens use it: each DAO's writes go through the tree's task classes on the
 * repositories' executors, and the reads through its live queries.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final LocalDateTime T = LocalDateTime.of(2024, 5, 1, 10, 0);

    @After
    public void tearDown() {
        AppTests.reset();
    }

    @Test
    public void mcqFavoritesAreAddedListedNewestFirstAndRemoved() throws Exception {
        McqFavoriteViewModel viewModel = new McqFavoriteViewModel(app);
        viewModel.addFavorite(new FavoriteEntry(5, 1, T));
        viewModel.addFavorite(new FavoriteEntry(7, 2, T.plusMinutes(1)));
        viewModel.addFavorite(new FavoriteEntry(9, 1, T.plusMinutes(2)));
        drain(viewModel.getRepository().executor);

        assertEquals(Arrays.asList(9, 7, 5), mcqIds(await(viewModel.getFavorites(), l -> l.size() == 3)));
        assertEquals(Arrays.asList(9, 5), mcqIds(await(viewModel.getFavoritesByCategory(1), l -> l.size() == 2)));

        viewModel.deleteFavorite(9, 1);
        drain(viewModel.getRepository().executor);
        assertEquals(Arrays.asList(7, 5), mcqIds(await(viewModel.getFavorites(), l -> l.size() == 2)));
    }

    @Test
    public void favoriteWordsFollowTheThreeSortOrders() throws Exception {
        FavoriteWordsViewModel viewModel = new FavoriteWordsViewModel(app);
        ExecutorService executor = viewModel.repository.executor;
        executor.execute(new DatabaseTask(viewModel.repository, 3, new FavoriteWordRecord(4, 2, T)));
        executor.execute(new DatabaseTask(viewModel.repository, 3, new FavoriteWordRecord(1, 3, T.plusMinutes(1))));
        executor.execute(new DatabaseTask(viewModel.repository, 3, new FavoriteWordRecord(2, 2, T.plusMinutes(2))));
        drain(executor);

        assertEquals(Arrays.asList("2:2", "1:3", "4:2"), words(await(viewModel.getFavoritesSorted(1), l -> l.size() == 3)));
        assertEquals(Arrays.asList("2:2", "4:2", "1:3"), words(await(viewModel.getFavoritesSorted(2), l -> l.size() == 3)));
        assertEquals(3, words(await(viewModel.getFavoritesSorted(3), l -> l.size() == 3)).size());
        assertEquals("1:3", words(await(viewModel.getFavoritesSorted(3), l -> l.size() == 3)).get(0));

        executor.execute(new MockTestUpdateTask(viewModel.repository, 4, 2, 2));
        drain(executor);
        assertEquals(Arrays.asList("2:2", "1:3"), words(await(viewModel.getFavoritesSorted(1), l -> l.size() == 2)));
    }

    @Test
    public void mockTestCountAndHighestIdFeedTheIdRule() throws Exception {
        MockTestViewModel viewModel = new MockTestViewModel(app);
        assertEquals(Integer.valueOf(0), await(viewModel.getQuestionCount(), c -> true));
        assertNull(awaitNullable(viewModel.getMaxCategoryId()));

        ExecutorService executor = viewModel.mockTestRepository.executor;
        executor.execute(new DatabaseTask(viewModel.mockTestRepository, 1, new FavoriteWordEntity(1001, "First test", 12, T)));
        drain(executor);
        assertEquals(Integer.valueOf(1), await(viewModel.getQuestionCount(), c -> Integer.valueOf(1).equals(c)));
        assertEquals(Integer.valueOf(1001), await(viewModel.getMaxCategoryId(), m -> Integer.valueOf(1001).equals(m)));

        executor.execute(new DatabaseTask(viewModel.mockTestRepository, 1, new FavoriteWordEntity(1002, "Second test", 10, T)));
        drain(executor);
        assertEquals(Integer.valueOf(1002), await(viewModel.getMaxCategoryId(), m -> Integer.valueOf(1002).equals(m)));
    }

    @Test
    public void mockTestsAreRenamedRecountedAndDeletedById() throws Exception {
        MockTestViewModel viewModel = new MockTestViewModel(app);
        ExecutorService executor = viewModel.mockTestRepository.executor;
        executor.execute(new DatabaseTask(viewModel.mockTestRepository, 1, new FavoriteWordEntity(1001, "First test", 12, T)));
        executor.execute(new DatabaseTask(viewModel.mockTestRepository, 1, new FavoriteWordEntity(1002, "Second test", 10, T)));
        executor.execute(new G2.b_2(1001, 4, viewModel.mockTestRepository, "Renamed test"));
        executor.execute(new MockTestUpdateTask(viewModel.mockTestRepository, 15, 1001, 1));
        executor.execute(new TaskRunnable2(1002, 13, viewModel.mockTestRepository));
        drain(executor);

        MockTestDao dao = viewModel.mockTestRepository.dao;
        LiveData<List<FavoriteWordEntity>> tests = dao.database.getInvalidationTracker().createLiveData(new String[]{"mock_test"}, false,
                new MockTestCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM mock_test", 0), 0));
        List<FavoriteWordEntity> list = await(tests, l -> l.size() == 1);
        assertEquals(1001, list.get(0).id);
        assertEquals("Renamed test", list.get(0).title);
        assertEquals(15, list.get(0).count);
        assertEquals(T, list.get(0).createdAt);
    }

    @Test
    public void mockTestQuestionsAreStoredAndDeletedByMockTest() throws Exception {
        MockTestViewModel viewModel = new MockTestViewModel(app);
        ExecutorService executor = viewModel.questionRepository.executor;
        List<CategoryLink> links = new ArrayList<>();
        links.add(new CategoryLink(3, 12, 1001));
        links.add(new CategoryLink(4, 7, 1001));
        executor.execute(new DatabaseTask(viewModel.questionRepository, 0, links));
        executor.execute(new DatabaseTask(viewModel.questionRepository, 0, Arrays.asList(new CategoryLink(5, 1, 1002))));
        drain(executor);

        List<CategoryLink> first = await(viewModel.questionRepository.getMockTestById(1001), l -> l.size() == 2);
        assertEquals(12, first.get(0).questionId);
        assertEquals(4, first.get(1).categoryId);

        executor.execute(new TaskRunnable2(1001, 12, viewModel.questionRepository));
        drain(executor);
        assertEquals(0, await(viewModel.questionRepository.getMockTestById(1001), List::isEmpty).size());
        assertEquals(1, await(viewModel.questionRepository.getMockTestById(1002), l -> l.size() == 1).size());
    }

    @Test
    public void quizResultsAreListedBestFirstRenamedAndDeletedByCategory() throws Exception {
        QuizViewModel viewModel = new QuizViewModel(app);
        ExecutorService executor = (ExecutorService) viewModel.repository.q;
        executor.execute(new DatabaseTask(viewModel.repository, 2, result(7, "Chapter 7", 5.0, T)));
        executor.execute(new DatabaseTask(viewModel.repository, 2, result(7, "Chapter 7", 9.0, T.plusHours(1))));
        executor.execute(new DatabaseTask(viewModel.repository, 2, result(7, "Chapter 7", 9.0, T.plusHours(2))));
        executor.execute(new DatabaseTask(viewModel.repository, 2, result(8, "Chapter 8", 3.0, T)));
        executor.execute(new G2.b_2(7, 5, viewModel.repository, "Renamed"));
        drain(executor);

        StoredEntryDao dao = (StoredEntryDao) viewModel.repository.n;
        List<ExamResult> results = await(details(dao, 7), l -> l.size() == 3);
        assertEquals(9.0, results.get(0).score, 0.0);
        assertEquals(T.plusHours(2), results.get(0).startTime);
        assertEquals(T.plusHours(1), results.get(1).startTime);
        assertEquals(5.0, results.get(2).score, 0.0);
        assertEquals("Renamed", results.get(2).title);
        assertEquals(9, results.get(0).points);

        ((ExecutorService) viewModel.db.q).execute(new TaskRunnable2(7, 14, viewModel.db));
        drain(executor);
        assertEquals(0, await(details(dao, 7), List::isEmpty).size());
        assertEquals(1, await(details(dao, 8), l -> l.size() == 1).size());
    }

    private static LiveData<List<ExamResult>> details(StoredEntryDao dao, int categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_details WHERE category_id = ? ORDER BY score DESC, quiz_start_date_time DESC", 1);
        query.bindLong(1, categoryId);
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"quiz_details"}, false, new QuizDetailsCallable(dao, query, 0));
    }

    private static ExamResult result(int categoryId, String title, double score, LocalDateTime start) {
        return new ExamResult(categoryId, title, "ch" + categoryId + ".txt", "default", 0, 20, 10, -0.25, "Easy",
                start, start.plusMinutes(8), 18, 2, 0, 12, 6, score, score * 5, "B");
    }

    private static List<Integer> mcqIds(List<FavoriteEntry> list) {
        List<Integer> ids = new ArrayList<>();
        for (FavoriteEntry entry : list) {
            ids.add(entry.questionId);
        }
        return ids;
    }

    private static List<String> words(List<FavoriteWordRecord> list) {
        List<String> keys = new ArrayList<>();
        for (FavoriteWordRecord record : list) {
            keys.add(record.wordId + ":" + record.categoryId);
        }
        return keys;
    }

    /** Waits until every task queued on the single-thread executor before this call has run. */
    private static void drain(ExecutorService executor) throws Exception {
        executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** Observes until the live query delivers a value that passes ready; the query runs off the main thread. */
    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData<T> live, Predicate<T> ready) throws Exception {
        Object[] box = new Object[1];
        Observer<T> observer = value -> box[0] = value;
        live.observeForever(observer);
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (box[0] != null && ready.test((T) box[0])) {
                    return (T) box[0];
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no matching value, last: " + box[0]);
        } finally {
            live.removeObserver(observer);
        }
    }

    /** Like await, for a value that may be null: waits for the first delivery of any value. */
    private static <T> T awaitNullable(LiveData<T> live) throws Exception {
        boolean[] delivered = new boolean[1];
        Object[] box = new Object[1];
        Observer<T> observer = value -> {
            delivered[0] = true;
            box[0] = value;
        };
        live.observeForever(observer);
        try {
            for (int i = 0; i < 500 && !delivered[0]; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            if (!delivered[0]) {
                throw new AssertionError("no value");
            }
            @SuppressWarnings("unchecked") T value = (T) box[0];
            return value;
        } finally {
            live.removeObserver(observer);
        }
    }
}
