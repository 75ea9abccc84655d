/*
 * Shows a list of news pages in an untitled dialog, reading the list from the arguments that
 * newInstance stores. Tapping an item opens NewsDetailsDialog on top of this one. The mark-all
 * button records the pages without showAlways as read in a single repository call and then closes.
 */
package com.quatefen.solarapp.android.view.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quatefen.solarapp.android.NewsRepository
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.NewsAdapter
import com.quatefen.solarapp.android.databinding.FragmentNewsBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.network.model.StaticPage
import java.util.ArrayList
import javax.inject.Inject

class NewsDialog : DialogFragment() {
    @Inject lateinit var newsRepository: NewsRepository
    private val TAG = NewsDialog::class.java.simpleName
    companion object {
        private const val NEWS = "news"
        fun newInstance(news: List<StaticPage>): NewsDialog {
            val bundle = Bundle().apply {
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable, and List is only an interface.
                putSerializable(NEWS, ArrayList(news))
            }
            return NewsDialog().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        // Injection must happen here so the mark-all handler can reach newsRepository.
        getApp().appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentNewsBinding>(inflater, R.layout.fragment_news, container, false)
        val list = binding.list
        list.adapter = NewsAdapter(getNews(),{ openDetails(it) })

        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.markAllAsRead.setOnClickListener {
            // For pages with ids 1 (showAlways), 2 and 3, this passes [2, 3].
            newsRepository.setNewsAsRead(getNews().filter { !it.showAlways }.map { it.id })
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    private fun openDetails(news: StaticPage) {
        // The child fragment manager ties the details dialog to this dialog's lifecycle.
        NewsDetailsDialog.newInstance(news).show(childFragmentManager)
    }

    /**
     * This cast is unchecked, and it throws when no arguments were set by newInstance.
     */
    private fun getNews() = arguments?.getSerializable(NEWS) as ArrayList<StaticPage>

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }
}
