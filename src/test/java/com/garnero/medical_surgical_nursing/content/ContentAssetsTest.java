package com.garnero.medical_surgical_nursing.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.garnero.medical_surgical_nursing.appendix.Appendix;
import com.garnero.medical_surgical_nursing.glossary.Glossary;
import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.model.Notes;
import com.garnero.medical_surgical_nursing.short_questions.ShortQuestion;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import security.ColorUtils;
import text.AnswerFormatter;
import util.CipherKeys;

/**
 * Reads the generated assets back the way the screens do: a List of SealedObject opened with DES
 * under CipherKeys.getKey(), a single sealed Notes whose HTML is Base64 of AES/ECB, and AES figures
 * through AnswerFormatter.loadBitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentAssetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<Object> unseal(String path) throws Exception {
        try (InputStream in = context.getAssets().open(path); ObjectInputStream ois = new ObjectInputStream(in)) {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
            List<Object> items = new ArrayList<>();
            for (SealedObject sealed : (List<SealedObject>) ois.readObject()) {
                items.add(sealed.getObject(cipher));
            }
            return items;
        }
    }

    @Test
    public void everyChapterHasQuestionsWhoseAnswerIsAChoice() throws Exception {
        Set<String> figures = new HashSet<>();
        for (int chapter = 1; chapter <= 73; chapter++) {
            List<Object> questions = unseal("mcqs_2/ch" + chapter + ".txt");
            // quiz ranges need more than 20 questions in a free chapter
            assertTrue("ch" + chapter, chapter > 3 ? questions.size() >= 3 : questions.size() > 20);
            Set<Integer> ids = new HashSet<>();
            for (Object o : questions) {
                McqQuestion q = (McqQuestion) o;
                assertEquals(chapter, q.getCategoryId());
                assertTrue("unique id", ids.add(q.getId()));
                assertTrue(q.getQuestionText(), q.getChoices().contains(q.getAnswer()));
                if (q.getMcqImage() != null) {
                    figures.add(q.getMcqImage());
                }
            }
        }
        assertTrue(figures.size() > 0);
        for (String figure : figures) {
            Bitmap bitmap = AnswerFormatter.loadBitmap(context, "mcq_images_2/" + figure + ".jpg");
            assertNotNull(figure, bitmap);
            assertEquals(240, bitmap.getWidth());
        }
    }

    @Test
    public void essayGlossaryAppendixAndInterviewFilesOpen() throws Exception {
        for (int chapter = 1; chapter <= 73; chapter++) {
            ShortQuestion q = (ShortQuestion) unseal("essay_questions_2/ch" + chapter + ".txt").get(0);
            assertEquals(chapter, q.getQuestionCategoryId());
        }
        for (char letter = 'a'; letter <= 'z'; letter++) {
            if (letter == 'y') {
                continue; // GlossaryLetterFragment opens no "y" page
            }
            Glossary word = (Glossary) unseal("glossary_2/" + letter + "_gl.txt").get(0);
            assertEquals(letter - 'a' + 1, word.getCategoryId());
            assertTrue(word.getTerm().endsWith(":"));
        }
        assertTrue(((Appendix) unseal("additional_2/appendix.txt").get(0)).getTerm().length() > 0);
        assertTrue(((InterviewQuestion) unseal("interview_qs_2/interview_qs.txt").get(0)).getUsefulQuestionAnswer().length() > 0);
        assertTrue(((InterviewQuestion) unseal("imp_questions_2/imp_questions.txt").get(0)).getUsefulQuestionText().length() > 0);
    }

    @Test
    public void notesPagesDecryptToHtml() throws Exception {
        for (int chapter = 1; chapter <= 14; chapter++) {
            Notes notes;
            try (InputStream in = context.getAssets().open("notes/datch" + chapter); ObjectInputStream ois = new ObjectInputStream(in)) {
                Cipher des = Cipher.getInstance("DES");
                des.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
                notes = (Notes) ((SealedObject) ois.readObject()).getObject(des);
            }
            ColorUtils.initialize();
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            aes.init(Cipher.DECRYPT_MODE, ColorUtils.key);
            String html = new String(aes.doFinal(Base64.decode(notes.getNotesHTML(), Base64.DEFAULT)));
            assertTrue(html, html.startsWith("<html><body><h3>"));
        }
    }
}
