/*
 * Holds the toolbar's current state as a StateFlow and passes toolbar clicks on as a SharedFlow of
 * actions. setToolbarState replaces the title, subtitle, logo and button together. updatePlant and
 * updateToolbarState derive a new state from the current one through its with methods. Each change
 * is a new immutable copy assigned to the flow.
 */
package app.core.toolbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.toolbar.model.ToolbarAction
import app.core.toolbar.model.ToolbarButton
import app.core.toolbar.model.ToolbarState
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource

import common.model.Plant

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ToolbarViewModel : ViewModel() {

    /**
     * Starts from a default ToolbarState, so collectors receive a value before any setter runs.
     */
    private val _toolbarState = MutableStateFlow(ToolbarState())

    val toolbarState: StateFlow<ToolbarState> = _toolbarState.asStateFlow()

    /**
     * Created with no replay or buffer: an action emitted while nothing is collecting is dropped,
     * and late collectors never see past clicks.
     */
    private val _toolbarAction = MutableSharedFlow<ToolbarAction>()
    val toolbarAction: SharedFlow<ToolbarAction> = _toolbarAction.asSharedFlow()

    fun onToolbarAction(action: ToolbarAction) {
        // emit can suspend until collectors take the value, so it runs in viewModelScope, which
        // also cancels pending emits when the ViewModel is cleared.
        viewModelScope.launch {
            _toolbarAction.emit(action)
        }
    }

    /**
     * Any argument left out resets that field to its default. The other fields of the copied
     * state, such as the plant data, are kept.
     */
    fun setToolbarState(
        title: ToolbarStateTitle = ToolbarStateTitle.Plant,
        subtitle: StringResource? = null,
        showLogo: Boolean = false,
        rightButton: ToolbarButton = ToolbarButton.NONE,
    ) {
        // StateFlow compares the new state with the old one for equality and only notifies
        // collectors when they differ.
        _toolbarState.value = _toolbarState.value.copy(
            title = title,
            subtitle = subtitle,
            showLogo = showLogo,
            rightButton = rightButton,
        )
    }

    fun updatePlant(plant: Plant?) {
        _toolbarState.value = _toolbarState.value.withPlant(plant)
    }

    fun updateToolbarState(
        subtitle: StringResource? = null,
        showLogo: Boolean? = null,
        rightButton: ToolbarButton? = null,
    ) {
        // Each argument, including null, is passed to its with method in turn on the current
        // state.
        _toolbarState.value = _toolbarState.value
            .withSubtitle(subtitle)
            .withShowLogo(showLogo)
            .withRightButton(rightButton)
    }
}
