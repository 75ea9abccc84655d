/*
 * Shows one news page in an untitled dialog, reading the page from the arguments that newInstance
 * stores. onCreate sets the style and injects the repository before onCreateView binds the page to
 * the layout. onCreateView also wires the back and action buttons and records the page as read
 * unless showAlways is set. The action button passes its URL to a web intent, and a failure to
 * start it ends in a toast.
 */
package com.quatefen.solarapp.android.view.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.extension.error
import app.core.util.Utils
import com.quatefen.solarapp.android.NewsRepository
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentNewsDetailsBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.network.model.StaticPage
import javax.inject.Inject

class NewsDetailsDialog : DialogFragment() {
    @Inject lateinit var newsRepository: NewsRepository
    private val TAG = NewsDetailsDialog::class.java.simpleName
    companion object {
        private const val NEWS = "news"
        fun newInstance(news: StaticPage): NewsDetailsDialog {
            val bundle = Bundle().apply {
                // The page is stored as a Serializable so the arguments bundle can keep it across
                // fragment recreation.
                putSerializable(NEWS, news)
            }
            return NewsDetailsDialog().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        // Injection must happen before onCreateView reads the lateinit newsRepository, or that
        // read throws.
        getApp().appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentNewsDetailsBinding>(inflater, R.layout.fragment_news_details, container, false)
        val news = getNews()
        binding.data = news
        binding.back.setOnClickListener { dismissAllowingStateLoss() }
        binding.actionButton.setOnClickListener { openWeb(news.actionButtonUrl) }
        // This runs on each view creation, so a page with showAlways set is never recorded as
        // read.
        if(!news.showAlways) newsRepository.setNewsAsRead(news.id)

        return binding.root
    }

    private fun openWeb(url: String?) {
        try {
            startActivity(Utils.getWebIntent(url))
        } catch (e: Exception) {
            this.error(e)
            Toast.makeText(context, getString(R.string.internet_browser_not_found), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Arguments that are missing or not a StaticPage throw, so the dialog must be built through
     * newInstance.
     */
    private fun getNews() = (arguments?.getSerializable(NEWS) as? StaticPage) ?: throw Exception("News not found")

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }
}
