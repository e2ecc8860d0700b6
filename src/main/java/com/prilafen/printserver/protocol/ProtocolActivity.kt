package com.prilafen.printserver.protocol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prilafen.printserver.databinding.ActivityProtocolBinding

/**
 * Full-screen viewer for one of two fixed legal texts. The type extra picks which one; both title
 * and body come from strings in the code.
 */
class ProtocolActivity : AppCompatActivity() {
    companion object {
        /**
         * Extra key shared by forward and onCreate. Its value is expected to be PROTOCOL_TYPE_USER
         * or PROTOCOL_TYPE_PRIVACY.
         */
        const val PROTOCOL_TYPE = "PROTOCOL_TYPE"
        const val PROTOCOL_TYPE_USER = 1
        const val PROTOCOL_TYPE_PRIVACY = 2

        /**
         * Callers should pass an Activity context. The intent sets no FLAG_ACTIVITY_NEW_TASK,
         * which Android requires when an activity is started from a non-Activity context.
         */
        fun forward(context: Context, type: Int) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra(PROTOCOL_TYPE, type)
            context.startActivity(intent)
        }

        /**
         * The privacy policy, built like the user agreement in onCreate: every piece but the last
         * ends in "\n".
         */
        const val PRIVACY_CONTENT_HTML =
            "" +
                    "感谢您选择小白打印机软件。小白打印机非常重视对您个人信息的保护，本《隐私政策》说明本应用处理哪些信息以及如何处理，请您在使用我们的产品和服务前仔细阅读。\n" +
                    "1.我们保存的信息\n" +
                    "本应用不会收集和上报您的个人信息。本应用的设置（包括您是否同意本政策、打印次数和当日的解锁状态）只保存在您的手机上，不会上传到任何服务器。\n" +
                    "本应用启动时会向服务器查询是否展示广告，该请求只包含应用标识、渠道名称和版本号，不包含任何个人信息。\n" +
                    "您选取打印的照片和文件只在您的手机上读取并交给系统打印服务，我们不会上传、保存或使用其中的内容。\n" +
                    "2.权限的使用\n" +
                    "小白打印机将申请并使用如下权限：\n" +
                    "相册权限（用于选取照片打印）；\n" +
                    "存储权限（用于保存或选取文件打印）；\n" +
                    "敏感权限均不会默认开启，只有经过您的明示授权，我们才会在实现功能或服务时调用，不会在功能或服务不需要时通过您授权的权限收集您的信息。\n" +
                    "3.第三方广告SDK\n" +
                    "本应用集成的广告SDK会收集SD卡数据、无线网SSID名称、WiFi路由器MAC地址（BSSID）、设备的MAC地址、IP地址、AndroidID、OAID、设备标识符（如IMEI、IMSI、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial，具体字段因软硬件版本不同而存在差异）、软件列表信息、传感器信息、运营商信息、设备时区、sim卡信息，用于应用下载广告投放及广告素材存储、监测归因、反作弊、统计分析、减少App崩溃、提供可靠稳定的服务，但我们自己并不存储和使用此信息。\n" +
                    "4.信息的删除\n" +
                    "卸载本应用或在系统设置中清除本应用的数据，即可删除保存在您手机上的全部设置。\n" +
                    "5.未成年人保护\n" +
                    "如您是未成年人，请在监护人的陪同下阅读本政策，并在取得监护人的同意后使用我们的产品和服务。\n" +
                    "6.政策的更新\n" +
                    "我们可能适时修订本政策，修订后的内容将在本页面更新。您在修订后继续使用我们的服务，即视为您同意修订后的政策。\n" +
                    "7.联系我们\n" +
                    "当您对本政策有任何疑问、意见或建议时，请通过电子邮箱support@printer.example与我们联系。我们将尽快审核所涉问题，并在验证您的用户身份后的7天内予以回复。\n" +
                    "小白打印机对本隐私政策享有最终解释权。"

    }

    private val protocolBinding by lazy { ActivityProtocolBinding.inflate(layoutInflater) }
    fun getBinding() = protocolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the back button, title and body are filled in.
        setContentView(getBinding().root)
        // Closing returns to whichever screen called forward, since nothing else is on the stack
        // from here.
        getBinding().backIv.setOnClickListener { finish() }
        // Any type other than the privacy policy shows the user agreement
        if (intent.getIntExtra(PROTOCOL_TYPE, PROTOCOL_TYPE_USER) == PROTOCOL_TYPE_PRIVACY) {
            getBinding().titleTv.text = "隐私政策"
            getBinding().contentTv.text = PRIVACY_CONTENT_HTML
            // Returning here keeps the user-agreement branch below from overwriting the privacy
            // title and body.
            return
        }
        getBinding().titleTv.text = "用户协议"
        // The agreement is one concatenated literal. Every piece but the last ends in "\n" so each
        // clause or heading shows on its own line; a new piece needs its own trailing "\n" to keep
        // that layout.
        getBinding().contentTv.text =
            "" +
                    "感谢您选择小白打印机软件。 为使用我们的产品和服务，您应当阅读并遵守《用户协议》和 《隐私政策》，您使用我们的产品或服务即视为您已阅读并同意上述协议的约束。\n" +
                    "1.服务内容\n" +
                    "小白打印机服务的具体内容由小白打印机运营方根据实际情况提供，包括但不限于用户使用滚动字幕制作服务制作弹幕等，运营方有权对其提供的服务或产品形态进行升级或其他调整，并将及时更新页面告知用户。\n" +
                    "您同意小白打印机可以在提供服务的过程中自行或由第三方广告商向您发送广告、推广或宣传信息（包括商业与非商业信息），其方式和范围可不经向您特别通知而变更。小白打印机可能为您提供选择停止接受广告信息的功能或渠道，但任何时候您都不得以本协议未明确约定或小白打印机未书面许可的方式屏蔽过滤广告信息。小白打印机依照法律的规定对广告商履行相关义务，您应当自行判断广告信息的真实性并为自己的判断行为负责，除法律明确规定外，您因依该广告信息进行的交易或前述广告商提供的内容而遭受的损失或损害，小白打印机不承担责任。\n" +
                    "您理解并同意，小白打印机需要定期或不定期地对提供服务的产品或相关的设备进行检修或者维护，如因此类情况而造成服务在合理时间内的中断，小白打印机无需为此承担任何责任，小白打印机应尽可能事先进行通告。\n" +
                    "2.使用服务\n" +
                    "除非本协议明确规定，否则，未经小白打印机明确事先书面同意，不得以任何形式对本应用的任何组成部分或任何内容进行拷贝、复制、重新发布、上传、发布、公开展示、编码、翻译，也不得将其传输或分发 (包括“镜像”) 到任何其他电脑、服务器、网站或者其他用于发布或分发的媒介或任何商业企业的媒介。\n" +
                    "您对您发布的用户内容全权负责。我们不保证由其他用户上传的任意用户内容的准确性、完整性或质量。您声明并保证您发布的用户内容以及您对服务的使用不得：\n" +
                    "以任意方式对未成年人造成伤害；\n" +
                    "故意或无意地违反任意地区、国家或国际的法律；\n" +
                    "以任意方式破坏、违反或者侵犯任意第三方的知识产权；\n" +
                    "恐吓、跟踪、嘲弄、抨击、惊吓、妨碍或以任意其他方式骚扰他人;\n" +
                    "使应用程序过载，或损坏损害应用程序、网站或服务的运行;\n" +
                    "冒充其他任何人或机构，或以虚伪不实的方式陈述或谎称与任何人或机构有关；\n" +
                    "出于任何目的从其他用户处获取、收集电子邮件地址或其他个人资料，包括但不限于发送垃圾邮件和消息；\n" +
                    "您理解并同意，我们提供的所有素材（包括但不限于格式样式、动态背景、动效模版、水印等）仅供您通过我方产品或服务制作的弹幕所用并作为该等弹幕的组成部分，您不得以任何方式从前述弹幕中分离由我们提供的素材或以任何形式单独使用该等素材。您理解并同意，您通过我方产品或服务并使用以上素材编辑弹幕不得用作任何商业用途。\n" +
                    "在您使用服务的过程中，我们可能会向您发送服务公告、管理消息和其他信息。您可以选择不接收上诉某些信息。\n" +
                    "3.隐私\n" +
                    "小白打印机非常重视对用户个人信息的保护。本应用不会收集合上报您的个人信息。\n" +
                    "4.内容责任\n" +
                    "我们的某些服务允许您上传、提交、存储、发送或接收内容。您承认通过小白打印机服务访问的所有信息，数据，文本，软件，音乐，声音，照片，图形，视频，消息，标签和其他材料（以下简称“内容 ”），无论是公开发布还是私下传输，均由内容提供者承担责任。您保留对该内容持有的任何知识产权的所有权。在任何情况下，小白打印机均不为任何内容负责，但我方有权依法停止传输任何前述内容并采取相应行动，包括但不限于暂停用户使用本服务的全部或部分，保存有关记录，并向有关机关报告。\n" +
                    "5.费用和订阅条款\n" +
                    "小白打印机的基础版可完全免费使用。 同时，我们有一系列的订阅选项来更好地满足您的需求。 后期，您可以选择购买我们的订阅服务来访问高级版的服务和内容。我们的收费取决于不同订阅期限，礼品计划和促销活动，因此我们保留不时更新我们的收费价格的权利。\n" +
                    "您确认知情，如果我们改变收费，这不会影响到您现有的订阅。因此，如果您已经以某一费用注册了一个订阅，将来任意价格改变都不会影响现存订阅或续订。\n" +
                    "用户在进行消费时，请事先了解消费价格及事项；如您是未成年人，请在监护人的认可后进行消费。\n" +
                    "6.修改和终止服务\n" +
                    "您理解并同意，小白打印机软件及相关服务是按照现有技术和条件所能达到的现状提供的。我们会尽最大努力向您提供服务，确保服务的连贯性和安全性。您理解，我们不能随时预见和防范法律、技术以及其他风险，包括但不限于不可抗力、病毒、木马、黑客攻击、系统不稳定、第三方服务瑕疵及其他各种安全问题的侵扰等原因可能导致的服务中断、数据丢失以及其他的损失和风险。\n" +
                    "我们始终在不断更改和改进我们的服务。我们可能会增加或删除功能，也可能暂停或彻底停止某项服务。您可以随时停止使用我们的服务，尽管我们对此表示非常遗憾。小白打印机也可能随时停止向您提供服务，或随时对我们的服务增加或设置新的限制。\n" +
                    "如果我们有理由相信您已经违反条款或作出不符条款的行为，我们保留随时修改，暂停或永久删除您的账户，并终止您对服务的访问的权利。 终止后，您的许可将被自动撤销，我们保留删除您的账户，删除您的个人资料下的全部信息，并删除您的任何用户内容的权利。 您同意，我们不会对服务的任何修改和终止向您承担责任。我们对删除您个人资料里的信息和内容概不负责。 您确认并同意一些用户内容可能在个人资料删除后仍残留，而用户内容许可不会被撤销或终止。 如果您删除账户时还有一个没有过期的订阅，您将不能收到任何针对剩余订阅时间的退款。\n" +
                    "7.免责声明\n" +
                    "小白打印机将会尽商业上的合理努力提供服务，确保服务的连贯性和安全性。但是，小白打印机并不能就此提供完全保证，包括但不限于以下情形：\n" +
                    "小白打印机不对您在本应用及服务中相关数据的删除或储存失败负责；\n" +
                    "用户在使用本应用及服务时，须自行承担如下来自小白打印机不可掌控的风险内容，包括但不限于：\n" +
                    "由于无线网络信号不稳定、无线网络带宽小等原因，所引起的小白打印机登录失败、资料同步不完整、页面打开速度慢等风险。\n" +
                    "由于不可抗拒因素可能引起的个人信息丢失、泄漏等风险；\n" +
                    "用户必须选择与所安装终端设备相匹配的软件版本，否则，由于软件与终端设备型号不相匹配所导致的任何问题或损害，均由用户自行承担；\n" +
                    "用户发布的内容被他人转发、分享，因此等传播可能带来的风险和责任。\n" +
                    "您理解并同意，小白打印机不承诺本应用或其任何内容、服务或功能无任何错误或不会中断，不承诺任何缺陷将得到更正，或者您对本应用的使用会产生特定结果。本应用及其内容按“原样”及“可用情况”提供，不附带任何种类的保证、条件或担保，包括但不限于适销性、特定目的适用性及不侵权的默示保证。本应用上提供的所有信息若有更改，恕不另行通知。\n" +
                    "8.责任限制\n" +
                    "您理解并同意，在法律允许的范围内，小白打印机不承担利润损失、收入损失或数据、财务损失或间接、特殊、后果性、惩戒性或惩罚性损害赔偿的责任。在所有情况下，小白打印机对于任何不能合理预见的损失或损害不承担责任。在任何情况下，小白打印机对于本协议项下任何索赔（包括任何默示保证）的全部赔偿责任限于您因使用服务而向我们支付的金额，且不应超过您在对小白打印机首次索赔之日前六个月内支付的任何与本应用或其上的任何服务或功能相关的任何订阅费用或类似费用的总额。\n" +
                    "9.一般条款\n" +
                    "本用户协议和小白打印机隐私政策约束小白打印机与您之间的关系，且不创设任何第三方受益权。如果您不遵守本协议，且我们未立即采取行动，并不意味我们放弃我们可能享有的任何权利（例如，在将来采取行动）。如果本协议的某一规定不能被强制执行，这不会影响其他规定的效力。\n" +
                    "本协议及其相关行为均受到中华人民共和国法律管辖和解释。您与小白打印机就本服务、本用户协议或其它有关事项发生的争议，应首先友好协商解决。协商不成时，您同意将纠纷或争议提交本协议签订地有管辖权的人民法院管辖。\n" +
                    "当您有其他的投诉、建议、未成年人个人信息相关问题时，请通过电子邮箱support@printer.example与我们联系。我们将尽快审核所涉问题，并在验证您的用户身份后的7天内予以回复。\n" +
                    "小白打印机对本用户协议享有最终解释权。"
    }
}
