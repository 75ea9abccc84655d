/*
 * Shows the shop screen. Once the view exists, it sets the shared toolbar title and makes the
 * downloads button open a web page whose URL comes from a string resource.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.core.extension.error
import app.core.extension.showMessage
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.util.Utils
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentShopBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ShopFragment : Hilt_ShopFragment(R.layout.fragment_shop) {

    private val binding: FragmentShopBinding by viewBinding(FragmentShopBinding::bind)

    /**
     * This view model is scoped to the activity, so the title set here reaches the toolbar that
     * the hosting activity shows.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
    }

    private fun setupListeners() {
        binding.run {
            downloads.setOnClickListener {
                openWeb(getString(R.string.shop_downloads_url))
            }
        }
    }

    private fun openWeb(url: String) {
        // The launch throws when nothing can handle the intent, for example when no browser is
        // installed. The exception is logged and the user sees a message instead of the app
        // crashing.
        try {
            startActivity(Utils.getWebIntent(url))
        } catch (e: Exception) {
            error(e)
            showMessage(R.string.internet_browser_not_found)
        }
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            ToolbarStateTitle.CustomTitle(
                StringResource.Resource(R.string.menu_shop)
            )
        )
    }
}
