// Stand-in for Firebase's messaging client: no push server answers here, so the token task stays pending.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseMessaging {
    val token: Task<String> = TaskCompletionSource<String>().task

    companion object {
        fun getInstance() = FirebaseMessaging()
    }
}
