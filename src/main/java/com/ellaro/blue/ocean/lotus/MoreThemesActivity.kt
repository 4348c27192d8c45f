/*
 * Builds this screen's UI in onCreate by creating a MoreController bound to this activity and
 * calling its createUI.
 */
package com.ellaro.blue.ocean.lotus

import android.app.Activity
import android.os.Bundle
import com.ellaro.base.MoreController

class MoreThemesActivity : Activity() {

    private lateinit var  moreController: MoreController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moreController = MoreController(this)
        moreController.createUI()
    }
}
