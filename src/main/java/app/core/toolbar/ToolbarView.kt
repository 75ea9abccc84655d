/*
 * Shows the app toolbar: a menu button, a primary and secondary text line, an animated logo and
 * one optional right button. A caller registers a callback with onToolbarAction and then pushes
 * each new ToolbarState through setToolbarState. That call stores the state and redraws the
 * titles, logo and button from it. Clicks on the right button are reported using the most recently
 * stored state.
 */
package app.core.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.core.R
import app.core.databinding.ViewToolbarBinding
import app.core.extension.gone
import app.core.extension.getString
import app.core.extension.setVisible
import app.core.extension.visible
import app.core.extension.visibleIf
import app.core.toolbar.model.ToolbarAction
import app.core.toolbar.model.ToolbarButton
import app.core.toolbar.model.ToolbarState
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Stays null until the first setToolbarState call, so right-button clicks before then report
     * nothing.
     */
    private var state: ToolbarState? = null
    private val binding: ViewToolbarBinding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as a no-op. The click listeners read this field when a click happens, so a callback
     * set after init still receives the clicks.
     */
    private var onToolbarAction: (ToolbarAction) -> Unit = {}
    private val growTop: Animation = AnimationUtils.loadAnimation(context, R.anim.grow_from_top)
    private val shrinkTop: Animation = AnimationUtils.loadAnimation(context, R.anim.shrink_to_top)

    /**
     * The property initializers above run before this block, so binding exists when the listeners
     * are attached.
     */
    init {
        setupListeners()
    }

    private fun setCustomTitle(title: ToolbarStateTitle.CustomTitle) {
        // A StringResource type other than Resource or Text clears the title to an empty string.
        binding.primaryText.text = when (title.customTitle) {
            is StringResource.Resource -> binding.getString(title.customTitle.id, title.customTitle.arguments)
            is StringResource.Text -> title.customTitle.text
            else -> ""
        }
    }

    private fun setSubtitle(subtitle: StringResource?) {
        // Unlike the title, an unhandled subtitle type maps to null, and the visibleIf check below
        // treats null and empty text the same.
        val subtitleNotNull = when (subtitle) {
            is StringResource.Resource -> binding.getString(subtitle.id, subtitle.arguments)
            is StringResource.Text -> subtitle.text
            else -> null
        }

        binding.secondaryText.text = subtitleNotNull
        binding.secondaryText.visibleIf { !subtitleNotNull.isNullOrEmpty() }
    }

    private fun setTitle(title: ToolbarStateTitle, plantName: String?) {
        when (title) {
            is ToolbarStateTitle.CustomTitle -> {
                setCustomTitle(title)
            }

            is ToolbarStateTitle.Plant -> {
                // plantName comes from the state as it is and may be null.
                binding.primaryText.text = plantName
            }
        }
    }

    private fun setToolbarButton(rightButton: ToolbarButton) {
        binding.rightButton.visibleIf(View.INVISIBLE) {
            rightButton != ToolbarButton.NONE
        }

        binding.rightButton.setImageResource(
            when (rightButton) {
                ToolbarButton.REFRESH -> R.drawable.ic_refresh
                ToolbarButton.SHARE -> R.drawable.ic_menu_share
                // For NONE, this returns before setting an image, so the previous drawable is left
                // on the button that was just hidden.
                ToolbarButton.NONE -> return
            }
        )
    }

    private fun setupListeners() {
        binding.buttonMenu.setOnClickListener { onToolbarAction.invoke(ToolbarAction.Menu) }
        binding.rightButton.setOnClickListener {
            // The button shown is taken from the stored state at click time, not when the listener
            // was attached.
            this.state?.rightButton?.let {
                onToolbarAction.invoke(ToolbarAction.RightAction(it))
            }
        }
    }

    private fun showLogo(showLogo: Boolean) {
        binding.logo.apply {
            val isLogoVisible = isVisible
            // Returns early when the logo already matches the request, so repeated state updates
            // do not restart the grow or shrink animation.
            if (isLogoVisible == showLogo) return@apply
            startAnimation(when {
                showLogo -> {
                    visible()
                    growTop
                }
                else -> {
                    gone()
                    shrinkTop
                }
            })
        }
    }

    fun hideMenu() {
        binding.buttonMenu.setVisible(false)
    }

    /**
     * Nothing in this class makes primaryText visible again after this call.
     */
    fun hideMenuAndTitle() {
        binding.primaryText.setVisible(false)
        binding.secondaryText.setVisible(false)
        binding.rightButton.setVisible(false)
        hideMenu()
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun onToolbarAction(action: (ToolbarAction) -> Unit): ToolbarView {
        this.onToolbarAction = action
        return this
    }

    // When forceShowLogo is set, title and subtitle are left unchanged
    fun setToolbarState(state: ToolbarState, forceShowLogo: Boolean) {
        this.state = state
        if (!forceShowLogo) {
            setTitle(state.title, state.plantName)
            setSubtitle(state.subtitle)
        }
        // The logo and right button are updated even when forceShowLogo skips the title and
        // subtitle.
        showLogo(state.showLogo)
        setToolbarButton(state.rightButton)
    }
}
