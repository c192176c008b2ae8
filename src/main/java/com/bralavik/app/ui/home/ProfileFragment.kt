/*
 * Shows the signed-in user's profile and links to settings, friends and friend requests. initData
 * reads the user's document from the USER collection by prefs.documentID and converts its field
 * map to a GetUser through a Gson JSON tree. The result is cached in prefs.userData and shown as
 * the name, the phone number and a Glide-loaded picture. initUi runs at creation, on every resume
 * and when the edit dialog is destroyed, so the page reloads after edits. Each run also copies the
 * cached prefs.userData into myFirstdata.
 */
package com.bralavik.app.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.bralavik.app.databinding.FragmentProfileBinding
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.acceptFriendsRequest.AcceptFriendsRequestActivity
import com.bralavik.app.ui.dialog.CompliteInformationDialog
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.friendsList.FriendsListActivity
import com.bralavik.app.ui.home.viewModels.ProfileViewModel
import com.bralavik.app.ui.settings.SettingsActivity
import com.bralavik.app.utils.FireStoreCollection
import com.bralavik.app.utils.Prefs
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!
    @Inject lateinit var prefs : Prefs
    private var userName=""
    private var phoneNumber=""
    private var profileImg=""
    private lateinit var viewModel : ProfileViewModel
    private lateinit var dialog : ProcessingDialog
    private lateinit var db : FirebaseFirestore
    /**
     * Holds the prefs.userData value that was cached when initUi last ran, which may predate the
     * fetch that run started.
     */
    var myFirstdata : GetUser ?=null

    companion object {
        private const val TAG = "ProfileFragment"
    }

    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        dialog = ProcessingDialog(requireContext())
        db= FirebaseFirestore.getInstance()

        initObservers()
        initUi()
        setOnClickListener()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        initUi()
    }

    private fun initUi() {
        initData()
        // The !! throws if no user has been cached yet. The Firestore read above finishes later,
        // so this copies the previously cached value, not the one being fetched.
        myFirestPrefs(prefs.userData!!)

    }

    private fun initData() {
        db.collection(FireStoreCollection.USER).document(prefs.documentID).get().addOnSuccessListener {
            val gson = Gson()
            // The document's field map becomes a JSON tree, so the field names must match
            // GetUser's properties for fromJson to fill them.
            val element =gson.toJsonTree(it.data)

            val  user =gson.fromJson(element,GetUser::class.java)
            // Caching here lets the next initUi hand this user to myFirstPrefs.
            prefs.userData = user
            binding.tVUserName.text=user.name
            binding.tVPhoneNumber.text=user.phone
            Log.d(TAG, "initData() called " + user.image)
            Glide.with(binding.root).load(user.image).fitCenter().centerCrop().into(binding.iVProfilePicture)
        }
        // This runs as soon as the request is sent, outside the success listener, so the progress
        // bar is hidden before the data arrives.
        binding.progressBar.visibility=View.GONE
    }

    private fun myFirestPrefs(userData: GetUser) {
        myFirstdata= userData
    }

    private fun setOnClickListener() {
        binding.lSettings.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
        binding.tEdit.setOnClickListener {
            val dialog = CompliteInformationDialog(
                requireContext()
            )
            // The dialog is shown in childFragmentManager, so its lifecycle is nested in this
            // fragment's.
            dialog.show(childFragmentManager, null)
            // The page shows what the dialog saved once it closes.
            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) initUi()
            })
        }
        binding.lFriendsList.setOnClickListener {
            startActivity(Intent(requireContext(), FriendsListActivity::class.java))
        }
        binding.outGoingRequest.setOnClickListener {
            // The outgoing-request button passes "1" to the request screen, and the incoming one
            // below passes "0".
            AcceptFriendsRequestActivity().launch(requireContext(),"1" )
        }
        binding.incomingRequst.setOnClickListener {
            AcceptFriendsRequestActivity().launch(requireContext(), "0")
        }
    }

    private fun initObservers() {

    }


}
