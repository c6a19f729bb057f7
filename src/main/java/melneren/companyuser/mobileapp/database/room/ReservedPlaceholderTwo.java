/*
 * Declares an empty final class with no fields or methods.
 */
package melneren.companyuser.mobileapp.database.room;

public final class ReservedPlaceholderTwo {
}
