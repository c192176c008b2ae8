/*
 * An injectable ViewModel that holds no state and does no work.
 */
package com.bralavik.app.ui.home.viewModels

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class HomeViewModel @Inject constructor() : ViewModel() {

}
