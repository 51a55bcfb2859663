// Compile-only stand-in for an internal class of the Play services Tasks library; never runs.
package app.tasks;

public class ContinuationRunner implements SuccessListener, FailureListener, CompleteListener {
    public ListenableTask resultTask;
    public Continuation continuation;

    public interface Continuation {
        Object then(Object task) throws Exception;
    }

    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onFailure(Exception failure) {
    }

    @Override
    public void onComplete(ListenableTask task) {
    }
}
