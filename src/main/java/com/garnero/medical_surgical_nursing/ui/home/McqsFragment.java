/*
 * Builds the MCQs screen. onCreate gets a fragment-scoped McqFavoriteViewModel and an
 * activity-scoped SharedActivityViewModel. onCreateView then inflates the layout, checks that six
 * cards exist, wraps them in a McqsBinding and publishes the title. onViewCreated attaches a
 * McqsClickListener with a fixed index to each card. The binding field is shared state set only in
 * onCreateView, so onViewCreated relies on that call having returned normally first.
 */
package com.garnero.medical_surgical_nursing.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.ViewModelProvider;

import app.mcq.ui.McqFavoriteViewModel;

import listeners.McqsClickListener;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import holders.McqsBinding;

import viewmodel.SharedActivityViewModel;

/**
 * Fragment for Multiple Choice Questions (MCQs) screen of the application.
 *
 * <p>McqsFragment represents the MCQs section of the application.
 */
public class McqsFragment extends Fragment {

    public McqFavoriteViewModel viewModel;
    /**
     * Obtained from the host activity's ViewModelProvider, so the activity and any fragment asking
     * from the same activity share this instance. That sharing is how the title set here leaves
     * this fragment.
     */
    public SharedActivityViewModel activityViewModel;
    public McqsBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so both view models exist by the time the title is
        // set there.
        viewModel = new ViewModelProvider(this).get(McqFavoriteViewModel.class);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        activityViewModel = new ViewModelProvider(requireActivity()).get(SharedActivityViewModel.class);

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout and look up each card; the id of the card being looked up is kept for the error message
        View view = inflater.inflate(2131427396, container, false);
        // The nested checks stop at the first missing card, leaving id at that card's value. For
        // example, if the third card is absent, id still holds 2131230904 when the message is
        // built.
        int id = 2131230893;
        CardView firstCard = (CardView) CipherKeys.findChildViewById(view, 2131230893);
        if (firstCard != null) {
            id = 2131230902;
            CardView secondCard = (CardView) CipherKeys.findChildViewById(view, 2131230902);
            if (secondCard != null) {
                id = 2131230904;
                CardView thirdCard = (CardView) CipherKeys.findChildViewById(view, 2131230904);
                if (thirdCard != null) {
                    id = 2131230905;
                    CardView fourthCard = (CardView) CipherKeys.findChildViewById(view, 2131230905);
                    if (fourthCard != null) {
                        id = 2131230906;
                        CardView fifthCard = (CardView) CipherKeys.findChildViewById(view, 2131230906);
                        if (fifthCard != null) {
                            id = 2131230909;
                            CardView sixthCard = (CardView) CipherKeys.findChildViewById(view, 2131230909);
                            if (sixthCard != null) {
                                // The title is published only once all six cards are found, so a
                                // failed lookup never changes the activity's title.
                                binding = new McqsBinding((NestedScrollView) view, firstCard, secondCard, thirdCard, fourthCard, fifthCard, sixthCard);

                                // Set the title in the activityViewModel
                                activityViewModel.setTitle("MCQs");
                                return (NestedScrollView) binding.root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name and throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Indices 0 to 5 go to card1 through card6 in turn, and binding is used without a null check.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Set up click listeners for each category card on the MCQs screen
        ((CardView) binding.card1).setOnClickListener(new McqsClickListener(this, 0));
        ((CardView) binding.card2).setOnClickListener(new McqsClickListener(this, 1));
        ((CardView) binding.card3).setOnClickListener(new McqsClickListener(this, 2));
        ((CardView) binding.card4).setOnClickListener(new McqsClickListener(this, 3));
        ((CardView) binding.card5).setOnClickListener(new McqsClickListener(this, 4));
        ((CardView) binding.card6).setOnClickListener(new McqsClickListener(this, 5));
    }
}
