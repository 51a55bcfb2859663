package com.garnero.medical_surgical_nursing.ui.share;

import share.ShareViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garnero.medical_surgical_nursing.R;

import send.TextUpdateObserver;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

/**
 * Fragment for the share screen.
 *
 * <p>ShareFragment shows the text provided by its ShareViewModel.
 */
public class ShareFragment extends Fragment {

    public ShareViewModel binding;

    /**
     * The view model is obtained through McqFavoriteDao with this fragment on every onCreateView
     * call.
     */
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Initialize the ShareViewModel for this fragment
        binding = new ViewModelProvider(this).get(ShareViewModel.class);

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_share, container, false);

        // Get references to UI elements
        final TextView textView = root.findViewById(2131231481);

        // Observe changes in the text LiveData from the view model and update the UI
        binding.text.observe(getViewLifecycleOwner(), new TextUpdateObserver(textView, 1));

        // The observer is tied to getViewLifecycleOwner(), so it stops with the view. It is the
        // same TextUpdateObserver type as on the send screen, built with 1 instead of 0.
        return root;
    }
}
