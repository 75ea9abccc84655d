/*
 * Runs a form for adding a data source from an article number and a serial number, with a QR icon
 * that slides in the scan screen instead. Text edits go to a fragment-scoped view model, and its
 * validation states are written back onto the two fields. Save hands the trimmed values to the
 * same view model. Its UI events drive the loading state, and on success they refresh the
 * activity-shared data source list before navigating back.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.add

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.navigateBack
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.onTextChange
import app.core.extension.setValidationState
import app.core.extension.showMessage
import app.core.extension.text
import app.core.extension.visibleIf
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentAddDataSourceBinding
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesViewModel
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.ScanDataSourceFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class AddDataSourceFragment : Hilt_AddDataSourceFragment(R.layout.fragment_add_data_source) {

    private val binding by viewBinding(FragmentAddDataSourceBinding::bind)

    private val viewModel by viewModels<AddDataSourceViewModel>()

    /**
     * Activity scope lets this screen share one instance with other fragments, so the refresh on
     * success reaches the list screen.
     */
    private val plantDataSourcesViewModel: DataSourcesViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        binding.iconQrCode.setOnClickListener {
            navigateWithSlideInAnimation(ScanDataSourceFragment())
        }

        binding.buttonSave.setOnClickListener {
            // Both values are trimmed, so a field holding only spaces counts as empty in the check
            // below.
            val articleNumber = binding.textFieldArticleNumber.text.trim()
            val serialNumber = binding.textFieldSerialNumber.text.trim()

            if (articleNumber.isEmpty() || serialNumber.isEmpty()) {
                showMessage(requireContext().getString(app.core.R.string.error_provide_article_serial))
            }

            viewModel.onAddDataSource(articleNumber, serialNumber)
        }

        // Each edit is forwarded so the view model can recompute that field's validation state,
        // which the observers below apply to the field.
        binding.textFieldArticleNumber.onTextChange {
            viewModel.onArticleNumberChanged(it)
        }

        binding.textFieldSerialNumber.onTextChange {
            viewModel.onSerialNumberChanged(it)
        }
    }

    /**
     * Each flow is passed to FlowObserver with viewLifecycleOwner, tying observation to the view
     * rather than to the fragment.
     */
    private fun setupObservers() {
        viewModel.articleNumberState
            .onEach { binding.textFieldArticleNumber.setValidationState(it) }
            .let { FlowObserver(viewLifecycleOwner, it) }

        viewModel.serialNumberState
            .onEach { binding.textFieldSerialNumber.setValidationState(it) }
            .let { FlowObserver(viewLifecycleOwner, it) }

        viewModel.event
            .onEach { onEvent(it) }
            .let { FlowObserver(viewLifecycleOwner, it) }
    }

    private fun onEvent(event: UiEvent) {
        binding.loadingView.visibleIf { event.isLoading }
        // INVISIBLE rather than GONE keeps the image's layout space while loading, so the layout
        // does not jump.
        binding.imageArticleSerialNumbers.visibleIf(View.INVISIBLE) { !event.isLoading }
        binding.buttonSave.isEnabled = !event.isLoading

        if (event is UiEvent.Success) {
            showMessage(app.core.R.string.add_data_source_success)

            // The shared list is refreshed before leaving, so the previous screen can show the new
            // source.
            plantDataSourcesViewModel.refreshDataSources()

            navigateBack()
        }

        if (event is UiEvent.Error) {
            // A null or empty error message falls back to the article and serial prompt.
            showMessage(
                message = event.error?.message
                    ?.takeIf { it.isNotEmpty() }
                    ?: requireContext().getString(app.core.R.string.error_provide_article_serial)
            )
        }
    }

}
