/*
 * Maps each selected bottom navigation item to a sort code and reloads the favourite words through
 * the fragment held in the field.
 */
package listener;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.favorite_words.FavoriteWordsFragment;

/**
 * The favourite words' bottom navigation: newest first (1), by letter and word (2), by letter from
 * Z (3).
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final FavoriteWordsFragment fragment;

    public NavigationListener(FavoriteWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.sort_recent) {
            fragment.loadWords(1);
        } else if (id == R.id.sort_a_z) {
            fragment.loadWords(2);
        } else if (id == R.id.sort_z_a) {
            fragment.loadWords(3);
        } else {
            return false;
        }
        return true;
    }
}
