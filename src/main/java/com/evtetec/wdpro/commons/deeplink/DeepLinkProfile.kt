/*
 * Lists the deep link paths for profile destinations, each exposed through the DeepLink link
 * property. Most are built with child from the file's ROOT segment, while the ROOT_-prefixed
 * entries use a bare segment so the same screen also has a link without that prefix.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "profile"

/*
* The DeepLinkProfile enum provides deep link URL paths which map to destinations within the Profile domain.
* */
enum class DeepLinkProfile(
        override val link: String
) : DeepLink {
    LOGIN(child(ROOT, "signin")),
    ROOT_CREATE_ACCOUNT("createaccount"),
    CREATE_ACCOUNT(child(ROOT, "createaccount")),
    ROOT_REGISTRATION("registration"),
    REGISTRATION(child(ROOT, "registration")),
    ROOT_MY_ACCOUNT("myaccount"),
    MY_ACCOUNT(child(ROOT, "myaccount")),
    /**
     * PASSWORD_RESET and RESET_PASSWORD hold different segments, so both spellings stay separate
     * entries.
     */
    PASSWORD_RESET(child(ROOT, "passwordreset")),
    RESET_PASSWORD(child(ROOT, "resetpassword")),
    PERSONAL_INFO(child(ROOT, "personalinfo")),
    MEMBERSHIPS_AND_PASSES(child(ROOT, "membershipsandpasses")),
    ACCOUNT_SETTINGS(child(ROOT, "accountsettings")),
    CONTACT_INFORMATION(child(ROOT, "contactinformation")),
    COMMUNICATION_PREFERENCES(child(ROOT, "communicationpreferences")),
    MOBILE_DEVICE_NOTIFICATIONS(child(ROOT, "mobiledevicenotifications")),
    PAYMENT_METHOD(child(ROOT, "paymentmethod")),
    MAGICBANDS_AND_CARDS(child(ROOT, "magicbandsandcards")),
    AVATAR_SELECTION(child(ROOT, "avatarselection"));


    companion object {
    }
}
