/*
 * One page of the glossary pager, showing the words for a single letter. onCreateView turns the
 * page's position argument into a letter index, loads that letter's entries into words from a
 * sealed asset, and starts observing the sorted favorites through a FragmentDataObserver.
 * favoriteMap holds the starred words keyed by id and category. The options menu installs a search
 * field whose listeners get this fragment; onResume reloads favoriteMap once the list exists, and
 * onPause hides the keyboard and drops the focus listener.
 */
package com.garnero.medical_surgical_nursing.glossary;

import app.adapter.ContentAdapter;
import app.adapter.FragmentDataObserver;
import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import app.favorite.entity.FavoriteWordRecord;
import app.favorite.viewmodel.FavoriteWordsViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public class GlossaryLetterFragment extends Fragment {

	public ArrayList words;
	public RecyclerView recyclerView;
	public ContentAdapter adapter;
	public Map favoriteMap;
	public SearchView searchView;
	public int letterIndex = -1;
	public FavoriteWordsViewModel viewModel;

	// Letters without an asset file get a single placeholder entry
	public void selectLetter(int index) {
		// The index is the pager position plus one. Position 0 loads a_gl.txt and position 25
		// gives index 26 and z_gl.txt, while index 25 and anything outside 1 to 26 take the
		// default branch.
		switch (index) {
			case 1 -> loadGlossary("glossary_2/a_gl.txt");
			case 2 -> loadGlossary("glossary_2/b_gl.txt");
			case 3 -> loadGlossary("glossary_2/c_gl.txt");
			case 4 -> loadGlossary("glossary_2/d_gl.txt");
			case 5 -> loadGlossary("glossary_2/e_gl.txt");
			case 6 -> loadGlossary("glossary_2/f_gl.txt");
			case 7 -> loadGlossary("glossary_2/g_gl.txt");
			case 8 -> loadGlossary("glossary_2/h_gl.txt");
			case 9 -> loadGlossary("glossary_2/i_gl.txt");
			case 10 -> loadGlossary("glossary_2/j_gl.txt");
			case 11 -> loadGlossary("glossary_2/k_gl.txt");
			case 12 -> loadGlossary("glossary_2/l_gl.txt");
			case 13 -> loadGlossary("glossary_2/m_gl.txt");
			case 14 -> loadGlossary("glossary_2/n_gl.txt");
			case 15 -> loadGlossary("glossary_2/o_gl.txt");
			case 16 -> loadGlossary("glossary_2/p_gl.txt");
			case 17 -> loadGlossary("glossary_2/q_gl.txt");
			case 18 -> loadGlossary("glossary_2/r_gl.txt");
			case 19 -> loadGlossary("glossary_2/s_gl.txt");
			case 20 -> loadGlossary("glossary_2/t_gl.txt");
			case 21 -> loadGlossary("glossary_2/u_gl.txt");
			case 22 -> loadGlossary("glossary_2/v_gl.txt");
			case 23 -> loadGlossary("glossary_2/w_gl.txt");
			case 24 -> loadGlossary("glossary_2/x_gl.txt");
			case 26 -> loadGlossary("glossary_2/z_gl.txt");
			// The placeholder replaces words as a loaded letter does, also when search lands here.
			default -> { words = new ArrayList(); words.add(new Glossary()); }
		}
	}

	// Glossary assets hold a serialized list of DES-sealed Glossary entries.
	public void loadGlossary(String str) {
		// The asset holds a single List of SealedObject, and each entry is opened with a cipher in
		// decrypt mode (2) keyed by CipherKeys.getKey(). words is replaced only after every entry
		// is opened. Any exception is printed and leaves the previous list in place, which on the
		// first load is the empty one from onCreateView.
		try {
			InputStream open = getActivity().getAssets().open(str);
			ObjectInputStream objectInputStream = new ObjectInputStream(open);
			List list = (List) objectInputStream.readObject();
			Cipher instance = Cipher.getInstance("DES");
			instance.init(2, CipherKeys.getKey());
			ArrayList arrayList = new ArrayList();
			Iterator it = list.iterator();
			while (it.hasNext()) {
				arrayList.add((Glossary) ((SealedObject) it.next()).getObject(instance));
			}
			this.words = arrayList;
			objectInputStream.close();
			open.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// setHasOptionsMenu(true) is what makes onCreateOptionsMenu run and set searchView, which
		// onPause checks for null.
		setHasOptionsMenu(true);
		viewModel = new ViewModelProvider(this)
				.get(FavoriteWordsViewModel.class);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// The menu is cleared first so only the inflated search item remains. The field is
		// expanded and focused at once, with a Done key on the keyboard.
		menu.clear();
		menuInflater.inflate(R.menu.menu_search, menu);
		MenuItem findItem = menu.findItem(R.id.action_search);
		findItem.setVisible(true);
		SearchView searchView2 = (SearchView) findItem.getActionView();
		this.searchView = searchView2;
		searchView2.setIconifiedByDefault(false);
		this.searchView.setFocusable(true);
		this.searchView.setIconified(false);
		this.searchView.setFocusableInTouchMode(true);
		this.searchView.requestFocusFromTouch();
		this.searchView.setQueryHint("Search...");
		this.searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		this.searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(4, this));
		this.searchView.setOnQueryTextListener(new SearchQueryListener(4, this));
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View inflate = layoutInflater.inflate(R.layout.fragment_glossary_letter, viewGroup, false);
		layoutInflater.getContext();
		this.recyclerView = (RecyclerView) inflate.findViewById(R.id.glossaryRecyclerView);
		this.words = new ArrayList<>();
		// words must be set before selectLetter, because a failed load keeps whatever list is
		// already there. A missing position key defaults to 0, the first letter.
		selectLetter(getArguments().getInt("position", 0) + 1);
		this.favoriteMap = new HashMap();
		// favoriteMap is created before the observer is registered. The sorted favorites use the
		// same argument 1 as FavoriteWordsFragment's first load.
		viewModel.getFavoritesSorted(1).observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 5));
		((MainActivity) getActivity()).onGlossaryPageShown();
		return inflate;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each page keeps its own copy of the starred words. A page that comes on screen again
		// reads word_favorite anew, so a star given or taken on another page shows here too (and a
		// tap does not store the word twice). Skipped until this view's first list is built.
		if (this.recyclerView.getAdapter() != null) {
			LiveData<List<FavoriteWordRecord>> stored = viewModel.getFavoritesSorted(1);
			stored.observe(getViewLifecycleOwner(), new Observer<List<FavoriteWordRecord>>() {
				@Override
				public void onChanged(List<FavoriteWordRecord> records) {
					// The observer removes itself on its first delivery, so this refresh runs once
					// per resume. Its keys use the same id:categoryId form that
					// GlossaryClickListener writes into the adapter's selections, for example
					// 12:3.
					stored.removeObserver(this);
					favoriteMap.clear();
					for (FavoriteWordRecord record : records) {
						favoriteMap.put(record.entryId + ":" + record.categoryId, record.word);
					}
					adapter.notifyDataSetChanged();
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// searchView is null until the options menu exists. While the page is paused, the keyboard
		// is hidden and the focus listener detached.
		if (this.searchView != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
			}
			this.searchView.setOnQueryTextFocusChangeListener((View.OnFocusChangeListener) null);
		}
	}
}
