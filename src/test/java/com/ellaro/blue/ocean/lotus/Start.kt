package com.ellaro.blue.ocean.lotus

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.R
import java.nio.file.Paths
import org.junit.Test

/**
 * The start (not a test; the README says how to run it): the catalogue stand-in with the sample catalogue,
 * then the app as Android starts it, and what its main screen shows once the catalogue has loaded.
 */
class Start : AppHost() {
    @Test
    fun main() {
        // A relative path resolves from the working directory, so run from the project root.
        serve(Paths.get("stubs/catalogue/sample/catalogue.tsv"))
        val activity = start(MainActivity::class.java)
        val previews = activity.findViewById<RecyclerView>(R.id.recycler_previews)!!
        val themes = activity.findViewById<RecyclerView>(R.id.recycler_themes)!!
        println("Title:       " + activity.text(R.id.app_title))
        println("Rating:      " + activity.text(R.id.app_rating_value))
        println("Downloads:   " + activity.text(R.id.app_download_value))
        println("Screenshots: " + previews.adapter!!.itemCount)
        // Lists only the rows laid out (childCount), not every adapter item.
        println("Themes:      " + (0 until themes.childCount).joinToString {
            ((themes.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text
        })
        println("No themes:   " + activity.shown(R.id.empty_no_themes))
        println("Button:      " + activity.text(R.id.btn_apply))
    }
}
