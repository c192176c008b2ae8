/*
 * Shows the current user's saved location history as a list and opens a detail screen for a tapped
 * entry. onCreateView inflates the view, gets the view model, builds the progress dialog and then
 * calls initUi and initObservers. initUi asks the view model for the history of prefs.documentID.
 * The observer turns each UiState into dialog visibility or a list update. onResume repeats
 * initUi, so the list is reloaded whenever the screen comes back into view.
 */
package com.bralavik.app.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bralavik.app.databinding.FragmentMyLocationBinding
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.home.adapter.GetLocationHistoryAdapter
import com.bralavik.app.ui.home.viewModels.MyLocationViewModel
import com.bralavik.app.ui.myLocationDetail.MyLocationDetailActivity
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MyLocationFragment : Hilt_MyLocationFragment() {

    private var _binding: FragmentMyLocationBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used between onCreateView and the
     * view's destruction.
     */
    private val binding get() = _binding!!
    private lateinit var dialog : ProcessingDialog
    @Inject lateinit var prefs : Prefs
    private lateinit var viewModel : MyLocationViewModel
    private val getLocationHistoryListAdapter= GetLocationHistoryAdapter()
    companion object{
        private const val TAG = "MyLocationFragment"
    }
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        _binding = FragmentMyLocationBinding.inflate(inflater,container,false)
        // ViewModelProvider(this) ties the view model to the fragment rather than to its view, so
        // it survives view recreation.
        viewModel = ViewModelProvider(this)[MyLocationViewModel::class.java]
        dialog = ProcessingDialog(requireContext())
        initUi()
        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
        // even if the fragment lives on.
        initObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the first onCreateView, so on first display getHistory is
        // called twice.
        initUi()
    }
    private fun initUi() {
        viewModel.getHistory(prefs.documentID)

        binding.recyclerView.adapter = getLocationHistoryListAdapter
        // The click lambda receives the tapped history item and passes its address, coordinates
        // and timestamp to the detail screen.
        getLocationHistoryListAdapter.onItemClick = {
            MyLocationDetailActivity().launch(requireContext(),it.address,it.latitude,it.longitude, it.timestamp)
        }
    }

    private fun initObservers() {
        viewModel.history.observe(viewLifecycleOwner) {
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
                    // The result is copied into a mutable list before being handed to the adapter.
                    getLocationHistoryListAdapter.updateList(it.data.toMutableList())
                }
            }
        }
    }
}
