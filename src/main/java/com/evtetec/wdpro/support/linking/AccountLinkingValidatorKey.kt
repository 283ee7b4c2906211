/*
 * Annotation that tags an element with one validator type.
 */
package com.evtetec.wdpro.support.linking

annotation class AccountLinkingValidatorKey(val value: AccountLinkingValidatorType)
