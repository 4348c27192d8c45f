/*
 * Builds and drives the main screen: it inflates the data-bound layout, fills a screenshot strip
 * and a fullscreen pager from fixed asset paths, and asks DataController to load theme data.
 * DataController answers through the Controller callbacks postResult or error, which switch the
 * loading, empty and list views. createUI must run first, because every other method uses the
 * binding it sets. Shared preferences hold the apply, rate and popup timestamps plus a rate count,
 * and createUI reads them to decide whether postResult should show the rating dialog.
 */
package com.ellaro.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.ellaro.base.adapter.PreviewFullAdapter
import com.ellaro.base.adapter.PreviewListAdapter
import com.ellaro.base.adapter.ThemeAdapter
import com.ellaro.base.databinding.ActivityMainBinding
import com.ellaro.base.model.Theme
import com.startapp.sdk.adsbase.StartAppAd
import kotlin.random.Random

class UIController(override val activity: Activity) : Controller {

    /**
     * Tapping a thumbnail shows the fullscreen layout and scrolls it to the same index, so both
     * lists stay in step.
     */
    private val onPreviewClickListener: (Int) -> Unit = {
        binding.screenLayout.isVisible = true
        binding.recyclerFullscreen.scrollToPosition(it)
    }

    /**
     * Lazy, so the adapter is built on first use in createUI, after the listener above is
     * assigned.
     */
    private val previewAdapter: PreviewListAdapter by lazy {
        PreviewListAdapter(onPreviewClickListener)
    }

    /**
     * Reverse of the thumbnail listener: it hides the fullscreen layout and scrolls the thumbnail
     * strip to the index that was open there.
     */
    private val onPreviewFullClickListener: (Int) -> Unit = {
        binding.screenLayout.isVisible = false
        binding.recyclerPreviews.scrollToPosition(it)
    }

    private val fullPreviewAdapter: PreviewFullAdapter by lazy {
        PreviewFullAdapter(onPreviewFullClickListener)
    }

    private val onThemeClickListener: (Theme) -> Unit = {
        activity.openGooglePlay(it.packageName)
    }

    private val themeAdapter: ThemeAdapter by lazy {
        ThemeAdapter(onThemeClickListener)
    }

    private lateinit var binding: ActivityMainBinding

    /**
     * Set once in createUI from stored timestamps and cleared by showReviewAlert, so the dialog
     * appears at most once per screen creation.
     */
    private var shouldShowRate: Boolean = false

    /**
     * Starts with this app's own package name until postResult replaces it with the loaded theme.
     */
    private var myTheme: Theme = Theme(packageName = activity.packageName, cover = "")

    fun createUI() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main)
        binding.theme = myTheme
        binding.headerPath = "images/promo.webp"

        // The same list instance goes to both adapters, so index N refers to the same image in the
        // strip and in the fullscreen view.
        arrayOf(
            "images/scr_1.webp",
            "images/scr_2.webp",
            "images/scr_3.webp",
            "images/scr_4.webp",
            "images/scr_5.webp"
        ).toMutableList().apply {
            previewAdapter.submitList(this)
            fullPreviewAdapter.submitList(this)
        }

        binding.recyclerPreviews.adapter = previewAdapter
        binding.recyclerFullscreen.adapter = fullPreviewAdapter

        binding.recyclerThemes.setHasFixedSize(true)
        binding.recyclerThemes.adapter = themeAdapter

        binding.fabRate.setOnClickListener { showReviewAlert() }
        binding.btnApply.setOnClickListener { apply() }
        binding.menu.setOnClickListener { showMenu(it) }

        // Missing keys read as 0 or 0L, so on a fresh install no timestamp is newer than another
        // and no rating dialog is scheduled.
        activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE)
            .also { preferences ->
                val applyTimeMillis = preferences.getLong(THEME_APPLY_MILLIS, 0L)
                val lastRateMillis = preferences.getLong(RATE_MILLIS, 0L)
                val lastPopupTimeMillis = preferences.getLong(POPUP_TIME, 0L)

                val count = preferences.getInt(RATE_COUNT, 0)
                // For example, count 4 gives 4*5*3600000 = 72,000,000 ms (20 hours), while any
                // count up to 3 gives 900,000 ms (15 minutes); the wait grows with each Rate now
                // tap past the third.
                val rateIntervalMillis = when {
                    count > 3 -> count * 5 * 3600_000L
                    else -> 15 * 60_000L
                }
                // A rating popup is considered only if a theme was applied after the last popup
                // was shown.
                val isPopupBehind = applyTimeMillis > lastPopupTimeMillis
                if (isPopupBehind) {
                    // Both gaps must hold: the rate interval since the last Rate now tap and at
                    // least 5 minutes since the last popup.
                    shouldShowRate = ((System.currentTimeMillis() - lastRateMillis) > rateIntervalMillis &&
                            (System.currentTimeMillis() - lastPopupTimeMillis) > (5 * 60_000L))
                }
            }

        // Called last so the loading state overwrites any view visibility that the binding set up.
        load()
    }

    private fun showMenu(view: View) {
        PopupMenu(activity, view).also {
            it.menuInflater.inflate(R.menu.main, it.menu)
            it.setOnMenuItemClickListener {
                when (it.itemId) {
                    // Each action catches its own exceptions and the listener still returns true,
                    // so a missing handler for an intent has no visible effect.
                    R.id.menu_delete -> try {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_DELETE,
                                Uri.parse("package:" + activity.packageName)
                            )
                        )
                    } catch (e: Exception) {
                    }
                    R.id.menu_privacy -> try {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://policy-site.example/privacy-policy/")
                            )
                        )
                    } catch (e: Exception) {
                    }
                    R.id.menu_share -> try {

                        val appUrl =
                            "https://play.google.com/store/apps/details?id=" + activity.packageName
                        val message = activity.getString(
                            R.string.hey_i_hv_found,
                            appUrl
                        )
                        activity.startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, message),
                                activity.getString(R.string.menu_share) + "..."
                            )
                        )
                    } catch (e: Exception) {
                    }
                    else -> {
                    }
                }
                true
            }
            it.show()
        }
    }

    /**
     * Shows the progress state before the request, so a slow answer leaves the spinner showing
     * instead of the empty view.
     */
    private fun load() {
        invalidateViews(showProgress = true, showList = false)
        DataController.load(this)
    }

    /**
     * Three states are used: loading (progress only), error (empty view only) and result (list
     * plus the "more" views); the "more" views need the list shown and no progress.
     */
    private fun invalidateViews(showProgress: Boolean, showList: Boolean) {
        binding.loadingThemes.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
        binding.emptyNoThemes.visibility =
            if (!showList && !showProgress) View.VISIBLE else View.INVISIBLE
        binding.recyclerThemes.visibility = if (showList) View.VISIBLE else View.INVISIBLE

        binding.appMore.visibility = if (showList && !showProgress) View.VISIBLE else View.INVISIBLE
        binding.viewMore.visibility = if (showList && !showProgress) View.VISIBLE else View.INVISIBLE
    }

    override fun error() {
        //something bad happened!
        invalidateViews(showProgress = false, showList = false)
    }


    /**
     * The list is capped at six, so 10 themes show the first 6 and 3 themes show all 3.
     */
    override fun postResult(myTheme: Theme, themes: List<Theme>) {
        this.myTheme = myTheme
        binding.theme = myTheme
        val count = themes.size.coerceAtMost(6)
        themeAdapter.submitList(themes.subList(0, count))

        invalidateViews(showProgress = false, showList = true)

        var buttonText = activity.getString(R.string.btn_apply)
        // The "(Ad)" suffix is appended only when the DataController.PACKAGENAME app is not
        // reported as installed.
        if (activity.isAppInstalled(DataController.PACKAGENAME)) {
            // do nothing
        } else {
            buttonText += "(Ad)"
        }
        binding.btnApply.text = buttonText

        // The review prompt waits for a non-empty result, so an empty theme list never triggers
        // it.
        if (count > 0 && shouldShowRate) {
            showReviewAlert()
        }
    }

    /**
     * Returns true when it consumed the back press by closing the fullscreen view; false lets the
     * activity handle it.
     */
    fun onBackPressed(): Boolean {
        if (binding.screenLayout.isVisible) {
            binding.screenLayout.isVisible = false
            return true
        }
        return false
    }

    private fun apply() {
        val packageName = DataController.PACKAGENAME

        // Branches are checked in order: no target package name, then a target not installed below
        // Android R, then a direct launch.
        when {
            packageName.isNullOrBlank() -> {
                // Without a package name, the online check picks the message; only the offline
                // dialog offers a reload that calls load again.
                val isOnline = activity.applicationContext.isOnline()
                when {
                    isOnline -> {
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.oops_an_error_occurred)
                            .setMessage(R.string.we_cant_locate)
                            .setPositiveButton(android.R.string.ok, null)
                            .create()
                            .show()
                    }
                    else -> {
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.oops_an_error_occurred)
                            .setMessage(R.string.we_re_unable_to)
                            .setPositiveButton(R.string.reload) { _, _ ->
                                load()
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .create()
                            .show()
                    }
                }
            }
            // From Android R onward this check is skipped and the launch is tried directly, so an
            // absent app is handled by the catch below instead.
            !activity.isAppInstalled(packageName) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.not_installed_an)
                    .setMessage(R.string.oh_you_dont_seem)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        activity.openGooglePlay(packageName)
                    }
                    .setNegativeButton(R.string.no, null)
                    .create()
                    .show()
            }
            else -> {
                try {
                    // Launches DataController.COMPONENTCLASS inside the target package and passes
                    // this app's package name as the "package" extra.
                    activity.startActivity(Intent().apply {
                        action = Intent.ACTION_VIEW
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        setClassName(packageName, DataController.COMPONENTCLASS)
                        putExtra("package", activity.packageName)
                    })

                    // Runs only after startActivity returns without throwing, and the stored time
                    // makes the next createUI consider a rating popup.
                    activity.getSharedPreferences(
                        Application_Preferences,
                        Context.MODE_PRIVATE
                    ).edit()
                        .putLong(THEME_APPLY_MILLIS, System.currentTimeMillis())
                        .apply()
                } catch (e: Exception) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.not_installed_an)
                        .setMessage(R.string.oh_you_dont_seem)
                        .setPositiveButton(R.string.yes) { _, _ ->
                            activity.openGooglePlay(packageName)
                        }
                        .setNegativeButton(R.string.no, null)
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Clears the flag and records the popup time before showing, so the 5-minute gap in createUI
     * counts from this moment even if the user ignores the dialog.
     */
    private fun showReviewAlert() {
        shouldShowRate = false

        activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE).edit()
            .putLong(POPUP_TIME, System.currentTimeMillis())
            .apply()
        AlertDialog.Builder(activity)
            .setTitle(R.string.do_you_like_theme)
            .setMessage(R.string.if_you_think)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                rateFromPopup()
            }
            .setNegativeButton(R.string.later, null)
            .create()
            .also {
                // The show call is posted to the UI thread, so any thread can call this method.
                activity.runOnUiThread {
                    it.show()
                }
            }
    }

    /**
     * Only Rate now increments RATE_COUNT and stamps RATE_MILLIS; Later leaves both unchanged.
     */
    private fun rateFromPopup() {
        activity.getSharedPreferences(Application_Preferences, Context.MODE_PRIVATE).also {
            val count = it.getInt(RATE_COUNT, 0) + 1
            it.edit()
                .putLong(RATE_MILLIS, System.currentTimeMillis())
                .putInt(RATE_COUNT, count)
                .apply()
        }

        activity.openGooglePlay(activity.packageName)
    }

    /**
     * When show is true, an interstitial appears on about half of the calls, chosen by a random
     * boolean.
     */
    fun onActivityResult(show: Boolean) {
        if (show) {
            if (Random.nextBoolean()) {
                StartAppAd.showAd(activity)
            }
        }
    }

    /**
     * Keys and file name for the shared preferences that store the apply, rate and popup
     * timestamps and the rate count.
     */
    companion object {
        const val Application_Preferences = "pref_com.ellaro.blue.ocean.lotus_local"
        const val THEME_APPLY_MILLIS = "apply_time_in_millis"

        const val RATE_MILLIS = "last_yes_time_in_millis"
        const val RATE_COUNT = "total_yes_count"
        const val POPUP_TIME = "last_rate_dialog_time_in_millis"
    }
}
