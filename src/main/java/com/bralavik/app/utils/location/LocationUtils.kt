/*
 * Reads the device's last known location once, as an RxJava Single of latitude and longitude. It
 * first checks both location permissions through PermissionUtils and fails if either is missing.
 * Otherwise it asks the fused location provider for its cached fix and emits that pair, or an
 * error when the task fails or holds no location.
 */
package com.bralavik.app.utils.location

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices
import com.bralavik.app.utils.permission.PermissionUtils
import io.reactivex.Single
import kotlin.Pair

object LocationUtils {
    private const val TAG = "LocationUtils"

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(context : Context): Single<Pair<Double, Double>> = Single.create<Pair<Double, Double>> { emitter ->
        val permissionUtils = PermissionUtils(context)
        if(!permissionUtils.isLocationPermissionsGranted()){
            emitter.onError(Error("MissingPermission"))
            return@create
        }
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationClient.lastLocation.addOnCompleteListener {
            // Nothing is emitted if the subscriber disposed before the task completed.
            if(emitter.isDisposed) return@addOnCompleteListener
            // A successful task may still carry a null result, and that case also ends in the
            // error branch.
            if (it.isSuccessful && it.result != null) {
                it.result?.let { location ->
                    emitter.onSuccess(Pair(location.latitude, location.longitude))
                }
            } else {
                emitter.onError(Error("Failed."))
            }
        }
    }
}
