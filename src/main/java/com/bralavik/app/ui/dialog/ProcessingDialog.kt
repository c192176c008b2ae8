/*
 * A plain Dialog that inflates DialogProcessingBinding as its content in onCreate.
 */
package com.bralavik.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.bralavik.app.databinding.DialogProcessingBinding

/**
 * Shown while a request runs; the caller dismisses it when the result arrives, so the user
 * can't cancel it.
 */
class ProcessingDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogProcessingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogProcessingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The clear window background leaves only the layout's own shapes visible; a Dialog gets
        // its window when constructed, so the !! holds here.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
