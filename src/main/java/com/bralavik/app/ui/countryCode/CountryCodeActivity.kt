/*
 * Shows a searchable country list and hands the chosen country back to the calling screen as a
 * result. onCreate inflates the binding, wires the adapter, search field and close button, then
 * sets the content view. Each edit of the search field passes the full text to the adapter.
 * Picking an item sends it back as JSON under the "data" extra with RESULT_OK. The close icon
 * finishes without setting a result, so the caller gets the default cancelled result.
 */
package com.bralavik.app.ui.countryCode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.bralavik.app.databinding.ActivityCountryCodeBinding
import com.bralavik.app.utils.countryPicker.CountryListUtils

class CountryCodeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCountryCodeBinding
    private lateinit var adapter: CountryPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCountryCodeBinding.inflate(layoutInflater)

        initUI()

        setOnClickListener()

        // Setting the content view after wiring is fine, because the inflated binding already
        // holds every view.
        setContentView(binding.root)
    }

    private fun setOnClickListener() {

        binding.ivCLose.setOnClickListener {
            finish()
        }

    }

    /**
     * Initial Ui
     */
    private fun initUI(){

        // The adapter callback receives the selected item, serializes it with Gson and closes the
        // screen, so the caller must parse the "data" string back into the same type.
        adapter = CountryPickerAdapter(CountryListUtils.getCountryList(this)) {
            val intent = Intent()
            intent.putExtra(
                "data",
                Gson().toJson(it)
            )
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.recyclerView.adapter = adapter

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Search runs after each edit with the whole current text rather than just the
                // changed part.
                adapter.searchText(s.toString())
            }
        })
    }

}
