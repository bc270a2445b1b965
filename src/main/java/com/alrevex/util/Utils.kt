/*
 * Small app-wide helpers: the kept language, the appRun preference file that holds one-time flags,
 * and info logging.
 */
package com.alrevex.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import java.util.Locale

object Utils {
    const val PREF_LANGUAGE = "pref_language"

    /**
     * The language the app keeps under pref_language; the system's when none is kept.
     */
    fun getLocale(context: Context): Locale {
        val language = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LANGUAGE, null)
        // An empty stored value counts as unset; otherwise it is read as a language tag, so "fr"
        // gives French.
        return if (language.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(language)
    }

    fun appRun(context: Context): SharedPreferences = context.getSharedPreferences("appRun", Context.MODE_PRIVATE)

    fun log(message: String?) {
        Log.i("Nekoly", message.orEmpty())
    }
}
