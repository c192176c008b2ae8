package com.bralavik.app.utils

/**
 * Field names must match the Firestore document keys exactly, or queries on them match nothing.
 */
object FireStoreDocumentField{
    /*---------------------------------------   Firestore Database Collections Document Fields ---------------------------------------*/
    val USER_ID = "user_id"
    /*---------------------------------------   Firestore Database Collections Document Fields ---------------------------------------*/
    val DATE = "date"
}
