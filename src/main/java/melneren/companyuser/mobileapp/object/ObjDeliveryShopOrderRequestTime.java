package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjDeliveryShopOrderRequestTime {

    /**
     * Bit set over the MIN_* values below. For example, MIN_10 | MIN_30 = 4 | 64 = 68 selects 10
     * and 30 minutes.
     */
    @SerializedName("shop_order_request_time_flag")
    public int shop_order_request_time_flag = 0;                                                // 픽업 대기시간( [X] 0분, [X] 5분, [X] 10분, [X] 15분,   [X] 20분, [X] 25분, [X] 30분, [X] 35분,
                                                                                                //             [X] 40분, [X] 45분, [X] 50분, [X] 55분, [X] 60분, [X] 65분, [X] 70분, [X] 75분,
                                                                                                //             [X] 80분, [X] 85분, [X] 90분 )
    @SerializedName("shop_order_request_time_use_all_shop")
    public int shop_order_request_time_use_all_shop = 0;                                        // 본 배달대행 사용하는 모든 매장 적용

    /**
     * Bit n stands for 5·n minutes, so MIN_x = 1 << (x / 5). For example, MIN_90 = 1 << 18 =
     * 262144. All 19 bits fit in an int.
     */
    public static int MIN_0 = 1;
    public static int MIN_5 = 2;
    public static int MIN_10 = 4;
    public static int MIN_15 = 8;
    public static int MIN_20 = 16;
    public static int MIN_25 = 32;
    public static int MIN_30 = 64;
    public static int MIN_35 = 128;
    public static int MIN_40 = 256;
    public static int MIN_45 = 512;
    public static int MIN_50 = 1024;
    public static int MIN_55 = 2048;
    public static int MIN_60 = 4096;
    public static int MIN_65 = 8192;
    public static int MIN_70 = 16384;
    public static int MIN_75 = 32768;
    public static int MIN_80 = 65536;
    public static int MIN_85 = 131072;
    public static int MIN_90 = 262144;
}
