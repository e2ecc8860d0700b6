/*
 * Shows a feedback form that rejects a null or empty entry with a toast and leaves the screen
 * open. Otherwise it shows a thank-you toast and closes. The entered text isn't used beyond the
 * empty check.
 */
package com.prilafen.printserver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.prilafen.printserver.databinding.ActivityFeedbackBinding

class FeedbackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.backIv.setOnClickListener {
            finish()
        }

        binding.commitBtn.setOnClickListener {
            val content = binding.contentEt.getText()
            if (content == null || content.length == 0) {
                Toast.makeText(this, "内容为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    companion object {
        fun forward(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }
}
