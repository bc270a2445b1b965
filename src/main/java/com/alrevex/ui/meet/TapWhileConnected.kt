/*
 * On each value, and ignoring it, calls setConnecting and then connectToBestServer(true, false),
 * the same calls TapWhileDisconnected makes.
 */
package com.alrevex.ui.meet

internal class TapWhileConnected(private val adapter: MainRecyclerAdapter) : (Long?) -> Unit {

   override fun invoke(value: Long?) {
      adapter.mActivity.setConnecting()
      adapter.mActivity.connectToBestServer(true, false)
   }
}
