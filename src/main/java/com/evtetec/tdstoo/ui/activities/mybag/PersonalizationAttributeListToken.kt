/*
 * Subclasses TypeToken so that the List of PersonalizationAttribute type survives at runtime for
 * Gson.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.google.gson.reflect.TypeToken

class PersonalizationAttributeListToken :
    TypeToken<List<PersonalizationAttribute>>()
