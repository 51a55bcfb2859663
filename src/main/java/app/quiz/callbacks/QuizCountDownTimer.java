/*
 * Runs the quiz time limit as a countdown that ticks once a second. Each tick writes the time left
 * to the fragment's timer text and progress bar. When time runs out, onFinish dismisses any open
 * dialog, records the session end time and shows a timeout alert that cannot be cancelled; its Ok
 * button is handled by DialogClickListener with action 2.
 */
package app.quiz.callbacks;

import app.adapter.DialogClickListener;


import android.os.CountDownTimer;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.quiz.QuizFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.time.LocalDateTime;

import java.util.concurrent.TimeUnit;

public final class QuizCountDownTimer extends CountDownTimer {

    public final QuizFragment fragment;
    @Override
    public final void onFinish() {
        if (fragment.activeDialog != null && fragment.activeDialog.isAdded()) {
            fragment.activeDialog.dismiss();
        }
        // Marks on the fragment that the end time has been recorded here.
        fragment.endTimeSet = true;
        fragment.viewModel.session.endTime = LocalDateTime.now();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setTitle("Quiz Finished!");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Timeout!");
        // Back press and outside taps do not close the alert, so only the Ok button leaves it.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogClickListener(
                this,
                2
        )
        );
        builder.create().show();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole hours, then the minutes and seconds left within the hour and minute. For example,
        // 3725000 ms gives " 1:02:05"; %2d pads the hour with a space, not a zero.
        String hms =
                String.format(
                        "%2d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        QuizFragment quizFragment = this.fragment;
        quizFragment.binding.timerText.setText(hms);

        // Progress is whole seconds left, truncated, e.g. 59999 ms gives 59.
        quizFragment.binding.timerProgress.setProgress(((int) (millisUntilFinished / 1000)));
    }

    public QuizCountDownTimer(QuizFragment fragment, long millisInFuture) {
        // The second argument sets the interval between onTick calls to 1000 ms.
        super(millisInFuture, 1000L);
        this.fragment = fragment;

    }
}
