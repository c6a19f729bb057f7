/*
 * Carries one driver's employment and accident insurance settings, insurance gain and loss dates
 * and payout bank account as a single value, filled from JSON whose snake_case keys are mapped
 * through each @SerializedName.
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

/**
 * Type codes stay raw Ints and dates stay raw Strings; nothing here validates or parses them, so
 * callers must interpret their format.
 */
data class ObjDriverEmploymentInsuranceInfo(
    @SerializedName("driver_id")
    val driverId: Int,               //드라이버 아이디
    @SerializedName("employment_insurance_type_cd")
    val employmentInsuranceTypeCode: Int,   //고용보험구분값
    @SerializedName("accident_insurance_type_cd")
    val accidentInsuranceTypeCode: Int,   //산재보험구분값
    @SerializedName("occupational_code")
    val occuptionalCode: String,         //직종코드
    @SerializedName("nationality_code")
    val nationalityCode: String,         //국적코드
    @SerializedName("residence_status_code")
    val residenceStatusCode: String,   //체류자격코드
    @SerializedName("insurance_gain_date")
    val insuranceGainDate: String,     //보험취득일
    @SerializedName("insurance_lose_date")
    val insuranceLoseDate: String,     //보험상실일
    @SerializedName("account_bank_name")
    val accountBankName: String,       //입금은행
    @SerializedName("account_num")
    val accountNum: String,              //계좌번호
    @SerializedName("account_person_name")
    val accountPersonName: String, //예금주
    @SerializedName("memo")
    val memo: String                      //메모
)
