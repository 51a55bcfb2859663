/*
 * Bundles many unrelated small jobs into one Runnable: run switches on the kind fixed at
 * construction and casts the two untyped fields, target and payload, to whatever that kind
 * expects, so a wrong pairing fails with a ClassCastException only when the task runs. The
 * mock-test kinds chain: kind 1 or 3 computes per-chapter scores and posts a new task of kind 0 or
 * 2 through the fragment's handler, which stores the list on the view model. Kind 25 is the one
 * that reuses itself, replacing payload with each next task it drains from a dispatcher. Any kind
 * from 29 up, or below 0, runs the favorite insert.
 */
package app.adapter;

import M1.C0;
import M1.Z0_2;
import M1.z0_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Gb;
import com.google.android.gms.internal.ads.Ml;
import com.google.android.gms.internal.ads.Pw;
import com.google.android.gms.internal.ads.Xa;
import com.google.android.gms.internal.ads.Zk;
import com.google.android.gms.internal.ads.k7;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.ads.zs;
import com.google.android.gms.internal.ads.zzawp;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import app.favorite.data.McqFavoriteDao;
import app.mcq.ui.Chapter;
import entities.FavoriteEntry;
import app.quiz.callbacks.QuizSessionState;
import app.mcq.data.McqFavoriteRepository;

import java.util.Objects;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * First stored object; what it must be depends on kind, and each case casts it before use.
     */
    public final Object target;
    public final int kind;
    /**
     * Second stored object; not final because kind 25 overwrites it with each next task to run.
     */
    public Object payload;

    /**
     * Despite the parameter names, the first argument becomes target and the third becomes
     * payload; kinds 1 and 3 rely on this when they post new TaskRunnable(this, 0 or 2, scores),
     * so the new task's target is the posting task.
     */
    public TaskRunnable(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.target = payload;
        this.payload = extra;
    }

    /**
     * Here the order is reversed: the first argument becomes payload and the second becomes
     * target. The boolean is never read; it only tells this overload apart from the one above.
     */
    public TaskRunnable(Object extra, Object payload, int kind,
                        boolean ignoredFlag) {
        this.kind = kind;
        this.payload = extra;
        this.target = payload;
    }

    /**
     * Fixes kind 28, whose run passes the string to owner.o.e; the Bundle is not kept.
     */
    public TaskRunnable(q.b_2 owner, String suffix, Bundle ignored) {
        this.kind = 28;
        this.target = owner;
        this.payload = suffix;
    }

    /**
     * Left empty: the served WorkManager class does not expose the worker's lock, flag and future.
     * The flag check and the completion both happen while holding the lock in target.t. This keeps
     * another holder of that lock from changing the flag between the check and the call.
     */
    private void updateWorkState() {
    }

    /**
     * Takes the first element of the Zk array held in target and, when it is not null, turns it
     * through Xa.G into a Pw pushed onto the front of the deque, so the newest entry comes first.
     */
    private void appendSignal() {
        com.google.android.gms.ads.nonagon.signalgeneration.c_2 clickSignalAppender =
                (com.google.android.gms.ads.nonagon.signalgeneration.c_2) payload;
        // getClass here only forces a NullPointerException when payload is null, before any other
        // work.
        clickSignalAppender.getClass();
        Zk latestResponse = ((Zk[]) target)[0];
        if (latestResponse != null) {
            Pw signalInfo = Xa.G(latestResponse);
            zs clickSignals = clickSignalAppender.s;
            // The deque is changed only while holding the lock on clickSignals, so other writers
            // synchronizing on that object cannot interleave with this insert.
            synchronized (clickSignals) {
                clickSignals.a.addFirst(signalInfo);
            }
        }
    }

    /**
     * Runs target as a script in the WebView held in payload, choosing between evaluateJavascript
     * and a javascript: URL by a process-wide test that runs at most once.
     */
    private void runJavascript() {
        WebView webView = (com.google.android.gms.internal.consent_sdk.p_2) payload;
        String script = (String) target;
        boolean useNativeInjection;
        // The class lock guards the cached answer in B_2.a: the first caller finds it null,
        // evaluates an empty function once, and stores TRUE if that works or FALSE if it throws
        // IllegalStateException; every later call reuses the stored answer without probing.
        synchronized (com.google.android.gms.internal.consent_sdk.B_2.class) {
            if (com.google.android.gms.internal.consent_sdk.B_2.a == null) {
                try {
                    webView.evaluateJavascript("(function(){})()", null);
                    com.google.android.gms.internal.consent_sdk.B_2.a = Boolean.TRUE;
                } catch (IllegalStateException ignored) {
                    com.google.android.gms.internal.consent_sdk.B_2.a = Boolean.FALSE;
                }
            }
            useNativeInjection = com.google.android.gms.internal.consent_sdk.B_2.a;
        }
        if (useNativeInjection) {
            webView.evaluateJavascript(script, null);
        } else {
            // Fallback when the probe failed: loadUrl with the javascript: prefix executes the
            // text as a script instead of loading a page.
            webView.loadUrl("javascript:".concat(script));
        }
    }

    @Override
    public void run() {
        switch (kind) {
            // Second half of kind 1: target is the kind 1 task that posted this one, and payload
            // is the score list it built, stored here as the view model's categories.
            case 0:
                ((CreateMockTestObserver) ((TaskRunnable) target).target).fragment.mockTestViewModel.categories = (List) payload;
                break;
            // Reads chapter id to answer count from payload, builds one ChapterScore per matching
            // chapter with a positive count, then posts the list as a kind 0 task through the
            // fragment's handler.
            case 1: {
                // Share of the answered questions that fall in each chapter
                ArrayList scores = new ArrayList();
                Map<Integer, Integer> chapterScores = (Map) payload;
                // Chapters with a count of 0 or less are skipped and get no entry.
                for (Integer chapterId : chapterScores.keySet()) {
                    int score = chapterScores.get(chapterId);
                    if (score > 0) {
                        for (Chapter chapter :
                                (ArrayList<Chapter>) Chapter.getChapters()) {
                            // chapterId is an Integer and is unboxed here, so this compares
                            // values, not references.
                            if (chapter.chapterId == chapterId) {
                                // Divides as double so the result keeps fractions; with 4 answers
                                // in a chapter and answeredCount at 20, the share is 4 / 20 * 100
                                // = 20.0.
                                double percentage =
                                        ((double) chapterScores.get(chapterId)
                                                / ((Integer) ((CreateMockTestObserver)
                                                this.target).fragment.mockTestViewModel
                                                .answeredCount.getValue()).intValue() * 100.0);
                                scores.add(new ChapterScore(chapter.title,
                                        chapterScores.get(chapterId), percentage));
                            }
                        }
                    }
                }
                ((CreateMockTestObserver) this.target).fragment.handler.post(
                        new TaskRunnable(this, 0, scores));
                break;
            }
            // Counterpart of kind 0 for the MockTestQuestionsObserver path, fed by kind 3.
            case 2:
                ((MockTestQuestionsObserver) ((TaskRunnable) target).target).fragment.mockTestViewModel.categories = (List) payload;
                break;
            // This mirrors kind 1, but for the edit fragment. The list is posted through
            // the fragment's handler as a kind 2 task.
            case 3: {
                ArrayList scores = new ArrayList();
                Map<Integer, Integer> chapterScores = (Map) payload;
                for (Integer chapterId : chapterScores.keySet()) {
                    int score = chapterScores.get(chapterId);
                    if (score > 0) {
                        for (Chapter chapter :
                                (ArrayList<Chapter>) Chapter.getChapters()) {
                            if (chapter.chapterId == chapterId) {
                                double percentage =
                                        ((double) chapterScores.get(chapterId)
                                                / ((Integer) ((MockTestQuestionsObserver) this.target)
                                                .fragment.mockTestViewModel.answeredCount
                                                .getValue()).intValue() * 100.0);
                                scores.add(new ChapterScore(chapter.title,
                                        chapterScores.get(chapterId), percentage));
                            }
                        }
                    }
                }
                ((MockTestQuestionsObserver) this.target).fragment.handler.post(
                        new TaskRunnable(this, 2, scores));
                break;
            }
            // Applies a checkbox toggle for one question: adapter.position picks the category and
            // the holder's position picks the question in adapter.items.
            case 4: {
                CheckBox checkBox = (CheckBox) payload;
                McqViewHolder holder = (McqViewHolder) this.target;
                if (checkBox.isChecked()) {
                    holder.adapter.viewModel.recordSelection(
                            holder.adapter.position,
                            ((McqQuestion) holder.adapter.items.get(holder.getPosition())).getId());
                } else {
                    // Undoes a selection by hand: drops the key built as position_id, so category
                    // 2 and question 57 give "2_57", lowers that category's count by one and posts
                    // a ViewModelUpdater of kind 1.
                    MockTestViewModel viewModel = holder.adapter.viewModel;
                    int position = holder.adapter.position;
                    int questionId = ((McqQuestion) holder.adapter.items.get(holder.getPosition())).getId();
                    viewModel.selections.remove(position + "_" + questionId);
                    HashMap counts = viewModel.categoryAnswerCounts;
                    // Assumes a count already exists for this position; unboxing a missing entry
                    // throws NullPointerException.
                    counts.put(position, ((Integer) counts.get(position)).intValue() - 1);
                    viewModel.handler.post(new ViewModelUpdater(viewModel, 1));
                }
                break;
            }
            // Prefixes payload with mcqs_2/ to form the category key, updates the session with it,
            // then posts a MainThreadTask of kind 2 to the session's handler.
            case 5: {
                String categoryId = "mcqs_2/" + ((String) payload);
                QuizSessionState session = (QuizSessionState) this.target;
                QuizSessionState.updateSession(session, categoryId);
                session.handler.post(new MainThreadTask(this, 2));
                break;
            }
            // Stores target into field n of the E.c_2 held in payload.
            case 6:
                ((E.c_2) payload).n = this.target;
                break;
            // Detaches the E.c_2 in target from the Application in payload, so it gets no further
            // activity lifecycle callbacks.
            case 7:
                ((Application) payload)
                        .unregisterActivityLifecycleCallbacks((E.c_2) this.target);
                break;
            // Invokes the Method in E.d_2.d when it is set, with target, false and a reason
            // string, otherwise the one in E.d_2.e with target and false; payload is the object
            // invoked on.
            case 8: {
                try {
                    Object activityThreadToken = this.target;
                    Object instrumentation = payload;
                    Method performStopActivity = E.d_2.d;
                    if (performStopActivity != null) {
                        performStopActivity.invoke(instrumentation,
                                activityThreadToken, Boolean.FALSE,
                                "AppCompat recreation");
                    } else {
                        E.d_2.e.invoke(instrumentation,
                                activityThreadToken, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only the framework's own stop failure is passed on
                    if (e.getClass() == RuntimeException.class
                            && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    // Other throwables, including reflection failures, are logged and not
                    // rethrown, so the task still ends normally.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            }
            // getClass forces a NullPointerException for a null payload; the call then passes
            // Z0_2.a(adLoader.a, target) to adLoader.b.u2, and a RemoteException from it is
            // logged, not thrown.
            case 9: {
                z0_2 errorIf = (z0_2) this.target;
                G1.c_2 adLoader = (G1.c_2) payload;
                adLoader.getClass();
                try {
                    adLoader.b.u2(Z0_2.a(adLoader.a, errorIf));
                } catch (RemoteException e) {
                    Q1.h.e("Failed to load ad.", e);
                }
                break;
            }
            // Hands the request's field a to adView.n.b; an IllegalStateException is reported
            // through Gb.e with the tag BaseAdView.loadAd instead of escaping the runnable.
            case 10: {
                G1.h adView = (G1.h) payload;
                G1.d_2 adRequest = (G1.d_2) this.target;
                try {
                    adView.n.b(adRequest.a);
                } catch (IllegalStateException e) {
                    Gb.e(adView.getContext())
                            .b("BaseAdView.loadAd", e);
                }
                break;
            }
            // Logs field a of payload and then passes payload itself to target.a.e.
            case 11: {
                G0.o_2.f().c(I0.a_2.d,
                        ("Scheduling work " +
                                ((P0.i_2) payload).a));
                ((I0.a_2) this.target).a.e((P0.i_2) payload);
                break;
            }
            // Subtracts target, a Long, from SystemClock.elapsedRealtime, so target must come from
            // the same clock; a start of 10000 read at 10250 records 250 under cld_r. The first
            // line only forces a null check on that static field.
            case 12: {
                L1.o_2.A.j.getClass();
                long duration = SystemClock.elapsedRealtime() - (Long) this.target;
                L1.d_2.j((Ml) payload, "cld_r", duration);
                break;
            }
            // Delivers the typeface in target to the callback stored in payload.o, and does
            // nothing when that field is null.
            case 13: {
                Typeface typefaceResult = (Typeface) this.target;
                G.b_2 uiThreadResult = (G.b_2) ((B1.d_2) payload).o;
                if (uiThreadResult != null) {
                    uiThreadResult.j(typefaceResult);
                }
                break;
            }
            // Feeds target to the consumer held in payload.
            case 14:
                ((O.a_2) payload).accept(this.target);
                break;
            // Converts target through m2.b_2.b0, casts the result to a View and adds it to the
            // container's k; a result that is not a View throws ClassCastException.
            case 15: {
                C0 container = (C0) payload;
                container.getClass();
                View widget = (View) m2.b_2.b0((m2.a_2) this.target);
                container.k.addView(widget);
                break;
            }
            // Each listener's b is set from target.e before d is called, so d receives the new
            // value together with the listener's own d.
            case 16: {
                for (M0.c_2 listener : (List<M0.c_2>) payload) {
                    listener.b = ((N0.e_2) this.target).e;
                    listener.d(listener.d, listener.b);
                }
                break;
            }
            // Sets target, a Drawable, as the background of the window reached through
            // payload.p.o.
            case 17: {
                ((com.google.android.gms.ads.internal.overlay.b_2) ((O1.f_2) payload).p)
                        .o.getWindow().setBackgroundDrawable((Drawable) this.target);
                break;
            }
            // Loads stored ad settings from the admob preferences file, opened with mode 0, which
            // is Context.MODE_PRIVATE.
            case 18: {
                Context context = (Context) this.target;
                P1.I_2 settings = (P1.I_2) payload;
                settings.getClass();
                SharedPreferences prefs = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = prefs.edit();
                try {
                    // All fields are written while holding settings.a, so other code synchronizing
                    // on it cannot read them mid-reload; each getter uses the field's current
                    // value as its default, so a missing key leaves that field unchanged.
                    synchronized (settings.a) {
                        settings.f = prefs;
                        settings.g = editor;
                        // NetworkSecurityPolicy exists only from API 23, hence the version check.
                        if (Build.VERSION.SDK_INT >= 23) {
                            A0.c_2.n(NetworkSecurityPolicy.getInstance());
                        }
                        settings.h_2 = settings.f.getBoolean("use_https", settings.h_2);
                        settings.w = settings.f.getBoolean("content_url_opted_out", settings.w);
                        settings.i = settings.f.getString("content_url_hashes", settings.i);
                        settings.k = settings.f.getBoolean("gad_idless", settings.k);
                        settings.x = settings.f.getBoolean("content_vertical_opted_out", settings.x);
                        settings.j = settings.f.getString("content_vertical_hashes", settings.j);
                        settings.t = settings.f.getInt("version_code", settings.t);
                        // Rebuilds the kd from the stored JSON string and its update time, falling
                        // back to the current object's e and f.
                        settings.p = new kd(
                                settings.f.getString("app_settings_json", settings.p.e),
                                settings.f.getLong("app_settings_last_update_ms", settings.p.f));
                        settings.q = settings.f.getLong("app_last_background_time_ms", settings.q);
                        settings.s = settings.f.getInt("request_in_session_count", settings.s);
                        settings.r = settings.f.getLong("first_ad_req_time_ms", settings.r);
                        settings.u = settings.f.getStringSet("never_pool_slots", settings.u);
                        settings.y = settings.f.getString("display_cutout", settings.y);
                        settings.D = settings.f.getInt("app_measurement_npa", settings.D);
                        settings.E = settings.f.getInt("sd_app_measure_npa", settings.E);
                        settings.F = settings.f.getLong("sd_app_measure_npa_ts", settings.F);
                        settings.z = settings.f.getString("inspector_info", settings.z);
                        settings.A = settings.f.getBoolean("linked_device", settings.A);
                        settings.B = settings.f.getString("linked_ad_unit", settings.B);
                        settings.C = settings.f.getString("inspector_ui_storage", settings.C);
                        settings.l = settings.f.getString("IABTCF_gdprApplies", settings.l);
                        settings.n = settings.f.getString("IABTCF_PurposeConsents", settings.n);
                        settings.m = settings.f.getString("IABTCF_TCString", settings.m);
                        settings.o = settings.f.getInt("gad_has_consent_for_cookies", settings.o);
                        try {
                            // A missing key parses as the empty object "{}"; malformed JSON is
                            // logged and leaves v as it was.
                            settings.v = new JSONObject(settings.f.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            Q1.h.h("Could not convert native advanced settings to json object", e);
                        }
                        // q runs last and still under the lock, after every field has been
                        // reloaded.
                        settings.q();
                    }
                } catch (Throwable t) {
                    // Any failure, including one from q, is reported to two sinks; fields assigned
                    // before it keep their new values.
                    L1.o_2.A.g.h("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", t);
                    P1.G_2.l("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", t);
                }
                break;
            }
            // Runs target and then always calls payload.b, even when run throws; the throw still
            // propagates.
            case 19: {
                Q0.i_2 runnableName = (Q0.i_2) payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    runnableName.b();
                }
                break;
            }
            case 20:
                updateWorkState();
                break;
            // Parses target as a Uri and rewrites it through tvm.d when flag k7.Ia is on and d
            // exists, otherwise through tvm.c, both given tvm.a and tvm.b.
            case 21: {
                com.google.android.gms.ads.nonagon.signalgeneration.a_2 tvm =
                        (com.google.android.gms.ads.nonagon.signalgeneration.a_2) payload;
                tvm.getClass();
                Uri clickedUri = Uri.parse((String) this.target);
                try {
                    boolean useClickBackendSignals = ((Boolean) M1.r_2.d.c.a(k7.Ia)).booleanValue();
                    WebView toolbar = tvm.b;
                    Context bottomToolbar = tvm.a;
                    if (useClickBackendSignals
                            && tvm.d != null) {
                        clickedUri = tvm.d.a(clickedUri, bottomToolbar, toolbar, null);
                    } else {
                        clickedUri = tvm.c.a(clickedUri, bottomToolbar, toolbar, null);
                    }
                } catch (zzawp e) {
                    // On zzawp the untouched Uri is kept, so the click is still passed to tvm.i
                    // below.
                    Q1.h.c("Failed to append the click signal to URL: ", e);
                    L1.o_2.A.g.h("TaggingLibraryJsInterface.recordClick", e);
                }
                tvm.i.a(clickedUri.toString(), null);
                break;
            }
            case 22:
                appendSignal();
                break;
            // requireNonNull fails fast when payload.d is null; otherwise target.b gets a Z.a_2
            // built from that reference and 14, plus the shared k_2.o instance.
            case 23: {
                AtomicReference permissionState =
                        ((com.google.android.gms.internal.consent_sdk.m_2) payload)
                                .d;
                Objects.requireNonNull(permissionState);
                Z.a_2 onPermissionGranted = new Z.a_2(permissionState, 14);
                com.google.android.gms.internal.consent_sdk.k_2 onPermissionDenied =
                        com.google.android.gms.internal.consent_sdk.k_2.o;
                ((com.google.android.gms.internal.consent_sdk.j_2) this.target)
                        .b(onPermissionGranted, onPermissionDenied);
                break;
            }
            case 24:
                runJavascript();
                break;
            // Drains a dispatcher: runs the task in payload, then asks target.n for the next one
            // and loops until it returns null.
            case 25: {
                for (int processedInBatch = 0; ; ) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable uncaught) {
                        // An uncaught throwable goes to the coroutine exception handler with an
                        // empty context, so one failing task does not stop the tasks queued after
                        // it.
                        kotlinx.coroutines.p_2.d(
                                EmptyCoroutineContext.INSTANCE,
                                uncaught);
                    }
                    d4.f_2 dispatcher = (d4.f_2) target;
                    Runnable next = dispatcher.n();
                    if (next == null) {
                        break;
                    }
                    // payload is replaced before any hand-off, so the fetched task is kept and
                    // runs first when this runnable is executed again.
                    this.payload = next;
                    // After 16 tasks in a row, hand this worker back if the dispatcher asks for it
                    if (++processedInBatch >= 16) {
                        kotlinx.coroutines.m_2 queue = dispatcher.p;
                        // The count reaches 16 just after the 17th task is fetched; it is never
                        // reset, so from then on m is asked after every further task until it
                        // returns true or the queue runs dry.
                        if (queue.m()) {
                            queue.l(dispatcher, this);
                            break;
                        }
                    }
                }
                break;
            }
            // Handles a connection result for the client in target: the service registered under
            // client.p in client.s.w is looked up, and nothing happens when none is registered.
            case 26: {
                O1.k_2 client = (O1.k_2) this.target;
                f2.k_2 service = (f2.k_2) ((f2.c_2)
                        client.s).w.get((f2.a_2) client.p);
                if (service != null) {
                    e2.b_2 result = (e2.b_2) payload;
                    // Code 0 counts as success; any other result is passed as it is to service.l.
                    boolean success = result.o == 0;
                    if (success) {
                        client.n = true;
                        com.google.android.gms.common.api.c_2 apiClient =
                                (com.google.android.gms.common.api.c_2) client.o;
                        // When m is true, the recorded binding and client.r go to b only if a
                        // binding exists; otherwise b gets null with apiClient.c(), and a
                        // SecurityException there ends in a result of code 10 sent to service.l.
                        if (apiClient.m()) {
                            if (client.n) {
                                g2.i_2 binding = (g2.i_2) client.q;
                                if (binding != null) {
                                    apiClient.b(binding,
                                            (Set) client.r);
                                }
                            }
                        } else {
                            try {
                                apiClient.b(null,
                                        apiClient.c());
                            } catch (SecurityException exception) {
                                Log.e("GoogleApiManager",
                                        "Failed to get service from broker. ",
                                        exception);
                                apiClient.e(
                                        "Failed to get service from broker.");
                                service.l(
                                        new e2.b_2(10),
                                        null);
                            }
                        }
                    } else {
                        service.l(result, null);
                    }
                }
                break;
            }
            // Completes sign-in: the outer result in callback.o and then the inner one in
            // callback.p.p must both have code 0 before the account binder is used; every failure
            // goes to coordinator.t.b.
            case 27: {
                x2.i_2 callback = (x2.i_2) payload;
                e2.b_2 result = callback.o;
                boolean success = result.o == 0;
                f2.s_2 coordinator = (f2.s_2) this.target;
                if (success) {
                    g2.t_2 accountAdapter = callback.p;
                    g2.x_2.d(accountAdapter);
                    result = accountAdapter.p;
                    if (result.o == 0) {
                        IBinder binder = accountAdapter.o;
                        g2.i_2 binding = null;
                        if (binder != null) {
                            int service = g2.a_2.o;
                            // queryLocalInterface returns the local object when the binder lives
                            // in this process; otherwise the binder is wrapped in a g2.I_2 proxy
                            // under the same descriptor.
                            IInterface account =
                                    binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            binding = account instanceof g2.i_2 ? (g2.i_2) account : new g2.I_2(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                        O1.k_2 locationRequestListener = coordinator.t;
                        locationRequestListener.getClass();
                        Set requestedScopes;
                        // Binding and scopes are saved on the listener and passed to b at once
                        // only when its n is already set; a missing binder or a null coordinator.q
                        // instead reports a result of code 4.
                        if (binding != null && (requestedScopes = coordinator.q) != null) {
                            locationRequestListener.q = binding;
                            locationRequestListener.r = requestedScopes;
                            if (locationRequestListener.n) {
                                ((com.google.android.gms.common.api.c_2)
                                        locationRequestListener.o).b(binding, requestedScopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager",
                                    "Received null response from onSignInSuccess",
                                    new Exception());
                            locationRequestListener.b(
                                    new e2.b_2(4));
                        }
                    } else {
                        String successMessage =
                                String.valueOf(result);
                        Log.wtf("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: "
                                        .concat(successMessage),
                                new Exception());
                        coordinator.t.b(result);
                    }
                } else {
                    coordinator.t.b(result);
                }
                // Runs on every path, after the outcome has been reported.
                coordinator.s.l();
                break;
            }
            // Built by the third constructor; passes the string to target.o.e.
            case 28:
                ((q.b_2) this.target).o.e((String) payload);
                break;
            // Every kind not matched above inserts payload as a favorite through the repository's
            // DAO inside one Room transaction.
            default: {
                McqFavoriteRepository error = (McqFavoriteRepository) this.target;
                McqFavoriteDao lastFocusHolder =
                        (McqFavoriteDao) error.dao;
                FavoriteEntry workflowSummary = (FavoriteEntry) payload;
                androidx.room.RoomDatabase callerName = lastFocusHolder.database;
                // Room's check that no suspending transaction is in progress on this thread; the
                // blocking begin below relies on it.
                callerName.assertNotSuspendingTransaction();
                callerName.beginTransaction();
                try {
                    lastFocusHolder.insertAdapter.insert(workflowSummary);
                    // The transaction is marked only after a successful insert; endTransaction in
                    // finally then commits, while an exception skips the mark and the end rolls
                    // the insert back.
                    callerName.setTransactionSuccessful();
                } finally {
                    callerName.endTransaction();
                }
                break;
            }
        }
    }

}
