/*
 * Renders a chat conversation in a RecyclerView, choosing one of six bubble layouts by whether a
 * message's senderDocumentID matches the stored prefs.documentID and by its type (1 text, 2
 * location, 3 SOS). onNewDataItemReceived puts each incoming message at the front and hands the
 * new list to ListAdapter, which diffs it with DiffCallback. For each row, getItemViewType picks a
 * layout, onCreateViewHolder inflates the matching holder, and onBindViewHolder calls that
 * holder's setData. Location and SOS holders host a MapView: they forward create and resume calls
 * when bound, and onViewRecycled pauses and destroys it. processingHashMap keeps a flag for each
 * sender, and setItemProcessing rebinds that sender's rows.
 */
package com.bralavik.app.ui.chat

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bralavik.app.databinding.LocationBubbleLeftBinding
import com.bralavik.app.databinding.LocationBubbleRightBinding
import com.bralavik.app.databinding.MessageBubbleLeftBinding
import com.bralavik.app.databinding.MessageBubbleRightBinding
import com.bralavik.app.databinding.SosBubbleLeftBinding
import com.bralavik.app.databinding.SosBubbleRightBinding
import com.bralavik.app.utils.Prefs
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * prefs supplies documentID, which every getItemViewType call compares against senderDocumentID.
 * messages is the list that onNewDataItemReceived prepends to, while rows are read only from
 * currentList, which holds just what submitList was last given.
 */
class ChatAdapter(
    private val prefs: Prefs,
    private var messages: List<ChatResponse>
) : ListAdapter<ChatResponse, ViewHolder>(DiffCallback) {

    /**
     * Keyed by a holder's viewID; onViewRecycled writes false here for a right location row whose
     * map it resets.
     */
    private val showMapHashMap = HashMap<String, Boolean>()
    /**
     * Keyed by sender ID rather than by message, and public, so flags set here can be read from
     * outside the adapter.
     */
    val processingHashMap = HashMap<String, Boolean>()
    fun setItemProcessing(id: String, isProcessing: Boolean) {
        processingHashMap[id] = isProcessing
        Log.d(TAG, "setItemProcessing() called with: processingHashMap:$processingHashMap")
        // All rows from that sender are rebound: with three messages from sender X in currentList,
        // notifyItemChanged runs three times, once per index. An ID with no rows only stores the
        // flag.
        currentList.forEachIndexed { index, item ->
            if (item.senderDocumentID == id) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Every row might carry a flag, so the whole list is rebound rather than single items.
     */
    fun clearProcessingList() {
        processingHashMap.clear()
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ChatAdapter"
    }

    /**
     * Rows are matched by senderDocumentID and timestamp, so each message keeps its own identity.
     * Contents are compared with ChatResponse equality.
     */
    object DiffCallback : DiffUtil.ItemCallback<ChatResponse>() {
        override fun areItemsTheSame(oldItem: ChatResponse, newItem: ChatResponse): Boolean {
            return oldItem.senderDocumentID == newItem.senderDocumentID && oldItem.timestamp == newItem.timestamp
        }

        override fun areContentsTheSame(oldItem: ChatResponse, newItem: ChatResponse): Boolean {
            return oldItem == newItem
        }
    }


    /**
     * The six holder classes share no common setData type, so each is matched by class; every
     * branch reads the row's message from currentList at the same position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is LeftLocationVH) {
            holder.setData(currentList[position])
        } else if (holder is RightLocationVH) {
            holder.setData(currentList[position])
        } else if (holder is LeftMessageVH)
            holder.setData(currentList[position])
        else if (holder is RightMessageVH)
            holder.setData(currentList[position])
        else if (holder is LeftSosVH)
            holder.setData(currentList[position])
        else if (holder is RightSosVH)
            holder.setData(currentList[position])
    }

    /**
     * viewType comes from getItemViewType, so each ViewTypes value must map to a holder whose
     * binding fits its setData.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewTypes.LEFT_MAP_BUBBLE.type) {
            val binding = LocationBubbleLeftBinding.inflate(inflater, parent, false)
            LeftLocationVH(binding)
        } else if (viewType == ViewTypes.RIGHT_MAP_BUBBLE.type) {
            val binding = LocationBubbleRightBinding.inflate(inflater, parent, false)
            RightLocationVH(binding)
        } else if (viewType == ViewTypes.LEFT_CHAT_BUBBLE.type) {
            val binding = MessageBubbleLeftBinding.inflate(inflater, parent, false)
            LeftMessageVH(binding)
        } else if (viewType == ViewTypes.RIGHT_CHAT_BUBBLE.type) {
            val binding = MessageBubbleRightBinding.inflate(inflater, parent, false)
            RightMessageVH(binding)
        } else if (viewType == ViewTypes.LEFT_SOS_BUBBLE.type) {
            val binding = SosBubbleLeftBinding.inflate(inflater, parent, false)
            LeftSosVH(binding)
        } else if (viewType == ViewTypes.RIGHT_SOS_BUBBLE.type) {
            val binding = SosBubbleRightBinding.inflate(inflater, parent, false)
            RightSosVH(binding)
        } else {
            // getItemViewType returns only the six enum values, so this branch is reached only for
            // an unmatched number.
            val binding = MessageBubbleRightBinding.inflate(inflater, parent, false)
            RightMessageVH(binding)
        }
    }

    /**
     * Example: a message with senderDocumentID equal to prefs.documentID and type 2 returns
     * RIGHT_MAP_BUBBLE (1), and onCreateViewHolder then inflates LocationBubbleRightBinding; the
     * same message from another sender returns LEFT_MAP_BUBBLE (3).
     */
    override fun getItemViewType(position: Int): Int {
        val renderItem = currentList[position]
        if (renderItem.senderDocumentID == prefs.documentID && renderItem.type == 1) {
            return ViewTypes.RIGHT_CHAT_BUBBLE.type
        }
        if (renderItem.senderDocumentID == prefs.documentID && renderItem.type == 2) {
            return ViewTypes.RIGHT_MAP_BUBBLE.type
        }
        if (renderItem.senderDocumentID == prefs.documentID && renderItem.type == 3) {
            return ViewTypes.RIGHT_SOS_BUBBLE.type
        }

        if (renderItem.senderDocumentID != prefs.documentID && renderItem.type == 1) {
            return ViewTypes.LEFT_CHAT_BUBBLE.type
        }
        if (renderItem.senderDocumentID != prefs.documentID && renderItem.type == 2) {
            return ViewTypes.LEFT_MAP_BUBBLE.type
        }
        if (renderItem.senderDocumentID != prefs.documentID && renderItem.type == 3) {
            return ViewTypes.LEFT_SOS_BUBBLE.type
        }
        // Any other type, from either sender, is shown as a left text bubble.
        return ViewTypes.LEFT_CHAT_BUBBLE.type
    }

    inner class RightLocationVH(val binding: LocationBubbleRightBinding) :
        ViewHolder(binding.root) {
        /**
         * Set only once getMapAsync delivers the map, so it stays null for a row recycled before
         * that; onViewRecycled then skips the reset.
         */
        var map: GoogleMap? = null
        /**
         * Used as the showMapHashMap key when the row is recycled.
         */
        var viewID: String = ""
        fun setData(data: ChatResponse) {
            // The offset is the one in force at the message's own moment. timestamp is in epoch
            // seconds: 3600 at +02:00 gives 1970-01-01T03:00, shown as "03:00".
            val offset = ZoneOffset.systemDefault().rules.getOffset(Instant.ofEpochSecond(data.timestamp))
            val time = LocalDateTime.ofEpochSecond(data.timestamp, 0, offset)
            val hour = time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
            binding.tHour.text = hour
            // A location row shows the address text beside the map; the coordinates only place the
            // marker.
            binding.tMessage.text = data.location.address
            initMap(data)

        }

        fun initMap(data: ChatResponse) {
            // A MapView inside a list row gets no lifecycle calls from its host, so onCreate with
            // no saved state and onResume are forwarded here, and onPause and onDestroy when the
            // row is recycled. Without them getMapAsync never delivers a map and nothing is drawn.
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync {
                val targetLocation = LatLng(
                    data.location.latitude,
                    data.location.longitude
                )
                // A recycled row had its tiles turned off; they are turned back on here.
                it.mapType = GoogleMap.MAP_TYPE_NORMAL
                // No clear() runs here, unlike the other map rows; the old marker is removed by
                // onViewRecycled, which clears this map before the row is reused.
                it.addMarker(MarkerOptions().position(targetLocation))
                // The camera jumps without animation to the message's point at zoom level 15.
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 15f))

                MapsInitializer.initialize(binding.root.context)
                // Stored for onViewRecycled, the only caller that reads this field.
                map = it
            }
        }

    }

    /**
     * Only RightLocationVH exposes its map, so only right-hand location rows are reset here; the
     * other map rows clear their map when they are bound again.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        // Order matters: the map is cleared and its tiles are turned off before the MapView below
        // is paused and destroyed, and then the reference is dropped so the next bind starts from
        // null.
        if (holder is RightLocationVH) {
            val googleMap = holder.map
            if (googleMap != null) {
                googleMap.clear()
                googleMap.mapType = GoogleMap.MAP_TYPE_NONE
                holder.map = null
                // The row no longer shows a map for that viewID.
                showMapHashMap[holder.viewID] = false
            }
        } else if (holder is LeftLocationVH) {
        }
        // Each bind creates and resumes the row's map view; a recycled row releases it.
        when (holder) {
            is RightLocationVH -> holder.binding.mapView
            is LeftLocationVH -> holder.binding.mapView
            is LeftSosVH -> holder.binding.mapView
            is RightSosVH -> holder.binding.mapView
            else -> null
        }?.run { onPause(); onDestroy() }


        // Runs last, after the row's own map state has been released.
        super.onViewRecycled(holder)
    }

    /**
     * Binds the same way as RightLocationVH, but map and viewID are private, so onViewRecycled
     * cannot reset this map; initMap clears it on each bind instead.
     */
    inner class LeftLocationVH(val binding: LocationBubbleLeftBinding) :
        ViewHolder(binding.root) {
        private var map: GoogleMap? = null
        private var viewID: String = ""
        fun setData(data: ChatResponse) {
            val offset = ZoneOffset.systemDefault().rules.getOffset(Instant.ofEpochSecond(data.timestamp))
            val time = LocalDateTime.ofEpochSecond(data.timestamp, 0, offset)
            val hour = time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
            binding.tHour.text = hour
            // The address is the text, and the coordinates place the marker, as in the right-hand
            // row.
            binding.tMessage.text = data.location.address
            initMap(data)
        }

        @SuppressLint("MissingPermission")
        fun initMap(data: ChatResponse) {
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync {
                val targetLocation = LatLng(
                    data.location.latitude,
                    data.location.longitude
                )
                // A reused row's map still holds the earlier message's marker.
                it.clear()
                it.addMarker(MarkerOptions().position(targetLocation))
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 15f))
                MapsInitializer.initialize(binding.root.context)
                // Kept only inside this holder; no other code shown here reads it.
                map = it
            }
        }
    }

    /**
     * A text row holds no map, so onViewRecycled leaves it alone; the time is formatted the same
     * way as in RightLocationVH.
     */
    inner class RightMessageVH(val binding: MessageBubbleRightBinding) : ViewHolder(binding.root) {
        fun setData(data: ChatResponse) {
            binding.tMessage.text = data.text
            val offset = ZoneOffset.systemDefault().rules.getOffset(Instant.ofEpochSecond(data.timestamp))
            val time = LocalDateTime.ofEpochSecond(data.timestamp, 0, offset)
            val hour = time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
            binding.tHour.text = hour
        }
    }

    inner class LeftMessageVH(val binding: MessageBubbleLeftBinding) : ViewHolder(binding.root) {
        /**
         * The time is formatted before the text here, the reverse of RightMessageVH; the two bind
         * the same fields.
         */
        fun setData(data: ChatResponse) {
            val offset = ZoneOffset.systemDefault().rules.getOffset(Instant.ofEpochSecond(data.timestamp))
            val time = LocalDateTime.ofEpochSecond(data.timestamp, 0, offset)
            val hour = time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
            binding.tHour.text = hour
            binding.tMessage.text = data.text

        }
    }

    /**
     * An SOS row binds the same data as a location row, an address text and a map marker at the
     * message's coordinates, and differs only in its SosBubble layout.
     */
    inner class LeftSosVH(val binding: SosBubbleLeftBinding) : ViewHolder(binding.root) {
        private var map: GoogleMap? = null
        private var viewID: String = ""
        fun setData(data: ChatResponse) {
            val offset = ZoneOffset.systemDefault().rules.getOffset(Instant.ofEpochSecond(data.timestamp))
            val time = LocalDateTime.ofEpochSecond(data.timestamp, 0, offset)
            val hour = time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
            binding.tHour.text = hour
            // The SOS text comes from location.address, not from data.text.
            binding.tMessage.text = data.location.address
            initMap(data)
        }

        @SuppressLint("MissingPermission")
        fun initMap(data: ChatResponse) {
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync {
                val targetLocation = LatLng(
                    data.location.latitude,
                    data.location.longitude
                )
                // A reused row's map still holds the earlier message's marker.
                it.clear()
                it.addMarker(MarkerOptions().position(targetLocation))
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 15f))
                MapsInitializer.initialize(binding.root.context)
                map = it
            }
        }

    }

    /**
     * Right-hand twin of LeftSosVH; its private map is cleared in initMap, because onViewRecycled
     * resets only RightLocationVH.
     */
    inner class RightSosVH(val binding: SosBubbleRightBinding) : ViewHolder(binding.root) {
        private var map: GoogleMap? = null
        private var viewID: String = ""
        fun setData(data: ChatResponse) {
            val offset = ZoneOffset.systemDefault().rules.getOffset(Instant.ofEpochSecond(data.timestamp))
            val time = LocalDateTime.ofEpochSecond(data.timestamp, 0, offset)
            val hour = time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
            binding.tHour.text = hour
            binding.tMessage.text = data.location.address
            initMap(data)
        }

        @SuppressLint("MissingPermission")
        fun initMap(data: ChatResponse) {
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync {
                val targetLocation = LatLng(
                    data.location.latitude,
                    data.location.longitude
                )
                // A reused row's map still holds the earlier message's marker.
                it.clear()
                it.addMarker(MarkerOptions().position(targetLocation))
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 15f))
                // Called after the map has been drawn, on every bind of this row.
                MapsInitializer.initialize(binding.root.context)
                map = it
            }

        }

    }

    /**
     * These values are the RecyclerView view types and must stay distinct. LEFT_CHAT_BUBBLE also
     * serves as the fallback in getItemViewType.
     */
    private enum class ViewTypes(val type: Int) {
        LEFT_CHAT_BUBBLE(0),
        RIGHT_MAP_BUBBLE(1),
        RIGHT_CHAT_BUBBLE(2),
        LEFT_MAP_BUBBLE(3),
        RIGHT_SOS_BUBBLE(4),
        LEFT_SOS_BUBBLE(5)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onNewDataItemReceived(newItem: ChatResponse) {
        // toMutableList gives submitList a new list instance; ListAdapter ignores a submit of the
        // instance it already holds. The new message goes at index 0, so the list runs newest
        // first, and the list is kept so the next message is added to it.
        val new = messages.toMutableList().apply {
            this.add(0, newItem)
        }
        messages = new
        // Example: with messages [A, B], a new C gives [C, A, B]. DiffCallback matches A and B by
        // senderDocumentID and timestamp, so the adapter receives one insert at index 0 and need
        // not rebind A or B. Two messages with the same sender and timestamp would count as one
        // row for the diff.
        submitList(new)
    }
}
