/*
 * Shows incoming friend requests as a RecyclerView list. updateList swaps in a new list of users
 * and redraws the rows. Each row binds a name and an image, and its accept and red icons pass that
 * row's user to onItemClickAccept or onItemClickRed.
 */
package com.bralavik.app.ui.acceptFriendsRequest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralavik.app.databinding.ListItemFriendsRequestBinding
import com.bralavik.app.firebase.repository.GetUser

class InComingRequestAdapter:
    RecyclerView.Adapter<InComingRequestAdapter.VH>() {

    private var list = listOf<GetUser>()
    /**
     * Both callbacks default to no-ops, so taps before the owner assigns them do nothing.
     */
    var onItemClickRed:(GetUser)->Unit = {}
    var onItemClickAccept:(GetUser)->Unit = {}

    fun updateList (list: List<GetUser>){
        this.list = list
        // Redraws every row, because no per-item difference is computed between the old and new
        // lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ListItemFriendsRequestBinding.inflate(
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
            binding.tVUserName.text = data.name
            Glide.with(binding.root)
                .load(data.image)
                .fitCenter()
                .centerCrop()
                .into(binding.iVProfilePicture)

            // Listeners are reassigned on each bind, so a recycled holder reports the user it now
            // shows, not the one it showed before.
            binding.icAccept.setOnClickListener {
                onItemClickAccept(data)
            }

            binding.icRed.setOnClickListener {
                onItemClickRed(data)
            }
        }
    }
}
