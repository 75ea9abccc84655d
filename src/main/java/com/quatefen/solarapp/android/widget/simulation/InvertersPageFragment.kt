/*
 * Shows one page of inverters as a grid and keeps its highlighted item in step with the shared
 * SimulationSingleton. newInstance stores the page in the arguments, and onCreate injects the
 * singleton. onCreateView builds the grid, sends taps to selectInverter and subscribes to
 * selection changes, and onDestroyView ends that subscription. Every page fragment subscribes to
 * the same subject, so a tap on one page updates the highlight on all of them.
 */
package com.quatefen.solarapp.android.widget.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetBatteriesPageBinding
import com.quatefen.solarapp.android.extension.app
import common.model.SimulationInvertersPage
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class InvertersPageFragment: androidx.fragment.app.Fragment() {
    @Inject
    lateinit var simulationSingleton: SimulationSingleton

    private var selectionSubscription: Disposable? = null

    /**
     * Unpacked from the arguments on each read, so it only works for instances built by
     * newInstance; any other instance throws.
     */
    private val page: SimulationInvertersPage
        get() = arguments?.getSerializable(PAGE) as? SimulationInvertersPage
            ?: throw Exception("Inverters page not found")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onCreateView, which uses the singleton.
        app.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<WidgetBatteriesPageBinding>(
            inflater,
            R.layout.widget_batteries_page,
            null,
            false
        )
        // Read once so the bundle is not unpacked again for each use below.
        val page = page
        binding.pageTitle.text = page.label

        binding.list.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), page.maxPerPage)
        val adapter = InvertersAdapter(page.inverters) {
            simulationSingleton.selectInverter(it)
        }
        binding.list.adapter = adapter
        // onCreateView can run again on the same fragment after onDestroyView, so any earlier
        // subscription is dropped first.
        selectionSubscription?.dispose()
        // The subject replays its current value, so the adapter shows the existing selection
        // straight away.
        selectionSubscription = simulationSingleton.selectedInverterChanges.subscribe { adapter.setSelected(it.selection) }
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, and this stops updates to the discarded adapter.
        selectionSubscription?.dispose()
        selectionSubscription = null
        super.onDestroyView()
    }

    companion object {
        private const val PAGE = "page"
        fun newInstance(page: SimulationInvertersPage): InvertersPageFragment {
            val args = Bundle().apply {
                putSerializable(PAGE, page)
            }
            val fragment = InvertersPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
