/*
 * Fragment screen that lists favorite words. onCreateView binds four required views, wires the
 * bottom navigation and calls loadWords(1), which shows the progress bar and observes the view
 * model's sorted favorites through a FragmentDataObserver. The options menu puts in a search
 * action whose focus and query listeners receive this fragment. The public fields (glossaryWords,
 * searchResults, adapter, searchHandler, searchPending) are the state those listeners and the
 * observer work on. loadGlossary fills glossaryWords from a decrypted asset, while onPause hides
 * the keyboard and detaches the focus listener and onResume attaches a new one.
 */
package com.garnero.medical_surgical_nursing.favorite_words;

import app.adapter.ContentAdapter;
import app.adapter.FragmentDataObserver;
import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;

import androidx.lifecycle.ViewModelProvider;
import app.favorite.viewmodel.FavoriteWordsViewModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import data.Db;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.Glossary;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import listener.NavigationListener;

public class FavoriteWordsFragment extends Fragment {

	public Db binding;
	public ArrayList glossaryWords;
	public ArrayList searchResults;
	public ContentAdapter adapter;
	public MenuItem searchItem;
	public Map wordIndex;
	public Handler searchHandler;
	public boolean searchPending;
	public FavoriteWordsViewModel viewModel;
	public SearchView searchView;
	public final NavigationListener navigationListener = new NavigationListener(
			this);

	/**
	 * The argument goes unchanged to getFavoritesSorted. Each call adds another observer bound to
	 * the view's lifecycle, so it lasts only until the view is destroyed. The progress bar is made
	 * visible before the query starts, and this method never hides it again.
	 */
	public void loadWords(int i) {
		((ProgressBar) binding.p).setVisibility(View.VISIBLE);
		viewModel.getFavoritesSorted(i)
				.observe(getViewLifecycleOwner(),
						new FragmentDataObserver(this, 8));
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Without setHasOptionsMenu(true), onCreateOptionsMenu is never called and searchView
		// stays null, which onPause and onResume check for.
		setHasOptionsMenu(true);
		viewModel = new ViewModelProvider(this)
				.get(FavoriteWordsViewModel.class);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// Clearing first removes items already in the menu, so only the inflated search item is
		// shown.
		menu.clear();
		menuInflater.inflate(R.menu.menu_search, menu);
		searchItem = menu.findItem(R.id.action_search);
		searchItem.setVisible(true);
		searchView = (SearchView) searchItem.getActionView();
		// These calls show the search field expanded and focused at once rather than as a
		// collapsed icon. IME_ACTION_DONE gives the keyboard a Done key.
		searchView.setIconifiedByDefault(false);
		searchView.setFocusable(true);
		searchView.setIconified(false);
		searchView.setFocusableInTouchMode(true);
		searchView.requestFocusFromTouch();
		searchView.setQueryHint("Search...");
		searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		searchView
				.setOnQueryTextFocusChangeListener(new SearchFocusListener(6,
						this));
		searchView
				.setOnQueryTextListener(new SearchQueryListener(6,
						this));
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle bundle) {
		View view = layoutInflater.inflate(
				R.layout.fragment_favorite_words, viewGroup,
				false);
		// i holds the ID of the view being looked up, so when one is missing the exception below
		// names it. For example, a layout without R.id.loading fails with that resource's name.
		int i = R.id.bottom_navigation;
		BottomNavigationView bottomNavigationView = (BottomNavigationView) CipherKeys
				.findChildViewById(view, R.id.bottom_navigation);
		if (bottomNavigationView != null) {
			i = R.id.dashNoDataAttr;
			TextView textView = (TextView) CipherKeys.findChildViewById(view,
					R.id.dashNoDataAttr);
			if (textView != null) {
				i = R.id.loading;
				ProgressBar progressBar = (ProgressBar) CipherKeys
						.findChildViewById(view, R.id.loading);
				if (progressBar != null) {
					i = R.id.rec_words;
					RecyclerView recyclerView = (RecyclerView) CipherKeys
							.findChildViewById(view, R.id.rec_words);
					if (recyclerView != null) {
						Db db = new Db();
						db.n = (ConstraintLayout) view;
						db.o = textView;
						db.p = progressBar;
						db.q = recyclerView;
						this.binding = db;
						bottomNavigationView
								.setOnNavigationItemSelectedListener(navigationListener);
						glossaryWords = new ArrayList();
						searchResults = new ArrayList();
						searchHandler = new Handler();
						// An empty adapter until the list is built, for a search that fires before it.
						adapter = new ContentAdapter(new ArrayList(), viewModel, wordIndex);
						loadWords(1);
						return (ConstraintLayout) this.binding.n;
					}
				}
			}
		}
		String valueOf = String.valueOf(view.getResources()
				.getResourceName(i));
		throw new NullPointerException(
				"Missing required view with ID: ".concat(valueOf));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the search results are cleared here. glossaryWords and the other fields keep their
		// values until the next onCreateView replaces them.
		searchResults.clear();
	}

	@Override
	public void onPause() {
		super.onPause();
		// searchView is null until the options menu has been created. The focus listener is
		// detached here and set again in onResume.
		if (searchView != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(
						searchView.getWindowToken(), 0);
			}
			searchView.setOnQueryTextFocusChangeListener((View.OnFocusChangeListener) null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (searchView != null) {
			searchView
					.setOnQueryTextFocusChangeListener(new SearchFocusListener(6,
							this));
		}
	}

	// Glossary assets hold a serialized list of DES-sealed Glossary entries.
	public static void loadGlossary(FavoriteWordsFragment favoriteWordsFragment,
			String str) {
		// Reads one object, a List of SealedObject, from glossary_2/<str> and opens each entry
		// with a cipher in decrypt mode (2) keyed by CipherKeys.getKey(). glossaryWords is
		// replaced only after every entry is opened, so any exception is printed and leaves the
		// old list in place.
		try {
			InputStream open = favoriteWordsFragment.getActivity()
					.getAssets().open("glossary_2/" + str);
			ObjectInputStream objectInputStream = new ObjectInputStream(open);
			List list = (List) objectInputStream
					.readObject();
			Cipher instance = Cipher.getInstance("DES");
			instance.init(2, CipherKeys.getKey());
			ArrayList arrayList = new ArrayList();
			Iterator it = list.iterator();
			while (it.hasNext()) {
				arrayList.add((Glossary) ((SealedObject) it
						.next()).getObject(instance));
			}
			favoriteWordsFragment.glossaryWords = arrayList;
			objectInputStream.close();
			open.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
