/*
 * Shows one chapter's notes in a WebView, decrypting them in two layers. onViewCreated derives an
 * asset name from the "path" argument, unseals a Notes object with the DES key from CipherKeys,
 * then decodeData Base64-decodes and AES-decrypts the HTML held inside it. The decrypted HTML
 * replaces the stored text and is loaded with a base URL in the "dat" asset folder. The optional
 * "chapter_title" argument sets the shared toolbar title.
 */
package com.garnero.medical_surgical_nursing.ui.detail;

import webview.PrivacyLongClickListener;
import webview.PrivacyWebViewClient;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.model.Notes;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import androidx.lifecycle.ViewModelProvider;

import security.NotesKey;

import viewmodel.SharedActivityViewModel;

public class DetailFragment extends Fragment {
    public SharedActivityViewModel sharedViewModel;
    public Notes notes;
    public ProgressBar progressbar;
    public WebView webView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so setTitle reaches the ViewModel instance shared with the
        // activity's other screens.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedActivityViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131427388, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey("chapter_title")) {
            String chapterTitle = getArguments().getString("chapter_title");
            sharedViewModel.setTitle(chapterTitle);
        }
        // The "path" argument is required; a null value makes the substring call below throw.
        String filePath = getArguments().getString("path");
        progressbar = view.findViewById(R.id.progressBar);
        webView = view.findViewById(R.id.detailTextView);
        webView.setWebChromeClient(new WebChromeClient());
        // Page loads go through PrivacyWebViewClient, which is given this fragment.
        webView.setWebViewClient(new PrivacyWebViewClient(this, 0));
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // Long presses are handled by PrivacyLongClickListener, and long-clicking is then turned
        // off on the view.
        webView.setOnLongClickListener(new PrivacyLongClickListener(0));
        webView.setLongClickable(false);

        // Drops everything up to the first "/" and the last five characters, the ".html"
        // extension; for "dat/datch1.html", indexOf gives 3, so substring(4, 10) is "datch1" and
        // the asset becomes "notes/datch1".
        String assetFileName = "notes/" + filePath.substring(filePath.indexOf("/") + 1, filePath.length() - 5);

        try {
            InputStream fis = getContext().getAssets().open(assetFileName);
            ObjectInputStream ois = new ObjectInputStream(fis);

            // The asset holds a single sealed Notes object, unlike the question files, which hold
            // a list.
            SealedObject sealedChapter = (SealedObject) ois.readObject();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
            notes = (Notes) sealedChapter.getObject(cipher);
            ois.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after notes is unsealed, because decodeData reads the encrypted HTML from it.
        String chapterText = decodeData();

        notes.setNotesHTML(chapterText);
        // The base URL makes relative links and images in the HTML resolve against the app's "dat"
        // asset folder.
        webView.loadDataWithBaseURL("file:///android_asset/dat/", notes.getNotesHTML(), "text/html", "UTF-8", null);
    }

    /* Decrypts the AES-encrypted, Base64-encoded notes HTML; returns null on failure */
    private String decodeData() {
        // This string is the inner layer: Base64 text that is still AES-encrypted after the DES
        // unsealing.
        String encryptedText = notes.getNotesHTML();
        String decryptedText = null;

        try {
            // Must run before NotesKey.key is used.
            NotesKey.initialize();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, NotesKey.key);

            // Base64 is decoded first because the cipher works on raw bytes, not on the encoded
            // text.
            byte[] decodeText = Base64.decode(encryptedText, Base64.DEFAULT);
            // The bytes are turned into text with the platform default charset, which is UTF-8 on
            // Android.
            decryptedText = new String(cipher.doFinal(decodeText));

        } catch (Exception e) {
            // On failure, only a log line is written, and the method returns the null set above.
            Log.e("AES", "Error while decrypting: " + e.toString());
        }
        return decryptedText;
    }
}
