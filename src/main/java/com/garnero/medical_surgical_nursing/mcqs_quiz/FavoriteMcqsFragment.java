/*
 * Inflates a screen with two buttons and gives each one a NavigationClickListener that holds this
 * fragment and a distinct code: 0 for button1 and 1 for button2. All behaviour on click lives in
 * that listener. This fragment holds no state.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garnero.medical_surgical_nursing.R;

import app.mcq.ui.NavigationClickListener;

public class FavoriteMcqsFragment extends Fragment {


    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = layoutInflater.inflate(R.layout.fragment_category_wise_favorite, container, false);

        Button japaneseToEnglishButton = v.findViewById(R.id.button1);
        Button englishToJapaneseButton = v.findViewById(R.id.button2);

        // Set click listeners for the buttons
        japaneseToEnglishButton.setOnClickListener(new NavigationClickListener(this, 0));
        // Only the view ids decide which code a button gets. The variable names play no part.
        englishToJapaneseButton.setOnClickListener(new NavigationClickListener(this, 1));

        return v;
    }
}
