/*
 * Holds one company's surcharge setup as parsed by Gson. additional_cost_flag is a bit set built
 * from the ADDITIONAL_COST_* constants below. additional_cost_measure decides whether
 * additional_cost is read as won or as a percent.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjCompanyShopOrderSetup {
    @SerializedName("company_id")
    public int company_id = 0;                                                                  // 회사 아이디
    /**
     * Example: USE | BY_TIME | BY_WEATHER = 1 + 4 + 16 = 21; then 21 & BY_EXTRA (8) is 0, so the
     * exception bit is not set.
     */
    @SerializedName("additional_cost_flag")
    public int additional_cost_flag = 0;                                                        // 추가요금 할인할증 설정
    @SerializedName("additional_cost")
    public int additional_cost = 0;                                                             // 추가요금 값(원 / %)
    @SerializedName("additional_cost_measure")
    public int additional_cost_measure = 0;                                                     // 추가요금 종류(원 ; 0, % ; 1)
    @SerializedName("additional_cost_memo")
    public String additional_cost_memo = "";                                                    // 추가요금 설명

    /**
     * Powers of two from 1 to 32, so each constant takes its own bit; a flag built only from these
     * six falls between 0 and 63.
     */
    public static final int ADDITIONAL_COST_USE = 1;                                            // 추가요금 사용
    public static final int ADDITIONAL_COST_BY_DAY = 2;                                         // 추가요금 주문일
    public static final int ADDITIONAL_COST_BY_TIME = 4;                                        // 추가요금 시간
    public static final int ADDITIONAL_COST_BY_EXTRA = 8;                                       // 추가요금 예외
    public static final int ADDITIONAL_COST_BY_WEATHER = 16;                                    // 추가요금 날씨
    public static final int ADDITIONAL_COST_BY_PICKUP = 32;                                     // 추가요금 픽업
}
