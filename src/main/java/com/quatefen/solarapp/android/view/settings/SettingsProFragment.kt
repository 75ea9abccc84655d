/*
 * Pro settings screen that adds custom logo and start-screen banner images to the shared settings
 * sections. A change button requests storage and camera permissions through RxPermissions, then
 * passes the picking to vm.imagePicker with an ImageRequest naming the target. The picker gets
 * activity results forwarded from onActivityResult and reports back through the
 * ImagePickerListener callbacks. On success the bitmap is shown and saved through vm.logoHandler,
 * and on failure an error message is shown.
 */
package com.quatefen.solarapp.android.view.settings

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentSettingsProBinding
import com.quatefen.solarapp.android.util.ImagePickerListener
import com.quatefen.solarapp.android.util.ImageRequest
import com.tbruyelle.rxpermissions2.RxPermissions

class SettingsProFragment : AbstractSettingsFragment(), ImagePickerListener {
    private val TAG = SettingsProFragment::class.java.simpleName
    private lateinit var binding: FragmentSettingsProBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_settings_pro, container, false
        )

        // Must follow the binding assignment, because the getter overrides read the lateinit
        // binding.
        super.setup()

        binding.logo.changeLogo.setOnClickListener {
            openImagePicker(ImageRequest.LogoRequest)
        }

        binding.logo.changeStartScreen.setOnClickListener {
            openImagePicker(ImageRequest.BannerRequest)
        }

        // Fills both image views with the stored logo and banner each time the view is created.
        vm.logoHandler.loadLogo(binding.logo.userLogo)
        vm.logoHandler.loadBanner(binding.logo.userBanner)

        // Returns binding.content, not the binding root, as the fragment view.
        return binding.content
    }

    private fun openImagePicker(imageRequest: ImageRequest) {
        // The request emits true only when all three permissions are granted, so if any one is
        // refused the user sees the message and the picker is never opened.
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { granted ->
                if (granted) {
                    vm.imagePicker.getImage(this, imageRequest)
                } else {
                    showMessage(R.string.permissions_must_be_granted)
                }
            }
    }

    override fun getUserInfoBinding() = binding.userInfo

    override fun getAboutBinding() = binding.about

    override fun getLayoutOptionSettingBinding() = binding.layoutOptions

    override fun getCustomSettingsBinding() = binding.automaticChartRefresh

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, and the picker uses requestCode to decide whether
        // the result belongs to it.
        vm.imagePicker.onResult(this, requestCode, resultCode, data)
    }

    override fun onImagePickSuccess(imageRequest: ImageRequest, bitmap: Bitmap) {
        // Each branch shows the picked bitmap at once and then saves it through logoHandler, so it
        // is loaded again the next time the view is created.
        when (imageRequest) {
            ImageRequest.LogoRequest -> {
                binding.logo.userLogo.setImageBitmap(bitmap)
                vm.logoHandler.saveLogo(bitmap)
            }
            ImageRequest.BannerRequest -> {
                binding.logo.userBanner.setImageBitmap(bitmap)
                vm.logoHandler.saveBanner(bitmap)
            }
        }
    }

    override fun onImagePickFail() {
        showMessage(R.string.unknown_error)
    }
}
