/*
 * Turns one picked contact into a ContactInformation through a fixed sequence of contacts-provider
 * queries. The contact Uri yields the contact id, and that id drives separate queries for the
 * structured name, the phone rows and the postal rows. All results accumulate in one object, built
 * on first read of contactInformation. A missing context or an unresolvable Uri gives an empty
 * object instead of an exception.
 */
package com.evtetec.tdstoo.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.evtetec.tdstoo.network.models.request.AddressInfo
import com.evtetec.tdstoo.network.models.request.ContactInformation
import com.evtetec.tdstoo.network.models.request.PhoneInfo

/**
 * Reads the contact picked from the address book (the Uri the contact picker returns): its name,
 * every phone number and every postal address. A contact with a single phone and a single address
 * has them selected and copied into the flat fields; with several, the user picks on the import
 * screen.
 */
class ContentResolverContactsHelper(private val context: Context?, private val contactUri: Uri) {

    /**
     * lazy runs readContact at most once, on whichever thread first reads the property. Every
     * query in it is a synchronous provider call.
     */
    val contactInformation: ContactInformation by lazy { readContact() }

    private fun readContact(): ContactInformation {
        val info = ContactInformation()
        val resolver = context?.contentResolver ?: return info
        // The id comes from the first row of the contact Uri. No row, or a null id, also returns
        // the empty object.
        val contactId = resolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: return info

        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
            null,
        )?.use {
            // Only the first name row is used. A contact with several name rows keeps whichever
            // the provider returns first.
            if (it.moveToFirst()) {
                info.firstName = it.stringAt(0)
                info.lastName = it.stringAt(1)
            }
        }

        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL,
            ),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId),
            null,
        )?.use {
            while (it.moveToNext()) {
                // getTypeLabel turns the numeric type into a localized label such as Mobile or
                // Home. For a custom type it uses the LABEL column instead.
                val type = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                    context.resources, it.getInt(1), it.stringAt(2)
                ).toString()
                info.phoneList.add(PhoneInfo(it.stringAt(0), type))
            }
        }

        resolver.query(
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
            ),
            "${ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID} = ?",
            arrayOf(contactId),
            null,
        )?.use {
            while (it.moveToNext()) {
                val type = ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(
                    context.resources, it.getInt(4), it.stringAt(5)
                ).toString()
                // Columns are read by their position in the projection: 0 street, 1 postcode, 2
                // city, 3 region, 4 type, 5 label. Reordering the projection means changing these
                // indexes too.
                info.addressList.add(
                    AddressInfo(
                        address = it.stringAt(0),
                        zipCode = it.stringAt(1),
                        city = it.stringAt(2),
                        state = it.stringAt(3),
                        addressType = type,
                    )
                )
            }
        }

        // A kind with exactly one entry has it preselected. With zero or several entries, nothing
        // is selected and the user has to choose.
        if (info.phoneList.size == 1) info.phoneList[0].isSelected = true
        if (info.addressList.size == 1) info.addressList[0].isSelected = true
        // The flat fields are filled only when hasMultipleEntries is false, after the single
        // entries above have been marked selected.
        if (!info.hasMultipleEntries()) info.assignSelectedDetails()
        return info
    }

    /**
     * Maps a null column to an empty string, so every text field in the result is non-null.
     */
    private fun Cursor.stringAt(index: Int): String = getString(index) ?: ""
}
