/*
 * Shows a list of saved location records in a RecyclerView, one row per record, with the address,
 * the coordinates as "(latitude,longitude)" and a date and time worked out from a timestamp in
 * seconds. updateList swaps in a new list and redraws every row, and each row's click hands its
 * record to onItemClick.
 */
package com.bralavik.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.databinding.ListItemMyLocationBinding
import com.bralavik.app.firebase.repository.GetLocation
import java.util.ArrayList
import java.util.Calendar

class GetLocationHistoryAdapter:RecyclerView.Adapter<GetLocationHistoryAdapter.VH>() {

    inner class VH(val binding: ListItemMyLocationBinding):RecyclerView.ViewHolder(binding.root) {
        fun setData(data: GetLocation){

            // timestamp is in seconds
            val timestamp = data.timestamp
            val calendar = Calendar.getInstance()
            // Calendar takes milliseconds, so seconds are multiplied by 1000, e.g. 1700000000
            // becomes 1700000000000.
            calendar.timeInMillis = timestamp * 1000
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so January's 0 becomes 1.
            val mount = calendar.get(Calendar.MONTH)+1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute =calendar.get(Calendar.MINUTE)
            val formatDate = "${day}:${mount}:${year}"
            // Only the minute is padded to two digits, so hour 9 and minute 5 give "9:05". Day and
            // month stay unpadded in formatDate.
            val formatHour = "${hour}:${"%02d".format(minute)}"
            binding.run {
                tVLocationName.text = data.address
                tvLocationLatLong.text = "(${data.latitude},${data.longitude})"
                tVDate.text = formatDate
                tvClock.text = formatHour
                root.setOnClickListener {
                    onItemClick(data)
                }
            }
        }
    }

    private var list : List<GetLocation> = ArrayList()
    var onItemClick : (GetLocation) -> Unit = {}

    /**
     * Replaces the reference rather than copying it, then rebinds all rows.
     */
    fun updateList(list: List<GetLocation>){
        this.list = list
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ListItemMyLocationBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData(list[position])

    }

}
