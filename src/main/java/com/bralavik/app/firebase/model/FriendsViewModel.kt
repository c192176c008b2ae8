/*
 * Exposes friends, incoming and outgoing requests, location history and friend or chat actions to
 * the UI as observable state, passing every piece of work to the injected repository. Each
 * operation pairs a private MutableLiveData with a read-only LiveData property and a trigger
 * method. The trigger first publishes UiState.Loading and then stores whatever UiState the
 * repository passes to its callback. Each trigger writes only its own field, so the operations
 * share no state.
 */
package com.bralavik.app.firebase.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState
import javax.inject.Inject

class FriendsViewModel @Inject constructor(
    val repository: AppRepository
) : ViewModel() {

    /**
     * Only this class writes these holders; the getters below return the same objects typed as
     * read-only LiveData.
     */
    private val _friends = MutableLiveData<UiState<List<GetUser>>>()
    private val _incomingList = MutableLiveData<UiState<List<GetUser>>>()
    private val _outgoinList = MutableLiveData<UiState<List<GetUser>>>()
    private val _history = MutableLiveData<UiState<List<GetLocation>>>()
    private val _deleteFriendsOutGoingRequest = MutableLiveData<UiState<String>>()
    private val _deleteFriendsInComingRequest = MutableLiveData<UiState<String>>()
    private val _acceptFriendsRequest = MutableLiveData<UiState<String>>()
    private val _addOutGoingFriends = MutableLiveData<UiState<String>>()
    private val _delteMyFirends = MutableLiveData<UiState<String>>()
    private val _deleteChat = MutableLiveData<UiState<String>>()
    private val _checkRoom = MutableLiveData<UiState<String>>()

    val friends: LiveData<UiState<List<GetUser>>>
        get() = _friends

    fun getFriends() {
        // Loading goes out before the request so observers can show progress; setValue works only
        // on the main thread, so this method and the repository callback must both run there.
        _friends.value = UiState.Loading
        repository.getFriends {

            // The result replaces Loading; if getFriends runs again before the first answer,
            // whichever callback fires last sets the final value.
            _friends.value = it
        }
    }

    val history: LiveData<UiState<List<GetLocation>>>
        get() = _history
    fun getHistory(documentId:String){
        _history.value = UiState.Loading
        repository.getHistory(documentId){
            _history.value = it
        }
    }

    val incomingList: LiveData<UiState<List<GetUser>>>
        get() = _incomingList

    fun getInComingList() {
        _incomingList.value = UiState.Loading
        repository.getInComingRequesList {
            _incomingList.value = it
        }
    }

    val outgoinList: LiveData<UiState<List<GetUser>>>
        get() = _outgoinList

    fun getOutGoingList() {
        _outgoinList.value = UiState.Loading
        repository.getOutGoingRequestList {
            _outgoinList.value = it
        }
    }

    val deleteFriendsOutGoingRequest: LiveData<UiState<String>>
        get() = _deleteFriendsOutGoingRequest

    fun deleteFriendsOutGoingRequest(user: GetUser) {
        _deleteFriendsOutGoingRequest.value = UiState.Loading
        repository.deleteFriendsOutGoingRequest(user) {
            _deleteFriendsOutGoingRequest.value = it
        }
    }

    /**
     * A property and a function may share a name in Kotlin, so both members are called
     * deleteFrinedsInComingRequest, and both use _deleteFriendsInComingRequest.
     */
    val deleteFrinedsInComingRequest: LiveData<UiState<String>>
        get() = _deleteFriendsInComingRequest

    fun deleteFrinedsInComingRequest(user: GetUser) {
        _deleteFriendsInComingRequest.value = UiState.Loading
        repository.deleteFriendsInComingRequest(user) {
            _deleteFriendsInComingRequest.value = it
        }
    }

    val acceptFriendsRequest: LiveData<UiState<String>>
        get() = _acceptFriendsRequest

    fun acceptFriendsRequest(user: GetUser) {
        _acceptFriendsRequest.value = UiState.Loading
        repository.acceptFriendsRequest(user) {
            _acceptFriendsRequest.value = it
        }
    }

    val addOutGoingFriends: LiveData<UiState<String>>
        get() = _addOutGoingFriends

    fun addOutGoingFriends(user: GetUser) {
        _addOutGoingFriends.value = UiState.Loading
        repository.addOutGoingRequestFriend(user) {
            _addOutGoingFriends.value = it
        }
    }

    val delteMyFriends: LiveData<UiState<String>>
        get() = _delteMyFirends

    /**
     * Takes a document id, not a GetUser, and writes to _delteMyFirends, which is read through
     * delteMyFriends.
     */
    fun deleteMyFirends(documentId: String) {
        _delteMyFirends.value = UiState.Loading
        repository.deleteMyFriends(documentId) {
            _delteMyFirends.value = it
        }
    }

    val deleteChat : LiveData<UiState<String>>
        get() = _deleteChat

    fun deleteChat(documentId: String){
        _deleteChat.value = UiState.Loading
        repository.deleteChat(documentId){
            _deleteChat.value = it
        }
    }

    val checkRoom : LiveData<UiState<String>>
        get() = _checkRoom

    fun checkRoom(documentId: String){
        _checkRoom.value = UiState.Loading
        repository.checkRoom(documentId){
            _checkRoom.value = it
        }
    }

}
