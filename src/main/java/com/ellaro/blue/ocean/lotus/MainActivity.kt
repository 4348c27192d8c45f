/*
 * Hosts the main screen and hands UI setup, back handling and result handling to a UIController
 * built in onCreate. viewMore opens MoreThemesActivity with request code 112, and on return the
 * controller learns whether the result came from that launch.
 */
package com.ellaro.blue.ocean.lotus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ellaro.base.UIController

class MainActivity : Activity() {

    lateinit var uiController: UIController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiController = UIController(this)
        uiController.createUI()
    }

    override fun onBackPressed() {
        // When the controller reports it handled the press, the default back behaviour is skipped.
        if (uiController.onBackPressed())
            return
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 112 is the request code used when opening MoreThemesActivity
        uiController.onActivityResult(requestCode == 112)
    }

    fun viewMore(v: View){
        startActivityForResult(Intent(this, MoreThemesActivity::class.java), 112)
    }
}
