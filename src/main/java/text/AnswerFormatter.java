/*
 * Helpers that turn stored question text into styled text and figure assets into bitmaps. fromHtml
 * uses legacy mode, which separates block elements with blank lines. loadBitmap reads a whole
 * encrypted asset into memory, decrypts it in one doFinal call and decodes the resulting JPEG
 * bytes.
 */
package text;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;
import android.util.Log;

import androidx.core.text.HtmlCompat;

import java.io.DataInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Question, choice and answer texts are HTML; figures are AES-encrypted JPEG assets.
 */
public final class AnswerFormatter {
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Decrypts a figure such as "mcq_images_2/q12.jpg" the way FigureDialogFragment does, and
     * returns null when it cannot be read.
     */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_16_BYTE_KEY".getBytes(), "AES");
            // A plain AES transformation lets the provider choose its default mode and padding,
            // which must match how the assets were written.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // openFd needs the asset stored uncompressed, as aapt stores .jpg files.
            AssetFileDescriptor openFd = context.getAssets().openFd(assetPath);
            // The buffer is sized from the descriptor's length. For example, an asset of 10240
            // bytes fills a 10240-byte array, and readFully reads all of it.
            byte[] bytes = new byte[(int) openFd.getLength()];
            try (DataInputStream in = new DataInputStream(openFd.createInputStream())) {
                in.readFully(bytes);
            }
            // A wrong key or damaged file throws here and ends in the null return. Bytes that
            // decrypt but are not an image make decodeByteArray return null too.
            byte[] image = cipher.doFinal(bytes);
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (GeneralSecurityException | IOException e) {
            Log.i("ImageEncryption", "loadBitmap: Image decryption error!");
            return null;
        }
    }
}
