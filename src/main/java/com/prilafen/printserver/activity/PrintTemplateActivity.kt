/*
 * Builds the template browser: a ViewPager2 with one tab per ItemTypesEnum entry, each page
 * listing the ItemViewEnum entries of that type. Pages, page count and tab titles are all read by
 * position from ItemTypesEnum.values(), so the three stay aligned as long as they use the same
 * enum order. The search field and its container open SearchActivity, and back closes the screen.
 */
package com.prilafen.printserver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prilafen.printserver.databinding.ActivityPrintTemplateBinding
import com.prilafen.printserver.enums.ItemTypesEnum
import com.prilafen.printserver.enums.ItemViewEnum
import com.prilafen.printserver.fragment.TabFragment
import com.google.android.material.tabs.TabLayoutMediator

class PrintTemplateActivity : AppCompatActivity(), View.OnClickListener {

    private val binding by lazy { ActivityPrintTemplateBinding.inflate(layoutInflater) }

    /**
     * One prebuilt page per ItemTypesEnum entry, stored in enum order so the index equals the tab
     * position.
     */
    val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //顶部状态栏变成黑字
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        initTab()

        binding.searchLy.setOnClickListener(this)
        binding.searchEt.setOnClickListener(this)

        binding.backIv.setOnClickListener(this)
    }

    /**
     * Fills fragments before the adapter is attached, because getItemCount and createFragment both
     * read that list.
     */
    fun initTab() {

        ItemTypesEnum.values().forEach {
            // For example, a type matched by three ItemViewEnum entries gives a page with those
            // three, and a type matched by none gives an empty list.
            val list = ItemViewEnum.values().filter { enum -> enum.type == it.type }
            fragments.add(TabFragment(list))
        }

        //viewPager绑定适配器
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Equals the number of ItemTypesEnum entries, one page per tab.
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // A new fragment each time, as the adapter requires, with the prebuilt page's list.
                return TabFragment().apply { arguments = fragments[position].arguments }
            }
        }

        //tabLayout和viewPager关联
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = ItemTypesEnum.values()[position].title
        }.attach()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Both the container and the text field open SearchActivity, so tapping the field
            // switches screens instead of starting text entry here.
            binding.searchLy -> {
                SearchActivity.searchForward(this)
            }

            binding.searchEt -> {
                SearchActivity.searchForward(this)
            }

            binding.backIv -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * Starts the screen without extras; everything it shows comes from the enums.
         */
        fun forward(context: Context) {
            val intent = Intent(context, PrintTemplateActivity::class.java)
            context.startActivity(intent)
        }
    }
}
