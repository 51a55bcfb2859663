/*
 * Reacts to a page finishing in a WebView by hiding the progress bar of the fragment that owns
 * that page.
 */
package webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garnero.medical_surgical_nursing.ui.detail.DetailFragment;
import com.garnero.medical_surgical_nursing.ui.privacy.PrivacyPolicyFragment;

/**
 * Hides the page's progress bar once the page has loaded: kind 0 on the notes page, any other
 * kind on the privacy policy page.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final Fragment fragment;
    public final int kind;

    public PrivacyWebViewClient(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs on every finished load, so the bar is hidden again after each later load; GONE also
        // frees the space the bar took.
        super.onPageFinished(view, url);
        // kind picks the cast: 0 needs a DetailFragment and any other value a
        // PrivacyPolicyFragment, and a mismatch throws ClassCastException when the page finishes.
        switch (kind) {
            case 0:
                ((DetailFragment) fragment).progressbar.setVisibility(View.GONE);
                break;
            default:
                ((PrivacyPolicyFragment) fragment).progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
