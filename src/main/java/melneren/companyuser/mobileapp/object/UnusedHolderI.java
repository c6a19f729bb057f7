/*
 * Declares an empty final class with no fields or methods.
 */
package melneren.companyuser.mobileapp.object;

public final class UnusedHolderI {
}
