package com.seltelix.airmise.retrofit2

import c.e.e.z.b

/**
 * admCd, rnMgtSn, udrtYn, buldMnnm and buldSlno are exactly the inputs doroLoacationXY takes.
 */
data class Data(
    @b("admCd")
    var admCd: Long,
    @b("rnMgtSn")
    var rnMgtSn: Long,
    @b("roadAddr")
    var roadAddr: String,
    @b("siNm")
    val siNm: String,
    @b("sggNm")
    val sggNm: String,
    @b("emdNm")
    val emdNm: String,
    @b("liNm")
    val liNm: String,
    @b("udrtYn")
    var udrtYn: String,
    @b("buldMnnm")
    var buldMnnm: Int,
    @b("buldSlno")
    var buldSlno: Int
)
