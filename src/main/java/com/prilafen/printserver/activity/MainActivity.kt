/*
 * Hosts a tab screen whose pages come from HomePages: a ViewPager2 with swiping turned off, linked
 * to a TabLayout whose tabs show each entry's icon and title. The adapter builds HomeFragment or
 * MeFragment per entry, so tab count and order follow the enum's declaration order. The start page
 * is the ordinal passed under PAGE, and forward restarts the app's task with this activity.
 */
package com.prilafen.printserver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prilafen.printserver.R
import com.prilafen.printserver.databinding.ActivityMainBinding
import com.prilafen.printserver.fragment.HomeFragment
import com.prilafen.printserver.fragment.MeFragment
import com.google.android.material.tabs.TabLayoutMediator

class MainActivity : AppCompatActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Indexed by position in both the adapter and the tab mediator, so page N is the HomePages
     * entry with ordinal N.
     */
    private val tabList =
        HomePages.values()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 设置状态栏为亮色
        // Pages change only through tab taps.
        binding.pagerVp.isUserInputEnabled = false
        binding.pagerVp.adapter = HomePagerAdapter(this)
        // The false arguments turn off auto-refresh on adapter changes and smooth scrolling on tab
        // selection.
        TabLayoutMediator(binding.navigatorTl, binding.pagerVp, false, false) { tab, position ->
            tab.setCustomView(R.layout.tab_item_home)
            tab.customView?.findViewById<ImageView>(R.id.img_iv)
                ?.setImageResource(tabList[position].drawableId)
            tab.customView?.findViewById<TextView>(R.id.title_tv)?.apply {
                text = tabList[position].title
            }
        }.attach()
        // For example, passing HomePages.ME.ordinal (1) opens the second tab without animation.
        binding.pagerVp.setCurrentItem(intent.getIntExtra(PAGE, HomePages.HOME.ordinal), false)
    }

    inner class HomePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = tabList.size
        override fun createFragment(position: Int): Fragment {
            val item = tabList[position]
            // The when is exhaustive over the enum, so adding a HomePages entry fails to compile
            // until it gets a fragment here.
            return when (item) {
                HomePages.HOME -> HomeFragment()
                HomePages.ME -> MeFragment()
            }
        }
    }

    enum class HomePages(val drawableId: Int, val title: String) {
        HOME(R.drawable.ic_print, "打印"), ME(R.drawable.ic_me_tab, "我的")
    }

    companion object {
        /**
         * Extra key for the page to open, a HomePages ordinal; without it the first page shows.
         */
        const val PAGE = "PAGE"

        fun forward(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK clears the existing task first, so this activity
                // becomes the only one in it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }
}
