/*
 * A dialog fragment telling the user a feature is not available, built from a type and an Int kept
 * in its arguments. newInstance puts both in a Bundle, so they come back after recreation.
 * onCreateView reads them back, fills title, texts, tinted image and buttons for that type, and
 * wires both buttons to dismiss and then call the optional callback. The callback lives in a
 * field, not the arguments, so it must be set again on a recreated fragment.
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
import com.quatefen.solarapp.android.databinding.CustomDialogBinding

class NotAvailableFeatureDialog : DialogFragment() {

    companion object {
        private const val TYPE = "type"
        private const val VALUE = "value"

        fun newInstance(type: NotAvailableFeatureType, value: Int): NotAvailableFeatureDialog {
            val args = Bundle()
            args.putSerializable(TYPE, type)
            args.putInt(VALUE, value)
            val fragment = NotAvailableFeatureDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var callback: ((ClickAction, NotAvailableFeatureType) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: CustomDialogBinding = DataBindingUtil.inflate(inflater, R.layout.custom_dialog, container, false)

        // Drops the dialog's title bar before the view is shown.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // context!! throws unless the fragment is attached, which it is while onCreateView runs.
        this.dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(context!!, R.drawable.rounded_background))

        val type = getType()
        val value = getValue()

        // value is formatted into text1. HeatPump and ChargingStation show text1 and text2, hide
        // text3 and cancel, and relabel confirm OK; Battery shows text1 and text3, hides text2,
        // and leaves both buttons as the layout defines them.
        when (type) {
            NotAvailableFeatureType.HeatPump -> {
                binding.title.text = getString(R.string.livedata_no_heatpump_title)
                binding.text1.text = getString(R.string.livedata_no_heatpump_text_1, value)
                binding.text2.text = getString(R.string.livedata_no_heatpump_text_2)
                binding.text3.visibility = View.GONE
                binding.image.setImageResource(R.drawable.ic_livedata_heat_pump)
                binding.image.setColorFilter(ContextCompat.getColor(context!!, R.color.heatPump))
                binding.cancel.visibility = View.GONE
                binding.confirm.setText(R.string.common_ok)
            }

            NotAvailableFeatureType.ChargingStation -> {
                binding.title.text = getString(R.string.livedata_no_car_title)
                binding.text1.text = getString(R.string.livedata_no_car_text_1, value)
                binding.text2.text = getString(R.string.livedata_no_car_text_2)
                binding.text3.visibility = View.GONE
                binding.image.setImageResource(R.drawable.ic_livedata_car)
                binding.image.setColorFilter(ContextCompat.getColor(context!!, R.color.car))
                binding.cancel.visibility = View.GONE
                binding.confirm.setText(R.string.common_ok)
            }

            NotAvailableFeatureType.Battery -> {
                binding.title.text = getString(R.string.livedata_no_battery_title)
                binding.text1.text = getString(R.string.livedata_no_battery_text_1, value)
                binding.text2.visibility = View.GONE
                binding.text3.text = getString(R.string.livedata_no_battery_text_3)
                binding.image.setImageResource(R.drawable.ic_livedata_battery)
                binding.image.setColorFilter(ContextCompat.getColor(context!!, R.color.battery))
            }
        }


        binding.cancel.setOnClickListener {
            // Dismisses first, allowing state loss, so no exception is thrown after state is
            // saved; the type is passed so one handler can serve all kinds.
            dismissAllowingStateLoss()
            callback?.invoke(ClickAction.Negative, type)
        }

        binding.confirm.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.invoke(ClickAction.Positive, type)
        }

        return binding.root
    }

    fun setCallback(callback: (ClickAction, NotAvailableFeatureType) -> Unit) {
        this.callback = callback
    }

    private fun getType(): NotAvailableFeatureType {
        // Requires creation through newInstance; without a type argument the cast to a non-null
        // type throws.
        return arguments?.getSerializable(TYPE) as NotAvailableFeatureType
    }

    private fun getValue(): Int {
        // Falls back to 0 when arguments are absent.
        return arguments?.getInt(VALUE) ?: 0
    }

    /**
     * Resolves to "NotAvailableFeatureType" and is the tag the fragment is added under.
     */
    private val TAG = NotAvailableFeatureType::class.java.simpleName

    fun show(manager: FragmentManager) {
        // Committing while allowing state loss lets show run after the host saved its state; the
        // commit runs asynchronously.
        manager
                .beginTransaction()
                .add(this, TAG)
                .commitAllowingStateLoss()
    }
}
