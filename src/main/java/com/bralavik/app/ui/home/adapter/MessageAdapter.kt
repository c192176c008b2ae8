/*
 * Fills a RecyclerView with chat rows, each showing the other participant's name and picture, a
 * preview of the last message and its time. Rows rely on shared adapter state: documentId marks
 * the current user, context supplies the background colours and selectionMap records which
 * positions are selected. A first long press turns on selection mode, marks that row, vibrates,
 * reports to eventListener and redraws every row. cancelSelectionMode turns selection off, and
 * assigning chats also clears it.
 */
package com.bralavik.app.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralavik.app.R
import com.bralavik.app.databinding.ListItemMessageBinding
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.utils.VibrationUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class MessageAdapter : RecyclerView.Adapter<MessageAdapter.VH>() {

    inner class VH(val binding: ListItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: Chat, position: Int) {
            // The offset is the one in force at the message's own moment.
            val zoneOffset =
                ZoneOffset.systemDefault().rules.getOffset(Instant.ofEpochSecond(data.recentMessage.timestamp))
            // Converts the epoch-second timestamp to local wall-clock time, with zero nanoseconds.
            val date = LocalDateTime.ofEpochSecond(data.recentMessage.timestamp, 0, zoneOffset)
            // 24-hour clock with zero padding, so 14:07 and 09:05.
            val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
            val formatLocalDate = formatter.format(date)
            binding.run {
                // setContext(...) must be called before rows are bound, or the !! throws. Selection
                // is keyed by adapter position, not by chat.
                root.setBackgroundColor(if (selectionMap[position] == true)ContextCompat.getColor(context!!,R.color.white_delete_background)
                else ContextCompat.getColor(context!!,R.color.white))
                lSettings.setBackgroundColor(if (selectionMap[position] == true)ContextCompat.getColor(context!!,R.color.white_delete_background)
                else ContextCompat.getColor(context!!,R.color.white))
                tVClock.text = formatLocalDate
                val context = root.context
                // Type 1 shows the message text, type 2 shows the konumum string and any other
                // type shows the acil_durum string. The sender check gives the same string either
                // way.
                if (data.recentMessage.type == 1) {
                    tVLastMessage.text = data.recentMessage.text
                } else if (data.recentMessage.type == 2) {
                    tVLastMessage.text =
                        if (data.recentMessage.senderDocumentID == documentId) context.getString(R.string.konumum) else
                            context.getString(R.string.konumum)
                } else {
                    tVLastMessage.text =
                        if (data.recentMessage.senderDocumentID == documentId) context.getString(R.string.acil_durum) else
                            context.getString(R.string.acil_durum)
                }
                // config needs at least two entries or the index throws. The entry whose
                // documentID is not the current user's is the one shown, so if the user is entry
                // 0, entry 1's picture and name appear.
                if (documentId == data.config[0].documentID) {
                    Glide.with(iVProfilePicture).load(data.config[1].image).fitCenter().centerCrop()
                        .into(iVProfilePicture)
                    tVUserName.text = data.config[1].name
                } else {
                    Glide.with(iVProfilePicture).load(data.config[0].image).fitCenter().centerCrop()
                        .into(iVProfilePicture)
                    tVUserName.text = data.config[0].name
                }
                root.setOnClickListener {
                    eventListener?.onItemClick(data)
                }

                // Returning true in both branches consumes the long press. Once selection mode is
                // on, further long presses change nothing.
                root.setOnLongClickListener {
                  if (isSelectedModeOn){
                      true
                  }else{
                      isSelectedModeOn = true
                      eventListener?.onLongClickListener(data)
                      selectionMap[position] = true
                      eventListener?.onSelectedTableModeChanged(true)
                      // Pattern of 0 ms delay and then 25 ms of vibration.
                      VibrationUtils.vibrate(root.context, longArrayOf(0L, 25L))
                      // Redraws every row so each one picks up its selection background.
                      notifyDataSetChanged()
                      true
                  }
                }
            }

        }
    }


    interface EventListener {
        fun onItemClick(item: Chat)
        fun onLongClickListener(item: Chat)
        fun onItemsRemove(list: List<Chat>)
        fun onSelectedTableModeChanged(isSelectedTable: Boolean)
    }


    var eventListener: EventListener? = null
    var chats: List<Chat> = emptyList()
        /**
         * Old positions would not match the new list, so the selection is cleared along with the
         * data.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            selectionMap.clear()
            notifyDataSetChanged()
        }
    /**
     * Holds position to true for selected rows. An absent key counts as not selected.
     */
    private val selectionMap = hashMapOf<Int, Boolean>()
    private var context: Context? = null
    private var documentId = ""
    /**
     * Read by the long-press handler to decide whether to start selection.
     */
    var isSelectedModeOn = false


    @SuppressLint("NotifyDataSetChanged")
    fun setDocumentId(documentId: String) {
        this.documentId = documentId
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setContext(context: Context) {
        this.context = context
        notifyDataSetChanged()

    }


    /**
     * Expects milliseconds since the epoch, unlike the seconds used in setData. The default zone
     * and locale apply, e.g. an afternoon time gives "14:07".
     */
    fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("HH:mm")
        return format.format(date)


    }

    var onItemClick: (Chat) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ListItemMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData(chats[position] , position)
    }

    override fun getItemCount(): Int {
        return chats.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun cancelSelectionMode() {
        selectionMap.clear()
        isSelectedModeOn = false
        eventListener?.onSelectedTableModeChanged(false)
        notifyDataSetChanged()
    }

}
