/*
 * Loads a theme catalogue from the network or from a cache file and reports the result to a
 * Controller on the main thread. load starts a background thread that chooses a fresh cache, a
 * network response or an older cache, then passes the text to handleResponse. handleResponse
 * parses it and posts either postResult or error through handler. The shared loading flag blocks
 * overlapping loads and is cleared only inside those posted callbacks. The Context and Activity
 * extensions below supply the connectivity, installed-app and store-opening helpers.
 */
package com.ellaro.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.ellaro.base.model.Theme
import java.io.File
import java.net.URL
import org.json.JSONObject

object DataController {
    var PACKAGENAME = ""
    var COMPONENTCLASS = ""
    /**
     * Set when a load starts and cleared on the main thread just before error or postResult runs,
     * so a second load call made in between returns at once.
     */
    var loading = false
    /**
     * Time of the last successful fetch in milliseconds; it is kept only in memory, so after the
     * process restarts it is 0 and an existing cache file counts as stale.
     */
    var time = 0L
    var CATALOGUE_HOST = "203.0.113.10"

    val handler = Handler(Looper.getMainLooper())

    fun load(uiController: Controller) {
        if (loading) return
        loading = true

        val cacheFile = File(uiController.activity.cacheDir, "cache.temp")

        // With no network and no cache file there is nothing to read, so the error is reported
        // without starting a thread.
        if (!uiController.activity.isOnline() && !cacheFile.exists()) {
            handler.post {
                loading = false
                uiController.error()
            }
            return
        }

        Thread {
            // A cache younger than ten minutes is used without refetching
            if (cacheFile.exists()) {
                val currentTime = System.currentTimeMillis()
                // For example, a fetch 5 minutes ago gives a difference of 300000, below 600000,
                // so the cache file is read instead.
                if (currentTime - time < 10 * 60 * 1000) {
                    handleLocal(cacheFile, uiController)
                    return@Thread
                }
            }

            var response: String? = null

            try {
                response = String(URL("https://$CATALOGUE_HOST/imagefiles/release").readBytes())
            } catch (e: Exception) {
            }
            // A failed or blank fetch falls back to the cache file whatever its age; only a
            // non-blank response rewrites the file and updates time.
            if (response.isNullOrBlank()) {
                if (!cacheFile.exists()) {
                    handler.post {
                        loading = false
                        uiController.error()
                    }
                    return@Thread
                } else {
                    response = cacheFile.readText()
                }
            } else {
                time = System.currentTimeMillis()
                cacheFile.writeText(response)
            }

            handleResponse(response, uiController)
        }.start()
    }

    private fun handleLocal(cacheFile: File, uiController: Controller) {
        if (!cacheFile.exists()) {
            handler.post {
                loading = false
                uiController.error()
            }
            return
        }
        handleResponse(cacheFile.readText(), uiController)
    }

    private fun handleResponse(response: String, uiController: Controller) {
        try {
            val obj = JSONObject(response)
            try {
                // The decoded value is split on ';' into the component class and the package name;
                // without a ';' both fields keep their earlier values, and a failure here is only
                // printed, so theme parsing still goes on.
                val launcher = String(Base64.decode(obj.getString("temp"), Base64.DEFAULT))
                if (launcher.contains(";")) {
                    val split = launcher.split(";")
                    COMPONENTCLASS = split[0]
                    PACKAGENAME = split[1]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val arr = obj.getJSONArray("themes")
            val len = arr.length()
            var myTheme: Theme? = null
            val packagename = uiController.activity.packageName
            val moreThemes = ArrayList<Theme>()

            if (len > 0) {
                for (i in 0 until len) {
                    try {
                        val item = arr.getJSONObject(i)
                        val theme = modelFromJson(item)
                        // The entry for this app's own package becomes myTheme; other entries are
                        // kept only if their app is not installed, and an entry that fails to
                        // parse is skipped.
                        if (theme.packageName == packagename) {
                            myTheme = theme
                        } else if (!uiController.activity.isAppInstalled(theme.packageName)) {
                            moreThemes.add(theme)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            try {
                val finalMyTheme = myTheme
                    ?: Theme(packageName = packagename, cover = "")
                if (moreThemes.size > 1) {
                    // Newest first by the time field; entries without one default to 0 and end up
                    // last.
                    moreThemes.sortByDescending { it.time }
                }

                handler.post {
                    loading = false
                    uiController.postResult(finalMyTheme, moreThemes)
                }
                return
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }

        handler.post {
            loading = false
            uiController.error()
        }
    }

    /**
     * name, packageName and urlThumb are required and throw if absent; downloads, time and rating
     * default to 500, 0 and 4.9.
     */
    private fun modelFromJson(json: JSONObject): Theme {
        return Theme(
            json.getString("name"),
            json.getString("packageName"),
            json.optInt("downloads", 500),
            json.optLong("time", 0),
            json.optDouble("rating", 4.9).toFloat(),
            json.getString("urlThumb")
        )
    }

}

/**
 * From API 23 only cellular, Wi-Fi and VPN transports count as online; older versions check
 * whether the active network is connected, and any exception gives false.
 */
fun Context.isOnline(): Boolean {
    return try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            return if (networkCapabilities != null) {
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) // mobile
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) // Wi-Fi
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) // VPN
            } else false
        } else {
            val networkInfo = cm.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    } catch (e: Exception) {
        false
    }
}

fun Context.isAppInstalled(packageName: String): Boolean {
    // getPackageInfo throws NameNotFoundException for an unknown package, which is turned into
    // false.
    if (packageName.isEmpty()) return false
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Activity.openGooglePlay(appPackageName: String) {
    try {
        // If no app can open the market link, the exception leads to the same listing on the Play
        // Store web page.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (e: Exception) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}
