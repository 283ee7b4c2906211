package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Creates a view model through its public no-argument constructor, the way NewInstanceViewModelFactory needs.
 */
internal object ViewModelInstantiator {
    fun <T : ViewModel> newInstance(modelClass: Class<T>): T =
        try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
