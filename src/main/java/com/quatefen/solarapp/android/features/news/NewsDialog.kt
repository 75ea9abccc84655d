/*
 * Shows a list of news items in a dialog. Tapping an item opens a `NewsDetailsDialog` nested in
 * this dialog's child fragment manager. "Mark all as read" records the ids of every item not
 * flagged `showAlways`, then closes the dialog. The list travels in the arguments as an ArrayList
 * so it can be stored as a Serializable, and `onCreate` injects the repository before
 * `onCreateView` uses it.
 */
package com.quatefen.solarapp.android.features.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.quatefen.solarapp.android.adapter.NewsAdapter
import com.quatefen.solarapp.android.databinding.FragmentNewsBinding
import com.quatefen.solarapp.android.extension.app
import com.quatefen.solarapp.android.network.model.StaticPage

import javax.inject.Inject

class NewsDialog : DialogFragment() {

    private val TAG = NewsDialog::class.java.simpleName

    companion object {

        private const val NEWS = "news"

        fun newInstance(news: List<StaticPage>) = NewsDialog().apply {
            val bundle = Bundle()
            // `putSerializable` needs a Serializable, which a plain `List` is not guaranteed to
            // be; the ArrayList copy is.
            bundle.putSerializable(NEWS, ArrayList(news))
            arguments = bundle
        }

    }


    private val news: ArrayList<StaticPage>
        get() {
            val serializable = arguments?.getSerializable(NEWS)
            // Unchecked cast that relies on `newInstance` having stored this argument.
            return serializable as ArrayList<StaticPage>
        }


    @Inject
    lateinit var newsRepository: NewsRepository


    /**
     * The child fragment manager ties the details dialog's lifecycle to this dialog.
     */
    private fun openDetails(news: StaticPage) {
        NewsDetailsDialog
                .newInstance(news)
                .show(childFragmentManager)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.quatefen.solarapp.theme.R.style.Dialog)

        app.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentNewsBinding>(inflater, com.quatefen.solarapp.android.R.layout.fragment_news, container, false)

        // The adapter calls `openDetails` with the tapped item.
        binding.list.setAdapter(NewsAdapter(news, ::openDetails))
        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        binding.markAllAsRead.setOnClickListener {
            // For example, with three items of which one is `showAlways`, two ids are written.
            newsRepository
                    .setNewsAsRead(news.filterNot { it.showAlways }.map { it.id })

            // The insert runs on a background coroutine, so the dialog closes without waiting for
            // the write.
            dismissAllowingStateLoss()
        }

        return binding.getRoot()
    }


    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

}
