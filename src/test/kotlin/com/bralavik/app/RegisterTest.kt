/*
 * Robolectric tests of the registration form opened from the profile tab. They drive
 * CompliteInformationDialog through the photo pick and crop, the country choice, the phone entry
 * and the code screen, then check what users() reads back from db and what prefs holds. The
 * top-level helpers run the main looper with idle() after each tap, so the next lookup sees the
 * new screen or result. openPicker, rows and choose must run in that order, because choose answers
 * the request that openPicker captured. smsCode only works after a code has been logged under the
 * FirebaseAuthStub tag.
 */
package com.bralavik.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.ui.countryCode.CountryCodeActivity
import com.bralavik.app.ui.dialog.CompliteInformationDialog
import com.bralavik.app.ui.home.ProfileFragment
import com.bralavik.app.ui.verifyPhoneCode.VerifyPhoneCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

class RegisterTest : AppTest() {

    /**
     * Each document's data plus its id under "id", so a test can compare the id with the stored
     * documentID field; the !! fails the test on a document without data.
     */
    private fun users(): List<Map<String, Any?>> {
        return docs(db.collection("users")).map { it.data!! + ("id" to it.id) }
    }

    @Test
    fun newUserRegistersWithCroppedPhotoAndTheGatedTabOpens() {
        val main = startPaid()
        main.click(R.id.bProfile)

        // The storage permissions are granted before the tap, so the test can read the gallery
        // request straight from nextStartedActivityForResult.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        form(main).field<View>(R.id.bProfilePicture).performClick()
        idle()
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.data)
        // A 200x100 red PNG in the cache stands for the picked photo; because it is not square,
        // the later width-equals-height check shows that the crop step took effect.
        val picture = File(app.cacheDir, "picked.png")
        picture.outputStream().use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
        // The crop screen really runs through start(); its result code and intent are then handed
        // back to the form the way Android delivers them.
        val crop = shadowOf(main).nextStartedActivityForResult
        val cropper = start(crop.intent)
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()

        form(main).field<EditText>(R.id.etName).setText("Ayse")
        // Both an empty number and a two-digit one must be refused with the toast; an empty
        // FirebaseAuthStub log shows that no code was requested for them.
        for (refused in listOf("", "55")) {
            form(main).field<EditText>(R.id.etPhoneNumber).setText(refused)
            form(main).field<View>(R.id.bContinue).performClick()
            idle()
            assertEquals(app.getString(R.string.gecerli_bir_telefon_numarası_girerk_tekrar_dene), ShadowToast.getTextOfLatestToast())
            assertTrue(ShadowLog.getLogsForTag("FirebaseAuthStub").isEmpty())
        }
        // Storage that can't be written, as when the upload fails: the progress closes and says so.
        val storage = File(app.filesDir, "firebase-storage").apply { writeText("") }
        val (request, picker) = openPicker(main)
        choose(main, request, picker, rows(picker, "Turkey").single())
        form(main).field<EditText>(R.id.etPhoneNumber).setText("5551112233")
        form(main).field<View>(R.id.bContinue).performClick()
        idle()
        assertEquals(app.getString(R.string.bir_hata_olustu), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Removing the blocking file lets the next attempt, through continueAs, reach the code
        // screen.
        storage.delete()
        val verify = continueAs(main, "Ayse", "5551112233")
        val code = smsCode()
        enterCode(verify, "")
        assertEquals(app.getString(R.string.kodu_giriniz), ShadowToast.getTextOfLatestToast())
        // Picks a code that is sure to differ from the logged one: 111111 when the real code is
        // 000000, otherwise 000000.
        enterCode(verify, if (code == "000000") "111111" else "000000")
        assertEquals(app.getString(R.string.gecersiz_kod), ShadowToast.getTextOfLatestToast())
        enterCode(verify, code)

        // After the failed upload and both wrong codes there must be exactly one user, and its
        // stored documentID must equal its own document id.
        val user = users().single()
        assertEquals(user["id"], user["documentID"])
        assertEquals("Ayse", user["name"])
        // The local number 5551112233 chosen under Turkey's +90 is stored as +905551112233.
        assertEquals("+905551112233", user["phone"])
        // inJustDecodeBounds reads only the size; equal width and height, from a 200x100 source,
        // show that the uploaded file is the cropped picture, found through the path of the image
        // URI.
        val uploaded = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(Uri.parse(user["image"] as String).path, uploaded)
        assertTrue(uploaded.outWidth > 0)
        assertEquals(uploaded.outWidth, uploaded.outHeight)
        assertEquals(user["id"], prefs.documentID)
        assertEquals("+905551112233", prefs.phoneNumber)
        assertEquals(listOf(user["id"], "Ayse"), prefs.userData!!.let { listOf(it.documentID, it.name) })

        // next() starts whatever the code screen launched last; that must be MainActivity, the
        // code screen must be finishing, and the profile tab must now show ProfileFragment.
        val home = next(verify) as MainActivity
        assertTrue(verify.isFinishing)
        assertTrue(tab(home, R.id.bProfile) is ProfileFragment)
    }

    @Test
    fun registeredPhoneLogsInAgainAfterTheAppDataIsCleared() {
        // The user already exists in db and prefs is emptied, so the login has only the typed
        // phone number to go on.
        val stored = addUser("Ayse", "+905551112233")
        prefs.clear()
        val main = startPaid()
        main.click(R.id.bProfile)

        // The number is typed with spaces; the checks below expect it normalised to +905551112233
        // and matched to the stored user instead of creating a second one.
        val verify = continueAs(main, "Ayse", "555 111 22 33")
        enterCode(verify, smsCode())

        assertEquals(1, users().size)
        assertEquals(stored.documentID, prefs.documentID)
        assertEquals("+905551112233", prefs.phoneNumber)
        // The whole stored user, not just its id, must come back into prefs.userData.
        assertEquals(stored, prefs.userData)
        assertTrue(tab(next(verify) as MainActivity, R.id.bProfile) is ProfileFragment)
    }

    @Test
    fun countryPickerListsFiltersAndReturnsTheChoice() {
        val main = startPaid()
        main.click(R.id.bProfile)
        val (request, picker) = openPicker(main)

        // With an empty search all 249 entries must be listed; rows() lays the list out 50000 px
        // tall so that each of them becomes a child view.
        assertEquals(249, rows(picker, "").size)
        // The lowercase search must still match all three names, in this order, each labelled as
        // the name followed by its dialing code in parentheses.
        val turk = rows(picker, "turk")
        assertEquals(listOf("Turkey (+90)", "Turkmenistan (+993)", "Turks and Caicos Islands (+1649)"),
            turk.map { it.findViewById<TextView>(R.id.countryName)!!.text.toString() })
        assertTrue(turk.all { it.findViewById<ImageView>(R.id.ivCountyFlag)!!.drawable != null })

        // Choosing the second row, Turkmenistan, must finish the picker with RESULT_OK and set the
        // form's code label to +993.
        choose(main, request, picker, turk[1])
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("+993", form(main).field<TextView>(R.id.tphoneCountryCode).text.toString())
    }

    @Test
    fun theFormComesBackWhenTheSystemRecreatesTheScreen() {
        val main = startPaid()
        main.click(R.id.bProfile)
        form(main).field<EditText>(R.id.etName).setText("Ayse")

        // restored() saves the state and builds a new activity from it; the name typed earlier
        // must reappear in the new form.
        val again = restored(main) as MainActivity
        assertEquals("Ayse", form(again).field<EditText>(R.id.etName).text.toString())
    }
}

/* The registration form's steps, as a user takes them; the find-a-person test registers with them too. */

fun form(main: MainActivity): CompliteInformationDialog =
    main.supportFragmentManager.fragments.filterIsInstance<CompliteInformationDialog>().single()

/**
 * Looks only inside the dialog's own view; the !! fails the test when the id is not in that
 * layout.
 */
fun <T : View> CompliteInformationDialog.field(id: Int): T = requireView().findViewById<T>(id)!!

/** The picker that the form's country button opens, with the request it answers. */
fun openPicker(main: MainActivity): Pair<Intent, CountryCodeActivity> {
    // The request intent is kept before start() so that choose() can later answer exactly this
    // request.
    form(main).field<View>(R.id.bSelectedCountry).performClick()
    val request = shadowOf(main).nextStartedActivityForResult.intent
    return request to start(request) as CountryCodeActivity
}

/** The rows the picker shows after typing [search], all laid out. */
fun rows(picker: CountryCodeActivity, search: String): List<View> {
    // idle() lets the filter apply before the list is measured.
    picker.view<EditText>(R.id.etSearch).setText(search)
    idle()
    val list = picker.view<RecyclerView>(R.id.recyclerView)
    // Exact measure and layout at 1080 by 50000 px make the RecyclerView bind every row that fits;
    // otherwise childCount would count only what a normal screen shows.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 50000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Taps [row] and hands the picker's answer back to the form, as Android would. */
fun choose(main: MainActivity, request: Intent, picker: CountryCodeActivity, row: View) {
    row.performClick()
    // A row tap must finish the picker; only then are its resultCode and resultIntent forwarded to
    // the form.
    assertTrue(picker.isFinishing)
    shadowOf(main).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    idle()
}

/** Fills in the form as a user in Turkey would and continues; returns the code screen. */
fun continueAs(main: MainActivity, name: String, phone: String): VerifyPhoneCodeActivity {
    form(main).field<EditText>(R.id.etName).setText(name)
    val (request, picker) = openPicker(main)
    // Searching Turkey must give exactly one row, the +90 entry that the phone checks expect;
    // single() fails the test otherwise.
    choose(main, request, picker, rows(picker, "Turkey").single())
    form(main).field<EditText>(R.id.etPhoneNumber).setText(phone)
    form(main).field<View>(R.id.bContinue).performClick()
    idle()
    // Takes the activity MainActivity started last, so the continue tap must have opened the code
    // screen.
    return next(main) as VerifyPhoneCodeActivity
}

/**
 * Takes the six digits before "is your" in the last FirebaseAuthStub log line; the !! throws when
 * nothing matches, so a code must have been sent first.
 */
fun smsCode(): String =
    Regex("(\\d{6}) is your").find(ShadowLog.getLogsForTag("FirebaseAuthStub").last().msg)!!.groupValues[1]

fun enterCode(verify: VerifyPhoneCodeActivity, code: String) {
    // click() idles after the tap, so the resulting toast or next screen is ready when this
    // returns.
    verify.view<EditText>(R.id.etPhoneVeritifiction).setText(code)
    verify.click(R.id.bContinue)
}
