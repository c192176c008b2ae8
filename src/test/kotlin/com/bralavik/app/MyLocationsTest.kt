/*
 * Checks the location history page: entries are listed newest first with their formatted date and
 * time, and a tap opens the detail screen, which puts a marker on the map.
 */
package com.bralavik.app

import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.ui.home.MyLocationFragment
import com.bralavik.app.ui.myLocationDetail.MyLocationDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import java.util.TimeZone

class MyLocationsTest : AppTest() {
    /**
     * Captured when the test instance is built, so restoreZone can undo the UTC forced by the
     * test.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun historyIsListedNewestFirstAndATapShowsThePlaceOnTheMap() {
        // UTC makes the formatted dates and times the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val main = startPaid()
        val me = addUser("Ayse", "+905551112233")
        signIn(me)
        // no code writes the history: it is this test's input (timestamps in seconds)
        val locations = db.collection("users").document(me.documentID).collection("locations")
        locations.add(GetLocation("Kadikoy, Istanbul", 40.99, 29.02, 1709456700)) // 3 Mar 2024 09:05
        locations.add(GetLocation("Besiktas, Istanbul", 41.04, 29.01, 1710441600)) // 14 Mar 2024 18:40
        idle()

        val page = tab(main, R.id.bPastLocation) as MyLocationFragment
        idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The larger timestamp comes first; dates are day:month:year and hours are not
        // zero-padded, while minutes are.
        assertEquals(
            listOf(
                "Besiktas, Istanbul", "(41.04,29.01)", "14:3:2024", "18:40",
                "Kadikoy, Istanbul", "(40.99,29.02)", "3:3:2024", "9:05"
            ),
            texts(list)
        )

        ShadowLog.clear()
        // Child 1 is the older entry, the second row in newest-first order.
        list.getChildAt(1).performClick()
        val detail = next(main) as MyLocationDetailActivity
        assertEquals(listOf("Kadikoy, Istanbul", "3:3:2024", "9:05"), texts(detail))
        // The detail screen's marker is found in the map stub's log by its coordinates.
        assertTrue(ShadowLog.getLogsForTag("GoogleMapStub").any { it.msg == "addMarker lat/lng: (40.99,29.02)" })
    }
}
