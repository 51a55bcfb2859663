package com.garnero.medical_surgical_nursing.ui.send;

import send.TextUpdateObserver;
import send.SendViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garnero.medical_surgical_nursing.R;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

/**
 * Fragment for the send screen.
 *
 * <p>SendFragment shows the text provided by its SendViewModel.
 */
public class SendFragment extends Fragment {

    public SendViewModel binding;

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
        // Initialize SendViewModel for this fragment
        binding = new ViewModelProvider(this).get(SendViewModel.class);

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_send, container, false);

        // Get references to UI elements
        final TextView textView = root.findViewById(2131231480);

        // Observe changes in the text LiveData from the view model and update the UI
        binding.text.observe(getViewLifecycleOwner(), new TextUpdateObserver(textView, 0));
        // The observer is tied to getViewLifecycleOwner(), so it stops with the view, and a
        // recreated view registers a fresh one.
        return root;
    }

}
