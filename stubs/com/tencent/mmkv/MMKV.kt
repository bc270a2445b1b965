// Stand-in for com.tencent.mmkv.MMKV (served, but its JNI library is Android-only): a key-value
// store kept in the app's SharedPreferences, with the members the app calls.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val store: SharedPreferences) {
    fun encode(key: String, value: String?) = store.edit().putString(key, value).commit()
    fun encode(key: String, value: Boolean) = store.edit().putBoolean(key, value).commit()
    fun decodeString(key: String, defaultValue: String? = null) = store.getString(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean = false) = store.getBoolean(key, defaultValue)

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun defaultMMKV() = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }
}
