package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped title holder: fragments set the title, MainActivity shows it.
 */
public class SharedActivityViewModel extends ViewModel {
    public final MutableLiveData<String> state = new MutableLiveData<>();

    public void setTitle(String title) {
        state.setValue(title);
    }
}
