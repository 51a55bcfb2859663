/*
 * Lists chapters as cards, choosing the chapter set by the "path" argument. Each Chapter gets a
 * drawable id, a title and an HTML path built from the path, and any path other than "dat" leaves
 * the array null, so no adapter is attached.
 */
package com.garnero.medical_surgical_nursing.ui.chapters;

import chapter.Chapter;

import app.quiz.callbacks.CardAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

public class ChaptersFragment extends Fragment {

    /**
     * Stays null unless a known path matched, and the adapter setup below checks for this.
     */
    public Chapter[] chapters;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427385, container, false);
        // A switch on a null String throws NullPointerException, so the "path" argument must be
        // present.
        String path = getArguments().getString("path");
        switch (path) {
            case "dat":
                // For "dat", chapterDir is "dat/", so the first entry's file is "dat/datch1.html"
                // and the last is "dat/datch14.html".
                String chapterDir = path + "/";
                chapters = new Chapter[]{
                        new Chapter(2131165457, "Introduction to DBMS", chapterDir + "dat" + "ch1.html"),
                        new Chapter(2131165484, "Types of DBMS", chapterDir + "dat" + "ch2.html"),
                        new Chapter(2131165482, "Data Models", chapterDir + "dat" + "ch3.html"),
                        new Chapter(2131165425, "Relational Database Model", chapterDir + "dat" + "ch4.html"),
                        new Chapter(2131165383, "Entity Relationship Modeling", chapterDir + "dat" + "ch5.html"),
                        new Chapter(2131165473, "Normalization of Database Tables", chapterDir + "dat" + "ch6.html"),
                        new Chapter(2131165469, "Structured Query Language (SQL)", chapterDir + "dat" + "ch7.html"),
                        new Chapter(2131165416, "Database Design", chapterDir + "dat" + "ch8.html"),
                        new Chapter(2131165455, "Transaction Management & Concurrency Control", chapterDir + "dat" + "ch9.html"),
                        new Chapter(2131165479, "Database Performance & Query Optimization", chapterDir + "dat" + "ch10.html"),
                        new Chapter(2131165417, "Distributed Database Management Systems", chapterDir + "dat" + "ch11.html"),
                        new Chapter(2131165483, "Business Intelligence & Data Warehouses", chapterDir + "dat" + "ch12.html"),
                        new Chapter(2131165481, "Database Connectivity & Web Technologies", chapterDir + "dat" + "ch13.html"),
                        new Chapter(2131165426, "Database Administration & Security", chapterDir + "dat" + "ch14.html"),
                };
                break;
            // An unknown path only logs, and the screen then shows the inflated layout with an
            // empty list.
            default:
                Log.d("ChaptersFragment", "No matching chapters!");
        }

        if (chapters != null) {
            RecyclerView recyclerView = view.findViewById(R.id.ansRecyclerView);
            CardAdapter cardAdapter = new CardAdapter(2);
            cardAdapter.data = chapters;
            recyclerView.setAdapter(cardAdapter);
            getActivity();
            // Without a layout manager, RecyclerView lays out no items, so this must be set for
            // the cards to appear.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        return view;
    }
}
