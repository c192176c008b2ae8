/*
 * Loads the bundled country list and answers lookups on it. getCurrentCountry and findCountryData
 * reparse the whole JSON file on each call. loadCountryImage draws a coloured dot for a country
 * code.
 */
package com.bralavik.app.utils.countryPicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.telephony.TelephonyManager
import android.widget.ImageView
import com.bralavik.app.R
import com.bralavik.app.utils.countryPicker.CountryListModel.CountryListModelItem
import com.google.gson.Gson
import java.util.Locale

object CountryListUtils {

    /**
     * Reads the country list (code, dial_code, name) from res/raw/countries.json.
     */
    fun getCountryList(context: Context): CountryListModel {
        val json = context.resources.openRawResource(R.raw.countries).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, CountryListModel::class.java)
    }

    /**
     * The country of the mobile network, else of the device locale, else the first in the list.
     */
    fun getCurrentCountry(context: Context): CountryListModelItem {
        val list = getCountryList(context)
        // A missing telephony service gives an empty network country, which falls back to the
        // locale.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val networkCountry = telephonyManager?.networkCountryIso.orEmpty()
        val code = networkCountry.ifEmpty { Locale.getDefault().country }
        // Ignores case because networkCountryIso is lowercase, such as "tr"; an empty list makes
        // first() throw NoSuchElementException.
        return list.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: list.first()
    }

    /**
     * The country whose dial code is exactly the given one, such as "+90", or null.
     */
    fun findCountryData(context: Context, dial: String): CountryListModelItem? {
        // Compares exactly, so extra spaces or a missing plus sign find nothing; among duplicates
        // the first in file order wins.
        return getCountryList(context).firstOrNull { it.dialCode == dial }
    }

    /**
     * No flag images are shipped, so a round mark whose colour comes from the country code stands
     * in for the flag.
     */
    fun loadCountryImage(code: String, imageView: ImageView) {
        // 24 dp turned into pixels; at density 2.0 that is 48 px.
        val size = (24 * imageView.resources.displayMetrics.density).toInt()
        // Stepping by the golden angle spreads neighbouring codes such as "TR" and "TS" apart.
        val hue = ((code.uppercase().hashCode() * 137.508) % 360 + 360) % 360
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setSize(size, size)
        drawable.setColor(Color.HSVToColor(floatArrayOf(hue.toFloat(), 0.6f, 0.85f)))
        imageView.setImageDrawable(drawable)
    }
}
