/*
 * Shows one web page in a WebView with a title and close button, driven by a WebPageVM built from
 * the WebPageData passed as a fragment argument. newInstance stores that data in the arguments
 * bundle, and onCreateView reads it back, builds the view model through a factory and observes its
 * state. Each state maps to one show method, which makes exactly one of the progress indicator,
 * WebView and error group visible and then loads embedded HTML, an asset file or a remote URL. The
 * error view's retry button calls vm.load, whose new state arrives through the same observer.
 */
package com.quatefen.solarapp.android.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.extension.gone
import app.core.extension.loadFromAssets
import app.core.extension.visible
import app.core.helper.BaseFragment
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentWebPageBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.network.repository.FormattedStaticPage
import com.quatefen.solarapp.android.vm.WebPageData
import com.quatefen.solarapp.android.vm.WebPageVM
import com.quatefen.solarapp.android.vm.WebState

class WebPageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before the state observer is registered, so the show methods, which
     * run only from that observer, always see it initialised.
     */
    private lateinit var binding: FragmentWebPageBinding
    private lateinit var vm: WebPageVM

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the page data, and getData, which reads
         * it.
         */
        private const val DATA = "data"

        /**
         * Storing the data in the arguments bundle rather than a field lets the framework restore
         * it when the fragment is recreated.
         */
        fun newInstance(pageData: WebPageData): WebPageFragment {
            val f = WebPageFragment()
            val data = Bundle()

            // Pass the page data as a fragment argument
            data.putSerializable(DATA, pageData)
            f.arguments = data
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_page, null, false)

        // Retrieve our data that will guide the viewmodel
        val data = getData()

        // Acquire the required viewModel through a factory so it receives the page data
        val _vm =
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a WebPageVM, so the unchecked
                // cast holds only because get is called with WebPageVM::class.java.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return WebPageVM(
                        application = getApp(),
                        webPageData = data
                    )
                            as T
                }
            })
                .get(WebPageVM::class.java)
        // Let this fragment handle the viewmodel's UI events
        observeUiEvents(_vm)
        // Save the viewModel to a property
        vm = _vm

        // Set up our close button to navigate back
        binding.close.setOnClickListener {
            // Closing goes through the activity's back handling rather than removing the fragment
            // directly.
            requireActivity().onBackPressed()
        }

        // Set up a listener to the viewModel state event. This drives what this view is rendering.
        vm.state.observe(viewLifecycleOwner, Observer {
            // Every show method sets the visibility of all three views, so each new state fully
            // replaces what the previous one rendered.
            when (it) {
                is WebState.Loading -> showLoading()
                is WebState.EmbedHtmlPage -> showEmbededPage(it.formattedStaticPage)
                is WebState.LocalFilePage -> showLocalFilePage(it.title, it.filePath)
                is WebState.UrlPage -> showUrlPage(it.title, it.url)
                is WebState.Error -> showError()
            }
        })
        return binding.root
    }

    private fun showLoading() {
        visible(binding.aboutProgress)
        gone(binding.webview)
        gone(binding.errorGroup)
    }

    private fun showEmbededPage(page: FormattedStaticPage) {
        gone(binding.aboutProgress)
        visible(binding.webview)
        gone(binding.errorGroup)
        binding.title.text = page.title
        // Using the asset folder as base URL lets relative links and images in the HTML resolve
        // against the app's bundled assets.
        binding.webview.loadDataWithBaseURL(
            "file:///android_asset/",
            page.htmlContent,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

    private fun showLocalFilePage(title: String, filePath: String) {
        gone(binding.aboutProgress)
        visible(binding.webview)
        gone(binding.errorGroup)
        binding.title.text = title

        // Asset file
        binding.webview.loadFromAssets(filePath)
    }

    private fun showUrlPage(title: String, url: String) {

        gone(binding.aboutProgress)
        visible(binding.webview)
        gone(binding.errorGroup)
        binding.title.text = title

        // Answer HTTP auth requests of the loaded page with fixed credentials
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                // If the handler is null the request is left unanswered.
                handler?.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
            }
        }

        // These settings are applied before loadUrl so the page's scripts can run and open windows
        // from its first load.
        binding.webview.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // Runs before each URL load, so cookies from earlier pages are not sent with the new
        // request.
        clearCookies()

        binding.webview.loadUrl(url)
    }

    private fun showError() {
        gone(binding.aboutProgress)
        gone(binding.webview)
        visible(binding.errorGroup)
        binding.aboutError.setText(R.string.unknown_error)
        // Reassigned on each error display, replacing any earlier listener.
        binding.aboutTryAgain.setOnClickListener { vm.load() }
    }

    private fun clearCookies() {
        // On API 22 and later cookies are removed asynchronously with no callback and then flushed
        // to storage; older versions remove them through a CookieSyncManager session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr: CookieSyncManager = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * Throws if the arguments hold no WebPageData, for example when the fragment was created
     * without newInstance.
     */
    private fun getData(): WebPageData = (
            requireArguments().getSerializable(DATA) as? WebPageData
                ?: throw Exception("No data found")
            )
}
