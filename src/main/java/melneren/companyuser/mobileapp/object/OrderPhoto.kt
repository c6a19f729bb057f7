/*
 * Describes one order photo from JSON; its Int imageType maps to the Type enum, and a Glide URL
 * can be attached later.
 */
package melneren.companyuser.mobileapp.`object`

import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.annotations.SerializedName

data class OrderPhoto(
    @SerializedName("image_hash")
    val hash: String,
    @SerializedName("image_type")
    val imageType: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("reg_user_name")
    val regUserName: String,
    @SerializedName("updated_at")
    val updatedAt: String
) {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    var url: GlideUrl? = null

    companion object {
        fun empty(): OrderPhoto {
            // The placeholder uses imageType -1, which typeCodeOf resolves to ERROR.
            return OrderPhoto("", -1, "", "", "")
        }
    }

    enum class Type constructor(val typeCode: Int, val typeString: String) {
        ERROR(-1, "에러"),
        ORDER_DONE(0, "배송완료"),
        OVERLOAD(1, "과적"),
        ETC(2, "기타");

        companion object {
            fun typeCodeOf(typeCode: Int): Type {
                // An unknown code, for example 5, falls back to ERROR instead of throwing.
                return values().firstOrNull { it.typeCode == typeCode } ?: ERROR
            }
        }
    }

}
