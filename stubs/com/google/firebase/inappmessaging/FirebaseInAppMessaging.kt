// Stand-in for Firebase's in-app messaging: keeps the suppressed flag.
package com.google.firebase.inappmessaging

object FirebaseInAppMessaging {
    var suppressed = false

    fun getInstance() = this

    fun setMessagesSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }
}
