/*
 * Collects Firestore collection names for friends, users, rooms, requests, locations and messages,
 * plus a 3000 ms game length and the interstitial ad unit identifier.
 */
package com.bralavik.app.utils

object FireStoreCollection {
    /*---------------------------------------   Firestore Database Collections ---------------------------------------*/
    const val GAME_LENGTH_MILLISECONDS: Long = 3000

    private const val TEST_AD_ID = "ca-app-pub-3940256099942544/1033173712"
    private const val RELEASE_ID = "ca-app-pub-0000000000000000/0000000000"
    val FRIENDS="friends"
    val USER = "users"
    val ROOMS="rooms"
    val OUTGOINGREQUEST="outgoing_request"
    val INCOMINGREQUEST="incoming_request"
    val LOCATIONS="locations"
    val MESSAGES="messages"
    /**
     * The public ad identifier resolves to RELEASE_ID.
     */
    val INTERSTITIAL_AD_ID = RELEASE_ID
}
