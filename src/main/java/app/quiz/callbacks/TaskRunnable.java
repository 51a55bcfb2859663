/*
 * Packs several unrelated jobs into one Runnable. kind picks the job, and the four Object slots
 * carry its inputs, which run casts to whatever that job needs. Kind 0 gathers matching quiz
 * questions and then posts a ReloadTask to the session's handler. Kinds 1, 3, 4 and 5 start a load
 * and report any IllegalStateException under a label; kind 2 stores WorkManager progress inside a
 * database transaction and completes a future. Kinds 6 to 9 pass their slots on to other objects'
 * methods, and any other kind handles a sub-menu and a menu item. A wrong slot type only shows up
 * as ClassCastException when run executes.
 */
package app.quiz.callbacks;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.room.RoomDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Cc;
import com.google.android.gms.internal.ads.E5;
import com.google.android.gms.internal.ads.Gb;
import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.Hb;
import com.google.android.gms.internal.ads.Hc;
import com.google.android.gms.internal.ads.Kl;
import com.google.android.gms.internal.ads.Ro;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.W5;
import com.google.android.gms.internal.ads.Y5;
import com.google.android.gms.internal.ads.Yn;
import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.b6;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.e6;
import com.google.android.gms.internal.ads.g7;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.k7;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.o5;
import com.google.android.gms.internal.ads.q5;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.xs;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import adcallback.AdLoadListener;
import adconfig.FlagRegistry;
import adlog.AdsLog;
import adrequest.AdRequestHolder;
import app.adapter.ReloadTask;
import app.mcq.ui.Chapter;
import dialogs.NumberDialogBinding;
import menuhover.HoverListener;
import menupopup.CascadingPopup;
import menupopup.MenuModel;
import menupopup.SubMenuInfo;
import workcore.WorkData;
import workcore.WorkLogger;
import workmodel.ProgressDao;
import workmodel.ProgressEntry;
import workmodel.ProgressInsertAdapter;
import androidx.work.impl.model.WorkSpec;
import workutils.ProgressUpdater;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run; any value outside 0..9 takes the default menu branch.
     */
    public final int kind;
    /**
     * What each slot means depends on kind. For kinds 1 and 3, first is the AdLoadListener, second
     * the Context, third a String and fourth the AdRequestHolder.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Takes the slots in field order, first through fourth, followed by kind.
     */
    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                // For each chapter whose chapterId is a key of the second-slot map, calls
                // QuizSessionState.updateSession with "mcqs_2/" plus the chapter's fileName. It
                // then scans quizSession.questions as they stand after that call.
                Iterator it = Chapter.getChapters().iterator();
                QuizSessionState quizSession = (QuizSessionState) first;
                while (it.hasNext()) {
                    Chapter category = (Chapter) it.next();
                    if (((Map) second).containsKey(category.chapterId)) {
                        QuizSessionState.updateSession(quizSession, "mcqs_2/" + category.fileName);
                        Iterator questionIterator = ((ArrayList) quizSession.questions).iterator();
                        while (questionIterator.hasNext()) {
                            McqQuestion mcq = (McqQuestion) questionIterator.next();
                            // The key is categoryId, an underscore and id: category 4, question 17
                            // gives "4_17". This differs from the colon form FavoriteFilter uses.
                            String isDone = mcq.getCategoryId() + "_" + mcq.getId();
                            if (((Map) third).containsKey(isDone)) {
                                ((List) fourth).add(mcq);
                            }
                        }
                    }
                }
                // Posted only after every chapter has been scanned, so all adds to the fourth-slot
                // list have happened before ReloadTask runs on the handler's thread.
                quizSession.handler.post(new ReloadTask(this, 3));
                return;
            case 1:
                Context context = (Context) second;
                String str = (String) third;
                AdRequestHolder requestHolder = (AdRequestHolder) fourth;
                AdLoadListener loadListener = (AdLoadListener) first;
                // An IllegalStateException from building W5 or calling a() is not rethrown. It
                // goes with the label "AppOpenAd.load" to the object that Gb.e(context) returns,
                // and run returns normally.
                try {
                    new W5(context, str, requestHolder.request, 3, loadListener).a();
                    return;
                } catch (IllegalStateException e) {
                    Gb.e(context).b("AppOpenAd.load", e);
                    return;
                }
            case 2:
                androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture) fourth;
                UUID id = (UUID) second;
                String workSpecId = id.toString();
                WorkData progress = (WorkData) third;
                WorkLogger.get().debug(ProgressUpdater.TAG, "Updating progress for " + id + " (" + progress + ")");
                ProgressUpdater progressUpdater = (ProgressUpdater) first;
                WorkDatabase workDatabase = progressUpdater.workDatabase;
                // The outer transaction covers reading the WorkSpec, the optional progress insert
                // and completing the future. It is marked successful only when none of these
                // threw.
                workDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                    // A missing WorkSpec is raised as an exception that the catch below logs and
                    // sets on the future, so the transaction is not marked successful.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    } else if (workSpec.state == WorkInfo.State.RUNNING) {
                        ProgressEntry progressEntry = new ProgressEntry(workSpecId, progress);
                        ProgressDao pc = (ProgressDao) (Object) workDatabase.workProgressDao();
                        RoomDatabase roomDatabase = (RoomDatabase) pc.o;
                        roomDatabase.assertNotSuspendingTransaction();
                        roomDatabase.beginTransaction();
                        // endTransaction is in finally, so an insert that throws still ends the
                        // inner transaction before the throw reaches the outer catch.
                        try {
                            ((ProgressInsertAdapter) pc.p).insert(progressEntry);
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            roomDatabase.endTransaction();
                        }
                    } else {
                        WorkLogger.get().warning(ProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    future.set(null);
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable failure) {
                    try {
                        WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", failure);
                        future.setException(failure);
                    } catch (Throwable rethrown) {
                        workDatabase.endTransaction();
                        throw rethrown;
                    }
                }
                workDatabase.endTransaction();
                return;
            case 3:
                Context context2 = (Context) second;
                String str2 = (String) third;
                AdRequestHolder requestHolder2 = (AdRequestHolder) fourth;
                AdLoadListener loadListener2 = (AdLoadListener) first;
                // Follows the same pattern as kind 1, with the label "InterstitialAd.load".
                try {
                    new H9(context2, str2).c(requestHolder2.request, loadListener2);
                    return;
                } catch (IllegalStateException e2) {
                    Gb.e(context2).b("InterstitialAd.load", e2);
                    return;
                }
            case 4:
                Context context3 = (Context) second;
                String str3 = (String) third;
                AdRequestHolder requestHolder3 = (AdRequestHolder) fourth;
                um resultCallback = (um) first;
                // Follows the same pattern, with the label "RewardedAd.load" and an um result
                // callback in the first slot.
                try {
                    new Cc(context3, str3).b(requestHolder3.request, resultCallback);
                    return;
                } catch (IllegalStateException e3) {
                    Gb.e(context3).b("RewardedAd.load", e3);
                    return;
                }
            case 5:
                Context context4 = (Context) second;
                String str4 = (String) third;
                AdRequestHolder requestHolder4 = (AdRequestHolder) fourth;
                um resultCallback2 = (um) first;
                // Follows the same pattern, with the label "RewardedInterstitialAd.load".
                try {
                    new Hc(context4, str4).b(requestHolder4.request, resultCallback2);
                    return;
                } catch (IllegalStateException e4) {
                    Gb.e(context4).b("RewardedInterstitialAd.load", e4);
                    return;
                }
            case 6:
                com.google.android.gms.ads.nonagon.signalgeneration.k_2 signalCollector = (com.google.android.gms.ads.nonagon.signalgeneration.k_2) second;
                Kl kl = (Kl) third;
                // Calls c twice with the same Kl, first with the fourth-slot deque and the tag
                // "to", then with the first-slot deque and "of".
                signalCollector.c(kl, (ArrayDeque) fourth, "to");
                signalCollector.c(kl, (ArrayDeque) first, "of");
                return;
            case 7:
                xs cacheRequest = (xs) second;
                Z5 cacheSource = (Z5) third;
                ud cacheCallback = (ud) first;
                o5 service;
                boolean isLocal;
                // Every failure path in this branch ends the same way: log, pass the error to
                // cacheCallback.c, then call E5.j on cacheRequest.q. Only the success path calls
                // cacheCallback.b.
                try {
                    service = (b6) cacheSource.t();
                    isLocal = cacheSource.A();
                } catch (RemoteException serviceError) {
                    AdsLog.e("Unable to obtain a cache service instance.", serviceError);
                    cacheCallback.c(serviceError);
                    E5.j((E5) cacheRequest.q);
                    return;
                }
                a6 cacheKey = (a6) fourth;
                try {
                    Y5 cacheEntry;
                    // Local and remote lookups use different transaction codes
                    if (isLocal) {
                        Parcel parcel = service.S();
                        q5.c(parcel, cacheKey);
                        Parcel reply = service.b0(parcel, 2);
                        cacheEntry = (Y5) q5.a(reply, Y5.CREATOR);
                        reply.recycle();
                    } else {
                        Parcel parcel = service.S();
                        q5.c(parcel, cacheKey);
                        Parcel reply = service.b0(parcel, 1);
                        cacheEntry = (Y5) q5.a(reply, Y5.CREATOR);
                        reply.recycle();
                    }
                    // An entry whose e() is false fails with "No entry contents." before any
                    // stream is read.
                    if (!cacheEntry.e()) {
                        cacheCallback.c(new RuntimeException("No entry contents."));
                        E5.j((E5) cacheRequest.q);
                        return;
                    }
                    d6 cacheInputStream = new d6(cacheRequest, cacheEntry.c());
                    // A first read of -1 raises IOException, which the catch below routes to the
                    // failure path. Otherwise the value read is given back through unread before
                    // the stream goes to the callback.
                    int read = cacheInputStream.read();
                    if (read == -1) {
                        throw new IOException("Unable to read from cache.");
                    }
                    cacheInputStream.unread(read);
                    cacheCallback.b(new e6(cacheInputStream, cacheEntry.d(), cacheEntry.g(), cacheEntry.b(), cacheEntry.f()));
                    return;
                } catch (IOException readError) {
                    AdsLog.e("Unable to obtain a cache service instance.", readError);
                    cacheCallback.c(readError);
                    E5.j((E5) cacheRequest.q);
                }
                return;
            case 8:
                g7 attributionFlag = k7.h9;
                boolean booleanValue = (Boolean) FlagRegistry.instance.flags.a(attributionFlag);
                xs clickRequest = (xs) second;
                Throwable error = (Throwable) third;
                Hb errorReporter;
                String eventName;
                // The Boolean flag from FlagRegistry under k7.h9 chooses which reporter is stored
                // on the Tf holder and the event name the error is reported under. Both branches
                // then pass the first-slot URL to the rt in the fourth slot with null.
                if (booleanValue) {
                    Tf holder = (Tf) clickRequest.q;
                    holder.i = Gb.j(holder.a);
                    errorReporter = ((Tf) clickRequest.q).i;
                    eventName = "AttributionReporting.registerSourceAndPingClickUrl";
                } else {
                    Tf holder = (Tf) clickRequest.q;
                    holder.h = Gb.e(holder.a);
                    errorReporter = ((Tf) clickRequest.q).h;
                    eventName = "AttributionReportingSampled.registerSourceAndPingClickUrl";
                }
                errorReporter.b(eventName, error);
                String clickUrl = (String) first;
                ((rt) fourth).a(clickUrl, null);
                return;
            case 9:
                Object root = ((NumberDialogBinding) second).root;
                // Ro.c receives the third, fourth and first slots, in that order.
                Ro.c((ns) third, (is) fourth, (Yn) first);
                return;
            default:
                SubMenuInfo info = (SubMenuInfo) second;
                // A null sub-menu info skips the close step. Otherwise closeImmediately is set
                // only for the call to info.menu.close(false) and cleared right after it.
                if (info != null) {
                    HoverListener hoverListener = (HoverListener) first;
                    ((CascadingPopup) hoverListener.popup).closeImmediately = true;
                    info.menu.close(false);
                    ((CascadingPopup) hoverListener.popup).closeImmediately = false;
                }
                MenuItem item = (MenuItem) third;
                // The item action runs only for an item that is enabled and has a submenu, with
                // flag 4 passed to performItemAction.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuModel) fourth).performItemAction(item, null, 4);
                }
                return;
        }
    }

    // Same as the other constructor, with the arguments in a different order
    public TaskRunnable(Object second, Object third, Object fourth, Object first, int kind, boolean reordered) {
        // The boolean argument is not stored, so for the same slot values both constructors build
        // equal objects.
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }
}
