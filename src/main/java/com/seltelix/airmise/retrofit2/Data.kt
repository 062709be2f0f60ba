/*
 * Gson model for one road-name address hit, holding the readable address parts and the keys the
 * coordinate lookup needs.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

/**
 * admCd, rnMgtSn, udrtYn, buldMnnm and buldSlno are mutable vars, while the name parts are
 * read-only.
 */
data class Data(
    @SerializedName("admCd")
    var admCd: Long,
    @SerializedName("rnMgtSn")
    var rnMgtSn: Long,
    @SerializedName("roadAddr")
    var roadAddr: String,
    @SerializedName("siNm")
    val siNm: String,
    @SerializedName("sggNm")
    val sggNm: String,
    @SerializedName("emdNm")
    val emdNm: String,
    @SerializedName("liNm")
    val liNm: String,
    @SerializedName("udrtYn")
    var udrtYn: String,
    @SerializedName("buldMnnm")
    var buldMnnm: Int,
    @SerializedName("buldSlno")
    var buldSlno: Int
)
