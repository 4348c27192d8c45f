/*
 * Covers the route from MainActivity's view-more link to MoreThemesActivity and back. viewMore
 * clicks the link and checks that it was started for result with request code 112. The test then
 * starts the returned intent by hand, since Robolectric records it without launching it. The
 * second test shows that the ad call logs for results of that request and never for another
 * request's.
 */
package com.ellaro.blue.ocean.lotus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import com.ellaro.base.adapter.MoreThemeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class MoreThemesTest : AppHost() {
    private fun viewMore(main: MainActivity): Intent {
        main.findViewById<View>(R.id.view_more)!!.performClick()
        return shadowOf(main).nextStartedActivityForResult.let {
            assertEquals(112, it.requestCode)
            it.intent
        }
    }

    @Test
    fun moreThemesListsEveryOtherThemeAndBackCloses() {
        serve(OWN,
            *(1..8).map { theme("T$it", "t.$it", 1, it.toLong()) }.toTypedArray())
        val intent = viewMore(start(MainActivity::class.java))
        assertEquals(MoreThemesActivity::class.java.name, intent.component!!.className)

        val more = start(MoreThemesActivity::class.java, intent)
        val themes = more.findViewById<RecyclerView>(R.id.recycler_themes)!!
        assertEquals((8 downTo 1).map { "T$it" }, (themes.adapter as MoreThemeAdapter).currentList.map { it.title })

        themes.getChildAt(0).performClick()
        // Child 0 is T8, the top of the list.
        assertEquals(Uri.parse("market://details?id=t.8"), shadowOf(more).nextStartedActivity.data)
        more.findViewById<View>(R.id.ib_back)!!.performClick()
        assertTrue(more.isFinishing)
    }

    @Test
    fun returnFromMoreThemesMayShowAnAdAndOtherResultsNever() {
        serve(theme("Pink Sakura", "com.ellaro.pink.sakura", 1, 1))
        val main = start(MainActivity::class.java)
        val other = Intent(Intent.ACTION_VIEW)
        main.startActivityForResult(other, 7)
        // Each of the 64 returns answers request 7. The check reads the StartAppAd log tag that
        // the ad call writes.
        repeat(64) { shadowOf(main).receiveResult(other, Activity.RESULT_OK, null) }
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty())

        val more = viewMore(main)
        // A cancelled result still counts, because it answers the request made for
        // MoreThemesActivity.
        repeat(64) { shadowOf(main).receiveResult(more, Activity.RESULT_CANCELED, null) }
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isNotEmpty())
    }
}
