/*
 * Base class for the app's activities. The toolbar's Up item acts as a Back press, and before
 * attaching, each activity's context is wrapped with the locale from Utils.getLocale.
 */
package com.alrevex.ui

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.alrevex.util.MyContextWrapper
import com.alrevex.util.Utils

abstract class BaseActivity : AppCompatActivity() {
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun attachBaseContext(newBase: Context?) {
        var base = newBase
        // A null context is passed to the superclass unwrapped.
        if (base != null) {
            val config = Utils.getLocale(base)
            base = MyContextWrapper.wrap(base, config)
        }
        super.attachBaseContext(base)
    }

}
