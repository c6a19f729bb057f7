package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Base for serialized net result classes, carrying ret_cd, ret_val and ret_msg
 */
@Serializable
abstract class BaseResult(
    var ret_cd: Int = 1,
    var ret_val: Long = 1L,
    var ret_msg: String = ""
)
