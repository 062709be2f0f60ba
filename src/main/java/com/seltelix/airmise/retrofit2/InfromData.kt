package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

// 대기 질 예보 조회 응답 데이터
data class InfromData(
    @SerializedName("informData")
    val infromData: String,
    @SerializedName("informGrade")
    val infromGrade: String,
    @SerializedName("informCode")
    val infromCode: String,
    // 예보 종류

    // 오염도 이미지
    @SerializedName("imageUrl1")
    val imageUrl1: String,
    @SerializedName("imageUrl2")
    val imageUrl2: String,
    @SerializedName("imageUrl3")
    val imageUrl3: String,
    @SerializedName("imageUrl4")
    val imageUrl4:String,
    @SerializedName("imageUrl5")
    val imageUrl5:String,
    @SerializedName("imageUrl6")
    val imageUrl6:String
)
