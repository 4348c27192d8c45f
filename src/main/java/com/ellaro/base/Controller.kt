/*
 * Callback contract for a host that supplies an Activity and receives either an error signal or a
 * selected theme with the full theme list.
 */
package com.ellaro.base

import android.app.Activity
import com.ellaro.base.model.Theme

interface Controller {
    val activity: Activity

    fun error()

    fun postResult(myTheme: Theme, themes: List<Theme>)
}
