/*
 * Declares an empty class with no members, constructors or behavior.
 */
package com.evtetec.tdstoo.ui.secretpreference

class EnvironmentsPreference
