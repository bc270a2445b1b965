package com.alrevex.ui.meet

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevex.R
import com.alrevex.ui.BaseActivity
import com.alrevex.util.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

class MainActivity : BaseActivity() {

    private val xrayStorage: MMKV by lazy { MMKV.defaultMMKV() }
    /**
     * The share links that the login stored, one a line.
     */
    internal val servers by lazy { xrayStorage.decodeString(SERVERS).orEmpty().lines().filter { it.isNotBlank() } }
    /**
     * The server shown connected; null until a connection.
     */
    internal var connected: String? = null
    private lateinit var textState: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        textState = findViewById(R.id.textState)!!
        val list = findViewById<RecyclerView>(R.id.recyclerView)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = MainRecyclerAdapter(this)
    }

    fun setConnecting() {
        textState.setText(R.string.connecting)
    }

    /**
     * Measures each server's delay off the main thread and shows the fastest reachable one
     * connected. select keeps it as the selected server; quiet offers no rate sheet afterwards.
     */
    fun connectToBestServer(select: Boolean, quiet: Boolean) {
        lifecycleScope.launch {
            val best = withContext(Dispatchers.IO) {
                servers.mapNotNull { link -> delayOf(link)?.let { link to it } }.minByOrNull { it.second }
            }
            if (best == null) {
                textState.setText(R.string.no_server)
                return@launch
            }
            if (select) xrayStorage.encode(SELECTED, best.first)
            connected = best.first
            textState.text = getString(R.string.connected, nameOf(best.first), best.second)
            if (!quiet && !Utils.appRun(this@MainActivity).getBoolean("isShowed1time", false)) {
                RateSheet.newInstance().show(supportFragmentManager, RateSheet.TAG)
            }
        }
    }

    companion object {
        const val SERVERS = "servers"
        const val SELECTED = "selected_server"

        fun nameOf(link: String): String = runCatching { URI(link).run { fragment ?: host } }.getOrNull() ?: link

        /**
         * TCP connect time to the link's host and port in milliseconds, or null when unreachable.
         */
        private fun delayOf(link: String): Long? = runCatching {
            val uri = URI(link)
            Socket().use {
                val start = System.nanoTime()
                it.connect(InetSocketAddress(uri.host, uri.port), 3000)
                (System.nanoTime() - start) / 1_000_000
            }
        }.getOrNull()
    }
}
