/*
 * Mutable pair of a photo Type and a nullable description.
 */
package melneren.companyuser.mobileapp.`object`

data class PhotoData(
    var type: OrderPhoto.Type,
    var description: String?
) {
}
