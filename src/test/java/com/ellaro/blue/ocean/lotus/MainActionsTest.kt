/*
 * Drives MainActivity's user actions against a catalogue that always holds OWN and Pink Sakura:
 * the screenshot viewer, the apply button and its dialogs, the rate prompt and the popup menu.
 * Each action is a click followed by settle. Outcomes are read from the next started intent, the
 * latest AlertDialog, or SharedPreferences under UIController's keys. Several tests change
 * Robolectric's network, cache or activity-resolution state partway through, to reach a second
 * branch of the same button.
 */
package com.ellaro.blue.ocean.lotus

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import com.ellaro.base.UIController
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

class MainActionsTest : AppHost() {
    /**
     * Extra lines go after the two fixed themes, so passing LAUNCHER or nothing decides whether a
     * launcher is known.
     */
    private fun startWithCatalogue(vararg lines: String) =
        serve(OWN, theme("Pink Sakura", "com.ellaro.pink.sakura", 1, 1), *lines).let { start(MainActivity::class.java) }

    /**
     * These are the preferences where the app records apply and rate times.
     */
    private val preferences get() = app.getSharedPreferences(UIController.Application_Preferences, Context.MODE_PRIVATE)

    /**
     * This is null until the test shows its first AlertDialog, which
     * ratePromptShowsItselfAfterAnApplyOnly relies on.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    private fun AlertDialog.message() = shadowOf(this).message.toString()

    /**
     * settle after the click runs what the click posted and waits out any reload it started.
     */
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        settle()
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        settle()
    }

    @Test
    fun screenshotOpensFullScreenAtItAndTapOrBackClosesIt() {
        val activity = startWithCatalogue(LAUNCHER)
        val previews = activity.findViewById<RecyclerView>(R.id.recycler_previews)!!
        val fullscreen = activity.findViewById<RecyclerView>(R.id.recycler_fullscreen)!!

        // Position 2 is the third of the five previews, and the full-screen list must open
        // scrolled to that same position.
        previews.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        assertTrue(activity.shown(R.id.screen_layout))
        assertEquals(2, (fullscreen.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // No settle follows this tap, so the viewer is hidden inside the click handler itself.
        fullscreen.getChildAt(0).performClick()
        assertFalse(activity.shown(R.id.screen_layout))

        previews.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The first back only closes the open viewer; the second finishes the activity.
        activity.onBackPressed()
        assertFalse(activity.shown(R.id.screen_layout))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun applyStartsTheLauncherAndRecordsTheTime() {
        val activity = startWithCatalogue(LAUNCHER)
        // The (Ad) suffix appears because the launcher package is not installed; the next test
        // installs it.
        assertEquals("Apply(Ad)", activity.text(R.id.btn_apply))

        click(activity, R.id.btn_apply)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.ellaro.launcher", intent.component!!.packageName)
        assertEquals("com.ellaro.launcher.ApplyThemeActivity", intent.component!!.className)
        // The launcher learns which theme package to apply from the package extra.
        assertEquals(app.packageName, intent.getStringExtra("package"))
        // Any positive value shows the time was written, since 0 is the default when the key is
        // absent.
        assertTrue(preferences.getLong(UIController.THEME_APPLY_MILLIS, 0L) > 0L)
    }

    @Test
    fun applyButtonHasNoAdWhenTheLauncherIsInstalled() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ellaro.launcher" })
        assertEquals("Apply", startWithCatalogue(LAUNCHER).text(R.id.btn_apply))
    }

    @Test
    fun applyWithNoLauncherKnownShowsAnErrorOnlineAndReloadOffline() {
        val activity = startWithCatalogue()

        click(activity, R.id.btn_apply)
        // Online with no launcher line, apply reports that no launcher could be found.
        assertEquals(app.getString(R.string.we_cant_locate), dialog().message())

        offline()
        // Deleting cache.temp leaves nothing to fall back on. Pressing the positive button then
        // reloads, and offline that ends in the error state that was hidden before.
        File(app.cacheDir, "cache.temp").delete()
        click(activity, R.id.btn_apply)
        assertEquals(app.getString(R.string.we_re_unable_to), dialog().message())
        assertFalse(activity.shown(R.id.empty_no_themes))
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.shown(R.id.empty_no_themes))
    }

    @Test
    fun applyThatFailsToStartOffersTheLauncherStorePage() {
        val activity = startWithCatalogue(LAUNCHER)
        // checkActivities(true) makes Robolectric fail startActivity for an intent no installed
        // activity resolves, and the launcher is not installed.
        shadowOf(app).checkActivities(true)

        click(activity, R.id.btn_apply)
        assertEquals(app.getString(R.string.oh_you_dont_seem), dialog().message())
        // The apply time stays unset, so it is stored only after a start that succeeds.
        assertEquals(0L, preferences.getLong(UIController.THEME_APPLY_MILLIS, 0L))

        // Activity checks are turned off again so the store intent can be recorded.
        shadowOf(app).checkActivities(false)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Uri.parse("market://details?id=com.ellaro.launcher"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun rateNowRecordsTheRatingAndOpensTheStorePage() {
        val activity = startWithCatalogue(LAUNCHER)

        click(activity, R.id.fab_rate)
        assertEquals(app.getString(R.string.if_you_think), dialog().message())
        // The positive button counts one rating and stamps its time, then opens this app's own
        // store page.
        press(AlertDialog.BUTTON_POSITIVE)

        assertEquals(1, preferences.getInt(UIController.RATE_COUNT, 0))
        assertTrue(preferences.getLong(UIController.RATE_MILLIS, 0L) > 0L)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun ratePromptShowsItselfAfterAnApplyOnly() {
        startWithCatalogue(LAUNCHER)
        // No apply has been recorded yet, so the first start shows no rate prompt.
        assertNull(dialog())

        // commit writes synchronously, so the next start reads the stored time.
        preferences.edit().putLong(UIController.THEME_APPLY_MILLIS, System.currentTimeMillis()).commit()
        start(MainActivity::class.java)
        assertEquals(app.getString(R.string.if_you_think), dialog().message())
    }

    @Test
    fun menuOffersUninstallPrivacyPolicyAndShare() {
        val activity = startWithCatalogue(LAUNCHER)
        click(activity, R.id.menu)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu's listener is called directly with the item, skipping the popup's own UI, and
        // the activity it starts is returned.
        fun choose(id: Int): Intent {
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
            return shadowOf(activity).nextStartedActivity
        }

        val uninstall = choose(R.id.menu_delete)
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals(Uri.parse("package:${app.packageName}"), uninstall.data)
        assertEquals(Uri.parse("https://policy-site.example/privacy-policy/"), choose(R.id.menu_privacy).data)
        // Share goes through a chooser, so the SEND intent is the chooser's EXTRA_INTENT.
        val share = choose(R.id.menu_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only containment is checked, so the surrounding share text can change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=${app.packageName}"))
    }
}
