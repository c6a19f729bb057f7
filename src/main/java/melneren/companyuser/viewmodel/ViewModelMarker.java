/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package melneren.companyuser.viewmodel;

public final class ViewModelMarker {}
