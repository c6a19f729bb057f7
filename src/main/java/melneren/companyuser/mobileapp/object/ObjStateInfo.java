package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjStateInfo // 콜횟수에 필요한 간단한 정보
{
    @SerializedName( "call_money" )
    public int call_money = 0; // 잔액
    @SerializedName( "today_call_count_2" )
    public int today_call_count_2 = 0; // 호출 2단계 카운트
    @SerializedName( "today_call_count_4" )
    public int today_call_count_4 = 0; // 호출 4단계 카운트
    @SerializedName( "today_call_count_6" )
    public int today_call_count_6 = 0; // 호출 6단계 카운트
    /**
     * The received value is not recomputed. Nothing here checks that it equals the sum of the
     * three counts above.
     */
    @SerializedName( "today_call_count_t" )
    public int today_call_count_t = 0; // 위에거의 합계 카운트
  
    @SerializedName( "extra_data_0" )
    public int extra_data_0 = 0;
    @SerializedName( "extra_data_1" )
    public int extra_data_1 = 0;

}
