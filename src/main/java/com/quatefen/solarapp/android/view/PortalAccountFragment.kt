/*
 * Shows the portal user passed to newInstance, with a back button and a logout that goes through
 * the app object with LoginType.Logout. The user must be in the arguments, because getUser throws
 * when it is missing, and that makes view creation fail. A pro-mode flag is stored alongside and
 * read back by isProMode, which defaults to false when there are no arguments.
 */
package com.quatefen.solarapp.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.helper.BaseFragment
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentPortalAccountBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.view.login.LoginType
import common.model.UserResponse

class PortalAccountFragment : BaseFragment() {

    private lateinit var binding: FragmentPortalAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_portal_account,
                        null,
                        false
                ) as
                        FragmentPortalAccountBinding

        binding.user = getUser()

        // activity!! throws if the button is clicked while the fragment is not attached.
        binding.back.setOnClickListener { activity!!.onBackPressed() }
        binding.logout.setOnClickListener { getApp(this).logout(LoginType.Logout) }

        return binding.root
    }

    private fun getUser(): UserResponse {
        // The safe cast turns a value of another type into null, so a missing user and a
        // mismatched one both reach the throw.
        return arguments?.getSerializable(USER) as? UserResponse
                ?: throw Exception("User not passed to fragment.")
    }

    private fun isProMode(): Boolean {
        return arguments?.getBoolean(IS_PRO) ?: false
    }

    companion object {
        private const val USER = "user"
        private const val IS_PRO = "is_pro"
        fun newInstance(user: UserResponse, isProMode: Boolean) =
                PortalAccountFragment().apply {
                    val bundle = Bundle()
                    bundle.putBoolean(IS_PRO, isProMode)
                    bundle.putSerializable(USER, user)
                    arguments = bundle
                }
    }
}
