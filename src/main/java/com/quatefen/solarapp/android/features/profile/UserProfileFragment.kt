/*
 * Shows the user profile screen, a menu whose entries each open a separate screen for changing the
 * email, changing the password or editing user info. When the view is created, it first sets the
 * shared toolbar title and then wires the click listeners. A tap pushes the chosen screen with a
 * slide-in animation.
 */
package com.quatefen.solarapp.android.features.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core.extension.navigateWithSlideInAnimation
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentUserProfileBinding
import com.quatefen.solarapp.android.features.profile.change_email.ChangeEmailFragment
import com.quatefen.solarapp.android.features.profile.change_password.ChangePasswordFragment
import com.quatefen.solarapp.android.features.profile.user_info.UserInfoFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarFragment

class UserProfileFragment : ToolbarFragment(R.layout.fragment_user_profile) {

    /**
     * Read only from onViewCreated onward, once the layout view exists.
     */
    private val binding by viewBinding(FragmentUserProfileBinding::bind)

    /**
     * The view model is scoped to the activity, so the title set here goes into toolbar state
     * shared with the activity, not state owned by this fragment.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
    }

    private fun setupListeners() {
        // Each tap builds a fresh fragment instance and passes it no arguments from this screen.
        binding.itemEmail.setOnClickListener {
            navigateWithSlideInAnimation(ChangeEmailFragment())
        }
        binding.itemPassword.setOnClickListener {
            navigateWithSlideInAnimation(ChangePasswordFragment())
        }

        binding.itemUserProfile.setOnClickListener {
            navigateWithSlideInAnimation(UserInfoFragment())
        }
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            ToolbarStateTitle.CustomTitle(
                customTitle = StringResource.Resource(R.string.user_profile_title)
            )
        )
    }
}
