package com.garnero.medical_surgical_nursing.ui.privacy;

import webview.PrivacyWebViewClient;
import webview.PrivacyLongClickListener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

/**
 * Fragment for displaying the Privacy Policy within the application.
 *
 * <p>This fragment loads the Privacy Policy page in a WebView when a network connection is available.
 */
public class PrivacyPolicyFragment extends Fragment {
    public ProgressBar progressBar;
    public WebView webView;
    public RelativeLayout noInternetLayout;

    /**
     * Loaded only when the connectivity check passes.
     */
    public final String url = "https://policy.example/privacy";

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        // These views are used without null checks, so each id must exist in
        // fragment_privacy_policy.
        progressBar = rootView.findViewById(R.id.progressBar);
        webView = rootView.findViewById(R.id.webView);
        noInternetLayout = rootView.findViewById(R.id.noInternetLayout);

        // Configure WebView settings
        webView.setWebChromeClient(new WebChromeClient());

        // Handle page navigation within the WebView
        webView.setWebViewClient(new PrivacyWebViewClient(this, 1));

        // Enable zooming
        webView.getSettings().setSupportZoom(true);
        // Turns on the built-in pinch and control zoom, and the next line also shows the on-screen
        // controls.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);

        // Disable long click actions
        webView.setOnLongClickListener(new PrivacyLongClickListener(1));
        // Long clicks are blocked both through the listener and by marking the view not
        // long-clickable.
        webView.setLongClickable(false);

        // Check network connectivity
        ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both start null, so a missing ConnectivityManager or a network type with no info counts
        // as not connected.
        NetworkInfo mWifi = null, mBio = null;
        if (connManager != null) {
            mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        if (connManager != null) {
            mBio = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }

        // Wi-Fi or mobile alone is enough; other transports are not checked. The check runs once
        // per view creation, so a later reconnect does not reload the page.
        if ((mWifi != null && mWifi.isConnected())
                || (mBio != null && mBio.isConnected())) {
            // Load the privacy policy URL in the WebView
            webView.loadUrl(url);

            // Show the WebView and hide the no internet layout
            webView.setVisibility(View.VISIBLE);
            // Exactly one of the WebView and the no-internet layout is visible in either branch.
            noInternetLayout.setVisibility(View.GONE);
        } else {
            // Hide the WebView and show the no internet layout
            webView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
