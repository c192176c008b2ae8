/*
 * Shows the help screen and, on a tap, sends the user's current location to their friends. The tap
 * asks LocationViewModel for coordinates, and that answer starts a reverse lookup. The first
 * address line it returns, with a fixed prefix, is stored with the coordinates in fields that both
 * sendMessage overloads read. getFriendsList then requests a push for each friend and writes a
 * location message into each Firestore room shared with that friend. Where there is no such room,
 * creatRoom, sendMessage(GetUser), findNewRoomId and saveRoomIdAndSend run in that order to make
 * the room, learn its id, store the id in the room and send to it.
 */
package com.bralavik.app.ui.home

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.bralavik.app.R
import com.bralavik.app.databinding.FragmentEmergencyBinding
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.firebase.repository.SendLocation
import com.bralavik.app.ui.chat.ChatViewModel
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.home.viewModels.LocationViewModel
import com.bralavik.app.utils.FireStoreCollection.FRIENDS
import com.bralavik.app.utils.FireStoreCollection.ROOMS
import com.bralavik.app.utils.FireStoreCollection.USER
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import com.bralavik.app.utils.notifactionUtils.NotificationUtils
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EmergencyFragment : Hilt_EmergencyFragment() {
    private var _binding: FragmentEmergencyBinding? = null
    /**
     * _binding is set in onCreateView, and binding throws if it is read while _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Keeps every error dialog this fragment shows; the code here only adds entries and never
     * removes them.
     */
    private val dialogList = mutableListOf<Dialog>()
    private lateinit var locationViewModel: LocationViewModel
    private lateinit var db: FirebaseFirestore
    private lateinit var viewModel: ChatViewModel

    @Inject
    lateinit var prefs: Prefs
    /**
     * Seconds since the epoch, read anew each time; for example 123_456_789 ms becomes 123_456.
     * Every message sent through sendMessage(String) carries the time of sending.
     */
    val currentTimestamp get() = System.currentTimeMillis() / 1000
    /**
     * address, latitude and longitude are filled by the location observers before getFriendsList
     * runs, and both sendMessage overloads read them at send time. A later tap overwrites them.
     */
    var address = ""
    var longitude = 0.0
    var latitude = 0.0
    /**
     * Id of the room just created. findNewRoomId writes it, and saveRoomIdAndSend reads it at once
     * in the same callback, so another friend's room cannot change it between the two.
     */
    var id = ""
    /** Set by a tap on help; only a location answered for that tap sends. */
    var sending = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist first, because setOnClickListener and initObservers both use
        // it.
        _binding = FragmentEmergencyBinding.inflate(inflater, container, false)
        // Both view models are scoped to this fragment, so they and their live data outlive a
        // configuration change.
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        locationViewModel = ViewModelProvider(this)[LocationViewModel::class.java]
        db = FirebaseFirestore.getInstance()
        setOnClickListener()
        initObservers()
        return binding.root
    }

    private fun setOnClickListener() {
        binding.bContinue.setOnClickListener {
            sending = true
            // This only starts the request; the coordinates arrive later through the
            // currentUserLocation observer in initObservers.
            locationViewModel.getCurrentUserLocation()
            binding.tTitle.text = this.getText(R.string.gonderiliyor)
            binding.tSubTitle.text = this.getText(R.string.lutfen_bekleyin)
            binding.animationView.setAnimation(R.raw.yardim_02)
            binding.animationView.playAnimation()


        }
    }

    /**
     * Sends the current location to an existing room. It overwrites the room's recent_message
     * directly, then hands a matching message to viewModel.sendLocation, whose outcome reaches
     * only the sendLocation observer. Each read of currentTimestamp is separate, so a send that
     * crosses a second boundary, from 999.9 s to 1000.0 s, can stamp the location 999 and the
     * message 1000.
     */
    private fun sendMessage(it: String) {
        db.collection(ROOMS).document(it).update(
            "recent_message",
            SendLocation(
                delete = listOf(),
                image = "",
                location = SendLocation.Location(
                    address = this.address,
                    latitude = this.latitude,
                    longitude = this.longitude,
                    timestamp = currentTimestamp
                ),
                seen = listOf(prefs.documentID),
                sender_documentID = prefs.documentID,
                text = "",
                type = 3,
                timestamp = currentTimestamp
            )
        )
        viewModel.sendLocation(
            it, SendLocation(
                delete = listOf(),
                image = "",
                location = SendLocation.Location(
                    address = this.address,
                    latitude = this.latitude,
                    longitude = this.longitude,
                    timestamp = currentTimestamp
                ),
                seen = listOf(prefs.documentID),
                sender_documentID = prefs.documentID,
                text = "",
                type = 3,
                timestamp = currentTimestamp
            ),
        )
        // This runs once for each room sent to, so with three friends the finished state is set
        // three times. With no friends it never runs, and the sending text stays.
        binding.bContinue.visibility = View.GONE
        binding.tSubTitle.visibility = View.GONE
        binding.tTitle.text = this.getText(R.string.gonderildi)
        binding.animationView.setAnimation(R.raw.yardim_03)
        binding.animationView.playAnimation()
    }

    companion object {
        const val TAG = "EmergencyFragment"

    }

    /**
     * Each resume resets the title, subtitle, help button and animation to their initial state.
     */
    override fun onResume() {
        super.onResume()
        binding.bContinue.visibility = View.VISIBLE
        binding.tTitle.text = this.getText(R.string.acil_durum)
        binding.tSubTitle.visibility = View.VISIBLE
        binding.tSubTitle.text = this.getText(R.string.yardim_butonuna_bastiginizda_tum_arkadaslariniza)
        binding.animationView.setAnimation(R.raw.yardim_01)
        binding.animationView.playAnimation()

    }


    private fun initObservers() {
        // The view is the lifecycle owner, so these callbacks end with this fragment's view.
        locationViewModel.currentUserLocation.observe(viewLifecycleOwner) {
            // second carries the error; first carries the coordinates as (latitude, longitude).
            if (it.second != null) {
                // The dialog's action is empty, and the screen keeps its sending text until help
                // is tapped again or the fragment resumes.
                dialogList.add(
                    TwoActionDialog(
                        requireContext(),
                        getString(R.string.hata),
                        getString(R.string.konum_bilginiz_alinamadi_lutfen_tekrar_deneyin),
                        getString(R.string.tamam)
                    ) {}
                )
                dialogList.last().show()
            } else {
                // This relies on first being present whenever second is null; a null pair here
                // throws.
                latitude = it.first!!.first
                longitude = it.first!!.second
                // The reverse lookup's answer arrives through the locationInfoResponse observer
                // below.
                locationViewModel.getUserLocation(it.first!!.first, it.first!!.second)
            }


        }

        locationViewModel.locationInfoResponse.observe(viewLifecycleOwner) {
            // A null or empty answer leaves sending true, so a later non-empty answer still sends.
            if (it.isNullOrEmpty()) {
                Log.d("TAG", "initObservers() called adddress NUll")
            } else if (sending) {
                // An address kept from an earlier tap and handed to a new view sends nothing.
                sending = false
                Log.d(TAG, "initObservers() called address true" + address)
                // Only the first line of the first result is used, added after a fixed prefix
                // string.
                this.address = getString(R.string.yardimina_ihtiyacim_var_burdayim) + it[0].getAddressLine(0)
                getFriendsList()
            }
        }
        viewModel.message.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {}
                is UiState.Failure -> {}
                is UiState.Success -> {
                    Log.d(TAG, "initObservers() called with:sr state.data = ${state.data}")
                    Log.d(TAG, "initObservers() called with:sr state.data = ${state.data[0]}")
                }
            }
        }
        // Outcome of viewModel.sendLocation from sendMessage(String). Only a failure is logged,
        // and the screen's sent state does not wait for this outcome.
        viewModel.sendLocation.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                }

                is UiState.Failure -> {
                    Log.e(TAG, "initUi: ${state.error}")
                }

                is UiState.Success -> {

                }
            }
        }

    }

    /**
     * Runs once per answered tap. Each friend document is mapped to GetUser through a Gson tree,
     * and a push is requested for its notificationToken before any room lookup. With no friends,
     * nothing is sent.
     */
    private fun getFriendsList() {
        db.collection(USER).document(prefs.documentID).collection(FRIENDS).get().addOnSuccessListener {
            it.forEach {
                val gson = Gson()
                val jsonElement = gson.toJsonTree(it.data)
                val userDataGet = gson.fromJson(jsonElement, GetUser::class.java)
                val documentId = userDataGet.documentID

                NotificationUtils.sendNotifictions(
                    userDataGet.notificationToken, this.getString(R.string.sent_sos)
                )


                // A room that also contains this friend gets the location message. With no such
                // room, creatRoom makes one for the friend.
                db.collection(ROOMS)
                    .whereArrayContainsAny("members", listOf(prefs.documentID)).get().addOnCompleteListener {
                        // The same query for all rooms holding the current user runs once per
                        // friend, so four friends mean four reads. documentId picks this friend's
                        // rooms out of each result.
                        if (it.isSuccessful) {

                            val taskResult = it.result
                            // found belongs to this friend's callback alone. Every matching room
                            // gets a message, and found only stops creatRoom.
                            var found = false
                            if (taskResult.isEmpty)
                                Log.d(TAG, "getFriendsList() called with: task = $it")
                            if (taskResult.isEmpty) {
                                Log.d(TAG, "setOnClickListener() called empty")
                            }
                            if (!taskResult.isEmpty) {
                                for (document in taskResult.documents) {
                                    val gson = Gson()
                                    val jsonElement = gson.toJsonTree(document.data)
                                    val getData = gson.fromJson(jsonElement, Chat::class.java)
                                    Log.d(TAG, "getFriendsList()asd called with: task = $it")
                                    // A room matches when its members hold the friend's id; the
                                    // query already ensures the current user is among them.
                                    if (getData.members.contains(documentId) && getData.members.contains(documentId)) {
                                        // The document's own id: a room whose making stopped before
                                        // its id was written keeps an empty documentID field.
                                        this.sendMessage(document.id)
                                        found = true
                                    }
                                }
                            } else {
                                Log.d(TAG, "getFriendsList() called")

                            }
                            // Also reached when the query returns no rooms at all, so a user with
                            // no rooms gets one new room per friend.
                            if (!found) this.creatRoom(documentId)
                        } else {
                            // A failed query is logged here and also reaches the failure listener
                            // below, which shows the dialog.
                            Log.d(TAG, "getFriendsList() called with8: task = $it")
                        }


                    }.addOnFailureListener {
                        Log.d(TAG, "getFriendsList() called $it")
                        // Nothing went to this friend: an error dialog, as for a missing location.
                        dialogList.add(TwoActionDialog(requireContext(), getString(R.string.hata), getString(R.string.bir_hata_olustu), getString(R.string.tamam)) {})
                        dialogList.last().show()
                    }
            }
        }
    }

    /**
     * Looks up rooms with one array-contains-any query on both ids, which returns rooms holding
     * either id. Each room is judged alone: one holding both ids gets the message through its
     * stored documentID. Every other returned room leads to its own creatRoom call for the friend,
     * so three such rooms give three calls.
     */
    private fun checkRoom(documentId: String) {

        Log.d(TAG, "checkRoom()1 called with: documentId = $documentId")
        val roomID = listOf(prefs.documentID, documentId)
        db.collection(ROOMS).whereArrayContainsAny("members", roomID).get().addOnCompleteListener {
            Log.d(TAG, "checkRoom()2 called with: task = $roomID")

            if (it.isSuccessful) {
                val taskResult = it.result
                if (taskResult.isEmpty) {
                    Log.d(TAG, "setOnClickListener() Message Oluşut empty")
                }
                if (!taskResult.isEmpty) {
                    for (document in taskResult.documents) {
                        val gson = Gson()
                        val jsonElement = gson.toJsonTree(document.data)
                        val getData = gson.fromJson(jsonElement, Chat::class.java)

                        if (getData.members.contains(roomID[0]) && getData.members.contains(roomID[1])) {

                            this.sendMessage(getData.documentID)
                            // config holds two user entries; the one whose documentID differs from
                            // the current user's gives the friend's notificationToken.
                            if (getData.config[0].documentID == prefs.documentID) {
                                getData.config[1].notificationToken
                            } else {
                                getData.config[0].notificationToken
                            }
                        } else {
                            this.creatRoom(roomID[1])
                        }
                    }
                }
            }
        }.addOnFailureListener {
            // Failures here are only logged; no dialog is shown.
            Log.d(TAG, "setOnClickListener() called ${it.localizedMessage}")
        }
    }

    /**
     * Reads the friend's user document and maps it to GetUser, so the new room can store the
     * friend's record in config. Only a successful read continues.
     */
    private fun creatRoom(documentId: String) {
        Log.d(TAG, "creatRoom() called with: documentId = $documentId")

        db.collection(USER).document(documentId).get().addOnSuccessListener { it ->
            val gson = Gson()
            val jsonElement = gson.toJsonTree(it.data)
            val userDataGet = gson.fromJson(jsonElement, GetUser::class.java)
            sendMessage(userDataGet)
        }
    }

    /**
     * Creates the room and its first message in one write: config keeps both users' records, and
     * recent_message holds the location.
     */
    private fun sendMessage(userDataGet: GetUser) {
        // One read serves both timestamps, so the message and its location carry the same second.
        val currentTimestamp = System.currentTimeMillis() / 1000

        // members lists the current user first. findNewRoomId and saveRoomIdAndSend query with this
        // exact order, because whereEqualTo on an array matches element order too. documentID stays
        // empty until saveRoomIdAndSend fills it in.
        val data = hashMapOf(
            "config" to listOf(prefs.userData, userDataGet),
            "documentID" to "",
            "members" to listOf(prefs.documentID, userDataGet.documentID),
            "recent_message" to SendLocation(
                delete = listOf(), image = "",
                seen = listOf(prefs.documentID),
                sender_documentID = prefs.documentID,
                type = 3,
                timestamp = currentTimestamp,
                location = SendLocation.Location(
                    address = address,
                    latitude = latitude,
                    longitude = longitude,
                    timestamp = currentTimestamp
                ),
                text = ""
            )
        )
        // document() picks the new id on the client, so room.id is known before the write
        // completes.
        val room = db.collection(ROOMS).document()
        // Only a successful write goes on to findNewRoomId.
        room.set(data).addOnSuccessListener {
            findNewRoomId(userDataGet, room.id)
        }
    }

    /**
     * If roomId is not among the results, id keeps its earlier value and saveRoomIdAndSend still
     * runs with it.
     */
    private fun findNewRoomId(userDataGet: GetUser, roomId: String) {
        db.collection(ROOMS).whereEqualTo("members", listOf(prefs.documentID, userDataGet.documentID)).get()
            .addOnSuccessListener {
                // id holds the room just made (roomId), not whichever room of this pair comes
                // last.
                for (document in it)
                    if (document.id == roomId) this.id = document.id
                saveRoomIdAndSend(userDataGet)
            }
    }

    /**
     * Writes the room's own id into its documentID field, then queries the pair's rooms again.
     * Only a room whose stored documentID now equals that id is sent to, so the update has to
     * succeed first.
     */
    private fun saveRoomIdAndSend(userDataGet: GetUser) {
        val document = db.collection(ROOMS).document(id)
        document.update("documentID", id).addOnCompleteListener {
            if (it.isSuccessful) {

                db.collection(ROOMS).whereEqualTo("members", listOf(prefs.documentID, userDataGet.documentID))
                    .get().addOnSuccessListener {
                        val gson = Gson()
                        val roomId = document.id
                        for (document in it) {
                            val jsonElement = gson.toJsonTree(document.data)
                            val getData = gson.fromJson(jsonElement, Chat::class.java)
                            // Sends the location to the room just made; the pair's other rooms
                            // (one left with an empty documentID, or made by a send at the same
                            // time) get nothing from here.
                            if (getData.documentID == roomId) this.sendMessage(getData.documentID)
                        }
                    }

            }
        }.addOnFailureListener {
            // After a failed update, the room keeps the recent_message written when it was
            // created, but sendMessage is not called for it.
            Log.w(TAG, "Error updating document", it)
        }
    }
}
