/*
 * Shows an intro screen with a cued tutorial video before a web page for a KSEM access token is
 * opened. Continue asks the view model to create a token, and the view model's ksemAction flow
 * then drives the screen. Loading hides the video and disables both buttons. Created opens the
 * full-screen web view with the stored token. Error shows the message and opens the data source
 * details. Cancel skips token creation and goes straight to the web view. Both paths need the
 * WebViewData set by newInstance; without it, neither button does anything.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.showMessage
import app.core.extension.visibleIf
import app.core.ksem.KsemAction
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface
import app.core.viewbinding.viewBinding
import app.core.webview.FullScreenWebviewFragment
import app.core.webview.WebViewData
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentKsemFirstOpenBinding
import com.quatefen.solarapp.plant_datasource_details.DataSourceDetailsFragment
import com.quatefen.solarpp.data.domain.remoteAccess.ksem.KsemAccessTokenViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class KsemFirstOpenFragment : Hilt_KsemFirstOpenFragment(R.layout.fragment_ksem_first_open) {

	@Inject
	lateinit var ksemAccessTokenPreferences: KsemAccessTokenPreferencesInterface

	private var youtubePlayerView: YouTubePlayerView? = null // Kept so the player can be released in onDestroy

	private val binding: FragmentKsemFirstOpenBinding by viewBinding(FragmentKsemFirstOpenBinding::bind)

	private val ksemAccessTokenViewModel: KsemAccessTokenViewModel by viewModels()

	override fun onDestroy() { // Release the YouTube player
		youtubePlayerView?.release()
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupViews()
		setupObservers()
	}

	/**
	 * Returns null until the view model knows its data source; otherwise it reads the token stored
	 * under that data source's id.
	 */
	private fun getToken(): String? {
		val datasource = ksemAccessTokenViewModel.datasource ?: return null
		return ksemAccessTokenPreferences.getTokenPreferencesData(datasource.id).token
	}

	/**
	 * API 33 and above use the typed getParcelable, and older versions use the deprecated one.
	 * Both give null when there are no arguments.
	 */
	private fun getWebViewData(): WebViewData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		arguments?.getParcelable(DATA, WebViewData::class.java)
	} else {
		@Suppress("DEPRECATION")
		arguments?.getParcelable(DATA)
	}

	private fun navigateToFullScreenWebViewFragment() {
		val webViewData = getWebViewData() ?: return
		// The parent's back stack is popped before the web view is opened.
		parentFragmentManager.popBackStack()

		// A base url X becomes X/access-token/?view=apponly, and the title is carried over
		// unchanged.
		val data = WebViewData(url = "${webViewData.url}/access-token/?view=apponly",
			token = getToken(),
			title = webViewData.title)

		navigateWithSlideInAnimation(FullScreenWebviewFragment.newInstance(data))
	}

	private fun setupObservers() {
		// Runs for every emitted action. Disabling the buttons while loading stops a second token
		// request or a cancel during creation.
		val flow = ksemAccessTokenViewModel.ksemAction.onEach { action ->
			val isLoading = action is KsemAction.Loading
			binding.youtubePlayerView.visibleIf { !isLoading }
			binding.loadingViewCreateToken.visibleIf { isLoading }
			binding.buttonCancel.isEnabled = !isLoading
			binding.buttonContinue.isEnabled = !isLoading

			when (action) {
				is KsemAction.Created -> navigateToFullScreenWebViewFragment()
				is KsemAction.Error -> {
					showMessage(action.errorMessage)
					// The details screen is opened only when the view model has a data source;
					// otherwise only the message is shown.
					val datasource = ksemAccessTokenViewModel.datasource
					if (datasource != null) {
						navigateWithSlideInAnimation(DataSourceDetailsFragment.newInstance(datasource))
					}
				}
				else -> {
					// Nothing to do
				}
			}

		}
		FlowObserver(viewLifecycleOwner, flow)
	}

	private fun setupViews() {
		// This is the same view as binding.youtubePlayerView, kept in a field so onDestroy can
		// release it.
		youtubePlayerView = view?.findViewById(R.id.youtubePlayerView)

		// Bind the player view to the fragment's view lifecycle
		viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)

		// Cue the tutorial video once the player is ready
		binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
			override fun onReady(youTubePlayer: YouTubePlayer) {
				val tutorialUrl = getString(app.core.R.string.access_token_tutorial_url)
				// For example, a url ending in /abc123 gives the id abc123, which is cued at 0
				// seconds without autoplay.
				val videoId: String = tutorialUrl.substringAfterLast('/') // The video id is the last path segment of the url
				youTubePlayer.cueVideo(videoId, 0f)
			}
		})

		// Cancel opens the web view with whatever token is already stored and never creates one.
		binding.buttonCancel.setOnClickListener {
			navigateToFullScreenWebViewFragment()
		}

		binding.buttonContinue.setOnClickListener {
			val webViewData = getWebViewData() ?: return@setOnClickListener
			// A missing deviceId is sent as 0.
			ksemAccessTokenViewModel.createAccessTokenForDataSource(webViewData.deviceId ?: 0L)
		}
	}

	companion object {
		/**
		 * Bundle key written by newInstance and read back by getWebViewData.
		 */
		private const val DATA = "data"

		fun newInstance(webViewData: WebViewData): Fragment = KsemFirstOpenFragment().apply {
			arguments = bundleOf(DATA to webViewData)
		}
	}

}
