/*
 * Holds the Firestore collection name used for task documents.
 */
package com.bralavik.app.utils

object FireDatabase {
    /*---------------------------------------   Firestore Database Collections ---------------------------------------*/
    val TASK="task"
}
