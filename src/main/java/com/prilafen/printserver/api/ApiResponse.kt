package com.prilafen.printserver.api

/**
 * 通用 API 响应体包装类。
 *
 * @param T data 字段的具体类型
 *
 * @property code 业务状态码
 * @property msg 响应消息
 * @property data 响应数据
 */
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
