/*
 * Stateless checks that query the given Context on every call: whether a touchscreen feature is
 * declared, and whether the active network reports internet capability.
 */
package com.galvalio.x9xtream

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object MyUtils {
    fun isTouchEnabled(context: Context) =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    fun hasInternet(context: Context): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities gives null, which the == true comparison turns into
        // false.
        return connManager.getNetworkCapabilities(connManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
