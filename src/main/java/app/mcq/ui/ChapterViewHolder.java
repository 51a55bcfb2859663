/*
 * Holds the number, title and colour views of one chapter row and turns a tap on the row into
 * navigation. A click reads the Chapter at the current adapter position and stops for ids above 3
 * unless PremiumChecker agrees. It then packs id, file name and title into a Bundle, picks a
 * destination from the adapter's flags, and tells MainActivity through onNavigated.
 */
package app.mcq.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final View colorView;
    public final TextView numberView;
    public final TextView titleView;

    public ChapterViewHolder(ChapterAdapter chapterAdapter, View view) {
        super(view);
        this.adapter = chapterAdapter;
        this.numberView = (TextView) view.findViewById(2131231566);
        this.titleView = (TextView) view.findViewById(2131231565);
        this.colorView = view.findViewById(2131230981);
        // The whole row, not just the title, receives taps.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ChapterAdapter chapterAdapter = this.adapter;
        // A tap while the row is being removed or refiltered has no position.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Chapters after the third only open when the check on the context passes
        if (((Chapter) chapterAdapter.chapters.get(getAdapterPosition())).chapterId > 3
                && !android.support.v4.media.session.PremiumChecker.isPremium(chapterAdapter.context)) {
            // A refused tap ends here silently: nothing navigates and onNavigated is not called.
            // The gate reads chapterId, not the position, so a filtered row shown as 1, such as
            // Pain Management with id 12, is still checked.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", ((Chapter) chapterAdapter.chapters.get(getAdapterPosition())).chapterId);
        bundle.putString("mcq_chapter_file_name", ((Chapter) chapterAdapter.chapters.get(getAdapterPosition())).fileName);
        bundle.putString("toolbar_title", ((Chapter) chapterAdapter.chapters.get(getAdapterPosition())).title);
        NavController navController;
        int destinationId;
        // Only the first true flag counts, in the order showAll, showCategoryName,
        // showShortQuestions, and with none set the last destination is used. The category-name
        // branch adds the title again under category_name, and the short-question branch adds the
        // file name again under short_question_file_name.
        if (chapterAdapter.showAll) {
            navController = Navigation.findNavController(view);
            destinationId = 2131231381;
        } else if (chapterAdapter.showCategoryName) {
            bundle.putString("category_name", ((Chapter) chapterAdapter.chapters.get(getAdapterPosition())).title);
            navController = Navigation.findNavController(view);
            destinationId = 2131231284;
        } else if (chapterAdapter.showShortQuestions) {
            bundle.putString("short_question_file_name", ((Chapter) chapterAdapter.chapters.get(getAdapterPosition())).fileName);
            navController = Navigation.findNavController(view);
            destinationId = 2131231366;
        } else {
            navController = Navigation.findNavController(view);
            destinationId = 2131231153;
        }
        // onNavigated runs only after navigate returns, and it casts the adapter's stored context
        // to MainActivity.
        navController.navigate(destinationId, bundle, null);
        ((MainActivity) chapterAdapter.context).onNavigated();
    }
}
