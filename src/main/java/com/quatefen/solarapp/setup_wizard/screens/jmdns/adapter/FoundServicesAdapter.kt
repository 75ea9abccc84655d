/*
 * Adapts a list of JmDNS service events to a RecyclerView, one row per event. Rows are inflated
 * from ItemFoundServiceJmdnsBinding and filled by FoundServiceHolder.bind. Only the list given at
 * construction is read.
 */
package com.quatefen.solarapp.setup_wizard.screens.jmdns.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceJmdnsBinding
import javax.jmdns.ServiceEvent

class FoundServicesAdapter(private val foundServices: List<ServiceEvent>) : RecyclerView.Adapter<FoundServiceHolder>() {

    override fun onBindViewHolder(viewHolder: FoundServiceHolder, position: Int) {
        viewHolder.bind(foundServices[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FoundServiceHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row gets its layout params.
        val binding = ItemFoundServiceJmdnsBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        return FoundServiceHolder(binding, viewGroup.context)
    }

    override fun getItemCount() = foundServices.size

}
