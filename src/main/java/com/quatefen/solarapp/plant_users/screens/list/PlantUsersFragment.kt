/*
 * Shows a plant's users in a swipe-to-refresh list, with per-row delete and edit-role buttons and
 * a button that opens AddPlantUserFragment. A FastAdapter wraps an ItemAdapter of PlantUserItem,
 * and two click hooks send row taps through dialog helpers into PlantUsersViewModel calls. Four
 * view-model flows drive the screen: permissions, users, loading state and one-off events. These
 * set the add button's visibility, the list contents and the refresh spinner. A reload is
 * requested on swipe, or when the add screen returns a positive fragment result.
 */
package com.quatefen.solarapp.plant_users.screens.list

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.addParentNavigateBack
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.setNullableAdapter
import app.core.extension.showMessage
import app.core.extension.update
import app.core.plant.users.PlantUsersViewModel
import app.core.state.PermissionUiState
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.plant_users.R
import com.quatefen.solarapp.plant_users.databinding.FragmentPlantUsersBinding
import com.quatefen.solarapp.plant_users.databinding.ItemUserBinding
import com.quatefen.solarapp.plant_users.model.PlantUserItem
import com.quatefen.solarapp.plant_users.model.PlantUserItemMapper
import com.quatefen.solarapp.plant_users.screens.add.AddPlantUserFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

/**
 * Hilt generates Hilt_PlantUsersFragment as the real superclass; the layout id passed to it lets
 * Fragment inflate the view that the binding later wraps.
 */
@AndroidEntryPoint(Fragment::class)
class PlantUsersFragment : Hilt_PlantUsersFragment(R.layout.fragment_plant_users) {

    /**
     * The binding is built from the fragment's view, so it can only be read once onViewCreated has
     * a view.
     */
    private val binding: FragmentPlantUsersBinding by viewBinding(FragmentPlantUsersBinding::bind)

    internal val plantUsersViewModel: PlantUsersViewModel by viewModels()

    /**
     * This holds the rows that are shown; onUsersChanged replaces its whole contents on each users
     * emission.
     */
    private val plantUserItemAdapter = ItemAdapter<PlantUserItem>()

    /**
     * The adapter is built when the fragment is constructed, before any view exists, and is
     * attached to the RecyclerView only in setupViews.
     */
    private val plantUserAdapter =
        FastAdapter.Companion
            .with(plantUserItemAdapter)
            .apply {
                // 'Delete' item event handler
                addEventHook(object : ClickEventHook<PlantUserItem>() {
                    // For rows backed by ItemUserBinding, the hook returns the delete button, so
                    // clicks are caught only on that button; other holders fall back to the
                    // default.
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemUserBinding) {
                            (viewHolder.binding as ItemUserBinding).buttonUserDelete
                        } else {
                            super.onBind(viewHolder)
                        }
                    }

                    // Returning null for user rows means no extra views get this hook beyond the
                    // one from onBind.
                    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                        return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemUserBinding) {
                            viewHolder.binding
                            null
                        } else {
                            super.onBindMany(viewHolder)
                        }
                    }

                    override fun onClick(
                        v: View,
                        position: Int,
                        fastAdapter: FastAdapter<PlantUserItem>,
                        item: PlantUserItem,
                    ) {
                        val user = (item as PlantUserItem)
                        // The callback sends the row's underlying user model to deleteUser; when
                        // it runs is decided by showDeleteUserDialog.
                        showDeleteUserDialog(user) {
                            plantUsersViewModel.deleteUser(user.user)
                        }
                    }
                })

                // 'Edit role' item event handler
                addEventHook(object : ClickEventHook<PlantUserItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemUserBinding) {
                            (viewHolder.binding as ItemUserBinding).buttonUserEdit
                        } else {
                            super.onBind(viewHolder)
                        }
                    }

                    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                        return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemUserBinding) {
                            viewHolder.binding
                            null
                        } else {
                            super.onBindMany(viewHolder)
                        }
                    }

                    override fun onClick(
                        v: View,
                        position: Int,
                        fastAdapter: FastAdapter<PlantUserItem>,
                        item: PlantUserItem,
                    ) {
                        val user = (item as PlantUserItem)
                        // The chosen role goes into a copy of the user with only role changed, so
                        // the item's own user object is left untouched.
                        showEditUserDialog(user) { role ->
                            plantUsersViewModel.editUser(user.user.copy(role = role))
                        }
                    }
                })
            }

    /**
     * The two checks are independent: Success only stops the spinner, Error only shows its
     * message, which is null when the error is null, and other events are ignored.
     */
    private fun onEvent(event: UiEvent) {
        if (event is UiEvent.Success) {
            binding.swipeRefreshPlantUsers.isRefreshing = false
        }

        if (event is UiEvent.Error) {
            showMessage(event.error?.message)
        }
    }

    private fun onLoadingState(isLoading: Boolean) {
        binding.swipeRefreshPlantUsers.isRefreshing = isLoading
    }

    /**
     * Only CanCreate states touch the add button; any other state leaves its current visibility
     * unchanged.
     */
    private fun onPermissionsChanged(state: PermissionUiState) {
        if (state is PermissionUiState.CanCreate) {
            binding.buttonPlantUsersAddUser.apply { isVisible = state.canCreate }
        }
    }

    /**
     * A null list is treated as empty and clears the rows; new data also stops the spinner.
     */
    private fun onUsersChanged(users: List<PlantUserItem>?) {
        binding.swipeRefreshPlantUsers.isRefreshing = false
        plantUserItemAdapter.update(users ?: emptyList())
    }

    private fun setupFragmentResultListeners() {
        with(AddPlantUserFragment.ResultContract) {
            // Inside with, ResultContract is the nearest receiver, so the listener key is the
            // ResultContract object's class name and not this fragment's.
            setFragmentResultListener(javaClass.name) { _, result ->
                if (fromBundle(result)) {
                    // Only a result that fromBundle reads as true triggers a reload.
                    plantUsersViewModel.refreshUsers()
                }
            }
        }
    }

    private fun setupListeners() = with(binding) {
        swipeRefreshPlantUsers.setOnRefreshListener { plantUsersViewModel.refreshUsers() }
        buttonPlantUsersAddUser.setOnClickListener {
            navigateWithSlideInAnimation(AddPlantUserFragment())
        }
        setupFragmentResultListeners()
    }

    /**
     * Each flow is handed to FlowObserver with viewLifecycleOwner rather than the fragment, since
     * every handler writes to the binding.
     */
    private fun setupObservers() {
        plantUsersViewModel
            .permissionUiState
            .onEach(::onPermissionsChanged)
            .let { FlowObserver(viewLifecycleOwner, it) }

        plantUsersViewModel
            .users
            .onEach { onUsersChanged(PlantUserItemMapper.map(it)) }
            .let { FlowObserver(viewLifecycleOwner, it) }

        plantUsersViewModel
            .loadingState
            .onEach(::onLoadingState)
            .let { FlowObserver(viewLifecycleOwner, it) }

        plantUsersViewModel
            .event
            .onEach(::onEvent)
            .let { FlowObserver(viewLifecycleOwner, it) }
    }

    private fun setupViews() = with(binding) {
        recyclerPlantUsers.setNullableAdapter(plantUserAdapter)
        // Adds a divider between rows; context here is the fragment's, as the binding exposes
        // none.
        recyclerPlantUsers.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, once per fragment instance, not again when the view is recreated.
        addParentNavigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and listeners are set up before observers start, so the first users emission
        // fills a list that is already attached.
        setupViews()
        setupListeners()
        setupObservers()
    }
}
