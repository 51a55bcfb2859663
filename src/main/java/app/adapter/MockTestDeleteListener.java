package app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import data.Db;

import data.RepositoryRef;
import app.favorite.data.MockTestQuestionRepository;

import java.util.concurrent.ExecutorService;

/**
 * Confirms deletion of the mock test with the stored id. The dialog's `which` index is
 * ignored.
 */
public final class MockTestDeleteListener implements DialogInterface.OnClickListener {

    public final MockTestMenuListener owner;
    public final int mockTestId;

    public MockTestDeleteListener(MockTestMenuListener menuListener, int mockTestId) {

        this.owner = menuListener;
        this.mockTestId = mockTestId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        int mockTestId = this.mockTestId;

        MockTestViewHolder mockTestViewHolder = this.owner.fragment;
        MockTestsAdapter mockTestsAdapter = mockTestViewHolder.adapter;

        // This cast requires selectedAnswers to hold an AppViewModel. In the question view type
        // the same field holds an Integer[].
        AppViewModel appViewModel = (AppViewModel) mockTestsAdapter.selectedAnswers;
        // One IntTaskRunnable per executor is queued for the same id. The toast below does
        // not wait for any of them.
        RepositoryRef mockTestRepository = appViewModel.mockTestRepository;
        ((ExecutorService) mockTestRepository.executor).execute(new IntTaskRunnable(mockTestId, 13, mockTestRepository));
        MockTestQuestionRepository questionRepository = appViewModel.questionRepository;
        ((ExecutorService) questionRepository.executor).execute(new IntTaskRunnable(mockTestId, 12, questionRepository));
        Db quizRepository = appViewModel.quizRepository;
        ((ExecutorService) quizRepository.q).execute(new IntTaskRunnable(mockTestId, 14, quizRepository));

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText(mockTestsAdapter.context, "Mock test deleted successfully!", 0);
        // 81 is Gravity.BOTTOM | CENTER_HORIZONTAL (80 | 1). The y offset of 250 px lifts the
        // toast above the bottom edge.
        makeText.setGravity(81, 0, 250);
        makeText.show();
    }

}
