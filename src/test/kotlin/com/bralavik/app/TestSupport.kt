/*
 * Shared helpers for the Robolectric tests: they start activities, advance the paused main looper
 * and read back what the screen shows. Nearly every helper ends with idle(), so a caller sees the
 * effect of a start, tap or restore right away. idleUntil is for work that finishes on other
 * threads.
 */
package com.bralavik.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs what is due on the main thread, after letting [seconds] pass. */
fun idle(seconds: Long = 0) {
    // idleFor moves the clock forward and runs delayed posts as they come due; the plain idle then
    // runs whatever those posts queued.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts [intent]'s activity as Android would, and runs what it posts. */
fun start(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    idle()
    return activity
}

/** [activity] as the system brings it back after a rotation or a process restore: a new one from its saved state. */
fun restored(activity: Activity): Activity {
    val state = Bundle()
    // Fills state as the system would before the old activity is destroyed.
    InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state)
    return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get().also { idle() }
}

/** The activity [from] started last, started in its turn. */
fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity)

/** The texts a user sees on [view], in layout order. */
fun texts(view: View): List<String> = when {
    // Hidden views are skipped together with their children, and blank texts are dropped.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

/** Taps the view [id] of this screen and runs what the tap posts. */
fun Activity.click(id: Int) {
    view<View>(id).performClick()
    idle()
}

/** Runs the main thread until [done], letting background work (list diffs, location, geocoding) finish meanwhile. */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        idle()
        // 500 rounds with 10 ms sleeps give background work about 5 s of real time before the test
        // fails.
        if (done()) return idle()
        Thread.sleep(10)
    }
    org.junit.Assert.fail("timed out")
}
