/*
 * Holds one quiz's shared state for an activity. updateSession fills questions off the main
 * thread. onQuestionsLoaded publishes a pool on the main thread, sizes the answer array, and hides
 * the progress bar through limit.
 */
package app.quiz.callbacks;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import util.CipherKeys;

/**
 * Activity-scoped state of one quiz: the question pool the settings draw from, the questions of
 * the quiz, the answers given, and the settings and result record under several names.
 */
public final class QuizSessionState extends AndroidViewModel {
    /**
     * Bound to the main looper, so work posted to it runs on the thread where LiveData setValue is
     * allowed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final QuizConfig config = new QuizConfig();
    /**
     * Five more names for the single config object, not copies.
     */
    public final QuizConfig stats = config, result = config, categoryInfo = config, session = config, quiz = config;
    /** Visibility of the settings' progress bar: 0 while loading, 8 once the pool is ready. */
    public final MutableLiveData limit = new MutableLiveData();
    public MutableLiveData mcqs = new MutableLiveData();
    public MutableLiveData questionList = new MutableLiveData();
    /**
     * Never created here, so it stays null unless assigned; onQuestionsLoaded checks it before
     * use.
     */
    public MutableLiveData availableQuestionsCount;
    /** The questions of the last file read by updateSession. */
    public List questions = new ArrayList();
    public int totalQuestions;
    /**
     * Entries start as null, meaning no answer has been given for that question yet.
     */
    public Integer[] selectedAnswers;
    public int correctAnswers, wrongAnswers;
    public boolean loaded;

    public QuizSessionState(Application application) {
        super(application);
    }

    public final void setLimit(Integer visibility) {
        limit.setValue(visibility);
    }

    public final void setProgressVisibility(int visibility) {
        setLimit(visibility);
    }

    /**
     * Main thread: the pool is loaded, so the settings can offer counts and ranges.
     */
    public final void onQuestionsLoaded(List list) {
        // LiveData setValue works only on the main thread, so this must not be called from the
        // loading thread.
        mcqs.setValue(list);
        totalQuestions = list.size();
        // A pool of 40 questions gives 40 answer slots, all null.
        selectedAnswers = new Integer[list.size()];
        if (availableQuestionsCount != null) {
            availableQuestionsCount.setValue(list.size());
        }
        setLimit(8);
    }

    /**
     * Background thread: reads the sealed question file at assetPath (e.g. "mcqs_2/ch1.txt") into
     * questions, which is left empty when the file cannot be read.
     */
    public static void updateSession(QuizSessionState state, String assetPath) {
        // The list is built locally and assigned at the end, so questions changes once. If
        // decoding fails midway, questions keeps the entries decoded before the failure.
        ArrayList loadedQuestions = new ArrayList();
        try {
            InputStream stream = state.getApplication().getAssets().open(assetPath);
            ObjectInputStream objectStream = new ObjectInputStream(stream);
            List sealedList = (List) objectStream.readObject();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
            for (SealedObject object : (List<SealedObject>) sealedList) {
                loadedQuestions.add((McqQuestion) object.getObject(cipher));
            }
            objectStream.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only this field changes and no LiveData is set, so observers see the pool only through
        // onQuestionsLoaded.
        state.questions = loadedQuestions;
    }
}
