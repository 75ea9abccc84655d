/*
 * A toolbar screen with a single downloads button that opens a web address from string resources
 * in the browser. If the launch fails, the error is logged and a message is shown. The plant
 * callbacks do nothing here.
 */
package com.quatefen.solarapp.android.view.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.extension.error
import app.core.util.Utils
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentShopBinding
import com.quatefen.solarapp.android.helper.ToolbarFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import common.model.Plant

class ShopFragment : ToolbarFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentShopBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false)

        binding.downloads.setOnClickListener { openWeb(getString(R.string.shop_downloads_url)) }

        return binding.root
    }

    /**
     * startActivity throws when no app can handle the intent, for example with no browser
     * installed. Any exception is caught so the screen doesn't crash.
     */
    private fun openWeb(url: String) {
        try {
            startActivity(Utils.getWebIntent(url))
        } catch (e: Exception) {
            this.error(e)
            showMessage(R.string.internet_browser_not_found)
        }
    }

    override fun getToolbarState(): ToolbarState? {
        return ToolbarState(getString(R.string.menu_shop), handleAppLinks = true)
    }

    /**
     * This screen shows no plant data, so reload, load and change events are ignored.
     */
    override fun onReload(plant: Plant) {
    }

    override fun onPlantsLoaded(plants: MutableList<Plant>) {
    }

    override fun onPlantChanged(plant: Plant) {
    }
}
