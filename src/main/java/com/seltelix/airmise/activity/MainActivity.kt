package com.seltelix.airmise.activity

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.activity.MainStateListener
import app.activity.NativeAdListener
import app.airquality.LocationPermissions
import app.binding.FrameRelativeBaseBinding
import app.dialog.CancelDialog
import app.dialog.PermissionDialog
import app.dialog.ProgressDialog
import app.home.HomeFragment
import app.viewmodel.AirmiseViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.seltelix.airmise.R

/**
 * Hosts HomeFragment, asks for consent on first start and keeps the exit dialog's native ad.
 */
class MainActivity : BaseActivity<FrameRelativeBaseBinding>() {
    val viewModel: AirmiseViewModel by lazy { ViewModelProvider(this).get(AirmiseViewModel::class.java) }
    val fm: FragmentManager
        get() = supportFragmentManager
    // shown while readings load
    val adHelper by lazy { ProgressDialog(this) }
    var nativeAd: UnifiedNativeAd? = null
    var nativeAdsDialog: CancelDialog? = null
    var adStatus = 0

    override fun createBinding(): FrameRelativeBaseBinding = FrameRelativeBaseBinding.inflate(layoutInflater)

    override fun setupViews() {
        if (fm.findFragmentByTag(HomeFragment.TAG) == null) {
            fm.beginTransaction().add(R.id.fl_container, HomeFragment(), HomeFragment.TAG).commit()
        }
        if (!getSharedPreferences("permission", MODE_PRIVATE).getBoolean("agree", false)) {
            PermissionDialog(this, this).show()
        }
        AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
            .forUnifiedNativeAd(NativeAdListener(this))
            .withAdListener(MainStateListener(this))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    override fun onBackPressed() {
        // The search screen closes first; on the main screen back asks through the exit dialog.
        val dialog = nativeAdsDialog
        if (fm.backStackEntryCount == 0 && dialog != null) dialog.show() else super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // LocationPermissions asks for one permission at a time; each grant goes on to the next
        // one or, with all of them, to the location lookup.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            LocationPermissions(this, this).requestLocation()
        }
    }
}
