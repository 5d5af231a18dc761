package com.oh.app.modules.apkmanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.easy.stro.clean.ActivityApkManagerBinding
import com.easy.stro.clean.ApkManagerFragment
import com.easy.stro.clean.ApkScanManager
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R

/**
 * The APK manager: APK files found on the device, in two tabs (installed, not installed), each an
 * [ApkManagerFragment]. The sort label opens the size / date menu for the tab shown.
 */
class ApkManagerActivity : BaseActivity() {
    lateinit var binding: ActivityApkManagerBinding

    /** The two tabs' fragments: installed (BUNDLE_TYPE 0), then not installed (BUNDLE_TYPE 1). */
    @JvmField
    val items: List<ApkManagerFragment> = listOf(newFragment(0), newFragment(1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApkManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val titles = listOf(getString(R.string.apk_manager_installed), getString(R.string.apk_manager_not_installed))
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = items.size

            override fun getItem(position: Int): Fragment = items[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showSortMode(items[position].sortMode)
            }
        })
        binding.tvSort.setOnClickListener(ViewClickListener(this, 4))
        showSortMode(items[0].sortMode)
        ApkScanManager.startScan()
    }

    /** Shows the sort in use (0 size, 1 date) on the sort label. */
    fun showSortMode(sortMode: Int) {
        binding.tvSort.setText(if (sortMode == 1) R.string.apk_manager_sort_by_date else R.string.apk_manager_sort_by_size)
    }

    private fun newFragment(type: Int): ApkManagerFragment {
        val fragment = ApkManagerFragment()
        fragment.arguments = Bundle().apply { putInt("BUNDLE_TYPE", type) }
        return fragment
    }
}
