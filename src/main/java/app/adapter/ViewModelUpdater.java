package app.adapter;

public final class ViewModelUpdater implements Runnable
{
    public final int kind;
    public final MockTestViewModel viewModel;
    public ViewModelUpdater( MockTestViewModel viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run()
    {
        // Both branches publish the current per-category counts and the number of selections, so
        // kind does not change the result. This runs on the handler's thread.
        // The number goes first: the summary thread that the counts start divides by it.
        switch (kind)
        {
            case 0:
                viewModel.answeredCount.setValue( viewModel.selections.size() );
                viewModel.categoryAnswerCountsLive.setValue( viewModel.categoryAnswerCounts );
                break;
            default:
                viewModel.answeredCount.setValue( viewModel.selections.size() );
                viewModel.categoryAnswerCountsLive.setValue( viewModel.categoryAnswerCounts );
        }
    }
}
