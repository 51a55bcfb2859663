package com.garnero.medical_surgical_nursing.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.favorite.data.DashboardBinding;

import listeners.DashboardClickListener;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

/**
 * Fragment for Dashboard of the application.
 *
 * <p>DashboardFragment represents the dashboard section of the application, displaying various features
 * and categories related to medical-surgical nursing.
 */
public class DashboardFragment extends Fragment {

    /**
     * Assigned in onCreateView and read in onViewCreated, so onViewCreated depends on onCreateView
     * having returned without throwing.
     */
    public DashboardBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout and look up each card; the id of the card being looked up is kept for the error message
        View view = inflater.inflate(2131427365, container, false);
        // Each step overwrites this id before its lookup, so on failure it names the first card
        // that was missing.
        int id = 2131230895;
        CardView firstCard = (CardView) CipherKeys.findChildViewById(view, 2131230895);
        if (firstCard != null) {
            id = 2131230896;
            CardView secondCard = (CardView) CipherKeys.findChildViewById(view, 2131230896);
            if (secondCard != null) {
                id = 2131230898;
                CardView thirdCard = (CardView) CipherKeys.findChildViewById(view, 2131230898);
                if (thirdCard != null) {
                    id = 2131230900;
                    CardView fourthCard = (CardView) CipherKeys.findChildViewById(view, 2131230900);
                    if (fourthCard != null) {
                        // The layout's root must be a NestedScrollView or this cast throws
                        // ClassCastException.
                        NestedScrollView root = (NestedScrollView) view;
                        binding = new DashboardBinding(root, firstCard, secondCard, thirdCard, fourthCard);
                        return root;
                    }
                }
            }
        }
        // Reached only when a card lookup returned null; the kept id is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each card gets its own DashboardClickListener with an index from 0 to 3 in card order; keep
     * indices and cards in step when reordering.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        // Set up click listeners for each category card on the dashboard
        ((CardView) binding.card1).setOnClickListener(new DashboardClickListener(this, 0));
        ((CardView) binding.card2).setOnClickListener(new DashboardClickListener(this, 1));
        ((CardView) binding.card3).setOnClickListener(new DashboardClickListener(this, 2));
        ((CardView) binding.card4).setOnClickListener(new DashboardClickListener(this, 3));
    }
}
