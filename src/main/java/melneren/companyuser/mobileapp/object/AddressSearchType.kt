/*
 * Four address search kinds, each carrying its string name in typeName.
 */
package melneren.companyuser.mobileapp.`object`

enum class AddressSearchType(val typeName: String) {
    ADDRESS("Address"),
    KEYWORD("Keyword"),
    COORD("Coord"),
    TRANSCOORD("TransCoord")
}
