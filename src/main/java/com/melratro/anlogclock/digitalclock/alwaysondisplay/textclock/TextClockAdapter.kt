/*
 * Shows clock style previews as images in a RecyclerView and passes the position of the tapped row
 * to the caller through onItemClick.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R

/**
 * imageList holds drawable resource ids, one per row in order, so its size is the item count.
 */
class TextClockAdapter(
    private val imageList: List<Int>,
    private val context: Context,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TextClockAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.text_xloxk_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImageResource(imageList[position])

        // The listener captures position at bind time, so tapping the third row calls
        // onItemClick(2).
        holder.itemView.setOnClickListener {
            onItemClick(position)
        }
    }

    override fun getItemCount(): Int = imageList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
}
