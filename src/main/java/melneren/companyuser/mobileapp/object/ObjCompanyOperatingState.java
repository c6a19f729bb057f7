/*
 * Carries one company's operating delay and shop notice settings; Gson fills each field from the
 * JSON key of the same name, and a field stays 0 or empty when its key is absent.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjCompanyOperatingState {

    @SerializedName("company_id")
    public int company_id = 0;
    @SerializedName("work_delay_time")
    public int work_delay_time = 0;                                                             // 운영 지연시간
    @SerializedName("shop_notify_flag")
    public int shop_notify_flag = 0;                                                            // 회사 공지 상태
    @SerializedName("shop_notify_text")
    public String shop_notify_text = "";                                                        // 회사 공지
    @SerializedName("shop_notify_memo")
    public String shop_notify_memo = "";                                                        // 회사 공지 참고글
}
