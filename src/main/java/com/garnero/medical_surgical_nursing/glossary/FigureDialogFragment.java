/*
 * Full-screen dialog that shows one figure. The figure name travels in the arguments, and the
 * matching asset is read whole, decrypted with AES in memory and handed to a zoomable PhotoView.
 */
package com.garnero.medical_surgical_nursing.glossary;

import app.adapter.ClickHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.DialogFragment;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class FigureDialogFragment extends DialogFragment {
	/**
	 * The name goes into the arguments rather than a constructor parameter so it is still there
	 * when the system recreates the fragment.
	 */
	public static FigureDialogFragment newInstance(String str) {
		FigureDialogFragment figureDialogFragment = new FigureDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("figure_name", str);
		figureDialogFragment.setArguments(bundle);
		return figureDialogFragment;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View inflate = layoutInflater.inflate(R.layout.dialog_figure, viewGroup, false);
		((ImageView) inflate.findViewById(R.id.close_figure)).setOnClickListener(new ClickHandler(this, 9));
		PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photo_view);
		Bundle bundle2 = getArguments();
		// Without a figure_name argument the PhotoView is left empty.
		if (bundle2 != null && bundle2.containsKey("figure_name")) {
			String string = getArguments().getString("figure_name");
			Context requireContext = requireContext();
			// For a name of fig_3 the asset path is mcq_images_2/fig_3.jpg.
			String concat = "mcq_images_2/" + string + ".jpg";
			ByteArrayInputStream decryptImageToInputStream;
			// Figures are stored AES-encrypted in the assets
			try {
				SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_16_BYTE_KEY".getBytes(), "AES");
				Cipher instance = Cipher.getInstance("AES");
				// Mode 2 is Cipher.DECRYPT_MODE. The key spec and cipher are built anew for each
				// figure.
				instance.init(2, secretKeySpec);
				// openFd works only for assets stored uncompressed. Otherwise it throws an
				// IOException, which the catch below turns into a logged error.
				AssetFileDescriptor openFd = requireContext.getAssets().openFd(concat);
				FileInputStream createInputStream = openFd.createInputStream();
				// The buffer is sized from the descriptor's length and filled by one read, then
				// doFinal decrypts it in one pass. The whole image therefore sits in memory twice,
				// once encrypted and once plain.
				byte[] bArr = new byte[((int) openFd.getLength())];
				createInputStream.read(bArr);
				byte[] doFinal = instance.doFinal(bArr);
				createInputStream.close();
				decryptImageToInputStream = new ByteArrayInputStream(doFinal);
			} catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException |
					 BadPaddingException | IllegalBlockSizeException | IOException unused) {
				Log.i("ImageEncryption", "decryptImageToInputStreamInAES: Image decryption error!");
				decryptImageToInputStream = null;
			}
			photoView.setImageDrawable(Drawable.createFromStream(decryptImageToInputStream, (String) null));
		}
		return inflate;
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		Dialog onCreateDialog = super.onCreateDialog(bundle);
		// Window features must be requested before content is set, which is why this happens while
		// the dialog is being created.
		onCreateDialog.requestWindowFeature(1);
		return onCreateDialog;
	}
}
