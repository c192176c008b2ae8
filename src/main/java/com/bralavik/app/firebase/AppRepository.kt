/*
 * Declares the callback-based contract the app uses for users, friend requests, location history
 * and chat. Each operation returns Unit and reports its outcome through a result lambda taking a
 * UiState, whose type parameter is the success payload. RepositoryModule binds it to
 * AppRepositoryImp, so injected callers depend only on this interface.
 */
package com.bralavik.app.firebase

import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.firebase.repository.SendLocation
import com.bralavik.app.firebase.repository.SendMessage
import com.bralavik.app.ui.chat.ChatResponse
import com.bralavik.app.utils.UiState

interface AppRepository {
    fun register(user: GetUser, result:(UiState<String>) -> Unit)
    fun login(number: String, result:(UiState<String>) -> Unit)
    /**
     * Unlike register and login, this yields a GetUser payload rather than a String.
     */
    fun checkNumberDatabase(number: String, result:(UiState<GetUser>) -> Unit)
    fun sendOutGoingRequest(user: GetUser, result:(UiState<String>) -> Unit)
    fun getFriends(result:(UiState<List<GetUser>>) -> Unit)
    fun getOutGoingRequestList(result:(UiState<List<GetUser>>) -> Unit)
    fun checkUserFriends(user: GetUser, result:(UiState<GetUser>) -> Unit)
    fun getMessageFriendsList(result:(UiState<List<Chat>>) -> Unit)
    fun getInComingRequesList(result:(UiState<List<GetUser>>) -> Unit)
    fun addOutGoingRequestFriend(friends: GetUser, result:(UiState<String>) -> Unit)
    fun deleteFriendsOutGoingRequest(user: GetUser, result:(UiState<String>) -> Unit)
    fun deleteFriendsInComingRequest(user: GetUser, result:(UiState<String>) -> Unit)
    fun acceptFriendsRequest(user: GetUser, result:(UiState<String>) -> Unit)
    /**
     * Takes a document id, whereas the request methods above take a whole GetUser.
     */
    fun deleteMyFriends(documentId: String,result:(UiState<String>) -> Unit)
    fun updateImage(image: String,result:(UiState<String>) -> Unit)
    fun getHistory(documentId: String,result:(UiState<List<GetLocation>>) -> Unit)
    fun checkRoom(documentId: String,result:(UiState<String>) -> Unit)
    fun fetchRoom(documentId: String,result:(UiState<String>) -> Unit)
    fun getChat(id: String,result:(UiState<List<ChatResponse>>) -> Unit)
    fun sendTextMessage(documentId: String, sendMessage: SendMessage,result:(UiState<String>) -> Unit)
    fun sendLocationMessage(documentId: String, sendLocation: SendLocation,result:(UiState<String>)-> Unit)
    /**
     * Delivers a single ChatResponse, while getChat delivers a list.
     */
    fun chatListener(documentId:String,result:(UiState<ChatResponse>) -> Unit)
    fun deleteUser(result:(UiState<String>) -> Unit)
    fun deleteChat(documentId: String,result:(UiState<String>) -> Unit)


}
