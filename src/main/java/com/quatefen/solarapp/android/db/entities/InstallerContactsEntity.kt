/*
 * Maps one installer_contacts row per user and formats it for display. getForView joins the
 * non-empty fields into a newline-separated block: address lines first, then a blank line, then
 * labelled phone and fax lines, then email and website. isEmpty reports whether any field besides
 * userId holds text.
 */
package com.quatefen.solarapp.android.db.entities

import android.content.Context

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.core.R

import java.io.Serializable

@Entity(tableName = "installer_contacts")
data class InstallerContactsEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,

    @ColumnInfo(name = "company_name")
    val companyName: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "last_name")
    val lastName: String,

    @ColumnInfo(name = "street")
    val street: String,

    @ColumnInfo(name = "zip")
    val zip: String,

    @ColumnInfo(name = "city")
    val city: String,

    @ColumnInfo(name = "mobile_number")
    val mobileNumber: String,

    @ColumnInfo(name = "office_number")
    val officeNumber: String,

    @ColumnInfo(name = "fax")
    val fax: String,

    @ColumnInfo(name = "email")
    val email: String,

    @ColumnInfo(name = "website")
    val website: String
) : Serializable
{

    // An empty field adds nothing, not even its label, so no line shows a label without a value.
    fun getForView(context: Context): String
    {
        val builder = StringBuilder()

        if (companyName.isNotEmpty())
        {
            builder.append(companyName)
            builder.append("\n")
        }
        if (name.isNotEmpty())
        {
            builder.append(name)
            builder.append("\n")
        }
        if (lastName.isNotEmpty())
        {
            builder.append(lastName)
            builder.append("\n")
        }
        if (street.isNotEmpty())
        {
            builder.append(street)
            builder.append("\n")
        }
        if (zip.isNotEmpty())
        {
            builder.append(zip)
            builder.append("\n")
        }
        if (city.isNotEmpty())
        {
            builder.append(city)
            builder.append("\n")
        }
        // This separator is added every time, so with no address fields the result starts with a
        // newline.
        builder.append("\n")
        if (mobileNumber.isNotEmpty())
        {
            // The labels come from string resources, so the given Context decides their language.
            builder.append(context.getString(R.string.contact_mobile_number))
            builder.append(": ")
            builder.append(mobileNumber)
            builder.append("\n")
        }
        if (officeNumber.isNotEmpty())
        {
            builder.append(context.getString(R.string.contact_office_number))
            builder.append(": ")
            builder.append(officeNumber)
            builder.append("\n")
        }
        if (fax.isNotEmpty())
        {
            builder.append(context.getString(R.string.contact_fax))
            builder.append(": ")
            builder.append(fax)
            builder.append("\n")
        }

        // Email and website are appended without a label, unlike the numbers above.
        if (email.isNotEmpty())
        {
            builder.append(email)
            builder.append("\n")
        }
        if (website.isNotEmpty())
        {
            builder.append(website)
            builder.append("\n")
        }
        var result = builder.toString()
        // Removes only the last character, and only when the text is longer than two characters.
        // For example, companyName "A" alone builds "A\n\n" (length 3) and returns "A\n", while
        // all-empty fields leave "\n" unchanged.
        if (result.length > 2)
            result = result.substring(0, result.length - 1)

        return result
    }

    // Returns true only when every field except userId is empty; userId is not checked.
    fun isEmpty(): Boolean = companyName.isEmpty() && name.isEmpty()
        && name.isEmpty() && lastName.isEmpty()
        && street.isEmpty() && zip.isEmpty()
        && city.isEmpty() && mobileNumber.isEmpty()
        && officeNumber.isEmpty() && fax.isEmpty()
        && email.isEmpty() && website.isEmpty()
}
