/*
 * Runs the screen for creating a new plant or editing an existing one, showing the view model's
 * plant state in form fields and passing each user edit back to the view model. onCreate registers
 * the location result listener, and onViewCreated then sets up the toolbar, title, pickers, flow
 * observers and click listeners, in that order. Each emission of the plant flow refills the whole
 * form, and picked or photographed images go to the view model as URIs. Saving renders the image
 * view to a file when needed and submits it, and a Success event clears the image caches and
 * navigates back.
 */
package com.quatefen.solarapp.plant_create_or_edit

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.core.activity_contracts.TakePictureContract
import app.core.extension.FlowObserver
import app.core.extension.addParentNavigateBack
import app.core.extension.isPermissionGranted
import app.core.extension.navigateBack
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.onTextChange
import app.core.extension.setText
import app.core.extension.setValidationState
import app.core.extension.showMessage
import app.core.extension.visibleIf
import app.core.helper.GlideApp
import app.core.plant.PlantsCache
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.ImageUtils
import app.core.util.PlantImageLoader
import app.core.view.bottom_sheet.BottomSheetView
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.plant_create_or_edit.databinding.FragmentPlantCreateOrEditBinding
import com.quatefen.solarapp.plant_create_or_edit.image.PlantImageBottomSheet
import com.quatefen.solarapp.plant_create_or_edit.location.PlantLocationFragment
import com.quatefen.solarapp.plant_create_or_edit.model.PlantCreateOrEditAction
import com.quatefen.solarapp.plant_create_or_edit.model.PlantEdit

import common.model.Currency
import common.model.PlantPermissionResolver
import common.model.plant.ChartPreference
import common.repository.PlantsRepository
import common.restApi.plant.InstallationType
import common.user.QuatefenSession

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects the four lateinit fields when the fragment attaches, so they are set before
 * onCreate and every later callback uses them.
 */
@AndroidEntryPoint(Fragment::class)
class PlantCreateOrEditFragment : Hilt_PlantCreateOrEditFragment(R.layout.fragment_plant_create_or_edit) {
    companion object {
        /**
         * Puts the action into the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(plantEditAction: PlantCreateOrEditAction): PlantCreateOrEditFragment =
            PlantCreateOrEditFragment().apply {
                arguments = PlantCreateOrEditArguments.buildArguments(plantEditAction)
            }
    }

    @Inject
    lateinit var plantsRepository: PlantsRepository

    @Inject
    lateinit var plantsCache: PlantsCache

    @Inject
    lateinit var quatefenSession: QuatefenSession

    @Inject
    lateinit var plantPermissionResolver: PlantPermissionResolver

    /**
     * Reads the views through the generated binding of the layout passed to the constructor, so it
     * is only usable while the view exists.
     */
    private val binding by viewBinding(FragmentPlantCreateOrEditBinding::bind)

    private val plantCreateOrEditViewModel: PlantCreateOrEditViewModel by viewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    /**
     * Assigned in setupBottomSheets. onPlantUpdate reads the first of these, so a plant emission
     * handled before that assignment would throw.
     */
    private lateinit var feedInCompensationBottomSheetView: BottomSheetView<Currency>
    private lateinit var chartPreferenceBottomSheetView: BottomSheetView<ChartPreference>
    private lateinit var plantTypeBottomSheetView: BottomSheetView<InstallationType>

    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * all three are field initializers. A cancelled or failed capture leaves the image unchanged.
     */
    private val takePictureContract = registerForActivityResult(TakePictureContract()) { result ->
        if (result.isSuccess) {
            plantCreateOrEditViewModel.onImageChanged(result.imageUri)
        }
    }

    /**
     * GetContent gives a null URI when the user backs out, and that null is still passed on to
     * onImageChanged.
     */
    private val choosePictureContract = registerForActivityResult(ActivityResultContracts.GetContent()) {
        plantCreateOrEditViewModel.onImageChanged(uri = it)
    }

    /**
     * After the user grants the permission, this callback starts the camera itself, so one tap on
     * the camera option leads to a capture in both paths.
     */
    private val requestPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted == true) {
            takePictureContract.launch(ImageUtils.createTemporaryImage(context = context))
        } else {
            showMessage(app.core.R.string.camera_permission_disabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragmentResultListeners()
        addParentNavigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViews()
        setupBottomSheets()
        setupObservers()
        setupListeners()

        // In Edit mode the save button follows the canUpdate flow. For any other action it is set
        // once here from the create permission.
        if (plantCreateOrEditViewModel.plantAction !is PlantCreateOrEditAction.Edit) {
            updateSaveButton(canCreate())
        }
    }

    /**
     * The result is false for an Edit action, and false when there is no session user. For
     * example, a Create action with a user that the resolver rejects gives false and a grey,
     * disabled button.
     */
    private fun canCreate(): Boolean {
        return (plantCreateOrEditViewModel.plantAction is PlantCreateOrEditAction.Create)
                && (quatefenSession.user?.let { plantPermissionResolver.canCreate(it) } == true)
    }

    /**
     * Runs on every plant emission and rewrites every field from that single snapshot, then
     * attaches the input listeners after the fields are filled.
     */
    private fun onPlantUpdate(plantEdit: PlantEdit) = with(binding) {
        PlantImageLoader.load(
            context = requireContext(),
            url = plantEdit.imageUrl,
            into = imagePlant
        )
        // Null numbers show as an empty field. An installedCapacity of 5.5, for example, shows as
        // "5.5".
        textFieldFeedInCompensation.setText(plantEdit.feedInCompensation?.toString().orEmpty())
        textFieldPlantInstalledPower.setText(plantEdit.installedCapacity?.toString().orEmpty())
        textFieldPlantName.setText(plantEdit.name)
        textFieldPowerPurchaseCompensation.setText(plantEdit.purchaseCompensation?.toString().orEmpty())
        dateField.setDate(plantEdit.installationDate)
        buttonLocation.setValue(plantEdit.address?.toLocationString())
        dropdownChartPreference.setValue(plantEdit.chartPreference)
        feedInCompensationBottomSheetView.setValue(plantEdit.currency)
        dropdownPlantType.setValue(plantEdit.installationType)
        setupInputObservers()
    }

    /**
     * Finds the views with requireView(), so this must run after the view is created. It must also
     * run before setupObservers, because onPlantUpdate sets a value on the currency sheet.
     */
    private fun setupBottomSheets() {
        feedInCompensationBottomSheetView = requireView().findViewById(R.id.bottomSheetCurrency)
        feedInCompensationBottomSheetView.apply {
            setItems(items = Currency.allCases)
            // A currency choice updates the view model and also sets the same formatted unit
            // suffix on both compensation fields, so the two fields always show one currency.
            onItemChanged {
                plantCreateOrEditViewModel.onCurrencyChanged(currency = it)
                val compensationValue = getString(app.core.R.string.plant_edit_compensation, it)
                binding.textFieldPowerPurchaseCompensation.suffixText = compensationValue
                binding.textFieldFeedInCompensation.suffixText = compensationValue
            }
        }

        chartPreferenceBottomSheetView = requireView().findViewById(R.id.dropdownChartPreference)
        chartPreferenceBottomSheetView.apply {
            mapValueAsString {
                // Covers all three ChartPreference values, so adding a value means adding a label
                // here.
                when (it) {
                    ChartPreference.TEN_MINUTES -> requireContext().getString(app.core.R.string.chart_preference_ten_minutes)
                    ChartPreference.QUARTER_HOUR -> requireContext().getString(app.core.R.string.chart_preference_quarter_hour)
                    ChartPreference.HALF_HOUR -> requireContext().getString(app.core.R.string.chart_preference_half_hour)
                }
            }
            setItems(items = ChartPreference.allCases)
            onItemChanged { plantCreateOrEditViewModel.onChartPreferenceChanged(it) }
        }

        plantTypeBottomSheetView = requireView().findViewById(R.id.dropdownPlantType)
        plantTypeBottomSheetView.apply {
            mapValueAsString {
                // Only ROOFTOP and FREEFIELD get their own labels, and every other installation
                // type shows the generic label.
                when (it) {
                    InstallationType.ROOFTOP -> requireContext().getString(app.core.R.string.plant_type_rooftop)
                    InstallationType.FREEFIELD -> requireContext().getString(app.core.R.string.plant_type_ground_mounted)
                    else -> requireContext().getString(app.core.R.string.plant_type_other)
                }
            }
            setItems(items = InstallationType.entries)
            onItemChanged { plantCreateOrEditViewModel.onTypeChanged(it) }
        }
    }

    /**
     * The listener key is the class name of PlantLocationFragment.ResultContract, so the location
     * screen must deliver its bundle under that same key. The bundle is turned back into an
     * address with fromBundle.
     */
    private fun setupFragmentResultListeners() = with(PlantLocationFragment.ResultContract) {
        setFragmentResultListener(javaClass.name) { _, bundle ->
            plantCreateOrEditViewModel.onAddressChanged(
                address = fromBundle(bundle)
            )
        }
    }

    private fun setupInputObservers() = with(binding) {
        textFieldPlantName.onTextChange { plantCreateOrEditViewModel.onNameChanged(plantName = it) }
        // Text that does not parse as a Double, such as "", "abc" or "12,5", reaches the view
        // model as null.
        textFieldPlantInstalledPower.onTextChange {
            plantCreateOrEditViewModel.onInstalledPowerChanged(power = it.toDoubleOrNull())
        }
        dateField.onDateSelected { plantCreateOrEditViewModel.onConstructionDateChanged(dateTime = it) }
        textFieldFeedInCompensation.onTextChange {
            plantCreateOrEditViewModel.onFeedInCompensationChanged(feedInCompensation = it.toDoubleOrNull())
        }
        textFieldPowerPurchaseCompensation.onTextChange {
            plantCreateOrEditViewModel.onPowerPurchaseCompensationChanged(powerPurchaseCompensation = it.toDoubleOrNull())
        }
    }

    private fun setupListeners() = with(binding) {
        // Opens the picker with childFragmentManager, so the dialog belongs to this fragment.
        dateField.setOnClickListener {
            it.show(childFragmentManager, "tag_date_field")
        }

        buttonSave.setOnClickListener { updatePlant() }

        imagePlant.setOnClickListener { showImageSelectionBottomSheet() }

        // The location screen opens with the address held in the current plant state, so it starts
        // from the existing value.
        buttonLocation.setOnClickListener {
            navigateWithSlideInAnimation(
                PlantLocationFragment.newInstance(plantCreateOrEditViewModel.plant.value.address)
            )
        }
    }

    private fun setupObservers() {
        setupValidationObservers()
        // The early return keeps canUpdate from changing the save button or the inputs outside
        // Edit mode. Create mode uses canCreate instead.
        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.canUpdate.onEach { canUpdate ->
            if (plantCreateOrEditViewModel.plantAction !is PlantCreateOrEditAction.Edit) return@onEach
            updateIsEnabled(canUpdate)
            updateSaveButton(canUpdate)
        })

        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.plant.onEach { plant ->
            onPlantUpdate(plantEdit = plant)
        })
        // Glide's in-memory cache is emptied on each new image URI before the view shows it.
        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.plantImage.onEach { plantUri ->
            GlideApp.get(requireContext()).clearMemory()
            binding.imagePlant.setImageURI(plantUri)
        })
        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.plantCreateOrEditEvent.onEach { event ->
            binding.plantEditLoadingView.visibleIf { event is PlantCreateOrEditEvent.Loading }
            when (event) {
                is PlantCreateOrEditEvent.Error -> {
                    // An error with no message shows nothing.
                    event.error?.message?.let { message ->
                        showMessage(message = message)
                    }
                }

                is PlantCreateOrEditEvent.NoPlantSelected -> showMessage(app.core.R.string.error_no_plant)
                is PlantCreateOrEditEvent.Success -> {
                    // run and forget
                    GlideApp.get(requireContext()).clearMemory()
                    // Runs on the global scope so the cache clearing continues after
                    // navigateBack() destroys this fragment; the application context is taken
                    // here, while the fragment is still attached, so the block does not depend on it.
                    val appContext = requireContext().applicationContext
                    GlobalScope.launch(Dispatchers.IO) {
                        GlideApp.get(appContext).clearDiskCache()
                        PlantImageLoader.clear(context = appContext)
                    }
                    // The message is shown before navigateBack() so that it is posted while the
                    // fragment is still attached.
                    showMessage(app.core.R.string.plant_edit_success, -1)
                    navigateBack()
                }

                else -> {}
            }
        })
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(ToolbarStateTitle.Plant)
    }

    private fun setupValidationObservers() {
        // Each input's validation state comes from its own flow, so fields are marked
        // independently of the save button.
        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.plantNameState.onEach {
            binding.textFieldPlantName.setValidationState(validationState = it)
        })
        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.plantInstalledPowerState.onEach {
            binding.textFieldPlantInstalledPower.setValidationState(it)
        })
        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.constructionDateState.onEach {
            binding.dateField.setValidationState(it)
        })
        FlowObserver(viewLifecycleOwner, plantCreateOrEditViewModel.addressState.onEach {
            binding.buttonLocation.setValidationState(it)
        })
    }

    private fun setupViews() {
        binding.textTitle.setText(
            getString(
                if (plantCreateOrEditViewModel.plantAction is PlantCreateOrEditAction.Create) {
                    app.core.R.string.plant_add_title
                } else {
                    app.core.R.string.plant_edit_title
                }
            )
        )
    }

    private fun showImageSelectionBottomSheet() {
        PlantImageBottomSheet()
            .onCameraClick {
                // If the fragment has already detached, the camera click does nothing. Without
                // camera permission the request launcher runs, and its callback starts the capture
                // after permission is granted.
                context?.let { context ->
                    if (isPermissionGranted(permission = Manifest.permission.CAMERA)) {
                        takePictureContract.launch(ImageUtils.createTemporaryImage(context = context))
                    } else {
                        requestPermissionContract.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            .onGalleryClick { choosePictureContract.launch("image/*") }
            .show(childFragmentManager, "tag_plant_image_bottom_sheet")
    }

    private fun updateIsEnabled(isEnabled: Boolean) = with(binding) {
        // The image view is disabled by removing its click listener, and the other controls use
        // their own enabled setters.
        imagePlant.setOnClickListener(if (isEnabled) View.OnClickListener { showImageSelectionBottomSheet() } else null)
        buttonLocation.setIsEnabled(isEnabled)
        textFieldPlantName.isEnabled = isEnabled
        textFieldPlantInstalledPower.isEnabled = isEnabled
        dateField.setIsEnabled(isEnabled)
        dropdownPlantType.setIsEnabled(isEnabled)
        bottomSheetCurrency.setIsEnabled(isEnabled)
        textFieldFeedInCompensation.isEnabled = isEnabled
        textFieldPowerPurchaseCompensation.isEnabled = isEnabled
        dropdownChartPreference.setIsEnabled(isEnabled)
    }

    private fun updatePlant() {
        // Runs in lifecycleScope, so the submission is cancelled if the fragment is destroyed
        // while it is still suspended.
        lifecycleScope.launch {
            val imageFile =
                if (plantCreateOrEditViewModel.shouldUploadImage()) {
                    plantCreateOrEditViewModel.onImageCreationStarted()
                    ImageUtils.createImageFile(view = binding.imagePlant)
                } else {
                    null
                }

            plantCreateOrEditViewModel.onSubmit(plantImage = imageFile)
        }
    }

    /**
     * Sets the enabled state and the tint together, so a disabled button is always grey_light and
     * an enabled one colorPrimary.
     */
    private fun updateSaveButton(canUpdate: Boolean) = with(binding.buttonSave) {
        isEnabled = canUpdate
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (canUpdate) {
                    com.quatefen.solarapp.theme.R.color.colorPrimary
                } else {
                    com.quatefen.solarapp.theme.R.color.grey_light
                }
            )
        )
    }
}
