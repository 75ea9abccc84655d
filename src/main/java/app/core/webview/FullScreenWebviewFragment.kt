/*
 * Reads a WebViewData from the fragment's arguments, shows its title, makes the close button pop
 * the parent back stack and loads the page in a WebView with JavaScript and DOM storage on. A
 * progress bar shows from each page start until that page finishes. The companion's newInstance
 * puts the data into the arguments; without it the screen stays empty.
 */
package app.core.webview

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.core.R
import app.core.databinding.FragmentFullscreenWebviewBinding
import app.core.viewbinding.viewBinding

/**
 * Shows one page over the whole screen with its title and a close button; a token in the data is
 * sent as a bearer Authorization header with the first request.
 */
class FullScreenWebviewFragment : Fragment(R.layout.fragment_fullscreen_webview) {

    private val binding by viewBinding(FragmentFullscreenWebviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no data in the arguments the view stays as inflated: no title, no close action and
        // nothing loaded.
        val data = getWebViewData() ?: return
        binding.title.text = data.title
        binding.close.setOnClickListener { parentFragmentManager.popBackStack() }
        with(binding.webview) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBar.visibility = View.GONE
                }
            }
            // A null token gives an empty header map, so the page loads without Authorization; the
            // headers go with this first load only, not with later navigations.
            val headers = data.token?.let { mapOf("Authorization" to "Bearer $it") }.orEmpty()
            loadUrl(data.url, headers)
        }
    }

    private fun getWebViewData(): WebViewData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable(DATA, WebViewData::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable(DATA)
    }

    companion object {
        private const val DATA = "data"

        fun newInstance(webViewData: WebViewData) = FullScreenWebviewFragment().apply {
            arguments = bundleOf(DATA to webViewData)
        }
    }
}
