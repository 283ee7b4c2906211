/*
 * Exposes the personalization source's fetch as an injectable use case, returning its result
 * unchanged.
 */
package app.personalization

import javax.inject.Inject
import personalization.PersonalizationInfoSource

class PersonalizationUseCase @Inject constructor(private val personalizationRepository: PersonalizationInfoSource) {

    fun observePersonalization() = personalizationRepository.fetchPersonalizationInfo()
}
