// Stand-in for the code-protection tool's loader: nothing here is compiled to native code, so there is nothing to load.
package amimo.dcc

object DccApplication {
    fun initDcc() {}
}
