/*
 * Collects a name, an optional profile photo and a phone number, then either registers a new user
 * through phone verification or edits an existing user's profile and copies the new name and image
 * into related Firestore documents. Which path runs depends on prefs.documentID. When it is empty,
 * Continue validates the number, uploads a cropped photo if there is one, and starts Firebase
 * phone verification, whose callbacks hand off to VerifyPhoneCodeActivity. When it is set,
 * update() writes the name and an image URL to the view model, and a successful image state
 * triggers imageAndNameUpdate, which refreshes prefs.userData and spreads the change to friend
 * lists, request lists and rooms. The chosen country in currentCountry drives the dial code, flag,
 * number formatting and validation.
 */
package com.bralavik.app.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.i18n.phonenumbers.Phonenumber
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.bralavik.app.MainActivity
import com.bralavik.app.databinding.DialogCompleteMyInformationBinding
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.countryCode.CountryCodeActivity
import com.bralavik.app.ui.dialog.viewModel.RegisterViewModel
import com.bralavik.app.ui.verifyPhoneCode.VerifyPhoneCodeActivity
import com.bralavik.app.utils.ConcatUtils
import com.bralavik.app.utils.FireStoreCollection
import com.bralavik.app.utils.PhoneNumberUtils
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import com.bralavik.app.utils.bitmap.BitmapUtil
import com.bralavik.app.utils.countryPicker.CountryListModel.CountryListModelItem
import com.bralavik.app.utils.countryPicker.CountryListUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Hilt injects prefs into this fragment. The context constructor parameter is neither stored nor
 * read.
 */
@AndroidEntryPoint(DialogFragment::class)
class CompliteInformationDialog(context: Context? = null) : Hilt_CompliteInformationDialog() {

    /**
     * JPEG copy re-encoded from the crop result. Uploads read photoUri, not this file.
     */
    var newPhoto: File? = null
    private lateinit var db: FirebaseFirestore
    private lateinit var viewModel: RegisterViewModel
    /**
     * Image URL that gets registered or saved. It holds the upload's download URL, the stored
     * image or the default avatar. An empty value means the photo was deleted, and update() swaps
     * in the default.
     */
    var imageUrl: String = ""
    /**
     * Built in onCreateView. sendVerificationCode reads it, and that can only happen after a
     * Continue click, so it is already set by then.
     */
    private lateinit var callbacks: OnVerificationStateChangedCallbacks
    private lateinit var binding: DialogCompleteMyInformationBinding
    /**
     * Progress dialog shown while uploads, verification or the profile refresh run. The success
     * and failure handlers close it.
     */
    private lateinit var dialog: ProcessingDialog

    @Inject
    lateinit var prefs: Prefs

    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Set in onCodeSent and passed on to VerifyPhoneCodeActivity.
     */
    private var mVerificationId: String? = null
    private var forceResendingToken: ForceResendingToken? = null
    /**
     * Same value as pickImage. A gallery pick started with this code is therefore handled by the
     * pickImage branch of onActivityResult.
     */
    private val PICK_GALLERY = 100
    /**
     * The user's previous data as it sits in each room's config array. roomUpdate removes this
     * exact value before adding the new one.
     */
    var myFirstdata : GetUser?=null

    private val pickImage = 100
    private var photoUri: Uri? = null
    private var capturedImageUri: Uri? = null
    private val REQUEST_CODE = 200
    private val PERMISSION_CODE = 1001
    private val IMAGE_CHOOSE = 1000

    /**
     * Starts as the device's current country and is replaced by the pickers. Its dialCode is
     * prefixed for validation, and its code selects the number formatting and flag.
     */
    private lateinit var currentCountry: CountryListModelItem

    private lateinit var stroge: FirebaseStorage

    /**
     * Kept so that updatePhonePicker can detach the previous country's watcher before attaching a
     * new one. Otherwise two formatters would rewrite the same text.
     */
    private var textFormatter: PhoneNumberFormattingTextWatcher? = null
    private var parsedPhoneNumber: Phonenumber.PhoneNumber? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onCountryPicked
        )

    companion object {
        internal const val TAG = "CompliteInformationDialog"
    }




    lateinit var auth: FirebaseAuth

    /**
     * Steps run in a set order. The binding and currentCountry must exist before updatePhonePicker
     * and initUI use them. The verification callbacks are assigned before any click handler can
     * reach sendVerificationCode.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogCompleteMyInformationBinding.inflate(layoutInflater)
        firebaseAuth = FirebaseAuth.getInstance()
        auth = FirebaseAuth.getInstance()
        currentCountry = CountryListUtils.getCurrentCountry(requireContext())
        db = FirebaseFirestore.getInstance()
        viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        dialog = ProcessingDialog(requireContext())
        stroge = FirebaseStorage.getInstance()
        updatePhonePicker()


        setOnClicklistener()
        initUI()
        initObservers()




        // The three callbacks cover Firebase verifying the number itself, a failure, and a code
        // being sent for the user to type.
        callbacks = object : OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                signInWithPhoneAuthCredential(phoneAuthCredential)
            }

            // On failure the dialog stays open, so the user can correct the number and press
            // Continue again.
            override fun onVerificationFailed(e: FirebaseException) {
                Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
                Log.d(TAG, "onVerificationFailed() called with: e = ${e.message}")
                binding.bContinue.isEnabled = true
                dialog.dismiss()
            }

            override fun onCodeSent(
                verifictionId: String, token: ForceResendingToken
            ) {
                Log.d(TAG, "onCodeSent: $verifictionId")
                mVerificationId = verifictionId
                forceResendingToken = token
                dialog.dismiss()




                // Hands the full number, name and final imageUrl to the code-entry screen together
                // with the verification id. The number is the dial code text joined to the typed
                // text; for example "+44" and "7911 123456" give "+447911 123456", keeping any
                // spaces the formatter inserted. This dialog then closes.
                VerifyPhoneCodeActivity().launch(
                    requireContext(),
                    "${binding.tphoneCountryCode.text}${binding.etPhoneNumber.text}",
                    binding.etName.text.toString(),
                    imageUrl,
                    mVerificationId!!
                )
                dialog.dismiss()
                dismiss()
            }
        }





        return binding.root
    }

    /**
     * Collects a true flag for each failed check and returns true only when there are none. Only
     * the phone number is checked, so an empty name passes. Validation keeps digits only: dial
     * code "+44" with "7911 123456" is checked as "+447911123456". A blank or invalid number shows
     * a toast and returns false.
     */
    @Throws(IOException::class)
    private fun checkAllInputs() : Boolean {
        val inputs = mutableListOf<Boolean>()
        val isValidNumber = PhoneNumberUtils.isValidNumber(
            currentCountry.dialCode + binding.etPhoneNumber.text.filter { it.isDigit() })
        if (binding.etPhoneNumber.text.isBlank() || !isValidNumber) {
            Toast.makeText(requireContext(),getString(com.bralavik.app.R.string.gecerli_bir_telefon_numarası_girerk_tekrar_dene),Toast.LENGTH_SHORT).show()
            inputs.add(true)
        }

        return !inputs.contains(true)
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // On success the user is signed in and MainActivity is started. A failure is shown and
        // hides the progress dialog, as a failed verification does.
        firebaseAuth.signInWithCredential(credential).addOnSuccessListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            this.dismiss()
        }.addOnFailureListener {
            Toast.makeText(requireContext(), it.message.toString(), Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
    }


    private fun setOnClicklistener() {
        // Asks for storage permissions, which lead to the gallery, and hides the keyboard.
        binding.bProfilePicture.setOnClickListener {
            Log.d(TAG, "setOnClicklistener() requestGalery ")
            requestGalery()
            hideKeyboard()
        }

        // The picked country comes back in onCountryPicked.
        binding.bSelectedCountry.setOnClickListener {
            launcher.launch(Intent(requireContext(), CountryCodeActivity::class.java))
        }

        binding.bContinue.setOnClickListener {

            // A stored documentID means the user already exists, so the phone number is not
            // re-verified and only the profile is updated. A new user's number must be valid.
            if (prefs.documentID.isEmpty() && checkAllInputs()){
                // Shown before register() because the upload and verification finish
                // asynchronously. The verification callbacks or uploadFailed close it.
                dialog.show()
                register()
            }
            if (prefs.documentID.isNotEmpty()){
                update()
            }


        }

        binding.bDismisDialog.setOnClickListener {
            this.dismiss()
        }

        binding.bDeletePicture.setOnClickListener {
            binding.ivIcon.visibility = View.VISIBLE
            binding.bDeletePicture.visibility = View.GONE
            binding.iVUserPhoto.visibility = View.GONE
            imageUrl = ""
            // No photo selected: register/update fall back to the default avatar
            photoUri = null
        }

    }

    /**
     * viewModel.image reports the progress of updateImage. Success starts the profile fan-out.
     * Failure only logs the error and hides the progress dialog, so this dialog stays open.
     */
    private fun initObservers() {
        viewModel.image.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiState.Loading -> {
                    dialog.show()
                }
                is UiState.Failure -> {
                    dialog.dismiss()
                    Log.e(TAG, "" + "initUi: ${result.error}")
                }
                is UiState.Success -> {
                    dialog.dismiss()
                    imageAndNameUpdate()
                }


            }
        }
    }

    /**
     * Reads the user's document back instead of relying on local fields. Gson turns the document's
     * map into a JSON tree and then into a GetUser. It saves that to prefs and starts four
     * independent asynchronous updates. This dialog closes once the read succeeds, without waiting
     * for those updates.
     */
    private fun imageAndNameUpdate() {
        db.collection(FireStoreCollection.USER).document(prefs.documentID).get()
            .addOnSuccessListener { user ->
                val gson = Gson()
                val jsonTree = gson.toJsonTree(user.data)
                val data = gson.fromJson(jsonTree, GetUser::class.java)

                Log.d(TAG, "imageAndNameUpdate() called with: documents = ${data}")

                prefs.userData = data
                friendsUpdate(data)
                outGoingUpdate(data)
                inComingRequestUpdate(data)
                roomUpdate(data)
                dialog.dismiss()
                this.dismiss()
            }
    }

    private fun myFirestPrefs(userData: GetUser){
        myFirstdata = userData
    }

    /**
     * For each user listed in this user's incoming requests, finds this user's entry in that
     * user's outgoing requests by documentID and rewrites its name and image. The two fields are
     * separate writes, so one can land without the other.
     */
    private fun inComingRequestUpdate(data: GetUser) {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.INCOMINGREQUEST).get()
            .addOnSuccessListener { documents ->
                for (document in documents){
                    val gson = Gson()
                    val jsonTree = gson.toJsonTree(document.data)
                    val getUser = gson.fromJson(jsonTree, GetUser::class.java)

                    db.collection(FireStoreCollection.USER).document(getUser.documentID)
                        .collection(FireStoreCollection.OUTGOINGREQUEST)
                        .whereEqualTo("documentID", prefs.documentID)
                        .get().addOnSuccessListener { friends ->
                            for (user in friends){
                                db.collection(FireStoreCollection.USER).document(getUser.documentID)
                                    .collection(FireStoreCollection.OUTGOINGREQUEST)
                                    .document(user.id).update("name",data.name)

                                db.collection(FireStoreCollection.USER).document(getUser.documentID)
                                    .collection(FireStoreCollection.OUTGOINGREQUEST)
                                    .document(user.id).update("image",data.image)
                            }
                        }
                }
            }
    }

    /**
     * Mirror of inComingRequestUpdate. For each user this user sent a request to, it rewrites this
     * user's entry in that user's incoming requests.
     */
    private fun outGoingUpdate(data: GetUser) {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.OUTGOINGREQUEST).get()
            .addOnSuccessListener { documents ->
                for (document in documents){
                    val gson = Gson()
                    val jsonTree = gson.toJsonTree(document.data)
                    val getUser = gson.fromJson(jsonTree, GetUser::class.java)

                    Log.d(TAG, "outGoingUpdate() 1 ${getUser.documentID}")

                    db.collection(FireStoreCollection.USER).document(getUser.documentID)
                        .collection(FireStoreCollection.INCOMINGREQUEST)
                        .whereEqualTo("documentID", prefs.documentID)
                        .get().addOnSuccessListener { friends->
                            Log.d(TAG, "outGoingUpdate() called with: documents = ${friends}")


                            // Normally there is one match per friend. Duplicates are each updated.
                            for (user in friends){
                                db.collection(FireStoreCollection.USER).document(getUser.documentID)
                                    .collection(FireStoreCollection.INCOMINGREQUEST)
                                    .document(user.id).update("name",data.name)

                                db.collection(FireStoreCollection.USER).document(getUser.documentID)
                                    .collection(FireStoreCollection.INCOMINGREQUEST)
                                    .document(user.id).update("image",data.image)
                            }

                        }
                }
            }
    }

    /**
     * Finds rooms whose members array contains this user's documentID. A one-element list makes
     * whereArrayContainsAny match like array-contains.
     */
    private fun roomUpdate(data: GetUser) {
        db.collection(FireStoreCollection.ROOMS).whereArrayContainsAny("members",
            listOf(prefs.documentID))
            .get()
            .addOnSuccessListener { documents ->
                for (room in documents) {
                    Log.d(TAG, "roomUpdate() called with: documents = ${room.id}")

                    // Replace the previous copy of the user in the room config with the updated one
                    db.collection(FireStoreCollection.ROOMS).document(room.id).update(
                        "config",FieldValue.arrayRemove(myFirstdata)
                    ).addOnSuccessListener {
                        // Runs only after the removal succeeds, so a failed removal leaves the
                        // room unchanged instead of adding a second copy. arrayRemove drops only
                        // elements equal to myFirstdata in every field.
                        db.collection(FireStoreCollection.ROOMS).document(room.id).update(
                            "config",FieldValue.arrayUnion(data)
                        )
                        // Becomes the copy that the next arrayRemove looks for.
                        myFirstdata = data
                    }
                }
            }
    }

    /**
     * Friend lists are kept on both sides. This finds this user's entry in each friend's FRIENDS
     * subcollection and rewrites its name and image.
     */
    private fun friendsUpdate(data: GetUser) {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.FRIENDS).get()
            .addOnSuccessListener { documents ->
                for (document in documents){
                    val gson = Gson()
                    val jsonTree = gson.toJsonTree(document.data)
                    val getUser = gson.fromJson(jsonTree, GetUser::class.java)

                    db.collection(FireStoreCollection.USER).document(getUser.documentID)
                        .collection(FireStoreCollection.FRIENDS)
                        .whereEqualTo("documentID", prefs.documentID)
                        .get().addOnSuccessListener { friends->
                            for (user in friends){
                                db.collection(FireStoreCollection.USER).document(getUser.documentID)
                                    .collection(FireStoreCollection.FRIENDS)
                                    .document(user.id).update("name",data.name)

                                db.collection(FireStoreCollection.USER).document(getUser.documentID)
                                    .collection(FireStoreCollection.FRIENDS)
                                    .document(user.id).update("image",data.image)
                            }
                        }
                }
            }
    }

    /**
     * The name write is started without waiting for its result. The image path then ends in
     * viewModel.updateImage, whose states drive initObservers.
     */
    private fun update() {
        dialog.show()
        db.collection(FireStoreCollection.USER).document(prefs.documentID).update("name", binding.etName.text.toString())
        // Without a new photo the current one stays, unless it was deleted (imageUrl "").
        if (photoUri == null) {
            imageUrl = imageUrl.ifEmpty {
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/default_avatar.png?alt=media&token=YOUR_DOWNLOAD_TOKEN" }
            viewModel.updateImage(imageUrl)
        } else {
            // A random UUID as the object name gives every upload its own file at the storage
            // root.
            val storageRef = FirebaseStorage.getInstance().reference.child(UUID.randomUUID().toString())
            // The download URL is requested from the uploaded object's reference, and only that
            // URL is saved.
            storageRef.putFile(photoUri!!).addOnSuccessListener { taskSnapshot ->
                taskSnapshot.metadata!!.reference!!.downloadUrl.addOnSuccessListener {
                    imageUrl = it.toString()
                    viewModel.updateImage(imageUrl)
                }.addOnFailureListener(::uploadFailed)
            }.addOnFailureListener {
                Log.d(TAG, "setOnClickListener() ${it.message}")
                uploadFailed(it)
            }
        }
    }

    /**
     * For a new user, imageUrl must be final before sendCode, because onCodeSent passes it to
     * VerifyPhoneCodeActivity. That is why the upload completes before verification starts.
     */
    private fun register() {
        if (photoUri == null) {
            imageUrl =
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/default_avatar.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
            sendCode()
        } else {
            val storageRef = FirebaseStorage.getInstance().reference.child(UUID.randomUUID().toString())
            storageRef.putFile(photoUri!!).addOnSuccessListener { taskSnapshot ->
                taskSnapshot.metadata!!.reference!!.downloadUrl.addOnSuccessListener {
                    imageUrl = it.toString()
                    sendCode()
                }.addOnFailureListener(::uploadFailed)
            }.addOnFailureListener {
                Log.d(TAG, "setOnClickListener() ${it.message}")
                uploadFailed(it)
            }
        }
    }

    /** A failed photo upload closes the progress dialog and says so; Continue can be pressed again. */
    private fun uploadFailed(e: Exception) {
        dialog.dismiss()
        Toast.makeText(requireContext(), getString(com.bralavik.app.R.string.bir_hata_olustu), Toast.LENGTH_SHORT).show()
    }

    /**
     * The string starts with the dial code text set by updatePhonePicker, so it is not empty while
     * a dial code is shown, even with no digits typed. checkAllInputs has already rejected a blank
     * number on this path.
     */
    private fun sendCode() {
        val phoneNumber = "${binding.tphoneCountryCode.text}${binding.etPhoneNumber.text}"

        if (phoneNumber.isNotEmpty()) {
            sendVerificationCode(phoneNumber)
        } else {
            Toast.makeText(requireContext(), "Enter mobile number", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Firebase waits up to 60 seconds for automatic code retrieval. Progress comes back through
     * the callbacks built in onCreateView, and the options are bound to the hosting activity.
     */
    private fun sendVerificationCode(number: String) {
        val options =
            PhoneAuthOptions.newBuilder(auth).setPhoneNumber(number).setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(requireActivity()).setCallbacks(callbacks)
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
        Log.d("GFG", "Auth started")
    }

    /**
     * Only for an existing user. It hides the phone input because the number is not changed here,
     * and it shows the stored photo and name. The code requires prefs.userData to be set whenever
     * documentID is.
     */
    private fun initUI() {

        if (prefs.documentID.isNotEmpty()) {
            binding.iVUserPhoto.visibility = View.VISIBLE
            binding.lLPhoneNumber.visibility = View.GONE
            binding.ivIcon.visibility = View.GONE
            binding.bDeletePicture.visibility = View.VISIBLE



            binding.etName.setText(prefs.userData!!.name)
            // Seeds imageUrl so that update() keeps the current photo when no new one is chosen.
            imageUrl = prefs.userData!!.image
            // The copy stored in rooms, which roomUpdate replaces.
            myFirestPrefs(prefs.userData!!)
            binding.etPhoneNumber.setText(prefs.phoneNumber)
            Glide.with(binding.root).load(prefs.userData?.image).fitCenter().centerCrop()
                .into(binding.iVUserPhoto)
        }


    }




    /**
     * Handles two steps. A gallery pick (code 100) starts UCrop writing to a new file. The crop
     * result is decoded, re-encoded as JPEG into a file from BitmapUtil.initPhoto, and previewed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data!!)!!
                val filePath = resultUri.path!!

                val bm = BitmapFactory.decodeFile(filePath)
                Log.i("TAG", "onBitmapLoaded: ")
                val photo = BitmapUtil.initPhoto("bralavik", requireContext())
                val fOut: OutputStream = FileOutputStream(photo!!.absolutePath)

                // Quality 50 on the 0–100 JPEG scale.
                bm.compress(Bitmap.CompressFormat.JPEG,50, fOut)
                fOut.close()


                binding.iVUserPhoto.visibility = View.VISIBLE
                binding.iVUserPhoto.setImageBitmap(bm)
                binding.ivIcon.visibility = View.GONE
                binding.bDeletePicture.visibility = View.VISIBLE

                newPhoto = File(photo.absolutePath)
                // The crop output, not the gallery source, is what register() and update() upload.
                photoUri = resultUri
            }
        } else if (requestCode == pickImage) {
            if (resultCode == Activity.RESULT_OK && requestCode == pickImage && data != null) {
                val sourceUri = data.data!!
                val photo = BitmapUtil.initPhoto("bralavik", requireContext())
                val destinationUri: Uri = Uri.fromFile(photo)
                val options = UCrop.Options()
                // The crop is square, with bottom controls hidden and only scaling allowed on all
                // three gesture tabs. The options also set output compression to 50 and a
                // 128-pixel maximum bitmap size.
                options.withAspectRatio(1F, 1F)
                options.setHideBottomControls(true)
                options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.SCALE, UCropActivity.SCALE)
                options.setCompressionQuality(50)
                options.setMaxBitmapSize(128)

                startActivityForResult(
                    UCrop.of(sourceUri, destinationUri).withOptions(options).getIntent(requireContext()),
                    UCrop.REQUEST_CROP
                )
            }
        } else {
            // Any other request code, including a cancelled crop that still reports REQUEST_CROP,
            // is not matched here. Only unknown codes land in this branch and show the error toast.
            Toast.makeText(requireContext(), getString(com.bralavik.app.R.string.bir_hata_olustu), Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * READ_EXTERNAL_STORAGE is requested first, and its grant leads to requestWrite. A denial
     * reads isPermanentlyDenied and discards it, so nothing visible happens. When a rationale is
     * due, the request continues without showing one.
     */
    private fun requestGalery() {
        Dexter.withActivity(requireActivity())
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    requestWrite()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    response.isPermanentlyDenied
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?, token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    private fun requestWrite() {

        Dexter.withActivity(requireActivity())
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    val galleryIntent = Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    // Result arrives in onActivityResult's pickImage branch, because PICK_GALLERY
                    // equals pickImage.
                    startActivityForResult(galleryIntent, PICK_GALLERY)

                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    response.isPermanentlyDenied
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?, token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }


    private fun onCountryPicked(result: ActivityResult) {
        // CountryCodeActivity returns its choice with RESULT_OK and a "data" extra holding the
        // country as JSON. A cancelled result changes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getStringExtra("data") != null) {
                // The JSON is parsed straight into CountryListModelItem. A malformed extra would
                // make Gson throw here.
                currentCountry = Gson().fromJson(
                    result.data!!.getStringExtra("data"),
                    CountryListModelItem::class.java
                )

                // Shows the picked country's flag and dial code, and formats the number as it
                // writes it.
                updatePhonePicker()
            }
        }
    }

    /**
     * Takes a contact result and parses its number. A number that cannot be parsed, or a country
     * code with no matching country, shows the error dialog. For example, a parsed country code 44
     * is looked up as "+44". On a match it sets currentCountry and puts only the national number
     * into the field.
     */
    private val phoneNumberPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            ConcatUtils.getPersonNameNumber(requireContext(), result)?.let {
                val parsedPhoneNumber = PhoneNumberUtils.parsePhoneNumber(it.second)
                if (parsedPhoneNumber == null) {
                    showInvalidPhoneNumberDialog()
                } else {
                    val country = CountryListUtils.findCountryData(
                        requireContext(),
                        "+${parsedPhoneNumber.countryCode}"
                    )
                    if (country == null) {
                        showInvalidPhoneNumberDialog()
                    } else {
                        currentCountry = country
                        binding.etPhoneNumber.setText(parsedPhoneNumber.nationalNumber.toString())
                        // Qualified with this because the local val of the same name shadows the
                        // field.
                        this.parsedPhoneNumber = parsedPhoneNumber
                    }
                }
            }
        }

    private fun showInvalidPhoneNumberDialog() {
        // Title, message and button text come from string resources. The action passed in is
        // empty.
        TwoActionDialog(requireContext(),
            getString(com.bralavik.app.R.string.hata),
            getString(com.bralavik.app.R.string.telefon_numarasi_gir),
            getString(com.bralavik.app.R.string.tamam)
        ) { }.show()
    }

    /**
     * Called from onCreateView and after a country pick. The old watcher is detached and a new one
     * is made for the country's region code. afterTextChanged runs once so the existing text is
     * reformatted immediately, and then the flag and dial code text are updated.
     */
    private fun updatePhonePicker() {


        textFormatter?.let { binding.etPhoneNumber.removeTextChangedListener(it) }
        textFormatter = PhoneNumberFormattingTextWatcher(currentCountry.code)
        Log.d(TAG, "updatePhonePicker() called currentCountry.code:${currentCountry.code}")

        textFormatter?.let { textFormatter ->
            binding.etPhoneNumber.addTextChangedListener(textFormatter)
            textFormatter.afterTextChanged(binding.etPhoneNumber.text)
            CountryListUtils.loadCountryImage(currentCountry.code, binding.iFlag)
            binding.tphoneCountryCode.setText(currentCountry.dialCode)
        }
    }

    /**
     * Does nothing while the fragment has no view or is detached from its activity.
     */
    fun hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    /**
     * Defined as a member extension, so it can only be called inside this class.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Window style applied to this dialog.
     */
    override fun getTheme(): Int {
        return com.bralavik.app.R.style.CustomBottomSheetDialogTheme
    }

}
