/*
 * Declares an empty final class with no members or behavior.
 */
package melneren.companyuser.mobileapp.ui.map;

public final class MapPlaceholder {
}
