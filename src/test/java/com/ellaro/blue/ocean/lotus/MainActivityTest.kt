/*
 * Starting offline shows the header values the app holds without a catalogue, 4.9 and 500+, along
 * with five previews. CatalogueTest sees OWN's 4.7 and 10000+ replace them once a catalogue loads.
 */
package com.ellaro.blue.ocean.lotus

import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import org.junit.Assert.assertEquals
import org.junit.Test

class MainActivityTest : AppHost() {
    @Test
    fun startsWithHeaderAndFiveScreenshots() {
        offline()
        val activity = start(MainActivity::class.java)

        assertEquals("Blue Ocean Lotus", activity.text(R.id.app_title))
        assertEquals("4.9", activity.text(R.id.app_rating_value))
        assertEquals("500+", activity.text(R.id.app_download_value))
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.recycler_previews)!!.adapter!!.itemCount)
    }
}
