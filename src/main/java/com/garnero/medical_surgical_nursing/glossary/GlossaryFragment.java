/*
 * Glossary host screen. onCreateView requires a search button, a tab strip and a pager, links the
 * tabs to the pager and gives the pager a SectionsPagerAdapter built on the child fragment
 * manager, so each page is a child fragment. The selected tab is remembered across stops: onStop
 * records it and sets restoreTab, onPause clears restoreTab, and onResume jumps back only while
 * restoreTab is still set.
 */
package com.garnero.medical_surgical_nursing.glossary;

import app.adapter.NavClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager.widget.ViewPager;

import databinding.GlossaryBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

public class GlossaryFragment extends Fragment {
    public GlossaryBinding binding;
    public int currentTab;
    public boolean restoreTab;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_glossary, viewGroup, false);
        // i follows the ID being looked up, so the exception below names the first missing view.
        int i = R.id.fab_search;
        FloatingActionButton floatingActionButton = (FloatingActionButton) CipherKeys.findChildViewById(view, R.id.fab_search);
        if (floatingActionButton != null) {
            i = R.id.tabs;
            TabLayout tabLayout = (TabLayout) CipherKeys.findChildViewById(view, R.id.tabs);
            if (tabLayout != null) {
                i = R.id.viewpager;
                ViewPager viewPager = (ViewPager) CipherKeys.findChildViewById(view, R.id.viewpager);
                if (viewPager != null) {
                    this.binding = new GlossaryBinding((FrameLayout) view, floatingActionButton, tabLayout, viewPager);
                    // Because it is created disabled, this callback does not take back presses. It
                    // is removed along with the view's lifecycle.
                    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) { @Override public void handleOnBackPressed() { } };
                    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
                    ((TabLayout) this.binding.q).setupWithViewPager((ViewPager) this.binding.r);
                    ((FloatingActionButton) this.binding.p).setOnClickListener(new NavClickListener(1));
                    if (bundle != null) {
                        this.currentTab = bundle.getInt("current_tab_position");
                    }
                    ((ViewPager) this.binding.r).setOffscreenPageLimit(0);
                    ViewPager viewPager2 = (ViewPager) this.binding.r;
                    // The child fragment manager ties the pages to this fragment rather than to
                    // the activity.
                    SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
                    viewPager2.setAdapter(sectionsPagerAdapter);
                    return (FrameLayout) this.binding.o;
                }
            }
        }
        String valueOf = String.valueOf(view.getResources().getResourceName(i));
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    @Override
    public void onPause() {
        super.onPause();
        // This works because of lifecycle order. onPause runs before onStop, and a resume after a
        // stop comes without another pause, so only a return from the stopped state finds
        // restoreTab true. A pause that ends in a resume without a stop, for example under a
        // dialog, leaves the pager where it is.
        this.restoreTab = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.restoreTab) {
            ((ViewPager) this.binding.r).setCurrentItem(this.currentTab);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the tab recorded at the last onStop. onCreateView reads it back into currentTab
        // when a bundle is given.
        outState.putInt("current_tab_position", this.currentTab);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.currentTab = ((ViewPager) this.binding.r).getCurrentItem();
        this.restoreTab = true;
    }
}
