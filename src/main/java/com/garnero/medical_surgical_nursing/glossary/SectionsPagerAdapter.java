/*
 * Makes a new GlossaryLetterFragment whenever the pager asks for a page and passes the page index
 * as its only argument. The page count and titles come from the same index, so page 0 is A and
 * page 25 is Z.
 */
package com.garnero.medical_surgical_nursing.glossary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The glossary pager: 26 pages, A to Z, each a GlossaryLetterFragment with its "position".
 */
public final class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed; the pages kept beside it stay at the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        GlossaryLetterFragment fragment = new GlossaryLetterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 26;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf((char) ('A' + position));
    }
}
