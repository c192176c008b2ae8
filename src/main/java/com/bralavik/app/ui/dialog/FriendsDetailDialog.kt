/*
 * Shows one friend in a bottom sheet and sends the user's next step through Firestore. The
 * location button fetches the friend's newest location document and passes it, with the friend's
 * details, to the location screen. The message button looks for a chat room holding both the
 * current user and the friend, and opens it or starts a new chat. The remove button asks for
 * confirmation and then asks the view model to delete the friend. onCreateView must run first,
 * because it sets the binding, view model, processing dialog and Firestore handle that the click
 * handlers and observers use.
 */
package com.bralavik.app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import com.bralavik.app.R
import com.bralavik.app.databinding.DialogFriendsDialogBinding
import com.bralavik.app.firebase.model.FriendsViewModel
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.chat.ChatActivity
import com.bralavik.app.ui.locationResult.LocationResultActivity
import com.bralavik.app.utils.FireStoreCollection
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet for one friend: shows photo, name and phone, and offers their latest location, a
 * chat with them, or removing them from friends. The friend's values are kept in the arguments,
 * which the system hands back when it recreates the sheet with the empty constructor.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FriendsDetailDialog() : Hilt_FriendsDetailDialog() {

    constructor(
        context: Context,
        uuid: String,
        userId: String,
        profilePicture: String,
        name: String,
        phoneNumber: String,
        getUser: GetUser
    ) : this() {
        // GetUser is stored as a Gson JSON string so it fits in the bundle as plain text; the
        // getUser getter turns it back into an object.
        arguments = bundleOf("uuid" to uuid, "userId" to userId, "profilePicture" to profilePicture,
            "name" to name, "phoneNumber" to phoneNumber, "getUser" to Gson().toJson(getUser))
    }

    /**
     * Each getter reads the arguments on every access and throws if the key is absent, so the
     * sheet must have been built with the full constructor before these are read.
     */
    val uuid: String get() = requireArguments().getString("uuid")!!
    /**
     * The setter writes back into the arguments, so a changed userId survives recreation along
     * with the other values.
     */
    var userId: String
        get() = requireArguments().getString("userId")!!
        set(value) = requireArguments().putString("userId", value)
    val profilePicture: String get() = requireArguments().getString("profilePicture")!!
    val name: String get() = requireArguments().getString("name")!!
    val phoneNumber: String get() = requireArguments().getString("phoneNumber")!!
    /**
     * Each read parses the JSON again and returns a new GetUser object, so changes made to a
     * returned object are not kept.
     */
    val getUser: GetUser get() = Gson().fromJson(requireArguments().getString("getUser"), GetUser::class.java)

    companion object {
        private const val TAG = "FriendsDetailDialog"
    }

    private lateinit var binding: DialogFriendsDialogBinding
    private lateinit var viewModel: FriendsViewModel
    private lateinit var processingDialog: ProcessingDialog
    private lateinit var db: FirebaseFirestore

    /**
     * The location query fills these fields and startLocation then reads them; until then they are
     * empty or null.
     */
    var locationFriendPlaceName: String = ""
    var locationFriendLatitude: Double? = null
    var locationFriendLongitude: Double? = null

    var fullName: String = ""
    var profilPicture: String = ""
    var userPhoneNumber: String = ""
    var notificationToken: String = ""

    @Inject
    lateinit var prefs: Prefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFriendsDialogBinding.inflate(layoutInflater)
        // The view model is scoped to this sheet, so its LiveData lasts only as long as the
        // fragment does.
        viewModel = ViewModelProvider(this)[FriendsViewModel::class.java]
        processingDialog = ProcessingDialog(requireContext())
        db = FirebaseFirestore.getInstance()

        // Listeners and observers are wired before initUi fills the views; none of them fires
        // until the sheet is shown and used.
        setOnClickListener()
        initObservers()
        initUi()
        return binding.root
    }

    private fun friendsDeleteDialog(documentId: String) {
        TwoActionDialog(
            requireContext(),
            getString(R.string.arkadasi_sil),
            getString(R.string.arkadaslarimdan_cikar),
            getString(R.string.evet),
            getString(R.string.vazgec),
            onButtonClick = { isAccept ->
                if (isAccept) {
                    // Only a confirmed answer starts the delete; the result comes back through the
                    // delteMyFriends observer.
                    viewModel.deleteMyFirends(documentId)
                }
            }
        ).show()
    }

    private fun setOnClickListener() {
        binding.bFriendsRemoved.setOnClickListener {
            // The friend's userId is passed as the document id to delete.
            friendsDeleteDialog(userId)
        }
        binding.bGetLocation.setOnClickListener {

            // Ordering by timestamp descending with limit 1 fetches only the newest location, so
            // the loop below runs at most once; if there are no location documents, nothing is
            // opened.
            db.collection("users").document(getUser.documentID)
                .collection("locations")
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .addOnSuccessListener { documents ->
                    // A sheet closed before the answer came opens nothing.
                    if (!isAdded) return@addOnSuccessListener
                    for (document in documents) {
                        Log.d(TAG, "${document.id} => ${document.data}")

                        val gson = Gson()
                        // The document map is turned into a JSON tree and then mapped onto
                        // GetLocation, matching Firestore keys to GetLocation's field names.
                        val jsonElement = gson.toJsonTree(document.data)
                        val model = gson.fromJson<GetLocation>(
                            jsonElement,
                            GetLocation::class.java
                        )
                        // userId is overwritten with the GetUser documentID, and through its
                        // setter this also updates the arguments.
                        userId = getUser.documentID
                        fullName = getUser.name
                        locationFriendPlaceName = model.address
                        locationFriendLatitude = model.latitude
                        locationFriendLongitude = model.longitude
                        profilPicture = getUser.image
                        userPhoneNumber = getUser.phone
                        notificationToken = getUser.notificationToken

                        // startLocation launches the location screen and then dismisses this
                        // sheet.
                        startLocation()
                    }
                }

                .addOnFailureListener { exception ->
                    Log.w(TAG, "Error updating document", exception)
                }
        }

        binding.bDismisDialog.setOnClickListener {
            dismiss()
        }
        binding.bSendMessage.setOnClickListener {

            val friendsDocumentId = userId
            val list = listOf(prefs.documentID, friendsDocumentId)
            // whereArrayContainsAny matches rooms that contain either id, so the result can
            // include the user's rooms with other people; the loop below keeps only a room listing
            // both ids.
            db.collection(FireStoreCollection.ROOMS)
                .whereArrayContainsAny("members", list)
                .get()
                .addOnSuccessListener { rooms ->
                    if (!isAdded) return@addOnSuccessListener
                    if (!rooms.isEmpty) {
                        Log.d(TAG, "initList() = ${rooms.isEmpty}")

                        // Open the room shared with this friend, or start a new chat if none matches
                        loop@ for (room in rooms.documents) {

                            val gson = Gson()
                            val jsonElement = gson.toJsonTree(room.data)
                            val chat = gson.fromJson<Chat>(jsonElement, Chat::class.java)

                            when {
                                chat.members.contains(prefs.documentID) && chat.members.contains(
                                    friendsDocumentId
                                )
                                -> {
                                    val intent = ChatActivity.createIntent(requireContext(), chat)
                                    startActivity(intent)
                                    dismiss()
                                    break@loop
                                }

                                // This branch is reached only when the current room does not hold
                                // both ids. For example, with three rooms where none holds both,
                                // the first two fall through the when, and the third starts a new
                                // chat with the friend's GetUser and "0".
                                room == rooms.documents.last() -> {
                                    ChatActivity().launch(requireContext(), getUser, "0")
                                    dismiss()
                                }
                            }
                        }
                    } else {
                        // No room holds either id, so a new chat is started directly.
                        ChatActivity().launch(requireContext(), getUser, "0")
                    }
                }
        }
    }

    private fun startLocation() {
        // The latitude and longitude come from the location query, and the !! asserts that they
        // were set.
        LocationResultActivity().launch(
            requireContext(),
            uuid,
            userId,
            fullName,
            locationFriendPlaceName,
            locationFriendLatitude!!,
            locationFriendLongitude!!,
            profilPicture,
            userPhoneNumber,
            notificationToken
        )
        dismiss()
    }

    private fun initUi() {
        // Glide loads profilePicture into the photo view and binds the request to the root view,
        // so the load is cleared together with that view.
        Glide
            .with(binding.root)
            .load(profilePicture)
            .fitCenter()
            .centerCrop()
            .into(binding.iVUserPhoto)
        binding.tVPhoneNumber.text = phoneNumber
        binding.tVUserName.text = name
    }

    private fun initObservers() {
        // Loading shows the processing dialog. Failure and Success both close it, and only Success
        // confirms with a toast and dismisses the sheet.
        viewModel.delteMyFriends.observe(this) { state ->
            when (state) {
                is UiState.Loading -> processingDialog.show()
                is UiState.Failure -> {
                    processingDialog.dismiss()
                    Log.e(TAG, "initUi: ${state.error}")
                }
                is UiState.Success -> {
                    processingDialog.dismiss()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.arkadas_basariyla_silindi),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    Log.d(TAG, "initData() called with: state = ${state.data}")
                    dismiss()
                }
            }

        }
    }

    /**
     * Applies the custom bottom-sheet style to the dialog this fragment creates.
     */
    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
}
