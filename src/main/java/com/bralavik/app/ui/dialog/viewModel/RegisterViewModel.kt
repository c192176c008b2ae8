/*
 * Exposes the results of image update, registration, login and user deletion from AppRepository as
 * LiveData for a screen to observe. Each action first posts UiState.Loading to its own private
 * MutableLiveData, then starts the repository call and stores whatever state the callback returns.
 * Observers therefore see Loading followed by the final result, and the four streams never
 * overwrite one another.
 */
package com.bralavik.app.ui.dialog.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState
import javax.inject.Inject

class RegisterViewModel
@Inject
constructor(
    val repository: AppRepository
) : ViewModel() {


    private val _updateImage = MutableLiveData<UiState<String>>()
    private val _register = MutableLiveData<UiState<String>>()
    private val _login = MutableLiveData<UiState<String>>()
    private val _deleteUser = MutableLiveData<UiState<String>>()


    val image: LiveData<UiState<String>>
        get() {
            return _updateImage
        }

    fun updateImage(image: String) {
        _updateImage.value = UiState.Loading
        repository.updateImage(image) {
            // Assigning value must happen on the main thread, so the repository callback has to
            // arrive there.
            _updateImage.value = it
        }
    }

    val register: LiveData<UiState<String>>
        get() = _register

    fun register(user: GetUser) {
        _register.value = UiState.Loading
        repository.register(user) {
            _register.value = it

        }
    }

    val login: LiveData<UiState<String>>
        get() = _login

    fun login(number: String) {

        _login.value = UiState.Loading
        repository.login(number) {
            _login.value = it
        }
    }
    val delteUser: LiveData<UiState<String>>
        get() = _deleteUser

    fun deleteUser() {
        _deleteUser.value = UiState.Loading
        repository.deleteUser() {
            _deleteUser.value = it
        }
    }


}
