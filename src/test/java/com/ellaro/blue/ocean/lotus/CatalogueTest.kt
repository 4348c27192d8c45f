/*
 * Checks the path from a served catalogue to MainActivity's screen: which themes are listed and in
 * what order, and the header taken from OWN. It also checks the error state when offline, on a
 * non-JSON answer or over plain HTTP, the fallback to a cache, the ten-minute cache window, and a
 * click through to a store page. listed reads ThemeAdapter.currentList, so it sees every submitted
 * item whether or not RecyclerView has laid it out.
 */
package com.ellaro.blue.ocean.lotus

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import CatalogueServer
import com.ellaro.base.DataController
import com.ellaro.base.R
import com.ellaro.base.adapter.ThemeAdapter
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CatalogueTest : AppHost() {
    private fun MainActivity.listed() =
        (findViewById<RecyclerView>(R.id.recycler_themes)!!.adapter as ThemeAdapter).currentList.map { it.title }

    @Test
    fun servedCatalogueReachesTheScreen() {
        // After OWN and t.installed are dropped, seven themes remain. Only the six with the
        // highest time are expected, highest first, so T1 with time 1 is cut.
        serve(LAUNCHER, theme("T1", "t.one", 1, 1), OWN, theme("T2", "t.two", 1, 2), theme("T3", "t.three", 1, 3),
            theme("Installed", "t.installed", 1, 9), theme("T4", "t.four", 1, 4), theme("T5", "t.five", 1, 5),
            theme("T6", "t.six", 1, 6), theme("T7", "t.seven", 1, 7))
        // Marking t.installed as installed is why it is absent, though its time of 9 is the
        // highest.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "t.installed" })

        val activity = start(MainActivity::class.java)

        assertEquals("4.7", activity.text(R.id.app_rating_value))
        assertEquals("10000+", activity.text(R.id.app_download_value))
        assertEquals(listOf("T7", "T6", "T5", "T4", "T3", "T2"), activity.listed())
        assertTrue(activity.shown(R.id.recycler_themes))
        assertFalse(activity.shown(R.id.empty_no_themes))
        // Both come from the launcher line split at ';': the package from after it, the class from
        // before it.
        assertEquals("com.ellaro.launcher", DataController.PACKAGENAME)
        assertEquals("com.ellaro.launcher.ApplyThemeActivity", DataController.COMPONENTCLASS)
    }

    @Test
    fun offlineWithNoCacheShowsTheErrorState() {
        offline()
        val activity = start(MainActivity::class.java)

        assertTrue(activity.shown(R.id.empty_no_themes))
        assertFalse(activity.shown(R.id.recycler_themes))
        // The spinner must be hidden as well, showing that loading ended rather than hung.
        assertFalse(activity.shown(R.id.loading_themes))
    }

    @Test
    fun failedFetchFallsBackToTheCache() {
        // The first start fills the cache. Stopping the server and zeroing time make the second
        // start fetch, fail and read that cache.
        serve(OWN, theme("Cached", "t.cached", 1, 1))
        start(MainActivity::class.java)
        stopServer()
        DataController.time = 0L

        assertEquals(listOf("Cached"), start(MainActivity::class.java).listed())
    }

    @Test
    fun cacheYoungerThanTenMinutesIsUsedWithoutFetching() {
        val catalogue = serve(OWN, theme("Old", "t.old", 1, 1))
        start(MainActivity::class.java)
        // The server rereads the file on each request, so this changes its next answer.
        catalogue.toFile().writeText(theme("New", "t.new", 1, 1))

        // This is still Old: the cache from the first start is under ten minutes old, so no fetch
        // is made.
        assertEquals(listOf("Old"), start(MainActivity::class.java).listed())
        // Setting time 600000 ms back makes the cache at least ten minutes old when it is checked,
        // so a fetch brings New.
        DataController.time = System.currentTimeMillis() - 10 * 60 * 1000
        assertEquals(listOf("New"), start(MainActivity::class.java).listed())
    }

    @Test
    fun badAnswerShowsTheErrorState() {
        // The catalogue is empty, and the release context is replaced with an HTML body that is
        // not the JSON the app reads.
        serve()
        server!!.removeContext("/imagefiles/release")
        server!!.createContext("/imagefiles/release") { CatalogueServer.send(it, "<html>busy</html>".toByteArray()) }
        val activity = start(MainActivity::class.java)

        assertTrue(activity.shown(R.id.empty_no_themes))
        assertFalse(activity.shown(R.id.recycler_themes))
    }

    @Test
    fun catalogueIsNotTakenOverPlainHttp() {
        val catalogue = catalogue(LAUNCHER, OWN, theme("T1", "t.one", 1, 1))
        // This is plain HTTP on loopback. serve still points CATALOGUE_HOST at it, so only the
        // lack of TLS differs.
        val plain = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        serve(catalogue, CatalogueServer.serve(plain, catalogue))
        val activity = start(MainActivity::class.java)

        assertTrue(activity.shown(R.id.empty_no_themes))
        // PACKAGENAME stays as freshProcess left it, so nothing from the plain answer was taken
        // in.
        assertEquals("", DataController.PACKAGENAME)
    }

    @Test
    fun themeClickOpensItsStorePage() {
        serve(OWN, theme("Pink Sakura", "com.ellaro.pink.sakura", 1, 1))
        val activity = start(MainActivity::class.java)

        // Child 0 is the only theme besides OWN, so the click must open the page for its package.
        activity.findViewById<RecyclerView>(R.id.recycler_themes)!!.getChildAt(0).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("market://details?id=com.ellaro.pink.sakura"), intent.data)
    }
}
