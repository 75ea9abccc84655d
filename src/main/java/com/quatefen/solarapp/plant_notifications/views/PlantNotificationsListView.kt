/*
 * Shows plant notifications in a RecyclerView backed by FastAdapter and turns taps on each row's
 * delete button, edit button and active switch into callbacks set by the host. Callers register
 * handlers with the chained onDeleteClicked, onEditClicked and onStatusChanged setters and push
 * data with updatePlantNotifications, which maps notifications to items first. Each of the three
 * click hooks finds its target view inside the row binding and then forwards that row's
 * PlantNotification; the switch hook sends a copy whose status follows the switch. Handlers start
 * as no-ops, so taps before registration do nothing.
 */
package com.quatefen.solarapp.plant_notifications.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.update

import com.google.android.material.switchmaterial.SwitchMaterial
import com.quatefen.solarapp.plant_notifications.databinding.ItemPlantNotificationBinding
import com.quatefen.solarapp.plant_notifications.databinding.ViewPlantNotificationsListBinding
import com.quatefen.solarapp.plant_notifications.extensions.from
import com.quatefen.solarapp.plant_notifications.model.PlantNotificationItem
import com.quatefen.solarapp.plant_notifications.model.PlantNotificationItemMapper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import common.model.notifications.ErrorStatusType
import common.model.notifications.PlantNotification

class PlantNotificationsListView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the list layout becomes this FrameLayout's child.
     */
    private val binding = ViewPlantNotificationsListBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Holds the rows; updatePlantNotifications is the only place that writes to it.
     */
    private val plantNotificationsItemAdapter = ItemAdapter<PlantNotificationItem>()

    /**
     * The hooks must be added here, before setup assigns this adapter to the RecyclerView, so that
     * they are in place for every row that gets bound.
     */
    private val plantNotificationsAdapter =
        FastAdapter.with(plantNotificationsItemAdapter).apply {

            addEventHook(object : ClickEventHook<PlantNotificationItem>() {

                // The click listener goes on the delete button alone, found by checking that the
                // holder carries an ItemPlantNotificationBinding; any other holder falls back to
                // the base behaviour.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        if (viewHolder.binding is ItemPlantNotificationBinding) {
                            (viewHolder.binding as ItemPlantNotificationBinding).ipnButtonDelete
                        } else super.onBind(viewHolder)
                    } else super.onBind(viewHolder)
                }

                // Returning null for plant notification rows adds no further views, so the single
                // view from onBind is the only click target.
                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        if (viewHolder.binding is ItemPlantNotificationBinding) {
                            null
                        } else super.onBindMany(viewHolder)
                    } else super.onBindMany(viewHolder)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<PlantNotificationItem>,
                    item: PlantNotificationItem
                ) {

                    // The notification is forwarded as is; whether the button shows at all depends
                    // on canDelete in bindView.
                    onDeleteClicked(item.plantNotification)
                }
            })

            // Same view lookup as the delete hook, but targeting the edit button.
            addEventHook(object : ClickEventHook<PlantNotificationItem>() {

                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        if (viewHolder.binding is ItemPlantNotificationBinding) {
                            (viewHolder.binding as ItemPlantNotificationBinding).ipnButtonEdit
                        } else super.onBind(viewHolder)
                    } else super.onBind(viewHolder)
                }

                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        if (viewHolder.binding is ItemPlantNotificationBinding) {
                            null
                        } else super.onBindMany(viewHolder)
                    } else super.onBindMany(viewHolder)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<PlantNotificationItem>,
                    item: PlantNotificationItem
                ) {
                    // This check lets null through: canUpdate null or true calls the handler, and
                    // only an explicit false blocks it.
                    if (item.plantNotification.canUpdate != false) {
                        onEditClicked(item.plantNotification)
                    }
                }
            })

            // Same view lookup again, targeting the active switch.
            addEventHook(object : ClickEventHook<PlantNotificationItem>() {

                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        if (viewHolder.binding is ItemPlantNotificationBinding) {
                            (viewHolder.binding as ItemPlantNotificationBinding).ipnSwitchActive
                        } else super.onBind(viewHolder)
                    } else super.onBind(viewHolder)
                }

                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        if (viewHolder.binding is ItemPlantNotificationBinding) {
                            null
                        } else super.onBindMany(viewHolder)
                    } else super.onBindMany(viewHolder)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<PlantNotificationItem>,
                    item: PlantNotificationItem
                ) {

                    // Same rule as the edit hook: only canUpdate == false skips the status change.
                    if (item.plantNotification.canUpdate != false) {

                        // A SwitchMaterial flips its checked state before the click listener runs,
                        // so this reads the new value; the safe cast yields null for any other
                        // view type, and the tap is then dropped.
                        val isChecked = (v as? SwitchMaterial)?.isChecked

                        if (isChecked != null) {

                            // Example: the switch was off and the user taps it, so isChecked is
                            // true, the status becomes ACTIVE and the handler receives a copy with
                            // ACTIVE. The stored item keeps its old status until new data arrives.
                            val errorStatus = ErrorStatusType.from(isChecked)

                            onStatusChanged(
                                item.plantNotification.copy(status = errorStatus)
                            )
                        }
                    }
                }
            })
        }

    /**
     * This runs before the callback properties declared below are initialised, so setup must not
     * call those handlers.
     */
    init {
        setup()
    }

    private fun setup() {

        binding.vpnlRecyclerPlantNotifications.apply {

            adapter = plantNotificationsAdapter

            // Draws a divider between vertically stacked rows.
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }
    }

    /**
     * Each handler is replaced, not added to, when its setter is called again; the last action
     * registered wins.
     */
    private var onDeleteClicked: (PlantNotification) -> Unit = {}

    /**
     * Returns the view through apply, so the setters can be chained.
     */
    fun onDeleteClicked(action: (PlantNotification) -> Unit) = apply {
        this.onDeleteClicked = action
    }

    private var onEditClicked: (PlantNotification) -> Unit = {}

    fun onEditClicked(action: (PlantNotification) -> Unit) = apply {
        this.onEditClicked = action
    }

    private var onStatusChanged: (PlantNotification) -> Unit = {}

    fun onStatusChanged(action: (PlantNotification) -> Unit) = apply {
        this.onStatusChanged = action
    }

    /**
     * Builds a fresh item for every notification and passes the whole list to the adapter's update
     * helper; an empty list gives no rows.
     */
    fun updatePlantNotifications(plantNotifications: List<PlantNotification>) {
        plantNotificationsItemAdapter.update(
            PlantNotificationItemMapper.map(plantNotifications)
        )
    }
}
