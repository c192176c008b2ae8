/*
 * Checks runtime permissions against the held context. The general method maps each permission
 * name to whether it is granted now, and the location check builds on that map.
 */
package com.bralavik.app.utils.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class PermissionUtils(val context: Context) {

    fun isPermissionsGranted(permissionList: MutableList<String>): MutableMap<String, Boolean> {
        // Duplicate names collapse into one entry, and an empty list yields an empty map.
        val permissionListCheck = hashMapOf<String, Boolean>()
        permissionList.forEach {
            permissionListCheck[it] = ActivityCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }
        return permissionListCheck
    }

    fun isLocationPermissionsGranted(): Boolean {
        val results = PermissionUtils(this.context).isPermissionsGranted(
            mutableListOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
        // True only when both fine and coarse location are granted.
        return !(results.containsValue(false))
    }
}
