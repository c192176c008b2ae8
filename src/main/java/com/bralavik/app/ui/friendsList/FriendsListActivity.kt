/*
 * Lists friends from FriendsListViewModel in a RecyclerView and opens FriendsDetailDialog when a
 * row is tapped. onCreate builds the binding, both view models and a ProcessingDialog before
 * initList, setOnClickListener and initUi use them, and it sets the content view last. initUi
 * observes viewModel.friends: Loading shows the processing dialog, Failure hides it and logs the
 * error, and Success hides it and hands the adapter a new mutable copy of the data.
 */
package com.bralavik.app.ui.friendsList

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.bralavik.app.databinding.ActivityFriendsListBinding
import com.bralavik.app.ui.dialog.FriendsDetailDialog
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.viewModel.FriendsDetailViewModel
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class FriendsListActivity : Hilt_FriendsListActivity() {
    private lateinit var binding: ActivityFriendsListBinding

    @Inject
    lateinit var prefs: Prefs

    /**
     * Created with the activity; initList gives it a click handler and initUi attaches it to the
     * RecyclerView.
     */
    private val recyclerViewAdapter = FriendsListAdapter()
    private lateinit var viewModel: FriendsListViewModel
    private lateinit var viewModelDelete: FriendsDetailViewModel
    private lateinit var dialog: ProcessingDialog
    private lateinit var db: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendsListBinding.inflate(layoutInflater)
        db = FirebaseFirestore.getInstance()
        viewModel = ViewModelProvider(this).get(FriendsListViewModel::class.java)
        viewModelDelete = ViewModelProvider(this).get(FriendsDetailViewModel::class.java)
        dialog = ProcessingDialog(this)
        initList()
        setOnClickListener()
        initUi()
        setContentView(binding.root)
    }

    /**
     * Calls getFriends each time the screen returns to the foreground, in addition to the call in
     * initList.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getFriends()
    }
    private fun initList() {
        viewModel.getFriends()
        // The tapped friend's fields and the whole item go to the dialog; a friend whose uid is
        // null throws here, because uid is asserted non-null.
        recyclerViewAdapter.onItemClick =
            {

                FriendsDetailDialog(
                    this,
                    it.uid!!,
                    it.documentID,
                    it.image,
                    it.name,
                    it.phone,
                    it
                ).show(supportFragmentManager, null)
            }

    }

    private fun initUi() {
        Log.d(TAG, "initUi() called with: user = ${viewModel.getFriends()}")
        binding.recyclerView.adapter = recyclerViewAdapter


        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed when it is destroyed.
        viewModel.friends.observe(this, Observer {
            when (it) {
                is UiState.Loading -> {
                    dialog.show()
                }

                is UiState.Failure -> {
                    dialog.dismiss()
                    Log.e(TAG, "initUi: ${it.error}")
                }

                is UiState.Success -> {
                    dialog.dismiss()
                    // toMutableList copies the data, so the adapter never holds the list stored in
                    // the UiState.
                    recyclerViewAdapter.updateList(it.data.toMutableList())
                }
            }
        })
    }

    private fun setOnClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.getFriends()

    }

    companion object {
        private val TAG = "FriendsListActivity"
    }
}
