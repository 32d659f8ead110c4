/*
 * Robolectric tests of the app's startup, covering notification channels, library configuration,
 * saved preferences, touchscreen-based message suppression and connectivity. Tests change
 * preferences, package features or network capabilities, then call onCreate again and read the
 * shared singletons it sets up.
 */
package com.galvalio.x9xtream

import android.app.NotificationManager
import android.content.pm.PackageManager.FEATURE_TOUCHSCREEN
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.os.Looper
import com.downloader.PRDownloader
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import es.dmoral.toasty.Toasty
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Robolectric creates this application and runs its onCreate before each test, so start()
     * checks startup results without calling it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun start() {
        // A channel that was never created comes back null, so reading its description fails the
        // test.
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val downloads = manager.getNotificationChannel("Downloads")
        val radio = manager.getNotificationChannel("Radio Player")
        assertEquals(app.getString(R.string.des_downloads_channel), downloads.description)
        assertEquals("Radio Player", radio.description)
        assertEquals(List(2) { NotificationManager.IMPORTANCE_LOW }, listOf(downloads.importance, radio.importance))
        assertFalse(Toasty.allowQueue)
        val config = PRDownloader.config!!
        // Expects the database enabled and both timeouts at 30000 milliseconds.
        assertEquals(listOf(true, 30000, 30000), listOf(config.databaseEnabled, config.readTimeout, config.connectTimeout))
        assertNull(App.prefsX!!.userAgent)
        assertFalse(config.userAgent.isNullOrEmpty())
        assertFalse(FirebaseInAppMessaging.suppressed)
    }

    @Test
    fun savedUserAgentAndNoTouchscreen() {
        // commit writes synchronously, so the onCreate below already reads agent/1.
        app.getSharedPreferences("PrefsX", 0).edit().putString("userAgent", "agent/1").commit()
        shadowOf(app.packageManager).setSystemFeature(FEATURE_TOUCHSCREEN, false)
        app.onCreate()
        assertEquals("agent/1", PRDownloader.config!!.userAgent)
        assertTrue(FirebaseInAppMessaging.suppressed)
        // The stub flag lives in a shared object, so it is reset to keep start() passing in later
        // tests.
        FirebaseInAppMessaging.suppressed = false
    }

    @Test
    fun connectivity() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        // Idles first so values posted to the main looper arrive before reading.
        fun posted(expected: Boolean) { idle(); assertEquals(expected, App.hasInternet.value) }
        app.onCreate()
        posted(false)
        shadowOf(capabilities).addCapability(NET_CAPABILITY_INTERNET)
        app.onCreate()
        posted(true)
        // Calls the app's registered callbacks as the system would when the network is lost.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        posted(false)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        posted(true)
    }
}
