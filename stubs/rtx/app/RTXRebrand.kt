// Stand-in for the rebranding tool's loader: nothing here is compiled to native code, so there is nothing to load.
package rtx.app

object RTXRebrand {
    fun initDcc() {}
}
