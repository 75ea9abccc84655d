/*
 * Displays one page of batteries as a grid and keeps its highlight in step with the shared
 * selection held by SimulationSingleton. The page arrives as a serializable argument set by
 * newInstance. onCreate injects the singleton, so it must run before onCreateView. Taps go to
 * selectBattery, and the selection stream feeds setSelected on the adapter, so a pick made on one
 * page clears the highlight on every other page subscribed to the same stream.
 */
package com.quatefen.solarapp.android.widget.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetBatteriesPageBinding
import com.quatefen.solarapp.android.extension.app
import common.model.SimulationBatteriesPage
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BatteriesPageFragment : Fragment() {

    companion object {

        private const val PAGE = "page"

        fun newInstance(batteriesPage: SimulationBatteriesPage): BatteriesPageFragment {
            return BatteriesPageFragment().apply {
                arguments = Bundle().apply { putSerializable(PAGE, batteriesPage) }
            }
        }

    }

    @Inject
    lateinit var simulationSingleton: SimulationSingleton

    private var selectionSubscription: Disposable? = null

    /**
     * The page is read from the arguments on each access. A missing or wrongly typed argument
     * throws, so the fragment must be built through newInstance.
     */
    private val page: SimulationBatteriesPage
        get() = arguments?.getSerializable(PAGE) as? SimulationBatteriesPage
            ?: throw Exception("Batteries page not found")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WidgetBatteriesPageBinding = DataBindingUtil
            .inflate(inflater, R.layout.widget_batteries_page, null, false)
        val page = this.page
        binding.pageTitle.text = page.label
        val adapter = BatteriesAdapter(page.batteries) {
            with(simulationSingleton) { selectBattery(it) }
        }
        // The column count equals the page's maxPerPage, so a maxPerPage of 4 lays up to four
        // batteries side by side.
        binding.list.layoutManager = GridLayoutManager(requireContext(), page.maxPerPage)
        binding.list.adapter = adapter
        // Disposing any earlier subscription keeps a repeated onCreateView from leaving an old
        // adapter still subscribed.
        selectionSubscription?.dispose()
        selectionSubscription = simulationSingleton.selectedBatteryChanges.subscribe {
            adapter.setSelected(it.selection)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the subscription along with the view stops the stream from updating an adapter
        // whose list is gone.
        selectionSubscription?.dispose()
        selectionSubscription = null
        super.onDestroyView()
    }

}
