package com.prilafen.printserver.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prilafen.printserver.adapter.ItemViewAdapter
import com.prilafen.printserver.databinding.FragmentTabBinding
import com.prilafen.printserver.enums.ItemViewEnum

/**
 * Only the type of the first element of list is ever read.
 */
class TabFragment(private val list: List<ItemViewEnum>) : Fragment() {
    private lateinit var binding: FragmentTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // list[0] throws IndexOutOfBoundsException on an empty list, so list must hold at least
        // one item.
        binding.tabRv.adapter = ItemViewAdapter(list[0].type)
    }

    override fun onResume() {
        super.onResume()
        // A new adapter replaces the old one on every resume.
        binding.tabRv.adapter = ItemViewAdapter(list[0].type)
    }
}
