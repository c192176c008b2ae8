/*
 * Exposes the repository's friend, location-history, friend-request and chat operations to the UI
 * as observable state. Every operation follows one pattern. A private MutableLiveData holds a
 * UiState, and a getter exposes it read-only. The trigger method sets UiState.Loading, then passes
 * the repository a callback that stores whatever UiState comes back. Observers therefore see
 * Loading followed by the repository's result on each call. All writes use setValue, so triggers
 * and callbacks must run on the main thread.
 */
package com.bralavik.app.ui.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState
import javax.inject.Inject

/**
 * The injected repository is the only source of results; all eleven LiveData fields are filled
 * from its callbacks.
 */
class MyLocationViewModel @Inject constructor(val repository: AppRepository) : ViewModel() {

    //Friends
    private val _friends = MutableLiveData<UiState<List<GetUser>>>()
    /**
     * Read-only view of _friends, so only this class can post new states.
     */
    val friends: LiveData<UiState<List<GetUser>>> get() = _friends
    fun getFriends() {
        // Loading is posted before the request starts. A second call while one is pending posts
        // Loading again, and whichever callback arrives last sets the final value.
        _friends.value = UiState.Loading
        repository.getFriends {
            _friends.value = it
        }
    }

    //History
    private val _history = MutableLiveData<UiState<List<GetLocation>>>()
    val history: LiveData<UiState<List<GetLocation>>> get() = _history
    fun getHistory(documentId: String) {
        _history.value = UiState.Loading
        // documentId goes to the repository unchanged; no check is done here, so an empty id
        // reaches the repository as is.
        repository.getHistory(documentId) {
            _history.value = it
        }
    }

    //Incoming Request
    private val _incomingList = MutableLiveData<UiState<List<GetUser>>>()
    val incomingList: LiveData<UiState<List<GetUser>>> get() = _incomingList
    fun getInComingList() {
        _incomingList.value = UiState.Loading
        repository.getInComingRequesList {
            _incomingList.value = it
        }
    }

    //OutGoing Request
    private val _outgoinList = MutableLiveData<UiState<List<GetUser>>>()
    val outgoinList: LiveData<UiState<List<GetUser>>> get() = _outgoinList
    fun getOutGoingList() {
        _outgoinList.value = UiState.Loading
        repository.getOutGoingRequestList {
            _outgoinList.value = it
        }
    }

    //Delete OutGoing Request
    private val _deleteFriendsOutGoingRequest = MutableLiveData<UiState<String>>()
    val deleteFriendsOutGoingRequest: LiveData<UiState<String>> get() = _deleteFriendsOutGoingRequest
    fun deleteFriendsOutGoingRequest(user: GetUser) {
        _deleteFriendsOutGoingRequest.value = UiState.Loading
        // The action fields carry a UiState of String rather than a list, giving observers one
        // String payload per call.
        repository.deleteFriendsOutGoingRequest(user) {
            _deleteFriendsOutGoingRequest.value = it
        }
    }

    //Delete InComing Request
    private val _deleteFriendsInComingRequest = MutableLiveData<UiState<String>>()
    val deleteFrinedsInComingRequest: LiveData<UiState<String>> get() = _deleteFriendsInComingRequest
    fun deleteFrinedsInComingRequest(user: GetUser) {
        _deleteFriendsInComingRequest.value = UiState.Loading
        repository.deleteFriendsInComingRequest(user) {
            _deleteFriendsInComingRequest.value = it
        }
    }

    //Accept Request
    private val _acceptFriendsRequest = MutableLiveData<UiState<String>>()
    val acceptFriendsRequest: LiveData<UiState<String>> get() = _acceptFriendsRequest
    fun acceptFriendsRequest(user: GetUser) {
        _acceptFriendsRequest.value = UiState.Loading
        repository.acceptFriendsRequest(user) {
            _acceptFriendsRequest.value = it
        }
    }

    //AddFriend
    private val _addOutGoingFriends = MutableLiveData<UiState<String>>()
    val addOutGoingFriends: LiveData<UiState<String>> get() = _addOutGoingFriends
    fun addOutGoingFriends(user: GetUser) {
        _addOutGoingFriends.value = UiState.Loading
        repository.addOutGoingRequestFriend(user) {
            _addOutGoingFriends.value = it
        }
    }

    //Delete friends
    private val _delteMyFirends = MutableLiveData<UiState<String>>()
    val delteMyFriends: LiveData<UiState<String>> get() = _delteMyFirends
    fun deleteMyFirends(documentId: String) {
        _delteMyFirends.value = UiState.Loading
        repository.deleteMyFriends(documentId) {
            _delteMyFirends.value = it
        }
    }

    //Delete chat
    private val _deleteChat = MutableLiveData<UiState<String>>()
    val deleteChat: LiveData<UiState<String>> get() = _deleteChat
    fun deleteChat(documentId: String) {
        _deleteChat.value = UiState.Loading
        repository.deleteChat(documentId) {
            _deleteChat.value = it
        }
    }

    /**
     * This operation has no section label but follows the same Loading-then-result pattern for
     * documentId.
     */
    private val _checkRoom = MutableLiveData<UiState<String>>()
    val checkRoom: LiveData<UiState<String>> get() = _checkRoom
    fun checkRoom(documentId: String) {
        _checkRoom.value = UiState.Loading
        repository.checkRoom(documentId) {
            _checkRoom.value = it
        }
    }
}
