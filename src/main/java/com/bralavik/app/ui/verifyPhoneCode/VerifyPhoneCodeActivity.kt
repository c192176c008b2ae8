/*
 * Checks the SMS code a user types against a phone verification id from the launching intent, then
 * logs the user in or registers them. A tap on the continue button builds a Firebase phone
 * credential and signs in. On success, the phone number with its whitespace removed goes to the
 * view model's login, and that result decides the next step. A login result of "empty" starts
 * registration from the intent's phone, name and image extras. A result of "login", or a
 * successful registration, opens MainActivity and finishes this screen, while both view model
 * streams share one processing dialog.
 */
package com.bralavik.app.ui.verifyPhoneCode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.bralavik.app.MainActivity
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityVerifyPhoneCodeBinding
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.viewModel.RegisterViewModel
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UUIDUtils
import com.bralavik.app.utils.UiState
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class VerifyPhoneCodeActivity : Hilt_VerifyPhoneCodeActivity() {
    companion object {
        private const val TAG = "PhoneVerificationActivity"
    }

    /**
     * Set in onCreate, before any click can reach signInWithPhoneAuthCredential.
     */
    lateinit var auth: FirebaseAuth
    private lateinit var binding: ActivityVerifyPhoneCodeBinding
    private lateinit var viewModel: RegisterViewModel
    /**
     * Shared by both observers: shown on Loading and dismissed on Failure or Success.
     */
    private lateinit var dialog: ProcessingDialog

    @Inject
    lateinit var prefs: Prefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyPhoneCodeBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        dialog = ProcessingDialog(this)
        auth = FirebaseAuth.getInstance()
        // Observers are bound to this activity's lifecycle and must be in place before a click can
        // trigger login, so its result is not missed.
        initObservers()
        setOnClickListener()
        setContentView(binding.root)
    }

    private fun initObservers() {
        // Success carries a string that decides the next step.
        viewModel.login.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {
                    dialog.show()
                }
                is UiState.Failure -> {
                    dialog.dismiss()
                    Log.e(TAG, "initUi: " + state.error)
                }
                is UiState.Success -> {
                    dialog.dismiss()
                    Log.d(TAG, "initList() called with: state = ${state.data}")
                    // No account for this phone yet: register one
                    if (state.data == "empty") {
                        val phone = intent.getStringExtra("phone")
                        val userName = intent.getStringExtra("userName")
                        val profileImg = intent.getStringExtra("profileImg")
                        val notificationToken =
                            OneSignal.getDeviceState()!!.userId

                        // The phone is stripped of all whitespace, as in
                        // signInWithPhoneAuthCredential, so "+1 555 0100" is stored as "+15550100"
                        // and matches the number later passed to login.
                        viewModel.register(
                            GetUser(
                                "",
                                profileImg.toString(),
                                userName.toString(),
                                phone!!.replace("\\s".toRegex(), ""),
                                UUIDUtils.generateUUIDForDevice(this),
                                notificationToken
                            )
                        )
                    }
                    // Any other success value only dismisses the dialog and leaves the user on
                    // this screen.
                    if (state.data == "login")
                        startActivity(Intent(this, MainActivity::class.java)).also {
                            // Finishing removes the code entry screen from the back stack, so Back
                            // from MainActivity does not return here.
                            finish()
                        }
                }
            }
        }
        // Fires only after the register call made for an "empty" login result.
        viewModel.register.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {
                    dialog.show()
                }
                is UiState.Failure -> {
                    dialog.dismiss()
                    Log.e("TAG", "initUi: " + state.error)
                }
                is UiState.Success -> {
                    dialog.dismiss()
                    startActivity(Intent(this, MainActivity::class.java)).also {
                        finish()
                    }
                }
            }
        }
    }

    private fun setOnClickListener() {
        binding.bContinue.setOnClickListener {
            // The key matches the extra written by launch.
            val storedVerificationId = intent.getStringExtra("storedVerificationId")
            val otp = binding.etPhoneVeritifiction.text
            // Empty input shows a toast and never contacts Firebase.
            if (otp.isNotEmpty()) {
                val credential = PhoneAuthProvider.getCredential(
                    storedVerificationId.toString(), otp.toString()
                )
                signInWithPhoneAuthCredential(credential)
            } else {
                Toast.makeText(this, getString(R.string.kodu_giriniz), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // The activity-scoped listener is dropped when this activity stops, so a late result does
        // not touch a stopped screen.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this, OnCompleteListener { task ->
                if (task.isSuccessful) {
                    val phone = intent.getStringExtra("phone")
                    // The phone extra must be present here, since the non-null assertion throws if
                    // it is missing.
                    viewModel.login(phone!!.replace("\\s".toRegex(), ""))

                } else if (task.exception is FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(
                        this,
                        getString(R.string.gecersiz_kod),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(this, task.exception?.message.toString(), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Writes the four extras under the same keys that setOnClickListener and the login observer
     * read back.
     */
    fun launch(
        context: Context,
        phone: String,
        userName: String,
        profileImg: String,
        storedVerificationId: String
    ) {
        val intent = Intent(context, VerifyPhoneCodeActivity::class.java)
        intent.putExtra("phone", phone)
        intent.putExtra("storedVerificationId", storedVerificationId)
        intent.putExtra("userName", userName)
        intent.putExtra("profileImg", profileImg)
        context.startActivity(intent)
    }
}
