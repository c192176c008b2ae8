/*
 * Names the Firebase Storage root directory and its note image folder.
 */
package com.bralavik.app.utils

object FirebaseStorageConstants {
    val ROOT_DIRECTORY = "app"
    val NOTE_IMAGES = "note"
}
