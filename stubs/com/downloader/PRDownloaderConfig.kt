// Stand-in for the PRDownloader library's config; it is its own builder.
package com.downloader

/**
 * Timeouts default to zero here, unlike the library's nonzero defaults.
 */
data class PRDownloaderConfig(
    val databaseEnabled: Boolean = false,
    val readTimeout: Int = 0,
    val connectTimeout: Int = 0,
    val userAgent: String? = null,
) {
    fun setDatabaseEnabled(enabled: Boolean) = copy(databaseEnabled = enabled)
    fun setReadTimeout(timeout: Int) = copy(readTimeout = timeout)
    fun setConnectTimeout(timeout: Int) = copy(connectTimeout = timeout)
    fun setUserAgent(agent: String) = copy(userAgent = agent)
    fun build() = this

    companion object {
        fun newBuilder() = PRDownloaderConfig()
    }
}
