/*
 * Keeps one chosen country for the phone field. It starts as the detected country and changes when
 * CountryCodeActivity returns a new one; each change goes through updatePhonePicker, which swaps
 * the number formatter, flag and dial-code label. The search button checks that a number was typed
 * and that this install has an account in Prefs. Only then does it join dial code and number and
 * open LocationFinderActivity. The binding lives only between onCreateView and onDestroyView.
 */
package com.bralavik.app.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bralavik.app.R
import com.bralavik.app.databinding.FragmentHomeBinding
import com.bralavik.app.ui.countryCode.CountryCodeActivity
import com.bralavik.app.ui.dialog.CompliteInformationDialog
import com.bralavik.app.ui.locationFinder.LocationFinderActivity
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.countryPicker.CountryListModel.CountryListModelItem
import com.bralavik.app.utils.countryPicker.CountryListUtils
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Search by phone: pick a country, type the number, and LocationFinderActivity looks the person up.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws when _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    @Inject lateinit var prefs : Prefs
    private lateinit var currentCountry: CountryListModelItem
    private var textFormatter: PhoneNumberFormattingTextWatcher? = null

    /**
     * Registered while the fragment is constructed, since the Activity Result API needs
     * registration before the fragment is created.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onCountryPicked
        )

    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Each new view starts again from the detected country; a country picked earlier isn't
        // kept.
        currentCountry = CountryListUtils.getCurrentCountry(requireContext())
        updatePhonePicker()
        setOnClickListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setOnClickListener() {
        binding.bSelectedCountry.setOnClickListener {
            launcher.launch(Intent(requireContext(), CountryCodeActivity::class.java))
        }
        binding.bGetLocation.setOnClickListener {
            if (binding.etPhoneNumber.text.isBlank()) {
                Toast.makeText(requireContext(), getString(R.string.telefon_numarasi_gir), Toast.LENGTH_SHORT).show()
            } else if (prefs.documentID.isEmpty()) {
                // The search reads the user's own account, so without one the registration form opens.
                CompliteInformationDialog(requireContext()).show(parentFragmentManager, null)
            } else {
                // Built like the phone stored at registration: dial code plus the formatted
                // number, without whitespace.
                val phoneNumber = "${currentCountry.dialCode}${binding.etPhoneNumber.text}"
                    .replace("\\s".toRegex(), "")
                // With dial code "+90" and text "555 111 22 33" the number passed is
                // "+905551112233".
                LocationFinderActivity().launch(requireContext(), phoneNumber, currentCountry.dialCode)
            }
        }
    }

    private fun onCountryPicked(result: ActivityResult) {
        // CountryCodeActivity returns its choice with RESULT_OK and a "data" extra holding the
        // country as JSON. A cancelled result changes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing or null "data" extra leaves the current country as it was.
            if (result.data?.getStringExtra("data") != null) {
                currentCountry = Gson().fromJson(
                    result.data!!.getStringExtra("data"),
                    CountryListModelItem::class.java
                )
                updatePhonePicker()
            }
        }
    }

    private fun updatePhonePicker() {
        // The old watcher is removed so only the chosen country's formatter edits the text.
        textFormatter?.let { binding.etPhoneNumber.removeTextChangedListener(it) }
        // The watcher formats typed digits by the numbering rules of the given ISO country code.
        textFormatter = PhoneNumberFormattingTextWatcher(currentCountry.code)
        textFormatter?.let { textFormatter ->
            binding.etPhoneNumber.addTextChangedListener(textFormatter)
            // Runs the new formatter once on the text already typed, so a number entered before
            // the country changed is reformatted at once.
            textFormatter.afterTextChanged(binding.etPhoneNumber.text)
        }
        CountryListUtils.loadCountryImage(currentCountry.code, binding.iFlag)
        // The label shows the dial code that the search puts in front of the number.
        binding.tphoneCountryCode.text = currentCountry.dialCode
    }
}
