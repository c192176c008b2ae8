/*
 * Binds GetUser entries to list rows, loads each photo with Glide, shows the phone and name, and
 * forwards a tap on a row to onItemClick. updateList swaps in the given list by reference and
 * redraws every row, so any later change to that list shows up on the next bind.
 */
package com.bralavik.app.ui.friendsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralavik.app.databinding.ListFriendsBinding
import com.bralavik.app.firebase.repository.GetUser

class FriendsListAdapter : RecyclerView.Adapter<FriendsListAdapter.VH>() {

    private var list: MutableList<GetUser> = mutableListOf()

    /**
     * Defaults to a no-op, so taps before the owner sets a handler do nothing.
     */
    var onItemClick: (GetUser) -> (Unit) = {}
    var image: String = ""
    fun updateList(list: MutableList<GetUser>) {
        this.list = list
        // Every row is rebound, since nothing works out which items changed.
        notifyDataSetChanged()
    }
    inner class VH(val binding: ListFriendsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: GetUser) {

            Glide.with(binding.root).load(data.image).fitCenter().centerCrop()
                .into(binding.iVUserPhoto)
            binding.tVPhoneNumber.text = data.phone
            binding.tVUserName.text = data.name
            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now.
            binding.root.setOnClickListener {
                onItemClick(data)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ListFriendsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData(list[position])

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
