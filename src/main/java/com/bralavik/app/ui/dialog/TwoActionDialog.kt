/*
 * Shows a modal dialog with a title, a message and one or two actions, and reports the user's
 * choice through onButtonClick. onCreate inflates the binding, sizes the window and sets
 * cancelability before initUI fills the views, so initUI needs the binding to exist. The positive
 * button reports true and the optional negative button reports false, and each one dismisses the
 * dialog after the callback returns.
 */
package com.bralavik.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bralavik.app.databinding.DialogTwoActionBinding

/**
 * This Dialog is used for displaying dialog for certain message
 * */
class TwoActionDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String? = null,
    private val iconResId: Int = 0,
    private val cancelable: Boolean? = true,
    private val onButtonClick: (isYes: Boolean) -> Unit,
) :
    Dialog(context) {
    /**
     * Set in onCreate; initUI reads it, so initUI must not run before onCreate.
     */
    private lateinit var binding: DialogTwoActionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTwoActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaces the window's default background, so only the inflated layout's own drawing
        // shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window spans the full width and is only as tall as its content.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A null cancelable counts as false, so only an explicit true lets Back or an outside
        // touch close the dialog; initUI may turn it off again.
        setCancelable(cancelable == true)
        initUI()
    }

    private fun initUI() {
        binding.tTitle.text = title
        // An empty title hides the view, so it takes no space above the message.
        if (title.isEmpty()) {
            binding.tTitle.visibility = View.GONE
        }
        binding.tMessage.text = this.message
        binding.bPositive.text = positiveText
        binding.bPositive.setOnClickListener {
            onButtonClick(true)
            dismiss()
        }
        // With no negative text the close button only dismisses and never calls onButtonClick, so
        // the caller gets no result on that path.
        if (negativeText == null) {
            binding.bClose.visibility = View.VISIBLE
            binding.bClose.setOnClickListener {
                dismiss()
            }
        } else {
            // With a negative choice the dialog can only be closed through its buttons
            setCancelable(false)
            binding.bNegative.text = negativeText
            binding.bNegative.setOnClickListener {
                onButtonClick(false)
                dismiss()
            }
            binding.bNegative.visibility = View.VISIBLE
        }
    }
}
