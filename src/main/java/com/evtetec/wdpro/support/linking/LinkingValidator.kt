/*
 * Supplies an account-linking validator, its type and optional initial regexes.
 */
package com.evtetec.wdpro.support.linking

interface LinkingValidator {

     fun getValidator(): AccountLinkingValidator

     fun getType(): AccountLinkingValidatorType

     fun provideInitialValidationRegex(): List<String>?

}
