/*
 * Shows a static help screen whose only action is the back icon, which finishes the activity.
 * Other screens open it through forward, which starts it with no extras.
 */
package com.prilafen.printserver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prilafen.printserver.databinding.ActivityHelpBinding

class HelpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun forward(context: Context) {
            val intent = Intent(context, HelpActivity::class.java)
            context.startActivity(intent)
        }
    }
}
