package app.core.helper

import androidx.lifecycle.MutableLiveData

/**
 *  Custom universal interface for ViewModel that be used for custom purposes.
 */
interface CustomVM {
    /**
     * Holds string resource ids, wrapped in Event so each message shows only once.
     */
    val message: MutableLiveData<Event<Int>>
}
