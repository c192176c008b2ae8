/*
 * An injectable ViewModel with no state or methods of its own.
 */
package com.bralavik.app.ui.dialog.viewModel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FriendsDetailViewModel
@Inject
constructor() : ViewModel()
