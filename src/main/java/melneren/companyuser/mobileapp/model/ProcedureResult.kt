package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Result of a save procedure: ret_cd above 0 is success, ret_msg the server's message
 */
@Serializable
class ProcedureResult : BaseResult()
