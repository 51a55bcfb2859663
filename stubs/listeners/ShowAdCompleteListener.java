// Stand-in for the Google Mobile Ads SDK's app-open sample listener (not served): nothing waits
// for an ad to finish.
package listeners;

public class ShowAdCompleteListener {
    public final int kind;

    public ShowAdCompleteListener(int kind) {
        this.kind = kind;
    }

    public void onShowAdComplete() {
    }
}
