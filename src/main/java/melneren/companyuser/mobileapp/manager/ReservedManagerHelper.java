/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package melneren.companyuser.mobileapp.manager;

public final class ReservedManagerHelper {
}
