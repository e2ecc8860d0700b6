/*
 * Lists the printable items: each constant has a numeric id, a display title, a category type that
 * matches ItemTypesEnum.type, a free flag, a cover drawable and a PDF file name.
 * ItemViewDetailEnum points back to these constants through its parentId, which equals the id
 * here.
 */
package com.prilafen.printserver.enums

import com.prilafen.printserver.R

enum class ItemViewEnum(
    val id: Int,
    val title: String,
    val type: String,
    val freeFlag: Boolean,
    val faceDrawableId: Int,//id号记得放在r文件里
    val downloadPath: String){

    /**
     * Ids run from 1 to 22 in declaration order, so each id equals ordinal plus one. The number at
     * the end of a constant's name does not follow that order: XMP_02 has id 4 and XMP_01 has id
     * 7.
     */
    XGYC_01(1, "阅读记录卡", "XGYC", true, R.drawable.ydjlk_face, "ydjlk.pdf"),

    XGYC_02(2, "21天习惯养成法", "XGYC", true, R.drawable.dayxiguan21_face, "dayxiguan21.pdf"),

    XGYC_03(3, "番茄工作法", "XGYC", true, R.drawable.fqgzf_face, "fqgzf.pdf"),

    XMP_02(4, "小羊姓名牌", "XMP", true, R.drawable.xyxmp_face, "xyxmp.pdf"),

    XMP_04(5, "大象姓名牌", "XMP", true, R.drawable.dxxmp_face, "dxxmp.pdf"),

    XMP_05(6, "青蛙王子姓名牌", "XMP", true, R.drawable.qwwzxmp_face, "qwwzxmp.pdf"),

    XMP_01(7, "花朵姓名牌", "XMP", true, R.drawable.hdxmp_face, "hdxmp.pdf"),

    XMP_03(8, "熊猫姓名牌", "XMP", true, R.drawable.xmxmp_face, "xmxmp.pdf"),

    XMP_06(9, "小鸡姓名牌", "XMP", true, R.drawable.xjxmp_face, "xjxmp.pdf"),

    XMP_07(10, "兔子姓名牌", "XMP", true, R.drawable.tzxmp_face, "tzxmp.pdf"),

    XMP_08(11, "小猪姓名牌", "XMP", true, R.drawable.xzxmp_face, "xzxmp.pdf"),

    XMP_09(12, "青蛙姓名牌", "XMP", true, R.drawable.qwxmp_face, "qwxmp.pdf"),

    XMP_10(13, "狐狸姓名牌", "XMP", true, R.drawable.hlxmp_face, "hlxmp.pdf"),

    XMP_11(14, "兔子姓名牌", "XMP", true, R.drawable.ttxmp, "ttxmp.pdf"),

    XMP_12(15, "小猫姓名牌", "XMP", true, R.drawable.xmmxmp_face, "xmmxmp.pdf"),

    LXB_01(16, "语文本", "LXB", true, R.drawable.ywb_face, "ywb.pdf"),

    LXB_02(17, "数学本", "LXB", true, R.drawable.sxb_face, "sxb.pdf"),

    LXB_03(18, "英语本", "LXB", true, R.drawable.yyb_face, "yyb.pdf"),

    JQJHB_01(19, "暑假计划表", "JQJHB", true, R.drawable.sjjhb_face, "sjjhb.pdf"),

    JQJHB_02(20, "假期计划小报", "JQJHB", true, R.drawable.jqjhxb_face, "jqjhxb.pdf"),

    XXCY_01(21, "乘法口诀表", "XXCY", true, R.drawable.cfkjb_face, "cfkjb.pdf"),

    /**
     * Every constant sets freeFlag to true, this last one included.
     */
    HTXY_01(22, "个人租房合同", "HTXY", true, R.drawable.zfht_face, "zfht01.pdf"),
}
