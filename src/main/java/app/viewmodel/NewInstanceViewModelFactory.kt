package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A factory that creates view models from their Java class.
 */
object NewInstanceViewModelFactory : ViewModelProvider.Factory {
    /**
     * The extras are ignored; every model comes only from its Java class through
     * ViewModelInstantiator.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        ViewModelInstantiator.newInstance(modelClass.java)
}
