/*
 * Shows the events of the selected plant in a list and lets the user share one event as an image
 * or as text. A plant change, a swipe refresh or view creation calls vm.getData with the plant id.
 * Results come back through vm.data and go either to the adapter and the parent's badge, or to the
 * error view. The view model is set in onCreate, so every path that touches vm needs onCreate to
 * have run first. Sharing starts from the adapter's callback, goes through a choice dialog, and
 * then captures list rows or builds text through the Share helpers.
 */
package com.quatefen.solarapp.android.view.plant_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.extension.error
import app.core.extension.setVisible
import app.core.util.DataError
import app.core.util.DataResponse
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.EventDetails
import com.quatefen.solarapp.android.adapter.EventsAdapter
import com.quatefen.solarapp.android.adapter.ListButton
import com.quatefen.solarapp.android.controllers.EventsControllerData
import com.quatefen.solarapp.android.databinding.FragmentEventsBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.util.Share
import com.quatefen.solarapp.android.vm.pro.EventsAVM
import com.quatefen.solarapp.android.widget.ListDialog
import common.model.Plant

class EventsFragment : ToolbarFragment() {
	private lateinit var vm: EventsAVM
	private lateinit var binding: FragmentEventsBinding
	/**
	 * The adapter is created with the fragment, not with its view, so the same instance is
	 * reattached whenever the view is inflated again.
	 */
	private val adapter = EventsAdapter(onShareClick = { position, eventDetails ->
		showShareSelection(position, eventDetails)
	})

	override fun getToolbarState() = ToolbarState(
		title = getString(R.string.events),
		showPlantSelection = true,
		rightButton = RightToolbarButton.None
	)

	override fun onPlantsLoaded(plants: List<Plant>) {}
	/**
	 * Reading vm before onCreate has set it throws, because the field is lateinit.
	 */
	override fun onPlantChanged(plant: Plant) { vm.getData(plant.id) }
	override fun onReload(plant: Plant) {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The provider keeps one instance per fragment, so the factory runs only when no EventsAVM
		// exists yet.
		val avm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
			override fun <T : ViewModel?> create(modelClass: Class<T>) =
				EventsAVM(this@EventsFragment.getApp()) as T
		}).get(EventsAVM::class.java)
		observeUiEvents(avm)
		vm = avm
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = FragmentEventsBinding.inflate(inflater, container, false)
		binding.list.adapter = adapter
		binding.swipeRefresh.setCallback { loadData() }
		loadData()
		// Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
		// newly created view receives the latest value again.
		vm.data.observe(viewLifecycleOwner, Observer {
			when (it) {
				is DataResponse.Success -> showData(it.value)
				is DataResponse.Error -> showError(it.error)
			}
		})
		return binding.root
	}

	private fun showShareSelection(position: Int, eventDetails: EventDetails) {
		val listItemShareImage = ListButton(context!!.getString(R.string.as_image), true)
		val listItemShareText = ListButton(context!!.getString(R.string.as_text), true)
		val listItemCancel = ListButton(context!!.getString(R.string.common_cancel), false)
		val dialogSelectShareType = ListDialog
			.newInstance(getString(R.string.how_tho_share), arrayListOf(listItemShareImage, listItemShareText, listItemCancel))
		// The chosen item is compared with the three instances built above. Cancel matches neither
		// branch, so the dialog is only dismissed.
		dialogSelectShareType.callback = {
			if (it == listItemShareImage) {
				shareImage(position)
			} else if (it == listItemShareText) {
				shareText(eventDetails)
			}
			dialogSelectShareType.dismissAllowingStateLoss()
		}
		dialogSelectShareType.show(parentFragmentManager)
	}

	private fun shareImage(position: Int) {
		var chevronView: View? = null
		var shareIconView: View? = null
		try {
			// vypinat ikony
			val orderLayout = binding.list.layoutManager
			// The row at position - 1 is taken as the header of the event at position. For
			// position 0, or a row scrolled off screen, findViewByPosition returns null and !!
			// throws, which ends in the toast below.
			val headerView = orderLayout?.findViewByPosition(position - 1)!!
			val alarmView = binding.list.layoutManager?.findViewByPosition(position)!!
			chevronView = headerView.findViewById<AppCompatImageView>(R.id.chevron)
			shareIconView = alarmView.findViewById<ImageButton>(R.id.share)
			// The chevron and share button are hidden so they do not appear in the captured
			// bitmap. The finally block shows them again even when capture or sharing fails.
			chevronView.setVisible(false)
			shareIconView.setVisible(false)
			// vygenerovat bitmapu
			// poslat k vybrani kam
			val bitmap = Share.getBitmapFromView(headerView, alarmView)
			val uri = Share.getUri(context!!, bitmap, context!!.getString(R.string.history))
			// If getUri returns null, !! throws and the same error path runs.
			Share.openImageShareChooser(context!!, uri!!)
		} catch (ex: Exception) {
			error(ex)
			Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
		} finally {
			// zapinat ikony
			chevronView?.setVisible(true)
			shareIconView?.setVisible(true)
		}
	}

	private fun shareText(eventDetails: EventDetails) {
		try {
			// A detached fragment has no context, so this throws and is caught below.
			val context = context!!
			val text = vm.getShareText(eventDetails)
			Share.openTextShareChooser(context, text)
		} catch (ex: java.lang.Exception) {
			error(ex)
			Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
		}
	}

	private fun loadData() {
		// When no plant is selected, nothing is requested and the current list stays as it is.
		getSelectedPlant()?.let { vm.getData(it.id) }
	}

	private fun showData(data: EventsControllerData) {
		binding.errorView.hide()
		binding.content.setVisible(true)
		// An empty viewData, for example 0 events, shows the label over an empty list.
		binding.emptyListLabel.setVisible(data.viewData.isEmpty())
		adapter.setData(data.viewData)
		showActiveEventsBadge(data.activeEventsCount)
	}

	private fun showError(error: DataError) {
		binding.errorView.show(error)
		binding.content.setVisible(false)
		binding.emptyListLabel.setVisible(false)
		// On error the parent badge is reset to 0, so it does not keep a stale count.
		showActiveEventsBadge(0)
	}

	private fun showActiveEventsBadge(eventCount: Int) {
		val plantDetailsFragment = parentFragment
		// The badge is only updated when the parent fragment is a PlantDetailsFragment. Under any
		// other parent, the count is dropped.
		if (plantDetailsFragment is PlantDetailsFragment) {
			plantDetailsFragment.setNotificationCount(eventCount)
		}
	}
}
