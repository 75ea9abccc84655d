/*
 * Shows the upgrade-required layout, and a press on its button starts an activity that the
 * injected web intent builder makes from the upgrade manager's URL; newInstance takes no
 * arguments.
 */
package com.obbelia.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core.tab.web.WebIntentBuilder
import app.core.viewbinding.viewBinding
import com.quararo.upgraderequired.R
import com.quararo.upgraderequired.databinding.FragmentUpgradeRequiredBinding
import common.upgraderequired.UpgradeRequiredManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Blocks the app until it is upgraded; the button opens the store listing.
 */
@AndroidEntryPoint(Fragment::class)
class UpgradeRequiredFragment : Hilt_UpgradeRequiredFragment(R.layout.fragmentUpgradeRequired) {

    /**
     * Hilt sets both fields when the fragment is attached, before onViewCreated runs, so the click
     * listener can use them.
     */
    @Inject
    lateinit var webIntentBuilder: WebIntentBuilder

    @Inject
    lateinit var upgradeRequiredManager: UpgradeRequiredManager

    private val binding by viewBinding(FragmentUpgradeRequiredBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.upgradeRequiredView.upgradeButton.setOnClickListener {
            // The URL is read at each press, not when the view is created, so a press uses the
            // manager's value at that moment.
            startActivity(webIntentBuilder.build(upgradeRequiredManager.url))
        }
    }

    companion object {
        fun newInstance() = UpgradeRequiredFragment()
    }
}
