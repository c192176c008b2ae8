/*
 * Vibrates with a timing pattern, using the waveform API on Android O and later and the older
 * pattern call before that; nothing happens if there is no vibrator service.
 */
package com.bralavik.app.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

object VibrationUtils {
    /**
     * Default: wait 0, buzz 100, pause 50, buzz 100 ms.
     */
    fun vibrate(context: Context, pattern: LongArray = longArrayOf(0,100,50,100)) {
        val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)

        vibrator?.let { vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The second argument is the repeat index; DEFAULT_AMPLITUDE is -1, so the pattern
                // plays once.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        pattern,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate(pattern, VibrationEffect.DEFAULT_AMPLITUDE)
            }
        }
    }
}
