// Stand-in for the Toasty library: keeps the queue setting.
package es.dmoral.toasty

class Toasty {
    class Config {
        private var queue = allowQueue

        fun allowQueue(allow: Boolean): Config {
            queue = allow
            return this
        }

        fun apply() {
            allowQueue = queue
        }

        companion object {
            fun getInstance() = Config()
        }
    }

    companion object {
        var allowQueue = true
    }
}
