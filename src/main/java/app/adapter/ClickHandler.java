/*
 * Dispatches a view click to one of several actions, chosen by the int type fixed at construction.
 * In each branch, target is cast to the class that branch expects. Views register an instance on
 * themselves, as SelectableViewHolder does with type 0. The handler keeps no state of its own and
 * reads or changes state reached through target, such as its adapter, view model or binding. The
 * branches cover chapter selection, mock-test category limits, saving an edited mock test, a
 * quiz-record delete prompt, figure display, dialog dismissal, menu item clicks and interview
 * favorites. Values 0 to 14 each have a case, and any other value runs the default favorite
 * toggle.
 */
package app.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.Preference;

import explanation.ExplanationDialog;
import app.favorite.data.DatabaseTask;
import app.favorite.data.MockTestUpdateTask;
import entities.CategoryLink;
import app.interview.InterviewViewHolder;
import app.mcq.ui.Chapter;
import app.quiz.callbacks.McqCardViewHolder;
import data.MockTestTitleTask;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.NavigationMenuItemView;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mock_tests.CustomRandomMockTestFragment;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsFragment;
import com.garnero.medical_surgical_nursing.mock_tests.SaveMockTestFragment;
import com.garnero.medical_surgical_nursing.quiz.QuizDetailsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;


public final class ClickHandler implements View.OnClickListener {
    // Selects which click action runs and what kind of object target is
    public final int type;
    /**
     * Cast to a different class in each case, so pairing a type with a target of another class
     * throws ClassCastException when the view is clicked, not when the handler is built.
     */
    public final Object target;
    public ClickHandler(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public final void onClick(View v) {
        // No case falls through, since each ends in break; an unknown type is not rejected but
        // treated as an InterviewViewHolder by the default branch.
        switch (this.type) {
            case 0:
                // The clicked view must be the CheckBox itself; isChecked already returns the new
                // state here, because the box toggles before its click listener runs.
                final boolean selected = ((CheckBox) v).isChecked();

                // Keeps two records in step for the chapter at this holder's position: the Chapter
                // object in the adapter's auxiliary list and its chapterId in the selections map.
                // Unchecking removes both, and removing a chapter or id that is absent leaves the
                // list and map unchanged.
                if (selected) {
                    ((List) ((SelectableViewHolder) target).adapter.auxiliary).add((Chapter) ((SelectableViewHolder) target).adapter.items.get(((SelectableViewHolder) target).getAdapterPosition()));
                    ((SelectableViewHolder) target).adapter.selections.put(((Chapter) ((SelectableViewHolder) target).adapter.items.get(((SelectableViewHolder) target).getAdapterPosition())).chapterId, true);
                } else {
                    ((List) ((SelectableViewHolder) target).adapter.auxiliary).remove(((SelectableViewHolder) target).adapter.items.get(((SelectableViewHolder) target).getAdapterPosition()));
                    ((SelectableViewHolder) target).adapter.selections.remove(((Chapter) ((SelectableViewHolder) target).adapter.items.get(((SelectableViewHolder) target).getAdapterPosition())).chapterId);
                }

                // The host button is enabled only while at least one chapter is selected; for
                // example, checking one chapter enables it, and unchecking that same chapter
                // disables it again.
                if (((List) ((SelectableViewHolder) target).adapter.auxiliary).size() > 0) {
                    ((Button) ((SelectableViewHolder) target).adapter.host).setEnabled(true);
                } else {
                    ((Button) ((SelectableViewHolder) target).adapter.host).setEnabled(false);
                }
                break;
            case 1:
                String err = "";
                boolean hasError = false;

                // The accepted range is 2 to 15 selected categories inclusive. With 1 selected the
                // minimum message is shown, with 16 the maximum message, while 2 or 15 open the
                // question-count dialog instead.
                if (((CustomRandomMockTestFragment) target).selectedTests.size() <= 1) {
                    err = "Select minimum 2 categories at least!";
                    hasError = true;
                } else if (((CustomRandomMockTestFragment) target).selectedTests.size() > 15) {
                    err = "Maximum 15 categories can be selected!";
                    hasError = true;
                }

                if (hasError) {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(((CustomRandomMockTestFragment) target).requireContext());
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    alertDialogBuilder.setMessage(err);
                    // Not cancelable, so the error dialog closes only through its OK button and
                    // not by tapping outside or pressing back.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("OK", new CancelClickListener(1));

                    alertDialogBuilder.create().show();
                } else {
                    NumberOfQuestionsDialogFragment dialogFragment = new NumberOfQuestionsDialogFragment();
                    // Shown through the fragment's child manager, so the dialog belongs to this
                    // fragment rather than to the activity.
                    dialogFragment.show(((CustomRandomMockTestFragment) target).getChildFragmentManager(), "CustomRandomMockTestFra");
                }
                break;
            case 2:
                ((MockTestsFragment) (((FragmentDataObserver) target).target)).requireActivity().getViewModelStore().clear();
                androidx.navigation.Navigation
                        .findNavController((FrameLayout) ((MockTestsFragment) (((FragmentDataObserver) target).target)).binding.root)
                        .navigate(R.id.createMockTestFragment, null, null);
                break;
            case 3:
                // The keyboard is hidden first, before any check runs, whether or not the later
                // validation passes.
                if (((EditText) ((SaveMockTestFragment) target).binding.titleEditText).hasFocus()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((SaveMockTestFragment) target).requireActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE
                    );
                    inputMethodManager.hideSoftInputFromWindow(((ConstraintLayout) ((SaveMockTestFragment) target).binding.root).getWindowToken(), 0);
                }

                // All validation and saving happen only when isPremium returns true; otherwise the
                // click does nothing beyond hiding the keyboard.
                if (android.support.v4.media.session.PremiumChecker.isPremium(((SaveMockTestFragment) target).getActivity())) {
                    // Checks run in a fixed order and stop at the first failure: fewer than 10
                    // answered questions, then an empty trimmed title, then a trimmed title under
                    // 5 characters. For example, the title " abc " with 12 answered questions
                    // trims to "abc", which has length 3, so the third toast is shown.
                    if (((Integer) ((SaveMockTestFragment) target).viewModel.answeredCount.getValue()).intValue() < 10) {
                        Toast warnToast = Toast.makeText(((SaveMockTestFragment) target).getContext(), "Select at least 10 questions!", Toast.LENGTH_SHORT);
                        warnToast.setGravity(0x00000051, 0, 250);
                        warnToast.show();
                    } else if (((EditText) ((SaveMockTestFragment) target).binding.titleEditText).getText().toString().trim().length() == 0) {
                        Toast warnToast = Toast.makeText(((SaveMockTestFragment) target).getContext(), "Title field cannot be empty!", Toast.LENGTH_SHORT);
                        warnToast.setGravity(0x00000051, 0, 250);
                        warnToast.show();
                    } else if (((EditText) ((SaveMockTestFragment) target).binding.titleEditText).getText().toString().trim().length() < 5) {
                        Toast warnToast = Toast.makeText(((SaveMockTestFragment) target).getContext(), "Title must be minimum 5 characters in length!", Toast.LENGTH_SHORT);
                        warnToast.setGravity(0x00000051, 0, 250);
                        warnToast.show();
                    } else if (((SaveMockTestFragment) target).viewModel.searchQuery == null) {
                        ((SaveMockTestFragment) target).viewModel
                                .getQuestionCount()
                                .observe(((SaveMockTestFragment) target).getViewLifecycleOwner(), ((SaveMockTestFragment) target).firstListener);
                    } else {
                        // Reached only when searchQuery is non-null. A null searchQuery instead
                        // registers firstListener on the question-count LiveData for the view's
                        // lifecycle and queues no task here.
                        String newTitle = ((EditText) ((SaveMockTestFragment) target).binding.titleEditText).getText().toString().trim();
                        // The comparison is exact and case-sensitive, so the two title tasks are
                        // queued only when the trimmed title differs from searchQuery. The update,
                        // question and link tasks after this block are queued either way, and
                        // showMessage runs right after they are submitted, without waiting for any
                        // of them.
                        if (!(((SaveMockTestFragment) target).viewModel.searchQuery).equals(newTitle)) {
                            ((ExecutorService) ((SaveMockTestFragment) target).viewModel.quizRepository.q).execute(
                                    new MockTestTitleTask(((SaveMockTestFragment) target).viewModel.selectedIndex, 5,
                                            ((SaveMockTestFragment) target).viewModel.quizRepository, newTitle));
                            ((ExecutorService) ((SaveMockTestFragment) target).viewModel.mockTestRepository.executor).execute(
                                    new MockTestTitleTask(((SaveMockTestFragment) target).viewModel.selectedIndex, 4,
                                            ((SaveMockTestFragment) target).viewModel.mockTestRepository, newTitle));
                        }
                        ((ExecutorService) ((SaveMockTestFragment) target).viewModel.mockTestRepository.executor).execute(
                                new MockTestUpdateTask(((SaveMockTestFragment) target).viewModel.mockTestRepository,
                                        (Integer) ((SaveMockTestFragment) target).viewModel.answeredCount.getValue(),
                                        ((SaveMockTestFragment) target).viewModel.selectedIndex, 1));
                        ((ExecutorService) ((SaveMockTestFragment) target).viewModel.questionRepository.executor).execute(
                                new IntTaskRunnable(((SaveMockTestFragment) target).viewModel.selectedIndex, 12,
                                        ((SaveMockTestFragment) target).viewModel.questionRepository));
                        // Each selections entry becomes one CategoryLink pairing its categoryId
                        // and questionId with the mock test's selectedIndex, and the map keys
                        // themselves are not stored. Three entries give three links, all passed in
                        // one DatabaseTask.
                        ArrayList<CategoryLink> categoryLinks = new ArrayList<>();
                        for (String key : (Set<String>) ((SaveMockTestFragment) target).viewModel.selections.keySet()) {
                            categoryLinks.add(new CategoryLink(((IntPair) ((SaveMockTestFragment) target).viewModel.selections.get(key)).categoryId,
                                    ((IntPair) ((SaveMockTestFragment) target).viewModel.selections.get(key)).questionId,
                                    ((SaveMockTestFragment) target).viewModel.selectedIndex));
                        }
                        ((ExecutorService) ((SaveMockTestFragment) target).viewModel.questionRepository.executor).execute(
                                new DatabaseTask(((SaveMockTestFragment) target).viewModel.questionRepository, 0, categoryLinks));
                        ((SaveMockTestFragment) target).showMessage("Mock test edited successfully!");
                    }
                }
                break;
            case 4:
                // Builds a confirmation only; nothing is deleted in this branch. Yes hands this
                // handler to DialogClickListener with code 1, No uses CancelClickListener with
                // code 4, and setCancelable(false) means one of the two buttons must close the
                // dialog.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(((QuizDetailsFragment) target).requireActivity());
                alertDialogBuilder.setTitle("Delete Quiz Records");
                alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                alertDialogBuilder.setMessage("Are you sure you want to delete all records for this quiz?");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Yes", new DialogClickListener(this, 1));
                alertDialogBuilder.setNegativeButton("No", new CancelClickListener(4));

                alertDialogBuilder.create().show();
                break;
            case 5:
                // The figure dialog opens only when the question at this holder's adapter position
                // has an image; otherwise the click does nothing. The adapter's context must be a
                // MainActivity to supply the fragment manager.
                if (((McqQuestion) ((McqCardViewHolder) target).adapter.items.get(((McqCardViewHolder) target).getAdapterPosition())).getMcqImage() != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = ((MainActivity) ((McqCardViewHolder) target).adapter.context).getSupportFragmentManager();
                    FigureDialogFragment.newInstance(((McqQuestion) ((McqCardViewHolder) target).adapter.items.get(((McqCardViewHolder) target).getAdapterPosition())).getMcqImage()).show(fragmentManager, null);
                }
                break;
            case 6:
                ((com.google.android.gms.ads.internal.overlay.b_2) target).J = 2;
                ((com.google.android.gms.ads.internal.overlay.b_2) target).o.finish();
                break;
            case 7:
                final NavigationMenuItemView itemView = (NavigationMenuItemView) v;

                // The e flag on r is set true before the q call and set back to false after the
                // checked-item update, so it brackets both steps; each flag write is skipped while
                // r is null.
                R2.h state = ((R2.p_2) target).r;
                if (state != null) {
                    state.e = true;
                }
                androidx.appcompat.view.menu.MenuItemImpl itemData = itemView.getItemData();
                boolean result = ((R2.p_2) target).p.q(itemData, ((R2.p_2) target), 0);

                // result stays true only when q returned true and the item exists and is
                // checkable. Any other outcome clears it, so e(false) below runs only for a
                // checkable item that q accepted.
                if (itemData != null && itemData.isCheckable() && result) {
                    ((R2.p_2) target).r.j(itemData);
                } else {
                    result = false;
                }

                // r is read again instead of reusing state, so the flag is lowered on whatever r
                // holds after the calls above.
                state = ((R2.p_2) target).r;
                if (state != null) {
                    state.e = false;
                }
                if (result) {
                    ((R2.p_2) target).e(false);
                }
                break;
            case 8:
                m.m_2 itemData1 = ((T2.e_2) v).getItemData();
                // setChecked(true) runs only when q returns false for this item; when q returns
                // true the item's checked state is left as it is.
                if (!((T2.g_2) target).R.q(itemData1, ((T2.g_2) target).Q, 0)) {
                    itemData1.setChecked(true);
                }
                break;
            case 9:
                ((FigureDialogFragment) target).dismiss();
                break;
            case 10:
                // v is matched against k, o and s in that order, each only when its paired message
                // (m, q or u) is non-null. Message.obtain copies that stored message, so the
                // original stays available for later clicks, since a message is recycled once
                // delivered.
                Message m = null;
                if (v == ((g.h) target).k && ((g.h) target).m != null) {
                    m = Message.obtain(((g.h) target).m);
                } else if (v == ((g.h) target).o && ((g.h) target).q != null) {
                    m = Message.obtain(((g.h) target).q);
                } else if (v == ((g.h) target).s && ((g.h) target).u != null) {
                    m = Message.obtain(((g.h) target).u);
                }

                // m stays null when nothing matched, and then no button message is sent. The
                // message 1 carrying b is still sent on L after this, in every case.
                if (m != null) {
                    m.sendToTarget();
                }
                ((g.h) target).L.obtainMessage(1, ((g.h) target).b).sendToTarget();
                break;
            case 11:
                ((Preference) target).performClick();
                break;
            case 12:
                ((l.b_2) target).a();
                break;
            case 13:
                ((Toolbar) target).collapseActionView();
                break;
            case 14:
                ((ExplanationDialog) target).dismiss();
                break;
            default:
                // The favorite state is stored in preferences under the question's id as a string,
                // with 0 or a missing key meaning not a favorite. The click flips that state and
                // mirrors the new value on the InterviewQuestion at this holder's position in
                // filteredItems. All edits go through the adapter's editor and are committed
                // together by the single apply() after both branches.
                int klcQuizItemId = ((InterviewViewHolder) target).adapter.prefs.getInt(String.valueOf(((InterviewQuestion) ((InterviewViewHolder) target).adapter.filteredItems.get(
                        ((InterviewViewHolder) target).getAdapterPosition())).getId()), 0);
                if (klcQuizItemId == 0) {
                    ((InterviewQuestion) ((InterviewViewHolder) target).adapter.filteredItems.get(((InterviewViewHolder) target).getAdapterPosition())).setFavorite(1);
                    ((InterviewViewHolder) target).adapter.editor.putInt(String.valueOf(((InterviewQuestion) ((InterviewViewHolder) target).adapter.filteredItems.get(
                                    ((InterviewViewHolder) target).getAdapterPosition())).getId()),
                            ((InterviewQuestion) ((InterviewViewHolder) target).adapter.filteredItems.get(((InterviewViewHolder) target).getAdapterPosition())).getFavorite());
                    // total_fav_questions counts favorites and is raised by one per new favorite,
                    // for example from 4 to 5.
                    int question_counter = ((InterviewViewHolder) target).adapter.prefs.getInt("total_fav_questions", 0);
                    ((InterviewViewHolder) target).adapter.editor.putInt("total_fav_questions", ++question_counter);
                    ((InterviewViewHolder) target).favoriteIcon.setImageResource(2131165423);
                } else {
                    ((InterviewQuestion) ((InterviewViewHolder) target).adapter.filteredItems.get(((InterviewViewHolder) target).getAdapterPosition())).setFavorite(0);
                    ((InterviewViewHolder) target).adapter.editor.putInt(String.valueOf(((InterviewQuestion) ((InterviewViewHolder) target).adapter.filteredItems.get(
                                    ((InterviewViewHolder) target).getAdapterPosition())).getId()),
                            ((InterviewQuestion) ((InterviewViewHolder) target).adapter.filteredItems.get(((InterviewViewHolder) target).getAdapterPosition())).getFavorite());
                    // Lowered by one, but written only when the result is 0 or more. A stored 0
                    // becomes -1 and is not saved, so this path never makes the count negative.
                    int question_counter = ((InterviewViewHolder) target).adapter.prefs.getInt("total_fav_questions", 0);
                    question_counter = question_counter - 1;
                    if (question_counter >= 0) {
                        ((InterviewViewHolder) target).adapter.editor.putInt("total_fav_questions", question_counter);
                    }
                    ((InterviewViewHolder) target).favoriteIcon.setImageResource(2131165422);
                }
                ((InterviewViewHolder) target).adapter.editor.apply();
                break;
        }
    }
}
