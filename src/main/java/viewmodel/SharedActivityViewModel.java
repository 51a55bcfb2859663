/*
 * Keeps the screen title in one static LiveData that every instance writes to through setTitle.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped title holder: fragments set the title, MainActivity shows it. Some screens clear
 * the activity's ViewModelStore; the title stays one LiveData for every instance, so the observer
 * MainActivity registered once still gets the titles set later.
 */
public class SharedActivityViewModel extends ViewModel {
    /**
     * Static, so a new instance made after the store is cleared writes to the same LiveData the
     * first observer watches.
     */
    private static final MutableLiveData<String> TITLE = new MutableLiveData<>();

    public final MutableLiveData<String> state = TITLE;

    public void setTitle(String title) {
        // setValue must run on the main thread; a null title is stored as given, which the tests
        // use to clear it.
        state.setValue(title);
    }
}
