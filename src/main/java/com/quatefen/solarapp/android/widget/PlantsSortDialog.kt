/*
 * Sort dialog for the plant list. newInstance puts the current SortSelection in the arguments, and
 * onCreateView checks the matching button in each of two radio groups. Confirm reads both groups
 * back into a new SortSelection for the callback, while Cancel only dismisses. Radio ids are
 * mapped from the enums in init and back to them in sortingSelection, so a new SortType or Sort
 * needs both mappings updated.
 */
package com.quatefen.solarapp.android.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.DialogPlantSortingBinding
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.Sort
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.SortType

class PlantsSortDialog: DialogFragment() {
    private val TAG = "PlantsSortDialog"

    /**
     * Assigned in onCreateView before init runs; init and sortingSelection both read it, so
     * neither works before that.
     */
    private lateinit var binding: DialogPlantSortingBinding

    /**
     * Nullable rather than lateinit, so confirming without a callback just closes the dialog.
     */
    private var callback: ((SortSelection) -> Unit)? = null

    fun setCallback(callback: (SortSelection) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_plant_sorting, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_background))

        // Throws if newInstance was not used or the argument is not a SortSelection, since as?
        // yields null in both cases.
        val initialSelection = initialSortSelection
        init(initialSelection)

        binding.cancel.setOnClickListener {
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            this.dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener {
            // The selection is read after dismissing, which still works because binding keeps its
            // views.
            this.dismissAllowingStateLoss()
            callback?.invoke(sortingSelection)
        }

        return binding.root
    }

    private fun init(sortSelection: SortSelection) {
        when(sortSelection.sortType) {
            SortType.PlantName -> binding.sortType.check(R.id.plant_name)
            SortType.LastEvent -> binding.sortType.check(R.id.latest_event)
            SortType.InvertersCount -> binding.sortType.check(R.id.inverters)
        }

        when(sortSelection.sort) {
            Sort.Ascending -> binding.sort.check(R.id.ascending)
            Sort.Descending -> binding.sort.check(R.id.descending)
        }
    }

    private val initialSortSelection: SortSelection
        get() = (arguments?.getSerializable(SORT) as? SortSelection)
            ?: throw Exception("Initial sorting selection should be set")

    private val sortingSelection: SortSelection
        get() {
            // Reverse of init: plant_name with descending gives SortSelection(PlantName,
            // Descending); with no button checked the id is -1 and the else branch throws.
            val sortType = when(binding.sortType.checkedRadioButtonId) {
                R.id.plant_name -> SortType.PlantName
                R.id.latest_event -> SortType.LastEvent
                R.id.inverters -> SortType.InvertersCount
                else -> throw Exception("Not defined sorting type.")
            }
            val sort = when(binding.sort.checkedRadioButtonId) {
                R.id.ascending -> Sort.Ascending
                R.id.descending -> Sort.Descending
                else -> throw Exception("Not defined sorting type.")
            }

            return SortSelection(
                sortType,
                sort)
        }

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    companion object {
        private val SORT = "sort"
        /**
         * SortSelection must be Serializable for putSerializable to accept it.
         */
        fun newInstance(sort: SortSelection): PlantsSortDialog {
            val args: Bundle = Bundle().apply {
                putSerializable(SORT, sort)
            }
            val fragment = PlantsSortDialog().apply {
                arguments = args
            }

            return fragment
        }
    }

}
