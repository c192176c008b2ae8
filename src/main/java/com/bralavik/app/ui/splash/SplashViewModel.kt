/*
 * Loads Firebase Remote Config at startup by wrapping the task-based Firebase calls in an RxJava
 * Single and blocking on it inside an IO coroutine. A minimum fetch interval of zero is applied
 * first, so each load fetches from the server. Then fetchAndActivate runs. A failure in either
 * step surfaces as FirebaseFailedException, which initApp reports through debugStr and
 * initializationResponse. Success posts nothing.
 */
package com.bralavik.app.ui.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.bralavik.app.utils.Prefs
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val prefs: Prefs) : ViewModel() {

    /**
     * It extends Error rather than Exception, so a catch of Exception would not catch it, although
     * the Throwable catch in initApp does.
     */
    class FirebaseFailedException : Error("")

    val debugStr = MutableLiveData<String>()
    val initializationResponse = MutableLiveData<Throwable?>()

    /**
     * blockingGet suspends this thread until the Single finishes, so the work runs on
     * Dispatchers.IO. postValue is used because this is not the main thread.
     */
    fun initApp() = viewModelScope.launch(Dispatchers.IO) {
        try {
            initRemoteConfig().blockingGet()
        } catch (exception: Throwable) {
            Log.d("TAG", "initApp() called $exception")
            debugStr.postValue("FAILED!! Unable to get remote-config data.")
            initializationResponse.postValue(exception)
        }
    }

    private fun initRemoteConfig(): Single<Boolean> {
        // The Single emits success only after both the settings task and fetchAndActivate have
        // succeeded.
        return Single.create<Boolean> { emmiter ->
            // Apply the settings first, then fetch and activate the config
            Firebase.remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0L).build()
            )
                .addOnSuccessListener {
                    Firebase.remoteConfig.fetchAndActivate()
                        .addOnFailureListener {
                            // The Firebase task's own exception is not passed on; callers only see
                            // FirebaseFailedException.
                            emmiter.onError(FirebaseFailedException())
                        }
                        .addOnSuccessListener {
                            emmiter.onSuccess(true)
                        }
                }
                .addOnFailureListener { emmiter.onError(FirebaseFailedException()) }
        }
    }
}
