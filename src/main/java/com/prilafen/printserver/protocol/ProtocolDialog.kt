/*
 * Shows a consent dialog that cannot be cancelled and fills the screen width. Its text has two
 * tappable links that open the user and privacy agreement pages through ProtocolActivity.forward.
 * Refusing finishes the hosting LauncherActivity. Accepting records HAVE_PROTOCOL_ACCEPTED through
 * SpUtil, calls the activity's init and then closes the dialog, so the context passed in must be a
 * LauncherActivity.
 */
package com.prilafen.printserver.protocol

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.prilafen.printserver.activity.LauncherActivity
import com.prilafen.printserver.databinding.DialogProtocolBinding
import com.prilafen.printserver.utils.SpUtil

class ProtocolDialog(context: Context) : AppCompatDialog(context) {
    init {
        val view = DialogProtocolBinding.inflate(layoutInflater)
        setContentView(view.root)
        //设置属性
        setCancelable(false)
        // With both flags off, the back key and taps outside cannot close the dialog, so only the
        // two buttons end it.
        setCanceledOnTouchOutside(false)

        // The window attributes are changed in place and then assigned back so the new width takes
        // effect; if there is no window, nothing is changed.
        val params: WindowManager.LayoutParams? = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = params
        view.refuseBtn.setOnClickListener {
            (context as LauncherActivity).finish()
        }
        view.acceptBtn.setOnClickListener {
            // The acceptance flag is stored before init runs; apply updates the in-memory value at
            // once and writes it to disk later.
            SpUtil.putBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED, true)
            (context as LauncherActivity).init()
            dismiss()
        }
        val userSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.forward(context, ProtocolActivity.PROTOCOL_TYPE_USER)
            }
        }
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.forward(context, ProtocolActivity.PROTOCOL_TYPE_PRIVACY)
            }
        }
        val spString = SpannableStringBuilder()
        spString.append("感谢您选择小白打印机软件。 为使用我们的产品和服务，您应当阅读并遵守")
        // Each link span covers exactly the text appended between start and the new length;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to it from joining the link.
        var start = spString.length
        spString.append("《用户协议》")
        spString.setSpan(userSpan, start, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spString.append("和")
        start = spString.length
        spString.append("《隐私政策》")
        spString.setSpan(privacySpan, start, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spString.append("。\n")
        spString.append("小白打印机将申请并使用如下权限:")
        spString.append("\n-相册权限（用于选取照片打印）")
        spString.append("\n-存储权限（用于保存或选取文件打印）")
        spString.append("\n*敏感权限均不会默认开启，只有经过您的明示授权，我们才会在实现功能或服务时调用，不会再功能或服务不需要时通过您授权的权限收集您的信息，我们会严格遵守隐私政策收集、使用您的信息。")
        spString.append("\n此App集成的穿山甲SDK会收集SD卡数据、无线网SSID名称、WiFi路由器MAC地址（BSSID）、设备的MAC地址、IP地址、AndroidID、OAID、设备标识符（如IMEI、IMSI、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial，具体字段因软硬件版本不同而存在差异）、软件列表信息、传感器信息、运营商信息、设备时区、sim卡信息，用于应用下载广告投放及广告素材存储、监测归因、反作弊、统计分析、减少App崩溃、提供可靠稳定的服务，但我们自己并不存储和使用此信息。\n")
        spString.append("\n如您已阅读并同意前述文件的约束，请点击【同意】,开始我们的产品和服务")
        view.contentTv.text = spString
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not respond
        // to taps.
        view.contentTv.movementMethod = LinkMovementMethod.getInstance()
    }
}
