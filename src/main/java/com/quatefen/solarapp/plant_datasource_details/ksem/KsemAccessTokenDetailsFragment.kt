/*
 * Shows the state of a stored access token and offers buttons to create, check, recreate or delete
 * it, or to open a web page where it can be authorized. The view model drives the screen through
 * three flows. The token flow decides which buttons are visible. The action flow drives the
 * loading view, the messages and the prompt to open the web view. The create-token flow enables or
 * disables the create button. Two main-looper handlers hold delayed work: a one-second
 * authorization re-check and a delayed open of the web view. onPause drops whatever either handler
 * still has pending and closes the prompt.
 */
package com.quatefen.solarapp.plant_datasource_details.ksem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels

import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.gone
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.showMessage
import app.core.extension.visible
import app.core.extension.visibleIf
import app.core.ksem.KsemAction
import app.core.viewbinding.viewBinding
import app.core.webview.FullScreenWebviewFragment
import app.core.webview.WebViewData

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatefen.solarapp.plant_datasource_details.R
import com.quatefen.solarapp.plant_datasource_details.databinding.FragmentKsemAccessTokenDetailsBinding
import com.quatefen.solarpp.data.domain.remoteAccess.ksem.KsemAccessTokenViewModel

import common.model.datasource.DataSource

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class KsemAccessTokenDetailsFragment :
    Hilt_KsemAccessTokenDetailsFragment(R.layout.fragment_ksem_access_token_details) {
    /**
     * Touched from view callbacks, from observers bound to viewLifecycleOwner and from click and
     * dialog listeners.
     */
    private val binding by viewBinding(FragmentKsemAccessTokenDetailsBinding::bind)

    private val ksemAccessTokenViewModel: KsemAccessTokenViewModel by viewModels()

    /**
     * The two handlers are kept separate so each can be cleared alone; clearing openKsemHandler on
     * a button tap leaves a pending token check in place.
     */
    private val openKsemHandler = Handler(Looper.getMainLooper())
    private val tokenCheckHandler = Handler(Looper.getMainLooper())
    /**
     * In milliseconds; onResume and the back stack listener both wait this one second before
     * re-checking.
     */
    private val tokenCheckDelay = 1000L
    /**
     * Holds only the web-view prompt, not the delete dialog, so onPause closes just this one.
     */
    private var alertDialog: AlertDialog? = null

    // re-check the token whenever this fragment is the current one again
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        // Matches any instance of this class sitting in the activity's container, not only this
        // one.
        val currentFragment = activity?.supportFragmentManager?.findFragmentById(app.core.R.id.container)
        if (currentFragment != null && currentFragment is KsemAccessTokenDetailsFragment) {
            // Posted on tokenCheckHandler so that onPause can cancel it along with the onResume
            // check.
            tokenCheckHandler.postDelayed({
                ksemAccessTokenViewModel.reCheckIsKsemAccessTokenAuthorized()
            }, tokenCheckDelay)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If activity is null here, no listener is added for this instance.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackChangedListener)
    }

    override fun onDestroy() {
        // Removed with this fragment, so the activity holds no listener of a destroyed screen.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackChangedListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
        // Runs after the observers exist, so the token it loads reaches
        // onKsemAccessTokenStateChange through the token flow.
        ksemAccessTokenViewModel.getInitialAccessToken()
    }

    override fun onResume() {
        super.onResume()
        // check if token is accepted after resuming
        tokenCheckHandler.postDelayed({
            ksemAccessTokenViewModel.reCheckIsKsemAccessTokenAuthorized()
        }, tokenCheckDelay)
    }

    override fun onPause() {
        // A null token removes every pending runnable and message on that handler.
        tokenCheckHandler.removeCallbacksAndMessages(null)
        openKsemHandler.removeCallbacksAndMessages(null)
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        super.onPause()
    }

    private fun setupObservers() {
        // The emitted value is ignored; onKsemAccessTokenStateChange reads the flow's current
        // value itself.
        ksemAccessTokenViewModel.ksemAccessToken.onEach {
            onKsemAccessTokenStateChange()
        }.let { FlowObserver(viewLifecycleOwner, it) }

        ksemAccessTokenViewModel.ksemAction.onEach {
            // Loading swaps the button row for the loading view, and any other action swaps them
            // back.
            val isLoadingTokenCheck = it is KsemAction.Loading
            binding.lineLayoButtons.visibleIf { !isLoadingTokenCheck }
            binding.loadingViewCheckToken.visibleIf { isLoadingTokenCheck }

            // Created and Unauthorized both open the web-view prompt, Error only shows its
            // message, and other actions change only visibility.
            when (it) {
                is KsemAction.Created -> {
                    showMessage(getString(app.core.R.string.ksem_token_message_was_generated))
                    openKsemWebViewDialog()
                }

                is KsemAction.Unauthorized -> {
                    showMessage(it.errorMessage)
                    openKsemWebViewDialog()
                }

                is KsemAction.Error -> {
                    showMessage(it.errorMessage)
                }

                else -> {}
            }
        }.let { FlowObserver(viewLifecycleOwner, it) }

        ksemAccessTokenViewModel.createTokenState.onEach {
            onCreateTokenEvent(it)
        }.let { FlowObserver(viewLifecycleOwner, it) }
    }

    private fun onCreateTokenEvent(event: UiEvent?) {
        // Both a null event and any event other than Loading re-enable the button.
        when (event) {
            is UiEvent.Loading -> {
                binding.buttonCreateToken.setEnabled(false)
            }

            else -> {
                binding.buttonCreateToken.setEnabled(true)
            }
        }
    }

    private fun onKsemAccessTokenStateChange() {
        val accessToken = ksemAccessTokenViewModel.ksemAccessToken.value
        // An empty or null token gives NoToken whatever isAuthorized says. A non-empty token gives
        // Authenticated if isAuthorized is true, and Unauthenticated otherwise.
        val ksemState =
            if (accessToken.token.isNullOrEmpty()) {
                KsemAccessTokenState.NoToken
            } else if (accessToken.isAuthorized) {
                KsemAccessTokenState.Authenticated
            } else {
                KsemAccessTokenState.Unauthenticated
            }

        binding.ksemAccessTokenFieldView.setToken(accessToken.token)
        binding.ksemAccessTokenFieldView.selectStatus(ksemState)

        // NoToken shows only create. Unauthenticated shows check, recreate, open and delete.
        // Authenticated shows only delete.
        when (ksemState) {
            KsemAccessTokenState.NoToken -> {
                binding.buttonCreateToken.visible()
                binding.buttonCheckToken.gone()
                binding.buttonRecreateToken.gone()
                binding.buttonOpenKSEM.gone()
                binding.buttonDeleteToken.gone()
            }

            KsemAccessTokenState.Unauthenticated -> {
                binding.buttonCreateToken.gone()
                binding.buttonCheckToken.visible()
                binding.buttonRecreateToken.visible()
                binding.buttonOpenKSEM.visible()
                binding.buttonDeleteToken.visible()
            }

            KsemAccessTokenState.Authenticated -> {
                binding.buttonCreateToken.gone()
                binding.buttonCheckToken.gone()
                binding.buttonRecreateToken.gone()
                binding.buttonOpenKSEM.gone()
                binding.buttonDeleteToken.visible()
            }
        }
    }

    private fun setupListeners() {
        binding.buttonCreateToken.setOnClickListener {
            ksemAccessTokenViewModel.createKsemAccessToken()
        }

        binding.buttonCheckToken.setOnClickListener {
            ksemAccessTokenViewModel.checkIsKsemAccessTokenAuthorized()
        }

        // Recreate calls the same view model method as create.
        binding.buttonRecreateToken.setOnClickListener {
            ksemAccessTokenViewModel.createKsemAccessToken()
        }

        binding.buttonOpenKSEM.setOnClickListener {
            // Clearing before posting restarts the delay on each tap, so taps at 0 ms and 600 ms
            // open the web view once, at 1600 ms.
            openKsemHandler.removeCallbacksAndMessages(null)
            openKsemHandler.postDelayed({
                onOpenWebIntentAction()
            }, 1000)
        }

        binding.buttonDeleteToken.setOnClickListener {
            openDeleteDialog()
        }
    }

    private fun openDeleteDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(app.core.R.string.ksem_delete_dialog_title)
            .setMessage(app.core.R.string.ksem_delete_dialog_message)
            .setPositiveButton(app.core.R.string.delete) { dialog, _ ->
                dialog.dismiss()
                // The delete dialog is not stored in alertDialog, so onPause leaves it open.
                onDeleteAction()
            }
            .setNegativeButton(app.core.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun openKsemWebViewDialog() {
        // Any earlier prompt is closed first, so alertDialog tracks at most one open prompt.
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        // The view model's action is cleared each time the prompt is built, before it is shown.
        ksemAccessTokenViewModel.clearKsemAction()
        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(app.core.R.string.ksem_open_webview_dialog_title)
            .setMessage(app.core.R.string.ksem_open_webview_dialog_message)
            .setPositiveButton(app.core.R.string.open) { dialog, _ ->
                dialog.dismiss()
                onOpenWebIntentAction()
            }
            .setNegativeButton(app.core.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun onDeleteAction() {
        // The field on screen is cleared and the success message is shown right after the delete
        // call, without waiting for a result from the view model.
        binding.ksemAccessTokenFieldView.deleteToken()
        ksemAccessTokenViewModel.deleteKsemAccessToken()
        showMessage(app.core.R.string.ksem_token_delete_success)
    }

    private fun onOpenWebIntentAction() {
        // A null or empty address shows a message instead of navigating. Otherwise the page opened
        // is the address with "/access-token/?view=apponly" appended.
        val address = ksemAccessTokenViewModel.getAddress()
        if (!address.isNullOrEmpty()) {
            navigateWithSlideInAnimation(
                FullScreenWebviewFragment.newInstance(
                    WebViewData("$address/access-token/?view=apponly")
                )
            )
        } else {
            showMessage(app.core.R.string.ksem_token_message_local_or_remote_connection_not_found)
        }
    }

    companion object {
        /**
         * Arguments come from buildArguments on the new fragment, filled with the given data
         * source.
         */
        fun newInstance(dataSource: DataSource): KsemAccessTokenDetailsFragment {
            val fragment = KsemAccessTokenDetailsFragment()
            fragment.arguments = fragment.buildArguments(dataSource)
            return fragment
        }
    }
}
