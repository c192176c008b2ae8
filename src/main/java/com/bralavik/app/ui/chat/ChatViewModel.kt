/*
 * Exposes chat data and send results to the UI as LiveData of UiState. Each public function first
 * sets its own MutableLiveData to UiState.Loading, then gives the matching AppRepository call a
 * callback that stores whatever state comes back. The five flows keep separate LiveData and share
 * no state. Observers subscribe to the read-only properties, while only this class writes the
 * private backing fields. Because the callbacks assign value directly, LiveData requires them to
 * run on the main thread.
 */
package com.bralavik.app.ui.chat

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.SendLocation
import com.bralavik.app.firebase.repository.SendMessage
import com.bralavik.app.utils.UiState
import javax.inject.Inject

class ChatViewModel @Inject constructor(val repository: AppRepository,private val context: Application,private val geocoder: Geocoder) : ViewModel() {

    private val _chatListener = MutableLiveData<UiState<ChatResponse>>()
    val chatListener: LiveData<UiState<ChatResponse>> get() = _chatListener

    /**
     * Loading is set before the repository call, so observers see it until the first result
     * arrives. If the repository calls back more than once, each result replaces the last.
     */
    fun chatListener(documentId:String){
        _chatListener.value = UiState.Loading
        repository.chatListener(documentId){
            _chatListener.value = it
        }
    }

    private val _chat = MutableLiveData<UiState<List<ChatResponse>>>()
    val chat: LiveData<UiState<List<ChatResponse>>> get() = _chat

    fun getChat(id:String){
        _chat.value = UiState.Loading
        repository.getChat(id){
            _chat.value = it
        }
    }


    private val _message = MutableLiveData<UiState<List<Chat>>>()
    val message: LiveData<UiState<List<Chat>>> get() = _message

    fun fetchMessageFriends(){
        _message.value = UiState.Loading
        repository.getMessageFriendsList {
            _message.value = it
        }
    }

    private val _sendMessage = MutableLiveData<UiState<String>>()
    val sendMessage: LiveData<UiState<String>> get() = _sendMessage

    /**
     * A new send overwrites the previous send's result with Loading, so only the latest outcome
     * stays visible to observers.
     */
    fun sendMessage(documentId:String,message: SendMessage){
        _sendMessage.value = UiState.Loading
        repository.sendTextMessage(documentId,message){
            _sendMessage.value = it
        }
    }


    private val _sendLocation = MutableLiveData<UiState<String>>()
    val sendLocation: LiveData<UiState<String>> get() = _sendLocation

    fun sendLocation(documentId:String,location: SendLocation){
        _sendLocation.value = UiState.Loading
        repository.sendLocationMessage(documentId,location){
            _sendLocation.value = it
        }
    }

    companion object{
        private const val TAG = "ChatViewModel"
    }
}
