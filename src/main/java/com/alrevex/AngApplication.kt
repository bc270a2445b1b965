package com.alrevex

import android.content.Context
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import com.tencent.mmkv.MMKV

class AngApplication : MultiDexApplication() {
    companion object {
        /**
         * Assigned in onCreate; calling getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: AngApplication
        const val PREF_LAST_VERSION = "pref_last_version"
        fun getInstance(): AngApplication {
            return instance
        }
    }

    var firstRun: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val lastVersion = defaultSharedPreferences.getInt(PREF_LAST_VERSION, 0)
        // Any stored value but the version code, including the default 0 on a fresh install, sets
        // firstRun once and then records the version code.
        if (lastVersion != BuildConfig.VERSION_CODE) {
            firstRun = true
            defaultSharedPreferences.edit().putInt(PREF_LAST_VERSION, BuildConfig.VERSION_CODE).apply()
        }
        MMKV.initialize(this)
    }
}
