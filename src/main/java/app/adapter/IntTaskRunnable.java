/*
 * Packs many unrelated deferred actions into one Runnable. The kind number picks the branch in
 * run(), value is that branch's single int argument, and target is the object the branch casts and
 * acts on. A caller builds an instance with one of three constructors and hands it to a thread,
 * executor or handler, and run() then does the work on that thread. Three branches write to a
 * database through a pooled statement inside a transaction, and most others forward value to a
 * listener or view. Kind 5 retries itself through an executor, and kind 0 samples questions and
 * then posts a follow-up through the fragment's handler.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import callback.FailureCallback;

import data.Db;
import com.google.android.gms.internal.ads.Dd;
import com.google.android.gms.internal.ads.Ed;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.OD;
import com.google.android.gms.internal.ads.PD;
import com.google.android.gms.internal.ads.Q4;
import com.google.android.gms.internal.ads.Sg;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.internal.ads.cE;
import com.google.android.gms.internal.ads.m4;
import com.google.android.material.datepicker.MaterialCalendar;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mock_tests.CustomRandomMockTestFragment;

import app.favorite.data.MockTestQuestionRepository;
import app.favorite.data.MockTestQuestionDao;
import data.RepositoryRef;
import app.favorite.data.QuizDetailsDao;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Future;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import menu.MenuItemView;
import owner.CallbackOwner;
import app.mcq.ui.Chapter;
import relay.EventRelay;
import selection.IndexSelector;
import androidx.room.SharedSQLiteStatement;
import util.CipherKeys;
import app.common.UiTask;

/**
 * Runs one deferred action chosen by kind; value is that action's number argument and target is
 * the object it works on. Each constructor fixes kind, so the cast in each branch only holds if
 * the matching constructor was used.
 */
public final class IntTaskRunnable implements Runnable {
    /**
     * Cases exist for every number from 0 through 13. Any other number, which only the
     * three-argument constructor can set, runs the default database branch.
     */
    public final int kind;

    /**
     * Builds the kind 11 action, which passes value to the relay's listener.
     */
    public IntTaskRunnable(EventRelay relay, int value, Bundle bundle) {
        this.kind = 11;
        this.target = relay;
        this.value = value;
    }

    /**
     * Builds the kind 4 action. The callbacks are copied into a new list, so later changes to the
     * caller's list do not change which callbacks run.
     */
    public IntTaskRunnable(List callbacks, int value, Throwable error) {
        this.kind = 4;
        // The null check runs before the copy, so a null list fails here at construction rather
        // than later inside run().
        androidx.core.util.Preconditions.checkNotNull(callbacks, "initCallbacks cannot be null");
        this.target = new ArrayList(callbacks);
        this.value = value;
    }
    /**
     * Meaning depends on kind: a bound SQL parameter, a listener or selector argument, a scroll
     * position, an audio focus code, a retry attempt, a callback selector or a question count.
     */
    public final int value;
    /**
     * The branch chosen by kind casts this to its own type, so a mismatched target makes run()
     * throw ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come in the order value, kind, target, which differs from the field order;
     * swapping the two ints still compiles.
     */
    public IntTaskRunnable(final int value, final int kind, final Object target) {
        // Unlike the other two constructors, this one accepts any kind, so the caller alone must
        // pair kind with a target of the matching type.
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    // kind selects which deferred action runs with value and target
    @Override
    public final void run() {
        // Any kind without its own case, including unknown ones, falls to the default branch and
        // casts target to Db.
        switch (this.kind) {
            default: {
                // Binds value to the first statement parameter and executes it. database.n() is
                // reached only if statement.b() did not throw. database.f() runs whenever
                // database.c() returned. The pooled statement is always handed back through
                // statementPool.c(), even on failure.
                final QuizDetailsDao dao = (QuizDetailsDao) ((Db) this.target).n;
                final androidx.room.RoomDatabase database = dao.database;
                // This check runs before the statement is acquired, so a call from the wrong
                // context fails before any pooled resource is taken.
                database.assertNotSuspendingTransaction();
                final SharedSQLiteStatement statementPool = dao.statement;
                // The statement belongs to the shared pool, which is why release() sits in the
                // outer finally and runs even when the transaction throws.
                final androidx.sqlite.db.SupportSQLiteStatement statement = statementPool.acquire();
                // SQLite parameter indexes start at 1. value is widened to long, so every int
                // value fits.
                statement.bindLong(1, this.value);
                try {
                    database.beginTransaction();
                    try {
                        // The affected row count is discarded, so a value that matches no rows
                        // completes without error.
                        statement.executeUpdateDelete();
                        // Marking success before endTransaction() makes the change commit. If
                        // executeUpdateDelete() throws, this line is skipped and endTransaction()
                        // ends the transaction without marking it successful.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
                break;
            }
            // This is the same sequence as the default branch, with the holder reached through
            // RepositoryRef.
            case 13: {
                // target must be a RepositoryRef here. Its dao supplies the database and statement
                // pool in the same way QuizDetailsDao does in the default branch.
                final data.MockTestDao dao = ((RepositoryRef) this.target).dao;
                final androidx.room.RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                final SharedSQLiteStatement statementPool = dao.statement;
                final androidx.sqlite.db.SupportSQLiteStatement statement = statementPool.acquire();
                statement.bindLong(1, this.value);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
                break;
            }
            // This is the same sequence again, with the DAO of the mock_test_questions
            // repository.
            case 12: {
                // Only the source of the DAO differs among the three database branches, so a
                // change to the sequence has to be repeated in each copy to keep them alike.
                final MockTestQuestionDao dao = ((MockTestQuestionRepository) this.target).dao;
                final androidx.room.RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                final SharedSQLiteStatement statementPool = dao.statement;
                final androidx.sqlite.db.SupportSQLiteStatement statement = statementPool.acquire();
                statement.bindLong(1, this.value);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
                break;
            }
            // The relay's listener is called without a null check, so it must already be set when
            // this runs.
            case 11:
                ((EventRelay) this.target).listener.onEvent(this.value);
                break;
            // value goes to select() unchanged, and no range check is made here.
            case 10:
                ((IndexSelector) this.target).select(this.value);
                break;
            // Does nothing while recyclerView.I is set. Without a layout manager it logs the same
            // message RecyclerView uses and returns instead of throwing.
            case 9: {
                // The months list is looked up afresh on every run. requireView() throws if the
                // calendar fragment has no view at that moment.
                final RecyclerView recyclerView = ((MaterialCalendar) this.target).requireView().findViewById(com.garnero.medical_surgical_nursing.R.id.mtrl_calendar_months);
                if (recyclerView.isLayoutSuppressed()) {
                    break;
                }
                // Read only after the suppression check; only a non-null manager can perform the
                // scroll.
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    break;
                }
                // value is the adapter position to scroll to, and the null state argument is
                // passed straight through to the layout manager.
                layoutManager.smoothScrollToPosition(recyclerView, null, this.value);
                break;
            }
            // value is an Android audio focus change code: -3 and -2 are transient losses, -1 is a
            // full loss and 1 is a gain. Any other code is only logged.
            case 8: {
                final PD manager = ((OD) this.target).b;
                // Starts at 2, the state a -2 loss leaves the manager in; -3 overwrites it with 3.
                // The full-loss branch also uses it as the play code 2.
                int focusState = 2;
                // Never reassigned. It supplies the code 1 passed to the player on -2 when the
                // player is not set to play.
                int command = 1;
                final int focusChange = this.value;
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
                        } else {
                            // On a gain the manager moves to state 1 before the player is told. C
                            // then receives 1 and 1 with the player's current play flag.
                            manager.b(1);
                            final ZD listener = manager.c;
                            if (listener != null) {
                                final cE player = listener.n;
                                player.C(1, 1, player.n());
                            }
                        }
                    } else {
                        // Unlike the transient branches, the player is told first, and manager.a()
                        // runs afterwards whether or not a listener is set.
                        final ZD listener = manager.c;
                        if (listener != null) {
                            final cE player = listener.n;
                            final boolean playWhenReady = player.n();
                            // The player gets 1 when it is not set to play and 2 when it is.
                            player.C(-1, !playWhenReady ? 1 : focusState, playWhenReady);
                        }
                        manager.a();
                    }
                } else {
                    // -3 only moves the manager to state 3. -2 first notifies the player, then
                    // moves the manager to state 2.
                    if (focusChange != -2) {
                        focusState = 3;
                    } else {
                        final ZD listener = manager.c;
                        if (listener != null) {
                            final cE player = listener.n;
                            final boolean playWhenReady = player.n();
                            // For -2 with the player set to play, C gets 0, 2 and true; when it is
                            // not set to play, C gets 0, 1 and false. Either way the manager then
                            // ends in state 2.
                            player.C(0, playWhenReady ? 2 : command, playWhenReady);
                        }
                    }
                    // Reached for both transient codes, so the state change happens even when no
                    // listener is set.
                    manager.b(focusState);
                }
                break;
            }
            // The window visibility code is forwarded only when a listener is set. Otherwise the
            // call does nothing.
            case 7: {
                // The stored listener is cast to Id before the call, so any non-null value in s
                // must be an Id.
                final Ed s2 = ((Vd) this.target).s;
                if (s2 != null) {
                    ((Id) s2).onWindowVisibilityChanged(this.value);
                    break;
                }
                break;
            }
            case 6: {
                // Same forwarding as kind 7, reading the listener from field C of a Dd target
                // instead of field s of a Vd target.
                final Ed c8 = ((Dd) this.target).C;
                if (c8 != null) {
                    ((Id) c8).onWindowVisibilityChanged(this.value);
                    break;
                }
                break;
            }
            // value is both the attempt number and the delay in seconds: attempt 0 runs at once
            // and attempt 3 sleeps 3000 ms first. An interrupt cuts the sleep short and the
            // attempt still goes ahead.
            case 5: {
                // This local shadows the field, and both hold the same number here.
                final int value = this.value;
                final Q4 q4 = (Q4) this.target;
                if (value > 0) {
                    try {
                        // Converts seconds to milliseconds. Because attempts stop at 4, the
                        // longest wait is 4000 ms.
                        Thread.sleep(value * 1000);
                    }
                    catch (InterruptedException ex) {}
                }
                m4 result;
                try {
                    // Any failure here, including a missing package entry, leaves result null,
                    // which the check below treats as unusable.
                    final PackageInfo packageInfo = q4.a.getPackageManager().getPackageInfo(q4.a.getPackageName(), 0);
                    final Context context = q4.a;
                    // The version code is passed as a decimal string, so version code 12 becomes
                    // "12".
                    result = Sg.d(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                }
                catch (Throwable t) {
                    // The null is still stored on the target below, replacing any result an
                    // earlier attempt left there.
                    result = null;
                }
                ((Q4) this.target).j = result;
                // retries with a growing delay until a usable result arrives or four attempts are made
                if (this.value < 4 && (result == null || !result.s0()
                        || result.z0().equals("0000000000000000000000000000000000000000000000000000000000000000")
                        || !result.t0() || !result.x0().C() || result.x0().A() == -2L)) {
                    // A retry is queued only while value is below 4, so the last possible run has
                    // value 4. It is submitted only while retryTarget.n is set.
                    final Q4 retryTarget = (Q4) this.target;
                    // The next attempt carries value + 1, so both its delay and its attempt number
                    // grow by one: a failed attempt 2 schedules attempt 3, which sleeps 3 s before
                    // trying.
                    final int value2 = this.value + 1;
                    if (retryTarget.n) {
                        // The retry is queued on the target's executor b rather than run inline,
                        // so this thread finishes as soon as it has queued the next attempt.
                        final Future submit = retryTarget.b.submit(new IntTaskRunnable(value2, 5, retryTarget));
                        if (value2 == 0) {
                            retryTarget.k = submit;
                        }
                    }
                }
                break;
            }
            // value 1 calls b() on every callback, and any other value calls a(). The loop runs
            // over the copy taken in the constructor.
            case 4: {
                // This cast holds for the list constructor, which always stores an ArrayList copy.
                final ArrayList callbacks = (ArrayList) this.target;
                final int size = callbacks.size();
                if (this.value != 1) {
                    for (int i = 0; i < size; ++i) {
                        ((a0.i_2) callbacks.get(i)).a();
                    }
                    break;
                }
                for (int i = 0; i < size; ++i) {
                    ((a0.i_2) callbacks.get(i)).b();
                }
                break;
            }
            case 3:
                ((MenuItemView) this.target).applyState(this.value);
                break;
            case 2:
                ((SystemForegroundService) this.target).cancelNotification(this.value);
                break;
            // This does nothing when the owner holds no callback.
            case 1: {
                final FailureCallback failureCallback = (FailureCallback) ((CallbackOwner) this.target).callback;
                if (failureCallback != null) {
                    failureCallback.onFailure(this.value);
                    break;
                }
                break;
            }
            // Splits the requested question count evenly across the selected chapters using
            // integer division. For example, 50 over 3 chapters gives 16 each, 48 in total, and
            // the remainder is dropped. With no chapters selected the division throws
            // ArithmeticException.
            case 0: {
                // This Random is used only on the path below API 24. The API 24 path creates a
                // fresh Random for each chapter.
                final Random random = new Random();
                final CustomRandomMockTestFragment customRandomMockTestFragment = (CustomRandomMockTestFragment) this.target;
                // selectedTests is read by index, so its order sets the order in which chapters
                // are recorded.
                final int chapterCount = customRandomMockTestFragment.selectedTests.size();
                final int perChapter = this.value / chapterCount;
                for (int i = 0; i < chapterCount; ++i) {
                    final Chapter chapter = (Chapter) customRandomMockTestFragment.selectedTests.get(i);
                    // Each chapter asset is a serialized list of SealedObject entries opened with
                    // DES. Mode 2 is Cipher.DECRYPT_MODE.
                    final String assetPath = "mcqs_2/" + chapter.fileName;
                    ArrayList list;
                    try {
                        final InputStream open = customRandomMockTestFragment.requireContext().getAssets().open(assetPath);
                        final ObjectInputStream objectInputStream = new ObjectInputStream(open);
                        // The asset holds one serialized List, and each element is cast to
                        // SealedObject in the loop below.
                        final List sealedQuestions = (List) objectInputStream.readObject();
                        final Cipher instance = Cipher.getInstance("DES");
                        // Every chapter is decrypted with the same key from CipherKeys, using a
                        // fresh Cipher for each chapter.
                        instance.init(2, CipherKeys.getKey());
                        list = new ArrayList<>();
                        for (SealedObject sealedObject : (List<SealedObject>) sealedQuestions) {
                            // getObject decrypts and deserializes each entry with the initialized
                            // cipher. One bad entry throws and sends the whole chapter to the
                            // catch.
                            list.add((McqQuestion) sealedObject.getObject(instance));
                        }
                        objectInputStream.close();
                        open.close();
                    }
                    catch (Exception ex3) {
                        // A chapter whose asset fails to open, read or decrypt is skipped
                        // entirely, so fewer than perChapter times the chapter count questions may
                        // be recorded.
                        ex3.printStackTrace();
                        continue;
                    }
                    // When perChapter is 0, for example 2 questions over 3 chapters, this array is
                    // empty and no picks are recorded for any chapter.
                    int[] array = new int[perChapter];
                    // On API 24 and later the indices come from the stream helper. Older releases
                    // draw each index independently, so one question can be picked more than once.
                    // nextInt needs a non-empty list.
                    if (Build.VERSION.SDK_INT >= 24) {
                        // randomIndices gets a fresh Random, the number of indices wanted and the
                        // list size as the upper bound.
                        array = RandomStreams.randomIndices(new Random(), perChapter, list.size()).toArray();
                    }
                    else {
                        for (int j = 0; j < perChapter; ++j) {
                            // nextInt(size) returns 0 to size - 1, so every index stays inside
                            // list.
                            array[j] = random.nextInt(list.size());
                        }
                    }
                    for (int j = 0; j < array.length; ++j) {
                        final MockTestViewModel viewModel = customRandomMockTestFragment.mockTestViewModel;
                        // The question's own id is recorded, not its position in the list,
                        // together with the chapter's chapterId.
                        final int id = ((McqQuestion) list.get(array[j])).getId();
                        viewModel.recordSelection(chapter.chapterId, id);
                    }
                }
                // The follow-up is posted through the fragment's handler only after every
                // chapter's picks are recorded.
                customRandomMockTestFragment.handler.post(new UiTask(this, 0));
                break;
            }
        }
    }
}
