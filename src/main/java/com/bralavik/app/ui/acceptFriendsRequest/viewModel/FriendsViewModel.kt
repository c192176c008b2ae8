/*
 * Exposes friend lists, request lists, location history and several friend, request and chat
 * actions to the UI as observable UiState values backed by AppRepository. Each operation owns one
 * private MutableLiveData and a read-only LiveData view of it. Its method first publishes
 * UiState.Loading, then hands a callback to the matching repository method that publishes whatever
 * state comes back. Operations share no state with each other, so observers of one LiveData see
 * only that operation's results. Because value is assigned directly, both the calls and the
 * repository callbacks must run on the main thread.
 */
package com.bralavik.app.ui.acceptFriendsRequest.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState
import javax.inject.Inject

class FriendsViewModel @Inject constructor(val repository: AppRepository) : ViewModel() {

     /**
      * Holds the latest state of the friend list load. It has no initial value, so observers
      * receive nothing until getFriends is first called.
      */
     private val _friends = MutableLiveData<UiState<List<GetUser>>>()
     val friends: LiveData<UiState<List<GetUser>>> get() = _friends


     /**
      * Loading is set before the request so an observer sees it before any result arrives. Calling
      * again while a request is in flight lets each callback overwrite the value, so the last one
      * to answer wins.
      */
     fun getFriends() {
          _friends.value = UiState.Loading
          repository.getFriends { state -> _friends.value = state }
     }



     private val _history = MutableLiveData<UiState<List<GetLocation>>>()
     val history: LiveData<UiState<List<GetLocation>>> get() = _history


     /**
      * documentId is passed unchanged to the repository, which decides which history is loaded.
      */
     fun getHistory(documentId: String) {
          _history.value = UiState.Loading
          repository.getHistory(documentId){ state -> _history.value = state }
     }


     private val _incomingList = MutableLiveData<UiState<List<GetUser>>>()
     val incomingList: LiveData<UiState<List<GetUser>>> get() = _incomingList


     fun getInComingList() {
          _incomingList.value = UiState.Loading
          repository.getInComingRequesList { state -> _incomingList.value = state }
     }


     private val _outgoinList = MutableLiveData<UiState<List<GetUser>>>()
     val outgoinList: LiveData<UiState<List<GetUser>>> get() = _outgoinList


     fun getOutGoingList() {
          _outgoinList.value = UiState.Loading
          repository.getOutGoingRequestList { state -> _outgoinList.value = state }
     }


     /**
      * Shared by every call of deleteFriendsOutGoingRequest whichever user is passed, so results
      * for different users land on the same LiveData.
      */
     private val _deleteFriendsOutGoingRequest = MutableLiveData<UiState<String>>()
     val deleteFriendsOutGoingRequest: LiveData<UiState<String>> get() = _deleteFriendsOutGoingRequest


     fun deleteFriendsOutGoingRequest(user: GetUser) {
          _deleteFriendsOutGoingRequest.value = UiState.Loading
          repository.deleteFriendsOutGoingRequest(user) { state ->
               _deleteFriendsOutGoingRequest.value = state
          }
     }


     private val _deleteFriendsInComingRequest = MutableLiveData<UiState<String>>()
     val deleteFrinedsInComingRequest: LiveData<UiState<String>> get() = _deleteFriendsInComingRequest


     fun deleteFrinedsInComingRequest(user: GetUser) {
          _deleteFriendsInComingRequest.value = UiState.Loading
          repository.deleteFriendsInComingRequest(user) { state ->
               _deleteFriendsInComingRequest.value = state
          }
     }


     private val _acceptFriendsRequest = MutableLiveData<UiState<String>>()
     val acceptFriendsRequest: LiveData<UiState<String>> get() = _acceptFriendsRequest


     fun acceptFriendsRequest(user: GetUser) {
          _acceptFriendsRequest.value = UiState.Loading
          repository.acceptFriendsRequest(user) { state ->
               _acceptFriendsRequest.value = state
          }
     }


     private val _addOutGoingFriends = MutableLiveData<UiState<String>>()
     val addOutGoingFriends: LiveData<UiState<String>> get() = _addOutGoingFriends


     fun addOutGoingFriends(user: GetUser) {
          _addOutGoingFriends.value = UiState.Loading
          repository.addOutGoingRequestFriend(user) { state -> _addOutGoingFriends.value = state }
     }


     private val _delteMyFirends = MutableLiveData<UiState<String>>()
     val delteMyFriends: LiveData<UiState<String>> get() = _delteMyFirends


     fun deleteMyFirends(documentId: String) {
          _delteMyFirends.value = UiState.Loading
          repository.deleteMyFriends(documentId) { state ->
               _delteMyFirends.value = state
          }
     }


     private val _deleteChat = MutableLiveData<UiState<String>>()
     val deleteChat: LiveData<UiState<String>> get() = _deleteChat


     fun deleteChat(documentId: String) {
          _deleteChat.value = UiState.Loading
          repository.deleteChat(documentId) { state -> _deleteChat.value = state }
     }


     private val _checkRoom = MutableLiveData<UiState<String>>()
     val checkRoom: LiveData<UiState<String>> get() = _checkRoom


     /**
      * Follows the same Loading-then-callback pattern; the meaning of the returned String is
      * decided by the repository.
      */
     fun checkRoom(documentId: String) {
          _checkRoom.value = UiState.Loading
          repository.checkRoom(documentId) { state -> _checkRoom.value = state }
     }

}
