/*
 * Shows one web page in a WebView, chosen by the WebPageData passed in the fragment arguments. The
 * fragment builds a WebPageVM from that data through its own factory. It then observes the VM's
 * state and switches between the progress bar, the WebView and the error group, so only one of
 * them is visible at a time. Embedded HTML, bundled asset files and remote URLs each have their
 * own show method. The URL path also installs a WebViewClient, enables JavaScript and clears
 * cookies before loading.
 */
package com.quatefen.solarapp.android.features.web_page

import android.graphics.Bitmap
import android.net.Uri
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.core.extension.gone
import app.core.extension.loadFromAssets
import app.core.extension.visible
import app.core.helper.BaseFragment

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentWebPageBinding
import com.quatefen.solarapp.android.extension.app
import com.quatefen.solarapp.android.network.repository.FormattedStaticPage

import app.core.R as CoreR

class WebPageFragment : BaseFragment() {
    companion object {
        private const val DATA = "data"

        /**
         * The data is stored serialized under DATA and read back by the data getter, so a fragment
         * created without this method fails in onCreateView.
         */
        fun newInstance(
            pageData: WebPageData
        ): WebPageFragment {
            val args = Bundle()
            args.putSerializable(DATA, pageData)
            val fragment = WebPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var vm: WebPageVM
    private lateinit var binding: FragmentWebPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_page, null, false)
        // Read once here so the factory closure captures a plain value.
        val pageData = data

        // A factory is needed because WebPageVM takes constructor arguments. ViewModelProvider
        // calls create only when no VM exists yet for this fragment, so after a configuration
        // change the existing VM and its state are reused and this pageData goes unused.
        val vmFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return WebPageVM(app, pageData) as U
            }
        }

        vm = ViewModelProvider(this, vmFactory)
            .get(WebPageVM::class.java)
            .also { observeUiEvents(it) }

        binding.close.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // LiveData replays the latest state to a new view, which restores the current page.
        vm.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WebState.Error -> showError()
                is WebState.Loading -> showLoading()
                is WebState.EmbedHtmlPage -> {
                    showEmbededPage(state.formattedStaticPage)
                }
                is WebState.LocalFilePage -> {
                    showLocalFilePage(state.title, state.filePath)
                }
                is WebState.UrlPage -> {
                    showUrlPage(state.title, state.url, state.javascriptCode)
                }
            }
        }

        return binding.root
    }

    /**
     * requireArguments throws when there are no arguments, and as? gives null for a missing or
     * differently typed value, which ends in this exception.
     */
    private val data: WebPageData
        get() = requireArguments().getSerializable(DATA) as? WebPageData
            ?: throw Exception("No data found")

    private fun showError() {
        binding.aboutProgress.gone()
        binding.webview.gone()
        binding.errorGroup.visible()

        binding.aboutError.setText(CoreR.string.error_internal)

        // The listener is set again each time the error shows. vm.load re-runs the same branch for
        // the page data.
        binding.aboutTryAgain.setOnClickListener {
            vm.load()
        }
    }

    private fun showLoading() {
        binding.aboutProgress.visible()
        binding.webview.gone()
        binding.errorGroup.gone()
    }

    private fun showEmbededPage(page: FormattedStaticPage) {
        binding.aboutProgress.gone()
        binding.webview.visible()
        binding.errorGroup.gone()
        binding.title.text = page.title
        // With the asset folder as base URL, relative links inside the HTML resolve to bundled
        // asset files.
        binding.webview.loadDataWithBaseURL(
            "file:///android_asset/",
            page.htmlContent,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

    private fun showLocalFilePage(title: String, filePath: String) {
        binding.aboutProgress.gone()
        binding.webview.visible()
        binding.errorGroup.gone()
        binding.title.text = title
        binding.webview.loadFromAssets(filePath)
    }

    private fun showUrlPage(title: String, url: String, javascriptCode: String? = null) {
        binding.aboutProgress.gone()
        binding.webview.visible()
        binding.errorGroup.gone()
        binding.title.text = title

        // The host is kept for the auth check below. It is null for a URL without a host, and then
        // no auth request is answered with credentials.
        val pageHost = Uri.parse(url).host

        // Each URL page replaces any earlier client on this WebView.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The script runs at the start of every page loaded in this view, including later
                // navigations, not only the first URL.
                if (!javascriptCode.isNullOrEmpty() && view != null) {
                    view.loadUrl("javascript:${javascriptCode}")
                }
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // Credentials are given only when the challenging host equals the original page's
                // host, ignoring case. Other hosts get the default handling, which cancels the
                // request.
                if (pageHost != null && host != null && host.equals(pageHost, ignoreCase = true)) {
                    handler?.proceed("<username>", "<password>")
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }
        }
        with(binding.webview.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Cookies are removed before every URL load. CookieManager is shared by the process, so
        // this affects every WebView in the app.
        clearCookies()
        binding.webview.loadUrl(url)
    }

    private fun clearCookies() {
        // From API 22 removal and flush go through CookieManager alone. Older versions go through
        // a CookieSyncManager created for this context.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }
}
