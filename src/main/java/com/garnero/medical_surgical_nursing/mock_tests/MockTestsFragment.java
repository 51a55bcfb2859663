/*
 * Shows the stored mock tests from the mock_test table, together with a create button and a title.
 * The fragment-scoped AppViewModel keeps a LiveData in its database field. On first use,
 * onViewCreated takes that LiveData from the repository, which builds a Room live query once and
 * keeps it. FragmentDataObserver mode 2 receives the rows, and Room runs the query again whenever
 * mock_test changes while the data is observed.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import app.adapter.AppViewModel;
import app.adapter.FragmentDataObserver;

import app.favorite.data.DashboardBinding;
import data.RepositoryRef;
import data.MockTestCallable;
import data.MockTestDao;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.garnero.medical_surgical_nursing.R;

import java.util.List;

public class MockTestsFragment extends Fragment {

    public DashboardBinding binding;
    public AppViewModel viewModel;
    public List tests;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than the activity, so the cached LiveData lasts as long
        // as this fragment's view model.
        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View inflate = inflater.inflate(
            R.layout.mock_tests_fragment, container, false);
        int i = R.id.buttonCreate;
        Button buttonCreate = (Button) CipherKeys.findChildViewById(inflate, R.id.buttonCreate);
        if (buttonCreate != null) {
            i = R.id.favoriteTitle;
            TextView favoriteTitle = (TextView) CipherKeys.findChildViewById(inflate, R.id.favoriteTitle);
            if (favoriteTitle != null) {
                i = R.id.favoriteRecyclerView;
                RecyclerView favoriteRecyclerView = (RecyclerView) CipherKeys.findChildViewById(inflate, R.id.favoriteRecyclerView);
                if (favoriteRecyclerView != null) {
                    binding = new DashboardBinding((FrameLayout) inflate, buttonCreate, favoriteTitle, favoriteRecyclerView);
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppViewModel viewModel = this.viewModel;
        // After the first view, database is already set, so a recreated view observes the same
        // LiveData without building a new query.
        if (viewModel.database == null) {
            RepositoryRef repository = viewModel.mockTestRepository;
            // Create the live query over the mock_test table only once
            if (repository.mockTestsLiveData == null) {
                MockTestDao dao = (MockTestDao) repository.dao;
                // The second argument is the number of bind arguments, which is 0 because the SQL
                // has no placeholders.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_test", 0);
                // The false argument runs the callable outside a transaction, and the mock_test
                // table name tells the invalidation tracker which changes re-run it.
                repository.mockTestsLiveData = dao.database.getInvalidationTracker().createLiveData(new String[]{"mock_test"}, false, new MockTestCallable(dao, query, 0));
            }
            viewModel.database = repository.mockTestsLiveData;
        }
        // The observer is bound to the view lifecycle, so it is removed with the view and
        // registered again on the next onViewCreated.
        viewModel.database.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 2));
    }
}
