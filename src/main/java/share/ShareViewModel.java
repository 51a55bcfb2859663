/*
 * View model exposing one fixed text for the share screen, shown through TextUpdateObserver with
 * kind 1.
 */
package share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ShareViewModel extends ViewModel {
    public final LiveData<String> text = new MutableLiveData<>("This is share fragment");
}
