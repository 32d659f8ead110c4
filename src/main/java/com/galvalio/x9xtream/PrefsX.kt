package com.galvalio.x9xtream

import android.content.Context

/** The app's saved settings. */
class PrefsX(context: Context) {
    private val prefs = context.getSharedPreferences("PrefsX", Context.MODE_PRIVATE)

    /** The saved user agent, null when none is saved. */
    val userAgent: String?
        get() = prefs.getString("userAgent", null)
}
