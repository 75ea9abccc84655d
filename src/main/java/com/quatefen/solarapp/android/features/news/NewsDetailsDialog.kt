/*
 * Shows one news item in a dialog. The item arrives through the fragment arguments, where
 * `newInstance` stores it as a Serializable, and is bound to the layout. Links in the summary and
 * content text can be tapped, and the action button opens the item's URL in a browser. When the
 * view is built, the item is recorded as read through `NewsRepository`, unless it is flagged
 * `showAlways`. `onCreate` injects the dependencies and must run before `onCreateView`, which uses
 * them.
 */
package com.quatefen.solarapp.android.features.news

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import app.core.R
import app.core.extension.error
import app.core.tab.web.WebIntentBuilder

import com.quatefen.solarapp.android.databinding.FragmentNewsDetailsBinding
import com.quatefen.solarapp.android.extension.app
import com.quatefen.solarapp.android.network.model.StaticPage

import javax.inject.Inject

class NewsDetailsDialog : DialogFragment() {

    /**
     * Passed as the fragment tag by `show`, so this dialog can be looked up by tag in its
     * FragmentManager.
     */
    private val TAG = NewsDetailsDialog::class.java.simpleName

    companion object {

        private const val NEWS = "news"

        /**
         * Keeping the item in arguments rather than a field lets it survive fragment recreation;
         * the `news` getter reads it back.
         */
        fun newInstance(news: StaticPage) = NewsDetailsDialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(NEWS, news)
            arguments = bundle
        }

    }


    /**
     * Deserializes on every access and throws if the argument is missing or not a `StaticPage`.
     */
    private val news: StaticPage
        get() {
            val serializable = arguments?.getSerializable(NEWS)
            return (serializable as? StaticPage) ?: throw Exception("News not found")
        }


    @Inject
    lateinit var newsRepository: NewsRepository

    @Inject
    lateinit var webIntentBuilder: WebIntentBuilder


    /**
     * `startActivity` throws when no app can handle the intent; that case is logged and a toast is
     * shown instead of crashing.
     */
    private fun openWeb(url: String) {
        try {
            startActivity(webIntentBuilder.build(url))
        } catch (e: Exception) {
            error(e)
            Toast.makeText(context, getString(R.string.internet_browser_not_found), Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.quatefen.solarapp.theme.R.style.Dialog)

        // The lateinit fields are used in `onCreateView`, so injection must happen here first or
        // accessing them would throw.
        app.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentNewsDetailsBinding>(inflater, com.quatefen.solarapp.android.R.layout.fragment_news_details, container, false)

        // Reads the arguments once, so the binding and the click lambda share the same instance.
        val news = news

        binding.data = news
        binding.back.setOnClickListener { dismissAllowingStateLoss() }
        // Without a movement method, links in the bound text would not respond to taps.
        binding.summary.movementMethod = LinkMovementMethod.getInstance()
        binding.content.movementMethod = LinkMovementMethod.getInstance()

        binding.actionButton.setOnClickListener { openWeb(news.actionButtonUrl) }

        // Marking happens as soon as the view is created, not on dismiss; `showAlways` items are
        // never stored, so `getNews` keeps returning them.
        if (!news.showAlways) {
            newsRepository.setNewsAsRead(news.id)
        }

        return binding.getRoot()
    }


    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

}
