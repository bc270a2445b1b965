/*
 * On each start value, it begins the delayed login and ignores the value itself.
 */
package com.alrevex.ui.meet

internal class StartObserver(private val activity: InfoActivity) : (Long?) -> Unit {

   override fun invoke(value: Long?) {
      activity.goDirectly()
   }
}
