package app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import data.Db;

import data.RepositoryRef;
import app.favorite.data.MockTestRepository;

import java.util.concurrent.ExecutorService;

/**
 * Confirms deletion of the mock test at the stored position. The dialog's `which` index is
 * ignored.
 */
public final class MockTestDeleteListener implements DialogInterface.OnClickListener {

    public final MockTestMenuListener owner;
    public final int position;

    public MockTestDeleteListener(MockTestMenuListener questionFilter, int position) {

        this.owner = questionFilter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        int position = this.position;

        MockTestViewHolder mockTestViewHolder = this.owner.fragment;
        MockTestsAdapter mockTestsAdapter = mockTestViewHolder.adapter;

        // This cast requires selectedAnswers to hold an AppViewModel. In the question view type
        // the same field holds an Integer[].
        AppViewModel appViewModel = (AppViewModel) mockTestsAdapter.selectedAnswers;
        // One RepositoryTask per executor is queued for the same position. The toast below does
        // not wait for any of them.
        RepositoryRef mockTestRepository = appViewModel.mockTestRepository;
        ((ExecutorService) mockTestRepository.executor).execute(new TaskRunnable2(position, 13, mockTestRepository));
        MockTestRepository questionRepository = appViewModel.questionRepository;
        ((ExecutorService) questionRepository.executor).execute(new TaskRunnable2(position, 12, questionRepository));
        Db adManager = appViewModel.adManager;
        ((ExecutorService) adManager.q).execute(new TaskRunnable2(position, 14, adManager));

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText(mockTestsAdapter.context, "Mock test deleted successfully!", 0);
        // 81 is Gravity.BOTTOM | CENTER_HORIZONTAL (80 | 1). The y offset of 250 px lifts the
        // toast above the bottom edge.
        makeText.setGravity(81, 0, 250);
        makeText.show();
    }

}
