/*
 * Six item categories whose type string repeats the constant name and matches ItemViewEnum.type;
 * homeFlag is true only for XGYC and XMP.
 */
package com.prilafen.printserver.enums

enum class ItemTypesEnum(val title: String, val type: String, val homeFlag: Boolean){
    XGYC("习惯养成", "XGYC", true),
    XMP("姓名牌", "XMP", true),
    LXB("练习本", "LXB", false),
    JQJHB("假期计划表", "JQJHB", false),
    XXCY("学习常用", "XXCY", false),
    HTXY("合同协议", "HTXY", false);

}
