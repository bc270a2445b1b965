/*
 * Builds a context whose resources use a chosen locale.
 */
package com.alrevex.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class MyContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, newLocale: Locale): ContextWrapper {
            // A copy is edited, so the given context's own configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(newLocale)
            return MyContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
