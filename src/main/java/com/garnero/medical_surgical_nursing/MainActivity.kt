/*
 * Hosts the app's single activity: it ties a drawer and toolbar to the Navigation component, puts
 * a banner in a container and spaces interstitial ads apart with a timer kept in the companion
 * object. onCreate sets things up in this order: the K.o instance, the toolbar, the title
 * observer, the flexible update check, launch counting with a review prompt, consent, the banner,
 * text-to-speech and then the navigation listeners. Each destination change and each of the on...
 * hooks leads to showInterstitialAd, which either shows a loaded ad and restarts the timer or asks
 * showReviewIfReady to load one. The update path runs from initConsent, through request code 33 in
 * onActivityResult, to the install-state listener and the install snackbar. Menu items either
 * start share, store and feedback intents or fall through to NavigationUI.
 */
package com.garnero.medical_surgical_nursing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.consent_sdk.K
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion
import app.mcq.ui.MockTestsFragmentHolder
import app.mcq.ui.QuizHost
import app.quiz.icons.IconHost
import text.TextFormatter
import viewmodel.SharedActivityViewModel
import java.util.Collections
import java.util.Locale

/**
 * Most fields are nullable vars that are filled in during onCreate and then dereferenced with !!,
 * so they must not be used before onCreate has run.
 */
class MainActivity : AppCompatActivity(), QuizHost,
    IconHost, MockTestsFragmentHolder {

    /**
     * Companion state is static, so the ad timer outlives a recreated activity within the same
     * process.
     */
    companion object {
        const val DIALOG_REQUEST_CODE = 0
        /**
         * This is the minimum gap in milliseconds between interstitials. It starts at 100000 (100
         * s) and is raised to 130000 (130 s) once an ad has been shown.
         */
        var reviewIntervalMillis = 100000L
        /**
         * This is set when the class is first loaded, so even the first ad waits a full interval.
         * For example, if the class loads at elapsed 5000 ms, no load starts before 105000 ms.
         */
        var lastReviewRequest = SystemClock.elapsedRealtime()

        @JvmStatic
        fun sendFeedbackEmail(activity: MainActivity) {
            try {
                val versionName =
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                val intent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type narrows the chooser to apps that handle email.
                intent.type = "message/rfc822"
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(activity.resources.getString(R.string.feedback_email))
                )
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Feedback for " + activity.getString(R.string.app_name)
                )
                try {
                    activity.startActivity(Intent.createChooser(intent, "Send mail..."))
                } catch (e: ActivityNotFoundException) {
                    // Reached when no installed app can take the chooser intent.
                    Toast.makeText(
                        activity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Reached only if getPackageInfo cannot find this app's own package, and then no
                // mail is sent.
                e.printStackTrace()
            }
        }
    }

    var consentInformation: K? = null
    var viewModel: SharedActivityViewModel? = null
    var appBarConfiguration: AppBarConfiguration? = null
    var navController: NavController? = null
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    @JvmField var toolbar: Toolbar? = null
    var reviewManager: InterstitialAd? = null
    var reviewPending = false
    var frameLayout: FrameLayout? = null
    var adView: AdView? = null
    var updateInstalled = false
    var updateManager: AppUpdateManager? = null
    var titleView: TextView? = null
    var updateLayout: LinearLayout? = null
    @JvmField var textToSpeech: TextToSpeech? = null

    /**
     * Watches the flexible update's install state and offers the install snackbar once the
     * download finishes. It is registered in initConsent and removed in onDestroy.
     */
    val inAppUpdateManager: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Looks up the controller afresh. NavigationUI then opens the drawer at a top-level
        // destination, because the drawer is the openable layout, or pops one screen otherwise.
        // super handles the case when neither applies.
        navController = findNavController(R.id.nav_host_fragment)
        return NavigationUI.navigateUp(navController!!, appBarConfiguration!!) ||
                super.onSupportNavigateUp()
    }

    // Checks Google Play for an available app update.
    fun initConsent() {
        // Drops the listener from any earlier manager, so calling this again after a failed update
        // does not leave two listeners registered.
        updateManager?.unregisterListener(inAppUpdateManager)
        updateManager = AppUpdateManagerFactory.create(this)
        updateManager!!.registerListener(inAppUpdateManager)
        val appUpdateInfoTask = updateManager!!.appUpdateInfo
        // A flow starts only when an update is available and the flexible type is allowed. Any
        // other result does nothing.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    // The 33 here must match the case in onActivityResult, which reacts to the
                    // user's answer in the update dialog.
                    updateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                        // request code handled in onActivityResult
                        33
                    )
                } catch (ex: Exception) {

                }
            }
        }
    }

    // Loads an interstitial ad once enough time has passed since the last one was shown.
    fun showReviewIfReady() {
        // For example, with an interval of 130000 and a last show at 200000 ms, nothing loads
        // before 330000 ms.
        if (SystemClock.elapsedRealtime() - lastReviewRequest < reviewIntervalMillis) {
            return
        }
        // Loads only while no ad is held. A loaded ad stays in reviewManager until
        // showInterstitialAd shows it.
        if (reviewManager == null) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        reviewManager = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // A failed load leaves the field null, so the next call that passes the
                        // gate tries again.
                        reviewManager = null
                    }
                })
        }
    }

    fun showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt on screen instead of letting it time out.
        val snackbar = Snackbar.make(
            findViewById(R.id.content_main),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Install") {
            // Asks Play Core to install the downloaded update, which restarts the app.
            updateManager!!.completeUpdate()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.colorEvident))
        snackbar.show()
    }

    fun openPlayStore() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            // Pins the intent to the Play Store app. If that app is missing, the catch opens the
            // same URL with whatever app handles it.
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // NEW_DOCUMENT opens the share target as its own entry in recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        // The package name is appended directly after app_link, with no separator.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Download " + getString(R.string.app_name) + " " + getString(R.string.app_link) + packageName
        )
        startActivity(Intent.createChooser(intent, "Share Link!"))
    }

    fun shareMcq(question: McqQuestion) {
        // Shuffles the list held by question.choices in place, so the letters follow the shuffled
        // order, not the stored one.
        Collections.shuffle(question.choices)
        var text = TextFormatter.clean(question.questionText) + "\n"
        // The letter is built from a character code: index 0 gives 65, which is 'A', and index 3
        // gives 68, which is 'D'. So four choices produce the question, a blank line and the lines
        // (A) through (D).
        for (i in 0 until question.choices.size) {
            // choices are labelled (A), (B), (C) ...
            text = text + "\n(" + (i + 65).toChar() + ") " + TextFormatter.clean(question.choices[i])
        }
        val body = text + "\n\n"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        intent.putExtra(
            Intent.EXTRA_TEXT,
            body + "Reference: " + getString(R.string.app_name) + " app.\n" + getString(R.string.app_link) + packageName
        )
        startActivity(Intent.createChooser(intent, "Share MCQ!"))
    }

    fun showInterstitialAd() {
        // Copies the field into a local, so the null check and the show use the same instance.
        val ad = reviewManager
        if (ad != null) {
            ad.show(this)
            // An ad shows once; the next one is loaded after the gate.
            reviewManager = null
            // Restarts the gate at the moment of showing and lengthens it to 130 s for every later
            // ad.
            lastReviewRequest = SystemClock.elapsedRealtime()
            reviewIntervalMillis = 130000L
        } else {
            // With no ad ready, this tries to load one if the gate allows it. The ad is then shown
            // on a later call.
            showReviewIfReady()
        }
    }

    // Points in a flow where an interstitial may be shown.
    fun onNavigated() = showInterstitialAd()

    fun onNavigation() = showInterstitialAd()

    fun onNextQuestion() = showInterstitialAd()

    fun onQuestionAdvanced() = showInterstitialAd()

    fun onQuizFinished() = showInterstitialAd()

    fun onQuizCompleted() = showInterstitialAd()

    fun onGlossaryPageShown() = showInterstitialAd()

    // Shows the banner bar again after a screen with the keyboard up.
    fun showBottomBar() {
        frameLayout?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Reuses the instance held in K.o when there is one and creates it with the application
        // context otherwise.
        if (K.o == null) {
            K.o = K(applicationContext)
        }
        consentInformation = K.o
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout!!.closeDrawer(GravityCompat.START)
                } else {
                    finish()
                }
            }
        })
        // The view model is scoped to this activity, so fragments that get it from the activity
        // share the same title state.
        viewModel = ViewModelProvider(this).get(SharedActivityViewModel::class.java)
        // Each value posted to the state replaces the text of title_view, and a null value clears
        // it.
        viewModel!!.state.observe(this) {
            titleView!!.text = it?.toString()
        }
        titleView = findViewById(R.id.title_view)
        updateLayout = findViewById(R.id.update_layout)
        // Runs the update check now. onResume later relies on updateManager having been set here.
        initConsent()
        val prefs = getPreferences(Context.MODE_PRIVATE)
        val prefEd = prefs.edit()

        if (!prefs.contains("dialog_shown")) {
            prefEd.putInt("dialog_shown", 1)
            prefEd.apply()
        }

        // Counts launches. apply updates the in-memory preferences at once, so the check below
        // already reads the new count.
        if (!prefs.contains("times_opened_app")) {
            prefEd.putInt("times_opened_app", 1)
        } else {
            prefEd.putInt("times_opened_app", (prefs.getInt("times_opened_app", 0) + 1))
        }
        prefEd.apply()

        // Ask for a Play review on every tenth launch
        if (prefs.contains("times_opened_app") && prefs.getInt(
                "times_opened_app",
                0
            ) > 0 && prefs.getInt("times_opened_app", 0) % 10 == 0
        ) {
            // For example, a stored 9 becomes 10 on this launch and 10 % 10 == 0, so the review
            // flow is requested. Launches 11 through 19 skip it.
            val manager = ReviewManagerFactory.create(this)
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Launches only if the request task succeeded. A failed request is dropped.
                    manager.launchReviewFlow(this, task.result)
                }
            }
        }

        val params = ConsentRequestParameters.Builder().build()
        // Requests the consent status on each launch. On success the form is shown only if
        // required, and afterwards the menu is rebuilt so onCreateOptionsMenu re-checks whether
        // the privacy item should be visible.
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                    invalidateOptionsMenu()
                }
            },
            { requestConsentError ->
                Log.w(
                    "MainActivity",
                    "${requestConsentError.errorCode}: ${requestConsentError.message}"
                )
            })

        frameLayout = findViewById(R.id.fragment_container)
        // Deferred with post, so the banner is created after onCreate returns. removeAllViews
        // leaves the banner as the only child of the container.
        frameLayout!!.post {
            adView = AdView(this)
            adView!!.adUnitId = getString(R.string.banner_ad_unit_id)
            adView!!.setAdSize(AdSize.BANNER)
            frameLayout!!.removeAllViews()
            frameLayout!!.addView(adView)
            adView!!.loadAd(AdRequest.Builder().build())
        }

        // The callback fires asynchronously once the engine starts. US English is set only when
        // the start succeeded.
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech!!.setLanguage(Locale.US)
            }
        }

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.drawer_nav_view)
        // A null tint keeps the drawer icons in their own colours.
        navigationView!!.setItemIconTintList(null)
        val topLevels = intArrayOf(
            R.id.nav_home,
            R.id.menu_bookmark, R.id.menu_settings
        )
        // These three destinations show the drawer icon instead of an up arrow, and
        // setOpenableLayout names the drawer that navigateUp opens.
        appBarConfiguration =
            AppBarConfiguration.Builder(HashSet(topLevels.toList()))
                .setOpenableLayout(drawerLayout)
                .build()
        navController = findNavController(R.id.nav_host_fragment)
        NavigationUI.setupActionBarWithNavController(this, navController!!, appBarConfiguration!!)
        NavigationUI.setupWithNavController(navigationView!!, navController!!)
        // Every destination change, whether from the drawer, the menu or code, counts as a point
        // where an interstitial may be shown.
        navController!!.addOnDestinationChangedListener { _, _, _ ->
            showInterstitialAd()
        }
        // The toolbar shows one title, title_view: each screen's label, until the screen sets
        // its own through the view model (or, for a screen without a label, on the toolbar).
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Clears any title left on the toolbar and posts the new label, which title_view then
        // shows through the observer above.
        navController!!.addOnDestinationChangedListener { _, destination, _ ->
            toolbar!!.title = null
            viewModel!!.setTitle(destination.label?.toString())
        }
        navigationView!!.setNavigationItemSelectedListener { menuItem ->
            drawerLayout!!.closeDrawer(GravityCompat.START)
            // Closes the drawer first, then navigates to the destination whose id matches the
            // item. The return value tells the view whether the item was handled.
            NavigationUI.onNavDestinationSelected(menuItem, navController!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val privacyOptions = menu.findItem(R.id.privacy_settings)

        // Show this menu option only when users need a privacy options entry point
        privacyOptions.isVisible =
            consentInformation!!.n.a() ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

        return true
    }

    override fun onDestroy() {
        // The banner is destroyed before super. The update listener is removed so a later install
        // state does not reach a destroyed activity, and the speech engine is released.
        adView?.destroy()
        super.onDestroy()
        if (reviewManager != null) {
            reviewManager = null
        }
        updateManager?.unregisterListener(inAppUpdateManager)
        textToSpeech?.shutdown()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return when {
            // The privacy form reports a non-null error as a toast, and the item is reported as
            // handled either way.
            item.itemId == R.id.privacy_settings -> {
                // Handle changes to user consent.
                UserMessagingPlatform.showPrivacyOptionsForm(this) { formError ->
                    if (formError != null) {
                        Toast.makeText(this, formError.message, Toast.LENGTH_SHORT).show()
                    }
                }
                true
            }


            else -> {
                when (item.itemId) {

                    R.id.settings_app -> {
                        // Pops back to home, keeping it, before opening settings, so back from
                        // settings returns to home.
                        navController.navigate(
                            R.id.nav_settings,
                            null,
                            NavOptions.Builder().setPopUpTo(R.id.nav_home, false).build()
                        )
                    }
                    R.id.report_problems -> {
                        sendFeedbackEmail(this)
                    }
                    R.id.more_apps -> {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            Log.e("MainActivity", "Publisher account parse error", e)
                        }
                    }
                    R.id.rate_app, R.id.update_app -> {
                        openPlayStore()
                    }
                    R.id.share_app -> {
                        shareApp()
                    }

                }
                // Every item from the inner when, handled there or not, still reaches this line.
                // NavigationUI navigates if the item id matches a destination, and otherwise super
                // decides.
                NavigationUI.onNavDestinationSelected(item, navController) ||
                        super.onOptionsItemSelected(item)
            }


        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Checks again on every resume, so a download that finished while the activity was in the
        // background still gets its install snackbar.
        updateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // On failure the update check is started again.
            33 ->
                when (resultCode) {
                    // RESULT_OK means the user accepted and the download is starting, so
                    // update_layout is shown while it runs.
                    RESULT_OK -> {
                        Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show()
                        updateLayout!!.visibility = View.VISIBLE
                    }
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        Toast.makeText(this, "Update failed!", Toast.LENGTH_SHORT).show()
                        initConsent()
                    }
                    else -> {

                    }
                }
        }
    }


    override fun onPause() {
        // Pauses the banner along with the activity, and onResume resumes it.
        adView?.pause()
        super.onPause()
    }
}
