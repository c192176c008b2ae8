/*
 * Empty injectable ViewModel with no state, dependencies or methods.
 */
package com.bralavik.app.ui.home.viewModels

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProfileViewModel @Inject constructor(): ViewModel() {
}
