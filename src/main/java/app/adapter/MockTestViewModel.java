/*
 * Tracks which questions the user selected in a mock test and publishes counts through LiveData.
 * recordSelection adds a categoryId_questionId key once, bumps that category's count and posts a
 * ViewModelUpdater to the handler, which sets the LiveData values on the handler's thread. Counts
 * start at zero for each chapter, and the limit starts at 8. The maximum category id and question
 * count are database-backed LiveData created on first request and then reused.
 */
package app.adapter;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import data.Db;

import app.favorite.data.FavoriteWordDaoHolder;
import app.favorite.data.McqItemBinding;
import app.favorite.data.MockTestQuestionRepository;
import app.favorite.data.QueryCallable;
import app.mcq.ui.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class MockTestViewModel extends AndroidViewModel
{
    public List categories;
    public String categoryName;
    public String searchQuery;
    public boolean isQuickRandomTest;
    public boolean isFinished;
    public final Db quizRepository;
    public final data.RepositoryRef mockTestRepository;
    public final MockTestQuestionRepository questionRepository;
    public final HashMap selections;
    public final MutableLiveData answeredCount;
    public final HashMap categoryAnswerCounts;
    public final MutableLiveData categoryAnswerCountsLive;
    public final Handler handler;
    public LiveData totalCount;
    public LiveData maxCategoryIdLive;
    public LiveData questionCountLive;
    public final MutableLiveData limit = new MutableLiveData();
    public int selectedIndex;

    public MockTestViewModel( Application application )
    {
        super( application );

        limit.setValue( 8 );

        quizRepository = new Db( application );
        mockTestRepository = new data.RepositoryRef( application );
        questionRepository = new MockTestQuestionRepository( application );
        selections = new HashMap();
        answeredCount = new MutableLiveData();
        categoryAnswerCounts = new HashMap();
        categories = new ArrayList();
        for( Chapter category : (ArrayList<Chapter>) Chapter.getChapters())
            categoryAnswerCounts.put( category.chapterId, 0 );
        categoryAnswerCountsLive = new MutableLiveData( categoryAnswerCounts );
        // Created on the constructing thread, so posted updates run on that thread's looper.
        handler = new Handler();
    }

    public final void recordSelection( int categoryId, int questionId )
    {
        String key = categoryId + "_" + questionId;
        // Duplicate selections are ignored, so each question counts at most once for its category.
        if( selections.containsKey( key ))
            return;
        selections.put( key, new IntPair( categoryId, questionId ));
        // Example: the first pick in category 2 moves its count from 0 to 1 before the update is
        // posted.
        categoryAnswerCounts.put( categoryId, (int)categoryAnswerCounts.get( categoryId ) + 1);
        handler.post( new ViewModelUpdater( this, 0 ));
    }

    public final LiveData getMaxCategoryId()
    {
        if( maxCategoryIdLive == null )
        {
            data.MockTestDao dao = mockTestRepository.dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire( "SELECT MAX(mock_test_category_id) FROM mock_test", 0 );
            // The LiveData reruns the query whenever the mock_test table is invalidated; false
            // means the query does not run inside a transaction.
            maxCategoryIdLive = dao.database.getInvalidationTracker().createLiveData( new String[]{ "mock_test" }, false, new QueryCallable( dao, query, 2 ));
        }
        return maxCategoryIdLive;
    }

    public final LiveData getQuestionCount()
    {
        if ( questionCountLive == null )
        {
            data.MockTestDao dao = mockTestRepository.dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire( "SELECT COUNT(id) FROM mock_test", 0 );
            questionCountLive = dao.database.getInvalidationTracker().createLiveData( new String[]{ "mock_test" }, false, new QueryCallable( dao, query, 1 ));
        }
        return questionCountLive;
    }

    public final void setLimit( Integer lim )
    {
        limit.setValue( lim );
    }

    public final boolean hasSelectionFor( int categoryId )
    {
        if( selections.size() > 0 )
        {
            for( String s : (Set<String>) selections.keySet())
            {
                // Compares the text before the first underscore, e.g. key "12_5" matches
                // categoryId 12 but not 1.
                String key = s.substring( 0, s.indexOf( '_' ));
                if( key.equals( String.valueOf( categoryId )))
                    return true;
            }
        }
        return false;
    }
}
