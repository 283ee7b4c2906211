/*
 * Arguments for one FtueType step; permissionId is optional and ignoreOptionals defaults to true.
 */
package com.evtetec.wdpro.support.ftue

data class DocArg(
    val type: FtueType,
    val lob: String,
    val successUrl: String?,
    val permissionId: String? = null,
    val ignoreOptionals: Boolean = true
)
