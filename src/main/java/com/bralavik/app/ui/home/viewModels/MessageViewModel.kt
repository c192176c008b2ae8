/*
 * Passes chat data from AppRepository to observers as UiState LiveData streams: the live chat
 * document, the chat list, the friends message list, and the results of sending text and location
 * messages. Each request method first publishes Loading, then gives the repository a callback that
 * replaces the value with whatever UiState it reports. Each stream pairs a private mutable backing
 * field with a read-only public view.
 */
package com.bralavik.app.ui.home.viewModels

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.SendLocation
import com.bralavik.app.firebase.repository.SendMessage
import com.bralavik.app.ui.chat.ChatResponse
import com.bralavik.app.utils.UiState
import javax.inject.Inject

class MessageViewModel @Inject constructor(
    val repository: AppRepository,
    private val context: Application,
    private val geocoder: Geocoder
) : ViewModel() {

    companion object {
        private val TAG = "ChatViewModel"
    }

    private val _chatListener = MutableLiveData<UiState<ChatResponse>>()
    val chatListener: LiveData<UiState<ChatResponse>>
        get() = _chatListener

    fun chatListener(documentId: String) {
        // Loading is set before the request so observers see progress until the first callback,
        // and calling again resets the stream to Loading.
        _chatListener.value = UiState.Loading
        repository.chatListener(documentId) {
            // This assigns value instead of using postValue, so the callback must arrive on the
            // main thread, because LiveData.setValue throws on any other thread.
            _chatListener.value = it
        }
    }

    //region Chat
    private val _chat = MutableLiveData<UiState<List<ChatResponse>>>()
    val chat: LiveData<UiState<List<ChatResponse>>>
        get() = _chat

    fun getChat(id: String) {
        _chat.value = UiState.Loading
        repository.getChat(id) {
            _chat.value = it
        }
    }
    //endregion

    //region Message
    private val _message = MutableLiveData<UiState<List<Chat>>>()
    val message: LiveData<UiState<List<Chat>>>
        get() = _message

    fun getMessage() {
        _message.value = UiState.Loading
        repository.getMessageFriendsList {
            _message.value = it
        }
    }
    //endregion

    //region Send Message
    private val _sendMessage = MutableLiveData<UiState<String>>()
    val sendMessage: LiveData<UiState<String>>
        get() = _sendMessage

    /**
     * The meaning of the String result comes from the repository; this method only relays Loading
     * and then that state.
     */
    fun sendMessage(documentId: String, sendMessage: SendMessage) {
        _sendMessage.value = UiState.Loading
        repository.sendTextMessage(documentId, sendMessage) {
            _sendMessage.value = it
        }
    }
    //endregion

    //region Send Location Message
    private val _sendLocation = MutableLiveData<UiState<String>>()
    val sendLocation: LiveData<UiState<String>>
        get() = _sendLocation

    fun sendLocation(documentId: String, sendLocation: SendLocation) {
        _sendLocation.value = UiState.Loading
        repository.sendLocationMessage(documentId, sendLocation) {
            _sendLocation.value = it
        }
    }
    //endregion

}
