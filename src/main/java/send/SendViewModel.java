/*
 * View model exposing one fixed text for the send screen, which TextUpdateObserver with kind 0
 * copies into a TextView.
 */
package send;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SendViewModel extends ViewModel {
    public final LiveData<String> text = new MutableLiveData<>("This is send fragment");
}
