/*
 * Shows a dialog with a title, a message and one or two buttons, and reports the pressed button
 * through onButtonClick, true for positive and false for negative, before dismissing. onCreate
 * inflates the layout, gives the window a transparent background at full width, applies the
 * cancelable flag and then fills the views. Passing negativeText reveals the negative button and
 * forces the dialog to be non-cancelable.
 */
package com.bralavik.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bralavik.app.databinding.DialogShareLocationBinding

class DialogShareLocation(
    context: Context,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String? = null,
    private val iconResId: Int = 0,
    private val cancelable: Boolean? = true,
    private val onButtonClick: (Boolean) -> Unit
) :
    Dialog(context) {

    private lateinit var binding: DialogShareLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DialogShareLocationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The transparent background lets the layout's own drawing show at the edges, and
        // MATCH_PARENT stretches the dialog across the screen width.
        window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Only an explicit true makes the dialog cancelable, so null acts like false. Cancelling
        // by back press or outside touch dismisses without calling onButtonClick.
        setCancelable(cancelable == true)

        initUI()

    }

    private fun initUI() {

        binding.tTitle.text = title

        // An empty title hides the title view entirely.
        if (title.isEmpty()) binding.tTitle.visibility = View.GONE

        binding.tMessage.text = message
        binding.bPositive.text = positiveText

        binding.bPositive.setOnClickListener {
            onButtonClick.invoke(true)
            dismiss()
        }

        // Without negative text, setup ends here and the cancelable value from onCreate stays in
        // effect.
        if (negativeText == null) return

        // A two-button dialog must be closed through one of its buttons, whatever cancelable was
        // passed.
        setCancelable(false)

        binding.bNegative.text = negativeText

        binding.bNegative.setOnClickListener {
            onButtonClick.invoke(false)
            dismiss()
        }

        binding.bNegative.visibility = View.VISIBLE

    }

}
