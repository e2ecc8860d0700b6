/*
 * Filters the template list by the text in the search box on every edit and puts a fresh
 * ItemViewAdapter into the list each time. Each keystroke rebuilds the result from all
 * ItemViewEnum values rather than narrowing the previous result, so deleting characters widens it
 * again. Tapping a result opens the template preview through that adapter, and the back icon
 * finishes the activity. searchForward is how other screens open this one.
 */
package com.prilafen.printserver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prilafen.printserver.adapter.ItemViewAdapter
import com.prilafen.printserver.databinding.ActivitySearchBinding
import com.prilafen.printserver.enums.ItemViewEnum

/**
 * Lists the templates whose title holds the typed text, as the template tabs show them.
 */
class SearchActivity : AppCompatActivity() {

    /**
     * lazy defers inflation until setContentView in onCreate first reads it, when layoutInflater
     * is ready.
     */
    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //顶部状态栏变成黑字
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming means a box holding only spaces counts as empty and lists nothing.
                search(s?.toString()?.trim() ?: "")
            }
        })
        binding.backIv.setOnClickListener {
            finish()
        }
    }

    /**
     * An empty text lists nothing and shows no hint; a text that no title holds shows
     * no_search_text_tv.
     */
    private fun search(text: String) {
        // contains matches anywhere in the title and is case-sensitive: "ab" keeps a title "xaby"
        // but not "xAby". Results keep enum declaration order.
        val list = if (text.isEmpty()) emptyList() else ItemViewEnum.values().filter { it.title.contains(text) }
        binding.tabRv.adapter = ItemViewAdapter(list)
        binding.noSearchTextTv.visibility = if (text.isNotEmpty() && list.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Opens the screen with an empty box and an empty list; nothing is passed in the intent.
         */
        fun searchForward(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
