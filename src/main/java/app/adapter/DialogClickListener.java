/*
 * Dispatches dialog button clicks to eight actions chosen by kind, each casting the stored target
 * to the type that action needs. The actions are: leaving the mock-test save screen, queuing a
 * category task on the database executor, finishing a quiz, recording a chosen index, sharing,
 * opening a fixed link, committing a single-choice pick, and showing practice results. A kind
 * paired with a target of the wrong type fails with ClassCastException when the button is clicked.
 */
package app.adapter;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import data.Db;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqsPracticeFragment;
import com.garnero.medical_surgical_nursing.mock_tests.SaveMockTestFragment;
import com.garnero.medical_surgical_nursing.quiz.QuizDetailsFragment;

import container.AppContainer;
import app.favorite.data.QuizViewModel;
import app.quiz.callbacks.QuizCountDownTimer;
import share.ShareRequest;
import share.ShareTarget;
import share.ShareUtil;

import prefdialog.SingleChoiceDialogFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener( Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.kind) {
            case 0:
                SaveMockTestFragment saveMockTestFragment = (SaveMockTestFragment) this.target;
                // Navigates to the mock tests list and pops the back stack down to the dashboard;
                // the dashboard itself stays because inclusive is false.
                androidx.navigation.Navigation.findNavController((ConstraintLayout) saveMockTestFragment.binding.root).navigate(R.id.mockTestsFragment, null, new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.mockTestsDashboardFragment, false).build());
                ((MainActivity) saveMockTestFragment.getActivity()).showBottomBar();
                return;
            case 1:
                ClickHandler clickHandler = (ClickHandler) this.target;
                QuizDetailsFragment quizDetailsFragment = (QuizDetailsFragment) clickHandler.target;
                QuizViewModel quizViewModel = quizDetailsFragment.viewModel;
                Db db = quizViewModel.db;
                // The task is queued on the database executor, and the toast shows at once without
                // waiting for the task to finish.
                ExecutorService executorService = (ExecutorService) db.q;
                executorService.execute(new IntTaskRunnable(quizDetailsFragment.categoryId, 14, db));
                Toast.makeText(((QuizDetailsFragment) clickHandler.target).getContext(), "Deleted successfully!", 0).show();
                return;
            case 2:
                ((QuizCountDownTimer) this.target).fragment.finishQuiz();
                return;
            // Stores the clicked item index so it can be read later.
            case 3:
                ((AtomicInteger) this.target).set(i2);
                return;
            case 4:
                ((ShareTarget) this.target).share();
                return;
            case 5:
                ShareUtil shareUtil = AppContainer.instance.shareUtil;
                // Opens a fixed help URL through the request's activity.
                ShareUtil.shareLink(((ShareRequest) this.target).activity, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            case 6:
                SingleChoiceDialogFragment singleChoiceDialogFragment = (SingleChoiceDialogFragment) this.target;
                // Commits the clicked index and clears the pending one to -1 before closing the
                // dialog.
                singleChoiceDialogFragment.selectedIndex = i2;
                singleChoiceDialogFragment.pendingIndex = -1;
                dialogInterface.dismiss();
                return;
            // Any kind above 6 shows the practice results.
            default:
                ((McqsPracticeFragment) this.target).showResults();
                return;
        }
    }
}
