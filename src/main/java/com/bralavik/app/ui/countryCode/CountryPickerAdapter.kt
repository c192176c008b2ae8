/*
 * Shows countries in a RecyclerView and narrows them as the user types. searchText rebuilds the
 * shown list from the full countryList, and every bind reads from that shown list, so positions
 * always refer to the current matches. A tap on a row hands its country to onClick.
 */
package com.bralavik.app.ui.countryCode

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.databinding.ListItemChooseCountryBinding
import com.bralavik.app.utils.countryPicker.CountryListModel.CountryListModelItem
import com.bralavik.app.utils.countryPicker.CountryListUtils

class CountryPickerAdapter(
    private val countryList: List<CountryListModelItem>,
    private val onClick: (CountryListModelItem) -> Unit
) : RecyclerView.Adapter<CountryPickerAdapter.VH>() {

    /**
     * The rows shown: the whole list, or the matches of the last search.
     */
    private var list: List<CountryListModelItem> = countryList

    inner class VH(val binding: ListItemChooseCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: CountryListModelItem) {
            // For a name "Turkey" with dial code "+90" the row reads "Turkey (+90)".
            binding.countryName.text = "${data.name} (${data.dialCode})"
            CountryListUtils.loadCountryImage(data.code, binding.ivCountyFlag)
            // Set on each bind, so a reused row reports the country it now shows, not an earlier
            // one.
            binding.root.setOnClickListener {
                onClick(data)
            }
        }
    }

    /**
     * Keeps the countries whose name, dial code or code contains the text, ignoring case. An
     * empty text shows them all again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun searchText(text: String) {
        // Filtering from countryList, not list, lets a shorter query widen the matches again: "+9"
        // after "+90" finds more rows.
        list = countryList.filter {
            it.name.contains(text, ignoreCase = true) ||
                    it.dialCode.contains(text, ignoreCase = true) ||
                    it.code.contains(text, ignoreCase = true)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ListItemChooseCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
