/*
 * View model that turns a WebPageData into a WebState stream for a web page screen. Construction
 * injects the repository and then calls load, so state starts filling before any observer
 * attaches. Only the embedded HTML case is asynchronous.
 */
package com.quatefen.solarapp.android.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.helper.BaseAVM

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.network.repository.QuatefenStaticRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class WebPageVM(private val app: App, private val aboutDetailsPageData: WebPageData) : BaseAVM(app) {
    @Inject lateinit var repository: QuatefenStaticRepository

    private val _state = MutableLiveData<WebState>()
    val state: LiveData<WebState> get() = _state

    /**
     * Runs in a coroutine of this view model. Observers see Loading, then either the fetched HTML
     * or Error when the repository returns null.
     */
    private fun loadEmbedPage(id: String) = launch {
        _state.postValue(WebState.Loading)

        val html = repository.getStaticPage(id)
        if (html != null) {
            _state.postValue(WebState.EmbedHtmlPage(html))
        } else {
            _state.postValue(WebState.Error)
        }
    }

    private fun loadUrl(title: String, url: String) {
        _state.postValue(WebState.Loading)
        _state.postValue(WebState.UrlPage(title, url))
    }

    fun load() {
        when (aboutDetailsPageData) {
            is WebPageData.LocalFile -> {
                // Both resource ids are resolved to strings here, so the file path itself is
                // stored as a string resource.
                val title = app.getString(aboutDetailsPageData.title)
                val filePath = app.getString(aboutDetailsPageData.file)
                _state.postValue(WebState.LocalFilePage(title, filePath))
            }

            is WebPageData.EmbedHtml -> loadEmbedPage(aboutDetailsPageData.pageId)

            is WebPageData.Url -> {
                val title= app.getString(aboutDetailsPageData.title)
                loadUrl(title, aboutDetailsPageData.url)
            }
        }
    }

    init {
        app.appComponent.inject(this)
        load()
    }
}
