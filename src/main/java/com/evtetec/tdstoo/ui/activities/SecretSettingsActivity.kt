/*
 * Declares an empty class with no members or base type.
 */
package com.evtetec.tdstoo.ui.activities

class SecretSettingsActivity
