/*
 * Routes one click to one of seven actions, picked by `kind`. `first` and `second` are cast to
 * whatever that action needs: a view holder, fragment, binding or string. Kinds 4, 5 and any value
 * outside 0–5 toggle a question's favorite state. Each toggle updates the store through a view
 * model, the in-memory `McqQuestion` flag and the star icon together. Kind 3 shows a figure
 * dialog, 2 speaks a glossary term, 1 expands or collapses a question's choice list, and 0 opens
 * mock-test editing for premium users. The creator must pair each `kind` with objects of the
 * matching types, or the casts throw `ClassCastException` on click.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import entities.FavoriteEntry;
import entities.FavoriteWordEntity;
import androidx.fragment.app.Fragment;
import com.garnero.medical_surgical_nursing.glossary.GlossaryViewHolder;

import java.time.LocalDateTime;

import app.binding.McqsBinding;
import app.mcq.ui.FavoriteMcqViewHolder;
import app.mcq.ui.McqFavoriteViewModel;
import app.mcq.ui.McqQuestionAdapter;
import app.mcq.ui.SolvedMcqViewHolder;
import app.mcq.ui.McqViewHolder;
import databinding.McqItemBinding;
import text.TextFormatter;

/*
 * Click listener whose action depends on kind; first and second hold the objects the action works on.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own cases; any other value, such as 6 or -1, falls to `default`,
     * which toggles favorites for a solved-question row.
     */
    public final int kind;
    /**
     * Each branch casts `first` and `second` to its own types, so nothing is checked until the
     * click arrives.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order (object, kind, object) differs from the field order, so callers must keep
     * the kind in the middle.
     */
    public ActionClickListener(Object object, int n, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                // Every lookup re-reads the holder's current adapter position, so the toggle hits
                // the row as it stands at click time. A favorite flag of 1 means favorited; any
                // other value is treated as not favorited and leads to an insert.
                final SolvedMcqViewHolder mcqListViewHolder = (SolvedMcqViewHolder) this.first;
                if (((McqQuestion) mcqListViewHolder.adapter.questions.get(mcqListViewHolder.getAdapterPosition()))
                        .getFavorite() == 1) {
                    final McqQuestionAdapter adapter = mcqListViewHolder.adapter;
                    // The row is deleted by id and category id, then the local flag is cleared and
                    // the icon swapped, so the row shows the change without reloading the list.
                    adapter.favoriteViewModel.deleteFavorite(((McqQuestion) adapter.questions.get(mcqListViewHolder.getAdapterPosition())).getId(),
                            ((McqQuestion) mcqListViewHolder.adapter.questions.get(mcqListViewHolder.getAdapterPosition())).getCategoryId());
                    ((McqQuestion) mcqListViewHolder.adapter.questions.get(mcqListViewHolder.getAdapterPosition())).setFavorite(0);
                    ((McqItemBinding) this.second).favoriteButton.setImageResource(R.drawable.star_empty);
                    return;
                } else {
                    // The new entry is stamped with the current local date and time.
                    final FavoriteEntry favoriteEntry = new FavoriteEntry(((McqQuestion) mcqListViewHolder.adapter.questions.get(mcqListViewHolder.getAdapterPosition())).getId(), ((McqQuestion) mcqListViewHolder.adapter.questions.get(mcqListViewHolder.getAdapterPosition())).getCategoryId(), LocalDateTime.now());
                    mcqListViewHolder.adapter.favoriteViewModel.insertFavorite(favoriteEntry);
                    ((McqQuestion) mcqListViewHolder.adapter.questions.get(mcqListViewHolder.getAdapterPosition())).setFavorite(1);
                    ((McqItemBinding) this.second).favoriteButton.setImageResource(R.drawable.star_filled);
                    return;
                }
            }
            case 5: {
                // This does the same toggle as `default`, but the list and view model come from
                // the holder's `ContentAdapter`: its `items`, and `auxiliary` cast to
                // `McqFavoriteViewModel`.
                final FavoriteMcqViewHolder favoriteMcqViewHolder = (FavoriteMcqViewHolder) this.first;
                if (((McqQuestion) favoriteMcqViewHolder.quizState.items.get(favoriteMcqViewHolder.getAdapterPosition()))
                        .getFavorite() == 1) {
                    final ContentAdapter quizState = favoriteMcqViewHolder.quizState;
                    ((McqFavoriteViewModel) quizState.auxiliary).deleteFavorite(((McqQuestion) quizState.items.get(favoriteMcqViewHolder.getAdapterPosition())).getId(),
                            ((McqQuestion) favoriteMcqViewHolder.quizState.items.get(favoriteMcqViewHolder.getAdapterPosition())).getCategoryId());
                    ((McqQuestion) favoriteMcqViewHolder.quizState.items.get(favoriteMcqViewHolder.getAdapterPosition())).setFavorite(0);
                    ((McqItemBinding) this.second).favoriteButton.setImageResource(R.drawable.star_empty);
                    return;
                } else {
                    final FavoriteEntry favoriteEntry = new FavoriteEntry(((McqQuestion) favoriteMcqViewHolder.quizState.items.get(favoriteMcqViewHolder.getAdapterPosition())).getId(), ((McqQuestion) favoriteMcqViewHolder.quizState.items.get(favoriteMcqViewHolder.getAdapterPosition())).getCategoryId(), LocalDateTime.now());
                    ((McqFavoriteViewModel) favoriteMcqViewHolder.quizState.auxiliary).insertFavorite(favoriteEntry);
                    ((McqQuestion) favoriteMcqViewHolder.quizState.items.get(favoriteMcqViewHolder.getAdapterPosition())).setFavorite(1);
                    ((McqItemBinding) this.second).favoriteButton.setImageResource(R.drawable.star_filled);
                    return;
                }
            }
            case 4: {
                // This is identical to case 5 but for `McqViewHolder`, whose `quizState` supplies
                // the same list and view model.
                final McqViewHolder mcqViewHolder = (McqViewHolder) this.first;
                if (((McqQuestion) mcqViewHolder.quizState.items.get(mcqViewHolder.getAdapterPosition())).getFavorite() == 1) {
                    final ContentAdapter quizState = mcqViewHolder.quizState;
                    ((McqFavoriteViewModel) quizState.auxiliary).deleteFavorite(((McqQuestion) quizState.items.get(mcqViewHolder.getAdapterPosition())).getId(),
                            ((McqQuestion) mcqViewHolder.quizState.items.get(mcqViewHolder.getAdapterPosition())).getCategoryId());
                    ((McqQuestion) mcqViewHolder.quizState.items.get(mcqViewHolder.getAdapterPosition())).setFavorite(0);
                    ((McqItemBinding) this.second).favoriteButton.setImageResource(R.drawable.star_empty);
                    return;
                } else {
                    final FavoriteEntry favoriteEntry2 = new FavoriteEntry(((McqQuestion) mcqViewHolder.quizState.items.get(mcqViewHolder.getAdapterPosition())).getId(), ((McqQuestion) mcqViewHolder.quizState.items.get(mcqViewHolder.getAdapterPosition())).getCategoryId(), LocalDateTime.now());
                    ((McqFavoriteViewModel) mcqViewHolder.quizState.auxiliary).insertFavorite(favoriteEntry2);
                    ((McqQuestion) mcqViewHolder.quizState.items.get(mcqViewHolder.getAdapterPosition())).setFavorite(1);
                    ((McqItemBinding) this.second).favoriteButton.setImageResource(R.drawable.star_filled);
                    return;
                }
            }
            case 3: {
                // `first` must be a fragment attached to a `MainActivity`, or the context cast
                // fails. `second` is the string handed to `FigureDialogFragment.newInstance`, and
                // the dialog is shown with a null tag.
                final androidx.fragment.app.FragmentManager fragmentManager = ((MainActivity) ((Fragment) this.first).getContext()).getSupportFragmentManager();
                FigureDialogFragment.newInstance((String) this.second).show(fragmentManager, null);
                return;
            }
            case 2: {
                // The term is cut before the first parenthesis and then before the first bracket.
                // For example, "Anemia (low) [2]" becomes "Anemia " with its trailing space, and a
                // term with neither is spoken whole.
                final String string = ((TextView) ((GlossaryViewHolder) this.first).termText).getText().toString();
                String substring;
                if (string.contains("(")) {
                    substring = string.substring(0, string.indexOf(40));
                } else {
                    substring = string;
                }
                // Speech goes through the `MainActivity` stored as the adapter's `auxiliary`.
                // Queue mode 0 is `TextToSpeech.QUEUE_FLUSH`, so a new click drops anything still
                // being spoken.
                if (substring.contains("[")) {
                    substring = substring.substring(0, substring.indexOf(91));
                }
                ((MainActivity) ((GlossaryViewHolder) this.first).adapter.auxiliary).textToSpeech.speak(substring, 0, (Bundle) null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                return;
            }
            case 1: {
                // `second` carries the `questionText` and `noteText` views. A visible (0)
                // `noteText` means the choices are currently expanded.
                final app.favorite.data.McqItemBinding holder = (app.favorite.data.McqItemBinding) this.second;
                final app.adapter.McqViewHolder answerViewHolder = (app.adapter.McqViewHolder) this.first;
                // To collapse, the arrow is swapped, the text cleared and the view set to `GONE`
                // (8) so it takes no space in the row.
                if (((TextView) holder.noteText).getVisibility() == 0) {
                    ((TextView) holder.questionText).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, androidx.core.content.ContextCompat.getDrawable(answerViewHolder.adapter.context, R.drawable.ic_choices_collapsed), (Drawable) null);
                    final TextView textView = (TextView) holder.noteText;
                    final String format = "";
                    textView.setText(format);
                    textView.setVisibility(8);
                } else {
                    ((TextView) holder.questionText).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, androidx.core.content.ContextCompat.getDrawable(answerViewHolder.adapter.context, R.drawable.ic_choices_expanded), (Drawable) null);
                    ((TextView) holder.noteText).setVisibility(0);
                    // On expand the choice text is rebuilt from scratch each time, from the
                    // question at the current position in `adapter.items`.
                    final McqQuestion mcqQuestion = (McqQuestion) answerViewHolder.adapter.items.get(answerViewHolder.getAdapterPosition());
                    final StringBuilder s = new StringBuilder();
                    // each choice is labelled (A), (B), ... in a fixed-width column
                    for (int i = 0; i < mcqQuestion.getChoices().size(); ++i) {
                        // The label for choice i is the letter 65+i: i=0 gives "(A) " padded to 8
                        // columns, followed by the cleaned choice text and the platform line
                        // separator.
                        s.append(String.format("%-8s%s%n", "(" + (char) (i + 65) + ") ",
                                TextFormatter.clean((String) mcqQuestion.getChoices().get(i))));
                    }
                    ((TextView) answerViewHolder.binding.noteText).setText(s.toString());
                }
                return;
            }
            case 0: {
                // Non-premium users get no response at all from this click.
                final MockTestViewHolder viewHolder = (MockTestViewHolder) this.first;
                if (android.support.v4.media.session.PremiumChecker.isPremium(viewHolder.adapter.context)) {
                    final Bundle arguments = new Bundle();
                    arguments.putBoolean("is_editing_mock_test", true);
                    // The id and title of the entity at the current position travel in the bundle,
                    // and `is_editing_mock_test` marks this as an edit rather than a new test.
                    arguments.putInt("mock_test_id", ((FavoriteWordEntity) viewHolder.adapter.items.get(viewHolder.getAdapterPosition())).id);
                    arguments.putString("mock_test_title", ((FavoriteWordEntity) viewHolder.adapter.items.get(viewHolder.getAdapterPosition())).title);
                    // open the add-edit custom mock test screen
                    androidx.navigation.Navigation.findNavController((CardView) ((McqsBinding) this.second).root)
                            .navigate(R.id.createMockTestFragment, arguments,
                                    new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.mockTestsFragment, false).build());
                }
                return;
            }
        }
    }
}
