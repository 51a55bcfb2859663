package com.garnero.medical_surgical_nursing.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import questions.QuestionAndAnswersBinding;

import listeners.QuestionAndAnswersClickListener;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

/**
 * Fragment for Questions and Answers screen of the application.
 *
 * <p>QuestionAndAnswersFragment represents the Questions and Answers section of the application.
 */
public class QuestionAndAnswersFragment extends Fragment {

    /**
     * Assigned in onCreateView and read in onViewCreated, so onViewCreated depends on onCreateView
     * having returned without throwing.
     */
    public QuestionAndAnswersBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout and look up each card; the id of the card being looked up is kept for the error message
        View view = inflater.inflate(2131427404, container, false);
        // Each step overwrites this id before its lookup, so on failure it names the first card
        // that was missing.
        int id = 2131230894;
        CardView firstCard = (CardView) CipherKeys.findChildViewById(view, 2131230894);
        if (firstCard != null) {
            id = 2131230897;
            CardView secondCard = (CardView) CipherKeys.findChildViewById(view, 2131230897);
            if (secondCard != null) {
                // This layout's root must be a ConstraintLayout, unlike the NestedScrollView roots
                // of the other home screens.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new QuestionAndAnswersBinding(root, firstCard, secondCard);
                return root;
            }
        }
        // Reached only when a card lookup returned null; the kept id is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Indices 0 and 1 follow card order.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        // Set up click listeners for each category card on the Questions and Answers screen
        ((CardView) binding.card1).setOnClickListener(new QuestionAndAnswersClickListener(this, 0));
        ((CardView) binding.card2).setOnClickListener(new QuestionAndAnswersClickListener(this, 1));
    }

}
