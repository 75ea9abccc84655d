/*
 * Turns a WebPageData into WebState values posted to LiveData for the fragment. Construction
 * injects the repository and starts the first load, so a state is posted as soon as the VM exists,
 * and load can be called again to retry. Local file and URL data resolve at once, while embedded
 * pages are fetched from the repository in a coroutine that reports Loading, then the page or
 * Error.
 */
package com.quatefen.solarapp.android.features.web_page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.helper.BaseAVM

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.network.repository.FormattedStaticPage
import com.quatefen.solarapp.android.network.repository.QuatefenStaticRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class WebPageVM(
    private val app: App,
    private val aboutDetailsPageData: WebPageData
) : BaseAVM(app) {

    private val _state: MutableLiveData<WebState> = MutableLiveData()
    val state: LiveData<WebState>
        get() = _state

    /**
     * Injection must come before load, because the embed branch uses repository.
     */
    init {
        app.appComponent.inject(this)
        load()
    }

    @Inject
    lateinit var repository: QuatefenStaticRepository

    private fun loadEmbedPage(id: String) {
        launch {
            _state.postValue(WebState.Loading)

            // A null result is the only failure handled here, and it leads to Error.
            val page: FormattedStaticPage? = repository.getStaticPage(id)

            if (page != null) {
                _state.postValue(WebState.EmbedHtmlPage(page))
            } else {
                _state.postValue(WebState.Error)
            }
        }
    }

    private fun loadUrl(title: String, url: String, javascriptCode: String? = null) {
        // If both values are posted before the main thread runs, LiveData delivers only the last
        // one, so observers may never see Loading.
        _state.postValue(WebState.Loading)
        _state.postValue(WebState.UrlPage(title, url, javascriptCode))
    }

    fun load() {
        when (aboutDetailsPageData) {
            is WebPageData.LocalFile -> {
                // Title and file are string resource ids resolved through the application context.
                val ttl = app.getString(aboutDetailsPageData.title)
                val filePath = app.getString(aboutDetailsPageData.file)
                _state.postValue(WebState.LocalFilePage(ttl, filePath))
            }
            is WebPageData.EmbedHtml -> {
                loadEmbedPage(aboutDetailsPageData.pageId)
            }
            is WebPageData.Url -> {
                val ttl = app.getString(aboutDetailsPageData.title)
                // This variant passes no script, while UrlWithTitle carries a ready title string
                // and an optional script.
                loadUrl(ttl, aboutDetailsPageData.url)
            }
            is WebPageData.UrlWithTitle -> {
                loadUrl(aboutDetailsPageData.title, aboutDetailsPageData.url, aboutDetailsPageData.javascriptCode)
            }
        }
    }
}
