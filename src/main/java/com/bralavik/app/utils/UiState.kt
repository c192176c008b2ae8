package com.bralavik.app.utils

/**
 * Loading and Failure use Nothing, so covariance lets them stand in for any UiState<T>.
 */
sealed class UiState<out T> {
    /** This state uses for loading the data **/
    object Loading : UiState<Nothing>()

    /** This state uses for once we receive the data **/
    data class Success<out T>(val data: T) : UiState<T>()

    /** This state is used when we got any error while loading or receiving the data **/
    data class Failure(val error: String?) : UiState<Nothing>()
}
