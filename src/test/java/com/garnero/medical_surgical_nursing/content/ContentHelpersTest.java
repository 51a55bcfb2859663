package com.garnero.medical_surgical_nursing.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.media.session.PremiumChecker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import text.AnswerFormatter;
import text.TextFormatter;
import util.CipherKeys;

@RunWith(RobolectricTestRunner.class)
public class ContentHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        PremiumChecker.setPremium(false);
    }

    @Test
    public void findChildViewByIdFindsRootOrDescendant() {
        FrameLayout root = new FrameLayout(context);
        root.setId(1);
        LinearLayout row = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setId(2);
        row.addView(text);
        root.addView(row);
        assertSame(root, CipherKeys.findChildViewById(root, 1));
        assertSame(text, CipherKeys.findChildViewById(root, 2));
        assertNull(CipherKeys.findChildViewById(root, 3));
        assertNull(CipherKeys.findChildViewById(new View(context), 2));
    }

    @Test
    public void htmlBecomesText() {
        assertEquals("Edema & swelling", AnswerFormatter.fromHtml("<b>Edema</b> &amp; swelling").toString());
        assertEquals("Edema & swelling", TextFormatter.clean("<p><b>Edema</b> &amp; swelling</p>"));
    }

    @Test
    public void missingFigureGivesNull() {
        assertNull(AnswerFormatter.loadBitmap(context, "mcq_images_2/none.jpg"));
    }

    @Test
    public void premiumIsUnpaidUnlessATestSetsIt() {
        assertFalse(PremiumChecker.isPremium(context));
        PremiumChecker.setPremium(true);
        assertTrue(PremiumChecker.isPremium(context));
    }
}
