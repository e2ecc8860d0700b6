/*
 * Links detail images to the items in ItemViewEnum: each constant's parentId refers to an
 * ItemViewEnum id, and faceDrawableId names the image shown for that entry. Several constants can
 * share one parentId, so getting the images of an item means filtering every entry by parentId,
 * not a single lookup.
 */
package com.prilafen.printserver.enums

import com.prilafen.printserver.R

enum class ItemViewDetailEnum(
    val parentId: Int,
    val title: String,
    val fileType: String,
    val faceDrawableId: Int){
    //测试
    D001(1, "测试1", "TEST1", R.drawable.ydjlk_face),

    /**
     * Parent 2 has two entries, D004 and D005, so a filter on parentId 2 returns both, in
     * declaration order.
     */
    D004(2, "测试2", "TEST2", R.drawable.dayxiguan21_face),

    D005(2, "测试2", "TEST2", R.drawable.dayxiguantwoone),

    D007(3, "测试3", "TEST3", R.drawable.fqgzf_face),

    D008(3, "测试3", "TEST3", R.drawable.ic_fqgzf),

    D0010(4, "测试3", "TEST3", R.drawable.xyxmp),

    D0011(5, "测试3", "TEST3", R.drawable.dxxmp),

    D0012(6, "测试3", "TEST3", R.drawable.qwxmp),

    D0013(7, "测试3", "TEST3", R.drawable.xhxmp),

    D0014(8, "测试3", "TEST3", R.drawable.xmxmp),

    D0015(9, "测试3", "TEST3", R.drawable.xjxmp),

    D0016(10, "测试3", "TEST3", R.drawable.tzxmp),

    D0017(11, "测试3", "TEST3", R.drawable.xzxmp),

    D0018(12, "测试3", "TEST3", R.drawable.qwxmp2),

    D0019(13, "测试3", "TEST3", R.drawable.hlxmp),

    D0020(14, "测试3", "TEST3", R.drawable.ttxmp),

    D0022(15, "测试3", "TEST3", R.drawable.xmmxmp),

    D0023(16, "测试3", "TEST3", R.drawable.ywb_face),

    D0026(16, "测试3", "TEST3", R.drawable.ywb),

    D0027(19, "测试3", "TEST3", R.drawable.sjjhb_face),

    D0028(20, "测试3", "TEST3", R.drawable.jqjhxb),

    D0029(21, "测试3", "TEST3", R.drawable.cfkjb_1),

    D0030(22, "租房合同01", "TEST3", R.drawable.zfht_01),

    D0031(22, "租房合同01", "TEST3", R.drawable.zfht_02),

    D0032(22, "租房合同01", "TEST3", R.drawable.zfht_02),

    /**
     * The entries for parents 17 and 18 come after parent 22, so declaration order is not sorted
     * by parentId.
     */
    D0033(17, "数学本", "TEST3", R.drawable.sxb_face),

    D0034(17, "数学本", "TEST3", R.drawable.sxb),

    D0035(18, "英语本封面", "TEST3", R.drawable.yyb_face),

    D0036(18, "英语本", "TEST3", R.drawable.yyb)
}
