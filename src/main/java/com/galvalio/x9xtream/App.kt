/*
 * Application subclass that sets up process-wide services once at startup and holds shared state
 * in its companion object. onCreate configures Firebase messaging, the two notification channels,
 * Toasty, PrefsX and PRDownloader, then starts tracking connectivity. The companion's LiveData
 * flags are single process-wide values that any observer can watch. hasInternet is written both by
 * the network callback and by a one-off check at the end of onCreate.
 */
package com.galvalio.x9xtream

import amimo.dcc.DccApplication
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.messaging.FirebaseMessaging
import com.galvalio.x9xtream.database.Playlist
import es.dmoral.toasty.Toasty
import rtx.app.RTXRebrand

class App : Application() {

    companion object {
        // Must run before any other static state is set up
        init{
            RTXRebrand.initDcc()
            DccApplication.initDcc()
        }

        /**
         * Stays null until onCreate assigns it, so any read before then gets null.
         */
        var prefsX: PrefsX? = null
        var isLand = false
        var playlist : Playlist? = null

        /**
         * Each string serves as both the channel id and its user-visible name.
         */
        var CHANNEL_DOWNLOADS = "Downloads"
        var CHANNEL_RADIO = "Radio Player"
        val refreshingEPG = MutableLiveData(false)
        val refreshingMovies = MutableLiveData(false)
        val refreshingSeries = MutableLiveData(false)
        val refreshingTvs = MutableLiveData(false)
        val refreshingStatus = MutableLiveData(false)
        /**
         * Starts true, so observers assume connectivity until the callback or the startup check
         * posts a value.
         */
        val hasInternet = MutableLiveData(true)
    }

    /**
     * ConnectivityManager calls these methods off the main thread, so postValue is used; setValue
     * would throw there.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            hasInternet.postValue(true)
        }

        override fun onLost(network: Network) {
            hasInternet.postValue(false)
        }
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26 (O), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java)
            var channel = NotificationChannel(CHANNEL_DOWNLOADS, CHANNEL_DOWNLOADS, NotificationManager.IMPORTANCE_LOW).apply {
                description = getString(R.string.des_downloads_channel)
            }
            notificationManager.createNotificationChannel(channel)

            channel = NotificationChannel(CHANNEL_RADIO, CHANNEL_RADIO, NotificationManager.IMPORTANCE_LOW).apply {
                description = CHANNEL_RADIO
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
    }

    override fun onCreate() {
        super.onCreate()

        val firebaseInAppMessaging = FirebaseInAppMessaging.getInstance()
        // In-app messages are suppressed when MyUtils.isTouchEnabled returns false.
        if (!MyUtils.isTouchEnabled(this))
            firebaseInAppMessaging.setMessagesSuppressed(true)

        createNotificationChannels()

        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { }

        Toasty.Config.getInstance()
            .allowQueue(false)
            .apply()

        // This must come before the downloader config, which reads userAgent from it and uses the
        // literal only when that is null.
        prefsX = PrefsX(applicationContext)

        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30000)
            .setUserAgent(prefsX?.userAgent ?: "9XtreamP&D" )
            .setConnectTimeout(30000)
            .build()
        PRDownloader.initialize(applicationContext, config)

        // Any Throwable from registering the request is swallowed so startup continues;
        // hasInternet then changes only through the check below.
        try {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            connManager.requestNetwork(request, networkCallback)
        } catch (ignored: Throwable) {
        }

        // postValue delivers on the main thread later, and several posts made before it runs
        // collapse into the last one.
        hasInternet.postValue(MyUtils.hasInternet(this))
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

}
