/*
 * Holds one contact's company, names, login names, email, mobile number, profession, care home
 * link and postal address, mapped to and from JSON by Gson through the @SerializedName keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each key matches its property name except FK_CareHomeID, which maps to FKCareHomeID; Gson does
 * not enforce Kotlin non-null types, so a missing key leaves even a non-null field null.
 */
data class ContactDetails(

    @SerializedName("CompanyName")
    var CompanyName: String?,

    @SerializedName("FirstName")
    var FirstName: String,

    @SerializedName("LastName")
    var LastName: String,

    @SerializedName("UsrName")
    var UsrName: String,

    @SerializedName("ProfessionalContactID")
    var ProfessionalContactID: Int,


    @SerializedName("UserName")
    var UserName: String?,


    @SerializedName("Email")
    var Email: String,

    @SerializedName("MobileNumber")
    var MobileNumber: String,


    @SerializedName("FK_CareHomeID")
    var FKCareHomeID: Int,

    @SerializedName("Profession")
    var Profession: String,

    @SerializedName("PostCode")
    var PostCode: String?,

    @SerializedName("HouseNumber")
    var HouseNumber: String?,


    @SerializedName("AddressLine1")
    var AddressLine1: String?,

    @SerializedName("AddressLine2")
    var AddressLine2: String?,

    @SerializedName("AddressLine3")
    var AddressLine3: String?,

    @SerializedName("Town")
    var Town: String?,

    @SerializedName("City")
    var City: String?,


    @SerializedName("Country")
    var Country: String?

)
