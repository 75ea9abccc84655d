/*
 * Base AndroidViewModel that runs coroutines in viewModelScope and gives subclasses access to
 * string resources and user-message requests.
 */
package app.core.helper

import android.app.Application

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * Base class for ViewModel.
 */
abstract class BaseAVM(app: Application) : AndroidViewModel(app), CoroutineScope, CustomVM {
    override val message: MutableLiveData<Event<Int>> = MutableLiveData()

    /**
     * Because the context comes from viewModelScope, coroutines launched here are cancelled when
     * the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    protected fun getString(@StringRes resId: Int): String =
        getApplication<Application>().getString(resId)

    protected fun getString(@StringRes resId: Int, vararg format: Any): String =
        getApplication<Application>().getString(resId, *format)

    /**
     * postValue can be called from any thread. If several posts arrive before the main thread
     * runs, only the last one is delivered.
     */
    protected fun showMessage(@StringRes resId: Int) = message.postValue(Event(resId))
}
