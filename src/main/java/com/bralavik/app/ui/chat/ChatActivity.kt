/*
 * Runs a one-to-one chat screen backed by the Firestore rooms collection, showing a room's
 * messages and sending text and location messages. The intent says whether a room already exists:
 * a "userData" Chat JSON names an existing room, while "value" equal to "0" plus a "user" GetUser
 * JSON mean no room has been made yet. For an existing room, ChatViewModel loads the history and
 * then appends live messages, and each send writes the message through the view model, writes the
 * room's recent_message directly and notifies the other participant. For a new chat, sendMessage
 * first creates the room, reads it back into userData and switches sendMessageIdCheck to "1", and
 * only then sends the first text or location. A location send runs through LocationViewModel,
 * which gets coordinates and then addresses, and ends in sendLocation.
 */
package com.bralavik.app.ui.chat

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityChatBinding
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.firebase.repository.SendLocation
import com.bralavik.app.firebase.repository.SendMessage
import com.bralavik.app.ui.dialog.DialogShareLocation
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.home.viewModels.LocationViewModel
import com.bralavik.app.utils.FireStoreCollection
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import com.bralavik.app.utils.notifactionUtils.NotificationUtils
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects prefs during super.onCreate, so prefs cannot be read before that call.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChatActivity : Hilt_ChatActivity() {


    /**
     * Holds the location error dialogs so onDestroy can dismiss any that are still showing.
     */
    private val dialogList = mutableListOf<Dialog>()
    @Inject
    lateinit var prefs: Prefs
    private lateinit var db: FirebaseFirestore
    private lateinit var dialog: ProcessingDialog
    /**
     * Set from the last successful location fix and read by sendLocation, because
     * locationInfoResponse carries only addresses; both stay 0.0 until a fix arrives.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Null when the "userData" extra is absent, because Gson returns null for null JSON;
     * sendMessage fills it with the newly created room.
     */
    internal var userData: Chat? = null
    internal lateinit var binding: ActivityChatBinding
    internal lateinit var viewModel: ChatViewModel


    private lateinit var messagesAdapter: ChatAdapter
    /**
     * "0" means no room exists yet and becomes "1" once sendMessage makes one; any other value is
     * treated as an existing room.
     */
    var sendMessageIdCheck = ""
    /**
     * The notification token of the other participant, picked from the room's two config entries
     * or from the "user" extra.
     */
    var userNotifictionId = ""

    private lateinit var locationViewModel: LocationViewModel
    val sendMessageResponse: MutableList<ChatResponse> = mutableListOf()


    companion object {
        private const val INTENT_EXTRA = "userData"
        private const val TAG = "ChatActivity"

        /**
         * This function creates an intent for this class.
         * @param context Context.
         * @param person person data
         */
        fun createIntent(context: Context, person: Chat) =
            Intent(context, ChatActivity::class.java).apply {
                // Serialized as JSON so onCreate can parse it back into a Chat.
                putExtra(INTENT_EXTRA, Gson().toJson(person))
            }


    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        db = FirebaseFirestore.getInstance()
        dialog = ProcessingDialog(this@ChatActivity)
        // The parse only succeeds when the intent came from createIntent; launch does not set this
        // extra.
        userData = Gson().fromJson(
            intent.getStringExtra(INTENT_EXTRA),
            Chat::class.java
        )

        locationViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        messagesAdapter = ChatAdapter(prefs, mutableListOf())
        val value = intent.getStringExtra("value")
        // A missing "value" extra becomes the string "null", so createIntent screens take the
        // existing-room path.
        sendMessageIdCheck = value.toString()
        binding.rvChatList.adapter = messagesAdapter
        // Observers are registered before initList and sendMessage start loads whose results they
        // handle.
        initObservers()
        // With an empty own documentID there is no loading at all and no profile name is shown.
        if (prefs.documentID.isNotEmpty()) {
            initList()
        }
        setOnClickListener()
        // After the click listeners, since setting one makes bSendMessage clickable again.
        initUi()



        if (value.toString() == "0") {
            var user: GetUser = Gson().fromJson(
                intent.getStringExtra("user"),
                GetUser::class.java
            )
            userNotifictionId = user.notificationToken


        } else {
            // config holds both participants; if config[0] is this user, the token comes from
            // config[1]. Without the "userData" extra this line throws.
            if (userData!!.config[0].documentID == prefs.documentID) {
                userNotifictionId = userData!!.config[1].notificationToken

            } else {
                userNotifictionId = userData!!.config[0].notificationToken
            }

        }


        // Views already exist from inflate, so setting them up before this call works.
        setContentView(binding.root)


    }

    override fun onDestroy() {
        // The location error dialogs go with the screen, and removing the adapter recycles the
        // rows, which releases their map views.
        dialogList.forEach { it.dismiss() }
        // The adapter is detached here so the rows are recycled before the activity is destroyed.
        binding.rvChatList.adapter = null
        super.onDestroy()
    }

    private fun initUi() {
        // Starts the send button disabled when the field is empty.
        if (binding.etText.text.isEmpty()) {
            toggleSendButton(false)
        }
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Bu alana bir şey eklemeden önce hiçbir şey yapmayacaksınız
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Bu alana yazarken kullanıcının girdiği metni değiştirmeyecek veya herhangi bir işlem yapmayacaksınız.
            }

            override fun afterTextChanged(s: Editable) {
                // Kullanıcı metin alanına bir şey yazdığında çalışır
                val editText = s.toString().trim()
                toggleSendButton(editText.isNotEmpty())
            }
        })
    }

    private fun setOnClickListener() {
        with(binding) {
            bShareLocation.setOnClickListener {
                premiumCheckSendLocation()

            }
            bSendMessage.setOnClickListener {
                premiumCheckSendMessage()
            }
            bBack.setOnClickListener {
                finish()
            }


        }
    }

    /**
     * Finds the other person's name for the dialog text and refreshes their notification token,
     * using the same config rule as onCreate.
     */
    private fun premiumCheckSendLocation() {
        var displayName: String
        val value = intent.getStringExtra("value")
        if (value.toString() == "0") {


            val user: GetUser = Gson().fromJson(
                intent.getStringExtra("user"),
                GetUser::class.java
            )

            displayName = user.name


        } else {

            if (userData!!.config[0].documentID == prefs.documentID) {

                displayName = userData!!.config[1].name
                userNotifictionId = userData!!.config[1].notificationToken

            } else {
                displayName = userData!!.config[0].name
                userNotifictionId = userData!!.config[0].notificationToken

            }


        }


        val sendLocationDialog = DialogShareLocation(
            this@ChatActivity,
            getString(R.string.gonder),
            getString(R.string.x_kisinin_mevcut_konumunu_paylas,displayName),
            getString(R.string.gonder),
            getString(R.string.vazgec),
            onButtonClick = { boolean ->
                if (boolean){
                    // Fetching the location is asynchronous; the notification goes out in
                    // sendLocation, once there is a location to post.
                    locationViewModel.getCurrentUserLocation()
                }



            }
        )
        sendLocationDialog.show()
        sendLocationDialog.show()

    }


    /**
     * Disables the button at once to block repeated taps; a new chat creates the room first and
     * shows the processing dialog until the chain in sendMessage ends.
     */
    private fun premiumCheckSendMessage() {



        toggleSendButton(false)
        if (sendMessageIdCheck =="0"){

            Log.d(TAG, "setOnClickListener() called")
            sendMessage()
            dialog.show()
        }else{

            listSendMessage()

        }





    }

    /**
     * Sends the field's text into the existing room in userData.
     */
    fun listSendMessage() {
        Log.d(TAG, "listenner() called ")
        // Text of only whitespace is cleared and not sent; clearing it keeps the button disabled
        // through the text watcher.
        if (binding.etText.text.toString().trim().isEmpty()) {
            binding.etText.setText("")
            return
        }
        // The timestamp is in whole seconds, so 12_345 ms gives 12.
        val timestamp = System.currentTimeMillis() / 1000


        toggleSendButton(false)
        Log.d(TAG, "listenner() called $userData")
        // The text is read here and again below, before the sendMessage observer clears the field
        // on success.
        viewModel.sendMessage(
            userData!!.documentID, SendMessage(
                emptyList(),
                prefs.documentID,
                listOf(prefs.documentID),
                binding.etText.text.toString(),
                1,
                timestamp,
                "",

            )
        )





        // The room's recent_message gets the same values as the message itself and is written
        // without waiting for the view model's write.
        db.collection(FireStoreCollection.ROOMS).document(userData!!.documentID)
            .update(
                "recent_message",
                SendMessage(
                    emptyList(),
                    prefs.documentID,
                    listOf(prefs.documentID),
                    binding.etText.text.toString(),
                    1,
                    timestamp,
                    "",
                )
            )


        // The notification goes out without waiting for either write to finish.
        NotificationUtils.sendNotifictions(
            userNotifictionId, getString(R.string.sent_message)
        )


    }

    fun toggleSendButton(enable: Boolean) {
        // Half opacity marks the button as disabled, and clickability is switched along with it.
        binding.bSendMessage.alpha = if (enable) 1.0f else 0.5f
        binding.bSendMessage.isClickable = enable
    }


    private fun initObservers() {
        viewModel.chatListener.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {

                }


                is UiState.Failure -> {

                    Log.e(TAG, "initUi: ${state.error}")
                }

                is UiState.Success -> {
                    Log.d(TAG, "initObservers() called with: state = ${state.data}")


                    // chatListener delivers one new message at a time, and it goes at the end, after
                    // getChat's oldest-first history. A fresh copy is submitted instead of changing
                    // the adapter's list.
                    val currentList = messagesAdapter.getCurrentList().toMutableList()
                    // Each live message is appended after the oldest-first history.
                    currentList.add(state.data)


                    messagesAdapter.submitList(currentList.toList())


                }
            }
        }

        viewModel.chat.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {

                }


                is UiState.Failure -> {

                    Log.e(TAG, "initUi: ${state.error}")
                }

                is UiState.Success -> {
                    Log.d(TAG, "initObservers() called with: state = ${state.data}")
                    // The full history replaces whatever the adapter was showing.
                    messagesAdapter.submitList(state.data)


                }
            }
        }

        // The button is re-enabled for every state, Loading included, even if the field is empty.
        viewModel.sendMessage.observe(this) { state ->
            toggleSendButton(true)
            when (state) {
                is UiState.Loading -> {

                }
                is UiState.Failure -> {
                    Log.e(TAG, "initUi: ${state.error}")
                }

                is UiState.Success -> {

                    binding.etText.setText("")
                    // On success the field is cleared and the adapter drops its pending entries.
                    messagesAdapter.clearProcessingList()


                }
            }
        }






        locationViewModel.currentUserLocation.observe(this) {
            // A non-null second value is an error and only shows an error dialog; otherwise first
            // holds the latitude and longitude pair.
            if (it.second != null) {


                dialogList.add(
                    TwoActionDialog(
                        this@ChatActivity,
                        getString(R.string.hata),
                        getString(R.string.konum_bilginiz_alinamadi_lutfen_tekrar_deneyin),
                        getString(R.string.tamam),
                        onButtonClick = {
                        },
                    ).also { dialog -> dialog.show() }
                )


            } else {
                // Stored for sendLocation, which receives only addresses.
                latitude =  it.first!!.first
                longitude = it.first!!.second


                // Asks for addresses at these coordinates; the answer arrives in
                // locationInfoResponse.
                locationViewModel.getUserLocation(it.first!!.first, it.first!!.second)
            }
        }


        locationViewModel.locationInfoResponse.observe(this) {
            // A null or empty address list ends the send without any message to the user.
            if (it.isNullOrEmpty()) {
                Log.d("TAG", "initObservers() called")
                return@observe
            }
            // A new chat has no room yet: the location goes out into the room that is made as the
            // first text makes it.
            if (sendMessageIdCheck == "0") sendMessage { sendLocation(it) } else sendLocation(it)
        }
        viewModel.sendLocation.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {

                }
                is UiState.Failure -> {
                    Log.e(TAG, "initUi: ${state.error}")
                }

                is UiState.Success -> {
                    Log.d(TAG, "initObservers() send location = $state")

                }
            }
        }

    }

    /**
     * Posts the first address as a location message, and as the room's recent_message, and tells
     * the other participant.
     */
    private fun sendLocation(it: List<Address>) {
        // Expects a non-empty list and a non-null userData; the observer above checks the first,
        // and sendMessage sets the second for new chats.
        val timestamp = System.currentTimeMillis() / 1000



        // The same SendLocation is written to the room's recent_message directly and posted as a
        // message through the view model.
        db.collection(FireStoreCollection.ROOMS).document(userData!!.documentID)
            .update(
                "recent_message",
                SendLocation(
                    emptyList(),
                    "",
                    SendLocation.Location(
                        it[0].getAddressLine(0),
                        latitude,
                        longitude,
                        timestamp


                    ),
                    listOf(prefs.documentID),
                    prefs.documentID,
                    "",
                    2,
                    timestamp

                )
            )


            viewModel.sendLocation(
                userData!!.documentID, SendLocation(
                    emptyList(),
                    "",
                    SendLocation.Location(
                        it[0].getAddressLine(0),
                        latitude,
                        longitude,
                        timestamp


                    ),
                    listOf(prefs.documentID),
                    prefs.documentID,
                    "",
                    2,
                    timestamp

                )
            )
        NotificationUtils.sendNotifictions(
            userNotifictionId, getString(R.string.sent_location)
        )
    }

    /**
     * Shows the other person's name and, for an existing room, loads its history before starting
     * the live listener, matching the append-after-history order used in initObservers.
     */
    private fun initList() {
        val value = intent.getStringExtra("value")
        val isNewChat = value.toString() == "0"
        if (isNewChat) {


            val user: GetUser = Gson().fromJson(
                intent.getStringExtra("user"),
                GetUser::class.java
            )
            binding.tProfileName.text = user.name


        } else {

            if (userData!!.config[0].documentID == prefs.documentID) {

                binding.tProfileName.text = userData!!.config[1].name
            } else {
                binding.tProfileName.text = userData!!.config[0].name

            }
            viewModel.getChat(userData!!.documentID)
            viewModel.chatListener(userData!!.documentID)


        }


    }

    /**
     * Builds the intent for the new-chat path: "user" gives the other person, and a value of "0"
     * marks that no room exists yet.
     */
    fun launch(context: Context, user: GetUser, value: String) {
        val intent = Intent(context, ChatActivity::class.java).apply {
            putExtra("user", Gson().toJson(user))
            putExtra("value", value)
        }
        context.startActivity(intent)
    }

    /**
     * The id of the last room matched by the members query in sendMessage; it stays "" if nothing
     * has matched yet.
     */
    var id = ""
    /**
     * Creates the room, looks it up by members, writes its own id into documentID, reads it back
     * into userData, and then runs firstMessage, which by default sends the typed text.
     */
    private fun sendMessage(firstMessage: () -> Unit = ::listSendMessage) {
        // Any failed step ends the wait; the text stays, to be sent again.
        val failed = OnFailureListener { e ->
            Log.w(TAG, "Error updating document", e)
            dialog.dismiss()
            // Re-enables the button only if text is still there to send again.
            toggleSendButton(binding.etText.text.trim().isNotEmpty())
        }


        val user: GetUser = Gson().fromJson(
            intent.getStringExtra("user"),
            GetUser::class.java
        )
        val timestamp = System.currentTimeMillis() / 1000


        // documentID starts as "" because the generated id is known only after the document is
        // written.
        val messageMap = hashMapOf(
            "config" to listOf(prefs.userData, user),
            "documentID" to "",
            "members" to listOf(prefs.documentID, user.documentID),
            "recent_message" to SendMessage(
                emptyList(),
                prefs.documentID,
                listOf(prefs.documentID),
                binding.etText.text.toString(),
                1,
                timestamp,
                ""
            ),


            )

        // document() with no argument makes a new document with a generated id.
        db.collection(FireStoreCollection.ROOMS).document()
            .set(messageMap)

            .addOnSuccessListener {
                // whereEqualTo on an array matches only the exact list in this order, [own id,
                // other id]; the loop keeps the id of the last match.
                db.collection(FireStoreCollection.ROOMS)
                    .whereEqualTo("members", listOf(prefs.documentID, user.documentID))
                    .get().addOnSuccessListener {
                        for (document in it) {
                            id = document.id
                        }

                        db.collection(FireStoreCollection.ROOMS).document(id)
                            .update("documentID", id)
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {


                                    db.collection(FireStoreCollection.ROOMS)
                                        .whereEqualTo(
                                            "members",
                                            listOf(prefs.documentID, user.documentID)
                                        )
                                        .get().addOnSuccessListener {
                                            // Runs once for each matching room; this is where
                                            // userData stops being null, so firstMessage can use
                                            // its documentID.
                                            for (document in it) {
                                                val json =
                                                    Gson().toJsonTree(document.data)        //convert the map to json
                                                userData =
                                                    Gson().fromJson(json, Chat::class.java)
                                                firstMessage()
                                                binding.progressBar.visibility = View.GONE



                                                viewModel.getChat(userData!!.documentID)
                                                viewModel.chatListener(userData!!.documentID)
                                                // From now on, sends go through listSendMessage into
                                                // this room.
                                                sendMessageIdCheck = "1"
                                                dialog.dismiss()
                                                Log.d(
                                                    TAG,
                                                    "sendMessageIdCheck() called with: documents = $sendMessageIdCheck"
                                                )










                                            }

                                        }.addOnFailureListener(failed)


                                }
                            }
                            .addOnFailureListener(failed)


                    }.addOnFailureListener(failed)
            }.addOnFailureListener(failed)


    }
}
