/*
 * Base class for the Robolectric tests. Each test gets a temporary folder, DataController's static
 * fields reset before it runs, and its server stopped afterwards. serve points DataController and
 * the JVM's TLS settings at a local server. start registers Picasso's provider and brings an
 * activity up, and settle then pumps the main looper until DataController stops loading. The
 * top-level helpers build tab-separated catalogue lines in the field order CatalogueServer's
 * release reads.
 */
package com.ellaro.blue.ocean.lotus

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import CatalogueServer
import com.ellaro.base.DataController
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of every run, as Android and this machine give it: the catalogue stand-in and trust in its
 * certificate, the network, Picasso's provider, and the activity started as Android starts it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppHost {
    @get:Rule
    val folder = TemporaryFolder()

    val app: Application get() = RuntimeEnvironment.getApplication()

    var server: HttpServer? = null

    @Before
    fun freshProcess() {
        // These statics outlive a single test in the same JVM. Zeroing time is also what makes a
        // later start fetch again, as failedFetchFallsBackToTheCache relies on.
        DataController.PACKAGENAME = ""
        DataController.COMPONENTCLASS = ""
        DataController.time = 0L
    }

    @After
    fun stopServer() {
        // The server is null when the test served nothing. stop(0) closes it without waiting for
        // open exchanges.
        server?.stop(0)
    }

    /**
     * Each call makes a new file with one line per argument; for example, catalogue(LAUNCHER, OWN)
     * gives a two-line file.
     */
    fun catalogue(vararg lines: String): Path = folder.newFile().toPath().also { Files.write(it, lines.toList()) }

    fun serve(vararg lines: String) = serve(catalogue(*lines))

    /**
     * By default an HTTPS server starts on port 0, so the OS picks a free port. Passing a plain
     * HttpServer instead lets a test see what happens without TLS.
     */
    fun serve(catalogue: Path, server: HttpServer = CatalogueServer.start(catalogue, 0)): Path {
        this.server = server
        // These properties make the JDK's default TLS client accept the self-signed certificate
        // stored in KEYSTORE.
        System.setProperty("javax.net.ssl.trustStore", CatalogueServer.KEYSTORE.toString())
        System.setProperty("javax.net.ssl.trustStorePassword", CatalogueServer.PASSWORD)
        DataController.CATALOGUE_HOST = "127.0.0.1:${server.address.port}"
        return catalogue
    }

    fun offline() {
        // With no active NetworkInfo the app sees no connection; a running server is left as it
        // is.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): T {
        // Registering the provider before the activity is built gives Picasso a context, as it
        // would have when Android starts the app.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // setup drives create, start, postCreate, resume and visible; settle then waits out any
        // load the start began.
        return Robolectric.buildActivity(activityClass, intent).setup().get().also { settle() }
    }

    fun settle() {
        // A 10 s ceiling keeps a load that never ends from hanging the test. The loop body runs at
        // least once even when nothing is loading.
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks()
            // The sleep gives other threads time to post their results before the next pass.
            Thread.sleep(5)
        } while (DataController.loading && System.currentTimeMillis() < until)
        // One more pass runs whatever was posted as loading turned false.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}

/**
 * The launcher line holds the activity class, then the package, split at ';'.
 */
const val LAUNCHER = "launcher\tcom.ellaro.launcher.ApplyThemeActivity;com.ellaro.launcher"

/**
 * cover.png need not exist; CatalogueServer answers a missing cover with 404.
 */
fun theme(name: String, packageName: String, downloads: Int, time: Long, rating: Float = 4.5f) =
    "theme\t$name\t$packageName\t$downloads\t$time\t$rating\tcover.png"

/**
 * This is the app's own theme. Its rating and downloads fill the header, and it is never listed
 * among the themes.
 */
val OWN = theme("Blue Ocean Lotus", "com.ellaro.blue.ocean.lotus", 10000, 5, 4.7f)

/**
 * Both helpers throw a NullPointerException if the id is not in the current layout.
 */
fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE
