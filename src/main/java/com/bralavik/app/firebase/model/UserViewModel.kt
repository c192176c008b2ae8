/*
 * Lets the UI look up a user by number, send that user a request and check friendship. Each action
 * uses its own LiveData and follows the same flow: it sets Loading, then stores the injected
 * repository's callback result.
 */
package com.bralavik.app.firebase.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState
import javax.inject.Inject

class UserViewModel @Inject constructor(
    val repository: AppRepository
) : ViewModel() {

    private val _user = MutableLiveData<UiState<GetUser>>()
    private val _sendOutGoingRequest = MutableLiveData<UiState<String>>()
    private val _checkUserFriends = MutableLiveData<UiState<GetUser>>()

    val user: LiveData<UiState<GetUser>>
        get() = _user

    fun userCheckNumber(number: String) {
        _user.value = UiState.Loading
        // The number goes to checkNumberDatabase unchanged, and its UiState<GetUser> result
        // replaces Loading in user.
        repository.checkNumberDatabase(number) {
            _user.value = it
        }
    }

    val sendOutGoingRequest: LiveData<UiState<String>>
        get() = _sendOutGoingRequest

    fun sendOutGoingRequest(user: GetUser) {
        _sendOutGoingRequest.value = UiState.Loading
        repository.sendOutGoingRequest(user) {
            _sendOutGoingRequest.value = it

        }
    }

    val checkUserFriends: LiveData<UiState<GetUser>>
        get() = _checkUserFriends

    fun checkUserFriends(user: GetUser) {
        _checkUserFriends.value = UiState.Loading
        // Unlike the String results of the request actions, this result carries a GetUser, so
        // observers of checkUserFriends get a user object rather than a message.
        repository.checkUserFriends(user) {
            _checkUserFriends.value = it

        }
    }

}
