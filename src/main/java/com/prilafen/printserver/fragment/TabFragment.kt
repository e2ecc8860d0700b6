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
 * Only the type of the first element of list is ever read. The list is kept in the arguments, so
 * the system can rebuild the fragment through the no-argument constructor.
 */
class TabFragment() : Fragment() {
    constructor(list: List<ItemViewEnum>) : this() {
        arguments = Bundle().apply { putSerializable(LIST, ArrayList(list)) }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val list by lazy { requireArguments().getSerializable(LIST) as List<ItemViewEnum> }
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

    companion object {
        private const val LIST = "LIST"
    }
}
