/*
 * Shows a searchable list of appendix entries read from an encrypted asset file. onCreate reads
 * the file name, title and image id from the arguments, deserializes a List of SealedObject from
 * additional_2/, and decrypts each one with DES into an Appendix. onCreateView then hands that
 * list to an AppendixAdapter on a RecyclerView and sets the toolbar title. onCreateOptionsMenu
 * adds a SearchView whose focus and query listeners both get this fragment. appendices must be
 * filled in onCreate before onCreateView reads it. The title survives recreation through
 * onSaveInstanceState.
 */
package com.garnero.medical_surgical_nursing.appendix;

import app.adapter.ListFilter;
import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import binding.AppendixBinding;

import app.appendix.AppendixAdapter;

public class AppendixFragment extends Fragment {

    public ArrayList appendices;
    public int imageResourceId;
    public String title;
    public AppendixAdapter adapter;
    public AppendixBinding binding;
    public SearchView searchView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        String fileName = "";

        if (getArguments() != null) {
            fileName = getArguments().getString("appendix_file_name");
            title = getArguments().getString("appendix_title");
            // Falls back to R.drawable.peanut when the key is absent.
            imageResourceId = getArguments().getInt("image_resource_id", R.drawable.peanut);
        }

        // Starting with an empty list means onCreateView still gets a non-null list if reading or
        // decrypting fails.
        appendices = new ArrayList();

        try {
            AssetManager assetManager = requireContext().getAssets();
            InputStream inputStream = assetManager.open("additional_2/" + fileName);
            ObjectInputStream inputObjectStream = new ObjectInputStream(inputStream);

            // The top-level object must be a List whose elements are SealedObject, as the loop
            // below casts them.
            List appendix = (List) inputObjectStream.readObject();

            // Each entry is stored as a sealed Appendix.
            Cipher cipher = Cipher.getInstance("DES");
            // One cipher, keyed from CipherKeys.getKey, decrypts every entry.
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());

            List appendixObject = new ArrayList();
            for (SealedObject sealedObject : (List<SealedObject>) appendix) {
                Appendix decryptedAppendix = (Appendix) sealedObject.getObject(cipher);
                appendixObject.add(decryptedAppendix);
            }
            // The field is replaced only after every entry has decrypted; if any entry throws, the
            // catch runs and appendices stays the empty list.
            appendices = (ArrayList) appendixObject;

            inputObjectStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first means the inflated search menu is the only set of items this fragment
        // shows.
        menu.clear();
        menuInflater.inflate(R.menu.search, menu);

        MenuItem searchViewItem = menu.findItem(R.id.search);
        searchViewItem.setVisible(true);

        searchView = (SearchView) searchViewItem.getActionView();
        // The search field starts expanded and focused rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(5, this));
        searchView.setOnQueryTextListener(new SearchQueryListener(5, this));
    }


    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.appendix, container, false);
        int i = R.id.list_appendix;
        // A missing list view raises a NullPointerException that names the resource id.
        RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(view, R.id.list_appendix);
        if (recyclerView == null) {
            Resources resources = view.getResources();
            throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(i)));
        }

        // The layout's root must be a FrameLayout for this cast and the binding.
        FrameLayout frameLayout = (FrameLayout) view;
        binding = new AppendixBinding(frameLayout,29,recyclerView);

        // A saved title takes precedence over the one from the arguments.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("appendix_title");
        }

        // The host context must be MainActivity, or this cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) requireContext();
        mainActivity.toolbar.setTitle(title);

        final ArrayList<Appendix> appendices = this.appendices;
        int imageResourceId = this.imageResourceId;
        adapter = new AppendixAdapter();



        // items keeps the full list for the filter to work from.
        adapter.items = appendices;
        adapter.filter = new ListFilter(adapter, 5);
        // filteredItems is a separate copy, so changes to it do not alter items.
        adapter.filteredItems = new ArrayList<>(appendices);
        adapter.imageResourceId = imageResourceId;

        requireContext();
        binding.content.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.content).setAdapter(this.adapter);

        return (FrameLayout) binding.root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // searchView is null if the options menu was never created.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            // The focus listener is detached while the fragment is paused.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // A null title is not saved, so restoring finds no key and the title stays null.
        if (title != null) {
            outState.putString("appendix_title", title);
        }
    }


}
