/*
 * Declares an empty final class with no fields, methods or behavior of its own.
 */
package melneren.companyuser.mobileapp.ui;

public final class PlaceholderF1 {
}
