/*
 * Holds three data-access objects built from the application, so they outlive configuration
 * changes; each is created once in the constructor and exposed as a final field for screens to
 * share.
 */
package app.adapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.Db;

import app.favorite.data.FavoriteWordDaoHolder;
import app.favorite.data.MockTestQuestionRepository;

public final class AppViewModel extends AndroidViewModel
{
    public final data.RepositoryRef mockTestRepository;
    public final MockTestQuestionRepository questionRepository;
    public final Db quizRepository;
    /**
     * Not assigned in this class, so it stays null unless set from outside.
     */
    public androidx.lifecycle.LiveData database;

    public AppViewModel(Application app )
    {
        super( app );

        mockTestRepository = new data.RepositoryRef( app );
        questionRepository = new MockTestQuestionRepository( app );
        quizRepository = new Db( app );
    }
}
