/*
 * Three registration levels, each a singleton object compared by identity.
 */
package com.evtetec.tdstoo.managers.models

sealed class RegistrationState {
    object UnRegistered : RegistrationState()
    object GuestRegistered : RegistrationState()
    object UserRegistered : RegistrationState()
}
