/*
 * Empty injectable ViewModel; it holds no state and takes no dependencies.
 */
package com.bralavik.app.ui.home.viewModels

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SosViewModel @Inject constructor() : ViewModel()
