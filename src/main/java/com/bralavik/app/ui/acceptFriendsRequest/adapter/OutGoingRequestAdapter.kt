/*
 * Shows outgoing friend requests using the incoming-request row layout, with the accept icon
 * hidden. updateList replaces the list and redraws all rows. Each row's red icon passes its user
 * to onItemClick.
 */
package com.bralavik.app.ui.acceptFriendsRequest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralavik.app.databinding.ListItemFriendsRequestBinding
import com.bralavik.app.firebase.repository.GetUser

class OutGoingRequestAdapter :
    RecyclerView.Adapter<OutGoingRequestAdapter.VH>() {

    private var list = listOf<GetUser>()
    var onItemClick:(GetUser)->Unit = {}

    fun updateList (list: List<GetUser>){
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // surface only on the next redraw.
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ListItemFriendsRequestBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent
            , false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData(list[position])
    }

    override fun getItemCount(): Int {
       return list.size
    }

    inner class VH(val binding: ListItemFriendsRequestBinding):
        RecyclerView.ViewHolder(binding.root){

        fun setData(data:GetUser){
            // Set on every bind. GONE also drops the icon from the layout, so it takes no space in
            // the row.
            binding.icAccept.visibility = View.GONE
            binding.tVUserName.text = data.name
            Glide.with(binding.root)
                .load(data.image)
                .fitCenter()
                .centerCrop()
                .into(binding.iVProfilePicture)

            // Reassigned per bind so a recycled holder reports the user it currently shows.
            binding.icRed.setOnClickListener {
                onItemClick(data)
            }
        }
    }

}
