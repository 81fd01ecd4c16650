/*
 * Binds a list of clock faces into a RecyclerView. onCreateViewHolder inflates recycle_layout for
 * each row, and onBindViewHolder fills the row's image and label from list[position]. It also sets
 * a click listener that reports that position to the OnSelectClockItemClick given at construction.
 * The adapter reads the list in place, so the list must not change size without the adapter being
 * notified.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R

/**
 * Shows each clock face's image and name; a tap reports the item's index to the listener.
 */
class SelectClockAdapter(
    private val context: Context,
    private val list: List<ListItem>,
    private val listener: OnSelectClockItemClick
) : RecyclerView.Adapter<SelectClockAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.recycle_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImageResource(list[position].image)
        holder.textView.text = list[position].name
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time, so if items move without a rebind, a
            // tap reports the old index.
            listener.onClockClick(position)
        }
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val textView: TextView = itemView.findViewById(R.id.textView)
    }
}
