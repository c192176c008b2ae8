// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which the KTX
// extension properties hang on (see remoteconfig/ktx/RemoteConfig.kt).
package com.google.firebase.ktx

object Firebase
