/*
 * Shows icon buttons and passes the tapped button's type to the callback. An entry of type Group
 * becomes one fixed row of three buttons whose types are set in code. Every other entry gets an
 * IconButtonView filled from its own data. When keepSelectedState is true, a tap also stores the
 * tapped type as selected and rebinds every row, so enabled buttons of that type show Selected and
 * the other enabled buttons show Active. update replaces the whole list and redraws it.
 */
package com.quatefen.solarapp.android.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.widget.IconButtonType
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.extension.getContext
import com.quatefen.solarapp.android.widget.icon_button.AlignedIconButtonView
import com.quatefen.solarapp.android.widget.icon_button.IconButtonData
import com.quatefen.solarapp.android.widget.icon_button.IconButtonState
import com.quatefen.solarapp.android.widget.icon_button.IconButtonView

class IconButtonsAdapter(
    private val buttons: List<IconButtonData>,
    private val keepSelectedState: Boolean = false,
    private val callback: (IconButtonType) -> Unit
) : RecyclerView.Adapter<IconButtonsAdapter.IconButtonHolder>() {
    /**
     * This is null until a selection is made, so before then every enabled button binds as Active.
     */
    private var selectedType: IconButtonType? = null
    private val items: MutableList<IconButtonData> = mutableListOf()
    private val counts = HashMap<IconButtonType, Int>()
    private val groupViewType = 1

    init {
        items.addAll(buttons)
    }

    /**
     * The default bind does nothing, and each concrete holder overrides it.
     */
    abstract class IconButtonHolder(val view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(data: IconButtonData) {}
    }

    inner class ButtonHolder(private val iconButtonView: IconButtonView) : IconButtonHolder(iconButtonView.binding.root) {
        override fun bind(data: IconButtonData) {
            iconButtonView.setData(data)
            iconButtonView.binding.element.setOnClickListener {
                // Disabled buttons keep a listener but ignore taps. The callback runs before
                // setSelected redraws the list.
                if (data.state != IconButtonState.Disabled) {
                    callback(data.type)
                    if (keepSelectedState)
                        setSelected(data.type)
                }
            }
            // Disabled buttons keep the state that setData gave them. Only enabled ones switch
            // between Selected and Active.
            if (data.state != IconButtonState.Disabled)
                iconButtonView.setState(if (data.type == selectedType) IconButtonState.Selected else IconButtonState.Active)
        }
    }

    inner class AlignedButtonHolder(private val alignedIconButtonView: AlignedIconButtonView) : IconButtonHolder(alignedIconButtonView.binding.root) {
        override fun bind(data: IconButtonData) {
            alignedIconButtonView.binding.run {
                iconLeft.setImageResource(R.drawable.ic_smart_warranty)
                // The labels and icons come from resources. The Group entry's own data is never
                // read here.
                textLeft.text = this@AlignedButtonHolder.getContext().getString(app.core.R.string.smart_warranty)
                buttonLeft.setOnClickListener {
                    callback(IconButtonType.SmartWarranty)
                }
                iconCenter.setImageResource(app.core.R.drawable.ic_shopping_cart)
                textCenter.text = this@AlignedButtonHolder.getContext().getString(app.core.R.string.open_shop)
                buttonCenter.setOnClickListener {
                    callback(IconButtonType.OpenShop)
                }
                iconRight.setImageResource(app.core.R.drawable.ic_qr_code_scanner)
                textRight.text = this@AlignedButtonHolder.getContext().getString(app.core.R.string.unlock_code)
                buttonRight.setOnClickListener {
                    callback(IconButtonType.UnlockCode)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconButtonHolder {
        return if (viewType == groupViewType)
            AlignedButtonHolder(AlignedIconButtonView(parent.context, null, 0, false))
        else
            ButtonHolder(IconButtonView(parent.context, null, 0, false))
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].type == IconButtonType.Group) groupViewType else super.getItemViewType(position)

    override fun onBindViewHolder(holder: IconButtonHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setSelected(type: IconButtonType) {
        // This does nothing when keepSelectedState is false. The whole list is redrawn because the
        // row of the previously selected type is not tracked.
        if (keepSelectedState) {
            selectedType = type
            notifyDataSetChanged()
        }
    }

    /**
     * The parameter shadows the field, which is why this.items is needed. The elements are copied
     * in, so later changes to the caller's list are not seen.
     */
    fun update(items: List<IconButtonData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
