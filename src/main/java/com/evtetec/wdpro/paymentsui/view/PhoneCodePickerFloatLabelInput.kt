/*
 * A float-label picker for phone country codes, where each entry is displayed as a formatted dial
 * code. loadContent appends the countries to entries and builds the dialog. The dialog lists them
 * through CountryCodePickerAdapter, and tapping a row selects that index, notifies listeners and
 * dismisses. On dismissal, accessibility focus returns to the picker after a delay set in
 * resources. The selection helpers search entries, so they only find a match after loadContent has
 * run.
 */
package com.evtetec.wdpro.paymentsui.view

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.international_phone_numbers.UICountry
import com.google.common.base.Strings
import com.google.common.collect.Lists

class PhoneCodePickerFloatLabelInput : PickerFloatLabelInput<UICountry> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun getEntryDisplay(entry: UICountry): String = getFormattedDialCode(entry.dialCode)

    /**
     * A null or empty dial code shows as an empty string; otherwise the code is inserted into the
     * placeholder string.
     */
    private fun getFormattedDialCode(dialCode: String): String =
            if (Strings.isNullOrEmpty(dialCode)) "" else context.getString(R.string.dsl_country_code_placeholder, dialCode)

    override fun loadContent(countries: List<UICountry>, title: String) {
        // Appends rather than replaces, so calling loadContent twice lists each country twice.
        entries.addAll(countries)

        // The adapter copies entries into its own list, so later changes to entries do not reach
        // this dialog.
        val adapter = CountryCodePickerAdapter(context, entries)
        val customTitle = View.inflate(context, R.layout.view_picker_phone_title, null) as TextView
        customTitle.text = title
        val builder = AlertDialog.Builder(context)
        builder.setCustomTitle(customTitle)
        builder.setAdapter(adapter
        ) { dialog, which ->
            setSelection(which)
            notifySelectionChanged()
            dialog.dismiss()
        }
        pickerDialog = builder.create()

        // Re-focus on the picker when the dialog is dismissed
        pickerDialog.setOnDismissListener {
            // The delay lets the dialog finish closing before focus is requested again.
            Handler().postDelayed({ requestAccessibilityFocus() },
                    resources.getInteger(R.integer.accessibility_delay_to_focus).toLong())
        }
    }

    fun setSelectedCountry(country: UICountry) {
        val numberOfEntries = entries.size
        // The first entry equal to country wins; if none matches, the current selection is
        // unchanged.
        for (i in 0 until numberOfEntries) {
            if (entries[i] == country) {
                setSelection(i)
                break
            }
        }
    }

    fun setSelectedCountryByCountryCode(countryCode: String) {
        for (country in entries) {
            // The country code is matched without regard to case, and the first match is selected.
            if (country.code.equals(countryCode, ignoreCase = true)) {
                setSelectedCountry(country)
                break
            }
        }
    }

    /**
     * Adapter for the phone number code data
     *
     */
    inner class CountryCodePickerAdapter(context: Context) : BaseAdapter() {
        private var values: MutableList<UICountry> = Lists.newArrayList()
        private var inflater: LayoutInflater? = null

        constructor(context: Context, countries: List<UICountry>) : this(context) {
            values.clear()
            values.addAll(countries)
        }

        override fun getItem(position: Int): UICountry {
            return values[position]
        }

        override fun getCount(): Int {
            return values.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }


        /**
         * Reuses convertView when one is given and inflates a new row only when it is null.
         */
        override fun getView(position: Int, convertView: View?,
                             parent: ViewGroup): View {
            var rowView = convertView
            if (rowView == null) {
                rowView = inflater!!
                        .inflate(R.layout.view_picker_phone_pop_up, parent, false)
            }
            val countryName = rowView!!
                    .findViewById<TextView>(R.id.tv_spinner_country_name)!!
            countryName.text = values[position].name
            // The text appearance is reapplied on every bind, because reused rows come from
            // earlier calls.
            TextViewCompat.setTextAppearance(countryName, com.evtetec.wdpro.R.style.DpayInspireFontStyleRoman)

            val dialCode = rowView
                    .findViewById<TextView>(R.id.tv_spinner_country_code)!!
            dialCode.text = getFormattedDialCode(values[position]
                    .dialCode)
            TextViewCompat.setTextAppearance(dialCode, com.evtetec.wdpro.R.style.DpayInspireFontStyleRoman_G)
            return rowView
        }

        fun setValues(countries: MutableList<UICountry>) {
            // Keeps the caller's list itself rather than a copy.
            this.values = countries
        }

        init {
            // Runs in the primary constructor, so the inflater is set before the secondary
            // constructor copies the countries.
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }
}
