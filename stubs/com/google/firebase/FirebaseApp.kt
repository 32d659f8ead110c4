// Stand-in for Google's Firebase: no Firebase project or server is reachable here.
package com.google.firebase

import android.content.Context

object FirebaseApp {
    fun initializeApp(context: Context) = this
}
