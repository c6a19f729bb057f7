package melneren.companyuser.mobileapp.model

/**
 * Mutable, with no defaults: callers supply all six fields, coordinates included.
 */
data class LocationInfo(
    var locateName: String, // 장소이름
    var address: String, // 지번 주소
    var roadAddress: String,  // 도로명 주소
    var addressDetail: String,
    var longitude: Double, // 경도
    var latitude: Double // 위도
)
