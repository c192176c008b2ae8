/*
 * Turns a device location fetch and a reverse geocode into LiveData updates for observers.
 * getCurrentUserLocation runs LocationUtils' result through RXJavaUtils' init extension,
 * subscribes, and posts either coordinates or the error. getUserLocation asks the injected
 * Geocoder for at most one address on the IO dispatcher and posts the list.
 */
package com.bralavik.app.ui.home.viewModels

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralavik.app.utils.location.LocationUtils
import com.bralavik.app.utils.rxJava.RXJavaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class LocationViewModel @Inject constructor(
    private val context: Application, private val geocoder: Geocoder
) : ViewModel() {

    companion object {
        private val TAG = "LocationViewModel"
    }

    /**
     * On success the first element holds the coordinate pair and the second is null; on failure
     * the first is null and the second holds the error.
     */
    val currentUserLocation = MutableLiveData<Pair<Pair<Double, Double>?, Throwable?>>()
    val locationInfoResponse = MutableLiveData<List<Address>?>()


    /**
     * fetch user Current Location
     */
    fun getCurrentUserLocation() = viewModelScope.launch {
        with(RXJavaUtils) { LocationUtils.getCurrentLocation(context).init() }.subscribe({
            currentUserLocation.postValue(Pair(it, null))
        }, {
            currentUserLocation.postValue(Pair(null, it))
        })
    }

    /**
     * fetch user address from Latitude and Longitude
     */
    fun getUserLocation(latitude: Double, longitude: Double) =
        viewModelScope.launch(Dispatchers.IO) {
            val data: List<Address>? = try {
                // Any exception, including the one the not-null assertion throws on a null result,
                // becomes null, so observers get null instead of a crash.
                geocoder.getFromLocation(latitude, longitude, 1)!!
            } catch (e: Exception) {
                null
            }
            Log.d(TAG, "getUserLocation() called data: $data")
            locationInfoResponse.postValue(data)
        }

}
