/*
 * Shows the themes whose apps are not installed. createUI inflates the layout, attaches the
 * adapter and the back button, then asks DataController to load. The load later calls postResult
 * on the main thread. Tapping a theme opens its store page.
 */
package com.ellaro.base

import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ellaro.base.adapter.MoreThemeAdapter
import com.ellaro.base.databinding.ActivityMoreBinding
import com.ellaro.base.model.Theme

class MoreController(override val activity: Activity) : Controller {
    lateinit var binding: ActivityMoreBinding

    private val onThemeClickListener: (Theme) -> Unit = {
        activity.openGooglePlay(it.packageName)
    }
    private val adapter by lazy {
        MoreThemeAdapter(onThemeClickListener)
    }

    fun createUI() {

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_more)

        binding.recyclerThemes.setHasFixedSize(true)
        binding.recyclerThemes.adapter = adapter

        binding.ibBack.setOnClickListener {
            activity.onBackPressed()
        }

        DataController.load(this)
    }

    override fun error() {
    }

    override fun postResult(myTheme: Theme, themes: List<Theme>) {
        // Only the list of other themes is shown; myTheme is not used on this screen.
        adapter.submitList(themes)
    }
}
