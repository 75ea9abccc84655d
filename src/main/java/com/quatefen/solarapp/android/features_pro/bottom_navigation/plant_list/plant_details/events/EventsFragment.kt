/*
 * Shows a paged list of events for the plant selected in a shared plants view model, and lets the
 * user share one event as an image or as text. On view creation it sets the toolbar title,
 * attaches the adapter and bottom-of-list paging, registers observers, and hooks up
 * swipe-to-refresh. Each non-null selected-plant emission clears the events view model and
 * requests the first page, while reaching the list bottom asks for more for the same plant. Each
 * result either fills the adapter and pushes the active-event count to a parent
 * PlantDetailsFragment, or shows the error view and resets that count to zero.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.core.extension.FlowObserver
import app.core.extension.error
import app.core.extension.onBottomReached
import app.core.extension.setVisible
import app.core.extension.visibleIf
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DataError
import app.core.util.DataResponse
import app.core.util.Share
import app.core.util.StringResource
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.EventDetails
import com.quatefen.solarapp.android.adapter.EventsAdapter
import com.quatefen.solarapp.android.adapter.ListButton
import com.quatefen.solarapp.android.databinding.FragmentEventsBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.PlantDetailsFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.android.widget.ListDialog

import common.model.Plant

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class EventsFragment : Hilt_EventsFragment(R.layout.fragment_events) {

	private val binding by viewBinding { FragmentEventsBinding.bind(it) }

	private val eventsViewModel: EventsViewModel by viewModels()
	private val plantsViewModel: PlantsViewModel by quatefenViewModels()
	private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

	private val eventsAdapter = EventsAdapter { position, details ->
		showShareSelection(position, details)
	}

	/**
	 * The default argument reads selectedPlant at call time, so swipe-to-refresh reloads whatever
	 * plant is current. A null plant loads nothing and leaves the shown data as it is.
	 */
	private fun loadData(plant: Plant? = plantsViewModel.selectedPlant) {
		if (plant == null) return
		eventsViewModel.clear()
		eventsViewModel.getData(plant.id.toLong())
	}

	/**
	 * Unlike loadData it does not clear first, so it continues paging for the same plant id.
	 */
	private fun loadMoreData(plant: Plant? = plantsViewModel.selectedPlant) {
		if (plant == null) return
		eventsViewModel.getMoreData(plant.id.toLong())
	}

	private fun setupToolbar() {
		toolbarViewModel.setToolbarState(
			title = ToolbarStateTitle.CustomTitle(
				customTitle = StringResource.Resource(id = app.core.R.string.events)
			)
		)
	}

	private fun setupViews() {
		binding.list.adapter = eventsAdapter
		binding.list.onBottomReached {
			loadMoreData()
		}
	}

	private fun setupObservers() {
		eventsViewModel.data.observe(viewLifecycleOwner) { result ->
			when (result) {
				is DataResponse.Success -> {
					showData(result.value)
				}
				is DataResponse.Error -> {
					showError(result.error)
				}
			}
		}
		// Collection is tied to the view lifecycle, and the spinner's visibility follows each
		// event's isLoading flag.
		FlowObserver(viewLifecycleOwner, eventsViewModel.loadingEvent.onEach { event ->
			binding.eventsLoadingView.visibleIf { event.isLoading }
		})
		// Passes the emitted plant explicitly, so a selection change reloads the list and a null
		// emission is ignored.
		FlowObserver(viewLifecycleOwner, plantsViewModel.selectedPlantState.onEach { plant ->
			loadData(plant)
		})
	}

	private fun setupListeners() {
		binding.swipeRefresh.setCallback {
			loadData()
		}
	}

//region share functionality
	fun shareImage(position: Int) {
		// These are declared outside the try so that finally can restore only the controls that
		// were actually found.
		var share: ImageButton? = null
		var chevron: AppCompatImageView? = null
		try {
			// The captured image joins the row before the tapped one with the tapped row itself.
			// Both must be laid out on screen: findViewByPosition gives null for a row that is
			// not, the !! throws, and the user sees the error toast.
			val view = binding.list.layoutManager!!.findViewByPosition(position - 1)!!
			val item = binding.list.layoutManager!!.findViewByPosition(position)!!
			// Hide the row controls while both rows are captured as one image
			chevron = view.findViewById(R.id.chevron)
			share = item.findViewById(R.id.share)
			chevron.setVisible(false)
			share.setVisible(false)
			val bitmap = Share.getBitmapFromView(view, item)
			val storedUri = Share.getUri(requireContext(), bitmap, requireContext().getString(app.core.R.string.history))
			// A null uri throws here and ends in the same toast.
			Share.openImageShareChooser(requireContext(), storedUri!!)
		} catch (e: Exception) {
			error(e)
			Toast.makeText(context, app.core.R.string.error_internal, Toast.LENGTH_LONG).show()
		} finally {
			// This runs on success and on failure, so the hidden chevron and share controls always
			// come back.
			chevron?.setVisible(true)
			share?.setVisible(true)
		}
	}

	fun shareText(details: EventDetails) {
		try {
			Share.openTextShareChooser(requireContext(), getShareText(details))
		} catch (e: Exception) {
			error(e)
			Toast.makeText(context, app.core.R.string.error_internal, Toast.LENGTH_LONG).show()
		}
	}

	private fun showShareSelection(position: Int, details: EventDetails) {
		val asImage = ListButton(requireContext().getString(app.core.R.string.as_image), true)
		val asText = ListButton(requireContext().getString(app.core.R.string.as_text), true)
		val cancel = ListButton(requireContext().getString(app.core.R.string.cancel), false)
		val dialog = ListDialog.newInstance(
			title = getString(app.core.R.string.how_tho_share),
			buttons = arrayListOf(
				asImage,
				asText,
				cancel
			)
		)
		// Any choice other than the two share buttons, which means cancel, only dismisses the
		// dialog.
		dialog.setCallback {
			when (it) {
				asImage -> {
					shareImage(position)
				}
				asText -> {
					shareText(details)
				}
			}
			dialog.dismissAllowingStateLoss()
		}
		dialog.show(parentFragmentManager)
	}

	/**
	 * For example, the result is the title line, then "Type: x", "SN: y" and "Start: z", each
	 * using the localized label, in the map's insertion order, then a blank line and the details
	 * text when it is not empty.
	 */
	private fun getShareText(details: EventDetails): String {
		var shareText = ""
		val elements = mapOf(
			app.core.R.string.type to details.type,
			app.core.R.string.sn to details.sn,
			app.core.R.string.start to details.start
		)
		shareText += "${details.getTitle(requireContext())}\n"
		elements.forEach { element ->
			shareText += context?.getString(element.key) + ": " + element.value + "\n"
		}
		if (details.details.isNotEmpty()) {
			shareText += "\n" + details.details
		}
		return shareText
	}
//endregion

//region update UI
	private fun showActiveEventsBadge(count: Int) {
		// The badge count reaches the parent only when it is a PlantDetailsFragment; otherwise it
		// is dropped.
		parentFragment?.let {
			if (it is PlantDetailsFragment) {
				it.setNotificationCount(count)
			}
		}
	}

	private fun showData(value: EventsControllerData) {
		binding.errorView.hide()
		binding.content.setVisible(true)
		// The content stays visible and the empty label is shown over it when there are no rows.
		binding.emptyListLabel.setVisible(value.viewData.isEmpty())
		eventsAdapter.setData(value.viewData)
		showActiveEventsBadge(value.activeEventsCount)
	}

	private fun showError(error: DataError) {
		binding.errorView.show(error)
		binding.content.setVisible(false)
		binding.emptyListLabel.setVisible(false)
		showActiveEventsBadge(0)
	}
//endregion

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Observers are registered after setupViews, so the list already has its adapter and
		// paging hook when the first plant emission starts a load.
		super.onViewCreated(view, savedInstanceState)
		setupToolbar()
		setupViews()
		setupObservers()
		setupListeners()
	}
}
