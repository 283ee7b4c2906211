/*
 * Error fallback that discards the throwable and emits one default-constructed
 * EinsteinRecommendationsResponse, so a failed recommendations request still yields a value.
 */
package app.browse

import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import rx.Observable

internal class EmptyRecommendationsFallback private constructor() :
        (Throwable) -> Observable<EinsteinRecommendationsResponse> {
    override fun invoke(throwable: Throwable): Observable<EinsteinRecommendationsResponse> {
        return Observable.just(EinsteinRecommendationsResponse())
    }

    //SINGLETON--------------------------------------------------
    companion object {
        /**
         * With a private constructor, this is the only instance.
         */
        val instance = EmptyRecommendationsFallback()
    }
}
