/*
 * Shows one row per stored server link, labelled by MainActivity.nameOf, and turns a row tap into
 * a connection attempt. The count and labels are read from the activity's servers list on each
 * call.
 */
package com.alrevex.ui.meet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MainRecyclerAdapter(val mActivity: MainActivity) : RecyclerView.Adapter<MainRecyclerAdapter.MainViewHolder>() {

    class MainViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = mActivity.servers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MainViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.text.text = MainActivity.nameOf(mActivity.servers[position])
        // The handler is chosen inside the listener, so it follows connected at tap time. Both
        // handlers set connecting and connect to the fastest server, not to the tapped row's
        // server.
        val whileDisconnected = TapWhileDisconnected(this)
        val whileConnected = TapWhileConnected(this)
        holder.itemView.setOnClickListener {
            (if (mActivity.connected == null) whileDisconnected else whileConnected)(null)
        }
    }
}
