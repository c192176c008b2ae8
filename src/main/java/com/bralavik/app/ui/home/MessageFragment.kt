/*
 * Shows the signed-in user's chat list and lets them open a chat, start a new one, or delete one
 * after confirming. onCreateView builds the view, loads chats through MessageViewModel and wires
 * adapter callbacks, buttons and LiveData observers. The adapter reports selection-mode changes
 * and long presses back here, and a long press stores the other participant's ID in deleteItem.
 * The delete button uses that ID to call FriendsViewModel.deleteChat, and a successful delete
 * triggers a fresh chat load. The shared ProcessingDialog is shown while any load or delete is
 * running.
 */
package com.bralavik.app.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.bralavik.app.R
import com.bralavik.app.databinding.FragmentMessageBinding
import com.bralavik.app.firebase.model.FriendsViewModel
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.ui.chat.ChatActivity
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.friendsList.FriendsListActivity
import com.bralavik.app.ui.home.adapter.MessageAdapter
import com.bralavik.app.ui.home.viewModels.MessageViewModel
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MessageFragment : Hilt_MessageFragment() {

    private var _binding: FragmentMessageBinding? = null
    /**
     * Non-null accessor for _binding; reading it before onCreateView assigns _binding throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: MessageViewModel
    lateinit var dialog: ProcessingDialog

    private lateinit var db: FirebaseFirestore
    lateinit var friendsViewModel: FriendsViewModel
    /**
     * Document ID of the other participant in the most recently long-pressed chat, later passed to
     * friendsViewModel.deleteChat.
     */
    var deleteItem:String?=null
    @Inject
    lateinit var prefs: Prefs
    val recyclerViewAdapter = MessageAdapter()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        friendsViewModel = ViewModelProvider(this).get(FriendsViewModel::class.java)
        dialog = ProcessingDialog(requireContext())
        db = FirebaseFirestore.getInstance()
        // The adapter and its listener are attached before the observers, so the first Success
        // result has a list to fill.
        initList()
        setOnClickListener()
        initObSerVers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads chats every time the fragment resumes, for example after returning from
        // ChatActivity or FriendsListActivity; on first display this follows the load already
        // started in initList.
        viewModel.getMessage()
    }

    private fun initObSerVers() {
        // Delete results: Loading shows the progress dialog, Failure dismisses it, and Success
        // dismisses it and reloads the list so the removed chat disappears.
        friendsViewModel.deleteChat.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Loading -> {

                    dialog.show()
                }
                is UiState.Failure -> {
                    dialog.dismiss()
                }
                is UiState.Success -> {
                    dialog.dismiss()
                    Log.d(TAG, "initObSerVers() called with: state = $it")
                    Log.d(TAG, "initObSerVers() called with: state = ${it.data}")

                    dialog.dismiss()
                    viewModel.getMessage()
                }
            }
        }
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.message.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Loading -> {

                    dialog.show()
                }
                is UiState.Failure -> {
                    dialog.dismiss()
                }
                is UiState.Success -> {
                    dialog.dismiss()
                    // Each Success replaces the adapter's whole chat list; an empty result, for
                    // example zero chats, shows the lEmptyData layout instead.
                    recyclerViewAdapter.chats = it.data
                    recyclerViewAdapter.setDocumentId(prefs.documentID)
                    recyclerViewAdapter.setContext(requireContext())
                    if (it.data.isEmpty()) {
                        binding.lEmptyData.visibility = View.VISIBLE
                    } else {
                        binding.lEmptyData.visibility = View.GONE
                    }

                }
            }
        }
    }

    private fun initList() {
        viewModel.getMessage()
        binding.recyclerView.adapter = recyclerViewAdapter
        recyclerViewAdapter.eventListener = (object : MessageAdapter.EventListener {
            // In selection mode the add button is hidden and the cancel and delete buttons appear;
            // leaving selection mode reverses this.
            override fun onSelectedTableModeChanged(isSelectedTable: Boolean) {
                binding.bCancel.visibility = if (isSelectedTable) View.VISIBLE else View.GONE
                binding.bAddMessage.visibility = if (isSelectedTable) View.GONE else View.VISIBLE
                binding.bAddMessage.visibility = if (isSelectedTable) View.GONE else View.VISIBLE
                binding.bDeleteMessages.visibility = if (isSelectedTable) View.VISIBLE else View.GONE
            }

            override fun onLongClickListener(item: Chat) {
                // Remember the other participant's ID as the chat to delete
                if (item.config[0].documentID==prefs.documentID){
                    deleteItem= item.config[1].documentID
                }else{
                    deleteItem= item.config[0].documentID
                }
                Log.d(TAG, "onLongClickListener() called with: item = ${deleteItem}")
            }

            override fun onItemClick(item: Chat) {
                // Selection is cleared first, so the list is back in normal mode on return.
                recyclerViewAdapter.cancelSelectionMode()
                startActivity(ChatActivity.createIntent(requireContext(), item))
            }

            override fun onItemsRemove(list: List<Chat>) {
                dialog = ProcessingDialog(requireContext())
            }

        })
    }

    private fun setOnClickListener() {
        binding.bAddMessage.setOnClickListener {
            val intent = Intent(requireContext(), FriendsListActivity::class.java)
            startActivity(intent)
        }
        binding.bDeleteMessages.setOnClickListener {
            val deleteDialog: TwoActionDialog = TwoActionDialog(
                requireContext(),
                getString(R.string.sil),
                getString(R.string.butun_sohbet_gecmisini_silmek_istediginden_emin_misin),
                getString(R.string.evet),
                getString(R.string.vazgec),
            ) { type ->
                if (type) {
                    // Replacing the field means the deleteChat observer's dismiss calls act on
                    // this new dialog instance.
                    dialog = ProcessingDialog(requireContext())
                    dialog.show()
                    Log.d(TAG, "setOnClickListener() called ${deleteItem}")

                    // Deletes the chat tied to the stored ID; the outcome arrives through the
                    // deleteChat observer.
                    friendsViewModel.deleteChat(deleteItem!!)
                    recyclerViewAdapter.cancelSelectionMode()
                }

            }
            deleteDialog.show()


        }
        binding.bCancel.setOnClickListener {
            // Leaves selection mode without deleting anything.
            recyclerViewAdapter.cancelSelectionMode()

        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {
        /**
         * Tag used by every Log.d call in this class.
         */
        const val TAG = "MessageFragment"
    }
}
