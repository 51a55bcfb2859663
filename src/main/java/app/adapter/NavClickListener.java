/*
 * Handles a click according to its action code: 0 ignores it, and any other code navigates from
 * the clicked view to the favorite words screen.
 */
package app.adapter;

import android.view.View;

import com.garnero.medical_surgical_nursing.R;

public final class NavClickListener implements View.OnClickListener {
    public final int action;

    public NavClickListener(int action) {
        this.action = action;
    }

    private final void ignoreClick(View view) {}

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // This action does nothing on click
                break;
            default:
                // The clicked view must sit inside a NavHost so findNavController can resolve a
                // controller.
                androidx.navigation.Navigation.findNavController(view).navigate(R.id.favoriteWordsFragment, null, null);
                break;
        }
    }
}
