package personalization

import com.evtetec.tdstoo.network.PersonalizationApi

/**
 * Fetches personalization info through PersonalizationApi, always passing the fixed argument
 * "personalizationInfo".
 */
class PersonalizationInfoSource (private val personalizationApi: PersonalizationApi ) {

    fun fetchPersonalizationInfo() = personalizationApi.getDemandwarePersonalizationInfo("personalizationInfo")
}
