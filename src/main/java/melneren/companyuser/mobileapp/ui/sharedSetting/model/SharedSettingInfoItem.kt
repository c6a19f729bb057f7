package melneren.companyuser.mobileapp.ui.sharedSetting.model

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys as written, so renaming one changes the wire format.
 * Every field has a default, so a missing key decodes to 0, 0f or "".
 */
@Serializable
data class SharedSettingInfoItem(
    var company_id: Int = 0,
    var company_name: String = "",
    var share_company_id: Int = 0,
    var share_company_name: String = "",
    var share_state_cd: Int = 0,	    // 0 : 대기, 1 : 공유실행, 2 : 공유종료
    var share_delay_sec: Int = 0,
    var share_config_flag: Int = 0,
    var share_send_fee: Float = 0f,
    // 기표와 반영 0:기표만 1:반영만 2:둘다
    var share_send_fee_measure: Int = 0,
    var share_send_fee_option_flag: Int = 0,
    var share_recv_fee: Float = 0f,
    // 기표와 반영 0:기표만 1:반영만 2:둘다
    var share_recv_fee_measure: Int = 0,
    var share_recv_fee_option_flag: Int = 0,
    var share_recv_driver_fee: Float = 0f,
    // 기표와 반영 0:기표만 1:반영만 2:둘다
    var share_recv_driver_fee_measure: Int = 0,

    var share_order_show_flag: Int = 0, // 1 : 오더를 바로 업어가서 3자업체에서 처리함, 2 : 오더를 수락해야함

    var memo: String = "",
    var upd_person_name: String = "",
    var upd_datetime: String = ""
)
