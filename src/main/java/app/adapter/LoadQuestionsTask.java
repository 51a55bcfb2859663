/*
 * Runs one of two jobs, chosen by which constructor set mode. Mode 0 builds a mock test for the
 * dashboard fragment. It picks chapters, reads each chapter's encrypted question list from assets,
 * and records random question ids into the fragment's MockTestViewModel until questionCount is
 * reached, then posts LoadCompleteAction to the fragment's handler. Mode 1 passes questionCount
 * and randomize to the relay's callback.
 */
package app.adapter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.internal.ads.s7;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsDashboardFragment;

import app.mcq.ui.Chapter;
import customtabs.CallbackRelay;
import util.CipherKeys;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public final class LoadQuestionsTask implements Runnable {

    /**
     * Holds a CallbackRelay in mode 1 and a MockTestsDashboardFragment in mode 0; run casts it
     * according to mode.
     */
    public final Object target;
    public final int questionCount;
    public final int mode;
    public final boolean randomize;

    /**
     * The uri and bundle arguments are accepted but not stored.
     */
    public LoadQuestionsTask(CallbackRelay callbackRelay, int questionCount, Uri uri, boolean randomize, Bundle bundle) {
        this.mode = 1;
        this.target = callbackRelay;
        this.questionCount = questionCount;
        this.randomize = randomize;
    }

    public LoadQuestionsTask(MockTestsDashboardFragment mockTestsDashboardFragment, int questionCount, boolean randomize) {
        this.mode = 0;
        this.target = mockTestsDashboardFragment;
        this.questionCount = questionCount;
        this.randomize = randomize;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Random random = new Random();
                // The chapter list must not be empty, since total / size below would throw on
                // zero.
                int size = Chapter.getChapters().size();
                int total = this.questionCount;
                // Up to 7 chapters are visited in order, again from the first while picks are
                // short, with total / size picks each, e.g. 50 over 7 gives 7. With more chapters,
                // rounds is capped at 15 and each pick takes ceil(total / rounds) from a random
                // chapter. For example, 20 chapters and 50 questions give 15 rounds of 4.
                int perChapter = total / size;
                // hashMap maps a chapter id to its question count once that chapter has loaded;
                // hashMap2 marks chapters that have already been picked a second time.
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                boolean pickRandomly = false;
                int rounds = size;
                // From 8 to 15 chapters rounds stays equal to size and only the picking turns
                // random; for example 10 chapters and 50 questions give 10 rounds of 5.
                if (size > 7) {
                    if (size > 15) {
                        rounds = 15;
                    }
                    perChapter = (int) Math.ceil((total * 1.0d) / rounds);
                    pickRandomly = true;
                }
                MockTestsDashboardFragment mockTestsDashboardFragment = (MockTestsDashboardFragment) this.target;
                for (int round = 0; round < rounds; round++) {
                    Chapter chapter;
                    if (pickRandomly) {
                        chapter = (Chapter) Chapter.getChapters().get(random.nextInt(size));
                        // Chapters with 20 or fewer questions are used once, larger ones at most twice
                        if (hashMap.containsKey(chapter.chapterId) && ((Integer) hashMap.get(chapter.chapterId)).intValue() <= 20) {
                            // A skipped pick still uses up a round. If it was the last round and
                            // the test is still short, rounds doubles so the loop keeps going.
                            if (mockTestsDashboardFragment.mockTestViewModel.selections.size() < total && round + 1 >= rounds) {
                                rounds *= 2;
                            }
                            continue;
                        }
                        if (hashMap2.containsKey(chapter.chapterId)) {
                            if (mockTestsDashboardFragment.mockTestViewModel.selections.size() < total && round + 1 >= rounds) {
                                rounds *= 2;
                            }
                            continue;
                        }
                        // The first repeat pick of a chapter with more than 20 questions is
                        // allowed and marked here, so a third pick is caught by the check above.
                        if (!hashMap2.containsKey(chapter.chapterId) && hashMap.containsKey(chapter.chapterId)) {
                            hashMap2.put(chapter.chapterId, Boolean.TRUE);
                        }
                    } else {
                        chapter = (Chapter) Chapter.getChapters().get(round % size);
                    }
                    String fileName = chapter.fileName;
                    mockTestsDashboardFragment.getClass();
                    Object obj = null;
                    try {
                        // The asset under mcqs_2 holds a serialized List of SealedObject. Each one
                        // is decrypted with a DES cipher keyed by CipherKeys.getKey into a
                        // McqQuestion.
                        InputStream inputStream = mockTestsDashboardFragment.requireContext().getAssets().open("mcqs_2/" + fileName);
                        ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                        List list = (List) objectInputStream.readObject();
                        Cipher cipher = Cipher.getInstance("DES");
                        cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
                        ArrayList arrayList = new ArrayList();
                        for (SealedObject sealedObject : (List<SealedObject>) list) {
                            arrayList.add((McqQuestion) sealedObject.getObject(cipher));
                        }
                        objectInputStream.close();
                        inputStream.close();
                        obj = arrayList;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        continue;
                    }
                    List list2 = (List) obj;
                    // Stores the chapter's question count, which later random picks test against
                    // the 20-question limit.
                    hashMap.put(chapter.chapterId, list2.size());
                    int[] iArr = new int[perChapter];
                    // Both paths draw perChapter indices in the range from 0 up to the list size,
                    // repeats allowed; Random.ints needs API level 24, so older devices fill the
                    // array in a loop.
                    if (Build.VERSION.SDK_INT >= 24) {
                        iArr = new Random().ints(perChapter, 0, list2.size()).toArray();
                    } else {
                        for (int index = 0; index < perChapter; index++) {
                            iArr[index] = random.nextInt(list2.size());
                        }
                    }
                    // Stops as soon as total is reached, so the last chapter used may contribute
                    // fewer than perChapter questions.
                    for (int index = 0; index < iArr.length && mockTestsDashboardFragment.mockTestViewModel.selections.size() < total; index++) {
                        mockTestsDashboardFragment.mockTestViewModel.recordSelection(chapter.chapterId, ((McqQuestion) list2.get(iArr[index])).getId());
                    }
                    if (mockTestsDashboardFragment.mockTestViewModel.selections.size() >= total) {
                        break;
                    }
                    // When the last round ends short of total, rounds doubles, and sequential mode
                    // wraps to the first chapter through round % size.
                    if (round + 1 >= rounds) {
                        rounds *= 2;
                    }
                }
                // Runs after the loop ends, whether or not total was reached, signalling
                // completion with code 1 through the fragment's handler.
                mockTestsDashboardFragment.handler.post(new LoadCompleteAction(this, 1));
                return;
            default:
                // Mode 1 does no loading and passes the stored count and flag directly to the
                // relay's callback.
                s7 callback = ((CallbackRelay) this.target).callback;
                boolean randomize = this.randomize;
                callback.f(this.questionCount, randomize);
                return;
        }
    }
}
