// Stand-in for the PRDownloader library: keeps the config it is given.
package com.downloader

import android.content.Context

object PRDownloader {
    var config: PRDownloaderConfig? = null

    fun initialize(context: Context, config: PRDownloaderConfig) {
        this.config = config
    }
}
