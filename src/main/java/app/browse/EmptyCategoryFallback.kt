/*
 * Error fallback that ignores the throwable and emits a single default-constructed Category, so a
 * failed category load still produces a value.
 */
package app.browse

import com.evtetec.tdstoo.network.models.Category
import rx.Observable

/**
 * return an empty category
 */
internal class EmptyCategoryFallback private constructor() : (Throwable) -> Observable<Category> {
    override fun invoke(throwable: Throwable): Observable<Category> {
        return Observable.just(Category())
    }

    //SINGLETON--------------------------------------------------
    companion object {
        val instance = EmptyCategoryFallback()
    }
}
