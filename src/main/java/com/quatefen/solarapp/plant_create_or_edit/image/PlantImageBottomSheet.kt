/*
 * Bottom sheet that offers the camera or the gallery as image sources. Callers register actions
 * through chained setters before showing it. Tapping either row runs that row's action and then
 * dismisses the dialog.
 */
package com.quatefen.solarapp.plant_create_or_edit.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatefen.solarapp.plant_create_or_edit.databinding.BottomSheetPlantImageBinding

class PlantImageBottomSheet : BottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetPlantImageBinding::bind)

    /**
     * Default no-ops mean that a tap with nothing registered only dismisses the sheet.
     */
    private var onCameraClick: () -> Unit = {}
    private var onGalleryClick: () -> Unit = {}

    /**
     * Returns this so registrations chain, e.g. sheet.onCameraClick { ... }.onGalleryClick { ...
     * }.
     */
    fun onCameraClick(action: () -> Unit): PlantImageBottomSheet {
        this.onCameraClick = action
        return this
    }

    fun onGalleryClick(action: () -> Unit): PlantImageBottomSheet {
        this.onGalleryClick = action
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetPlantImageBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.itemCamera.setOnClickListener {
            // The action runs before dismissal, so it executes while the sheet is still showing.
            onCameraClick()
            dialog?.dismiss()
        }
        binding.itemGallery.setOnClickListener {
            onGalleryClick()
            dialog?.dismiss()
        }
    }

    companion object {
        const val NAVIGATION_TAG = "tag_plant_image_bottom_sheet"
    }
}
