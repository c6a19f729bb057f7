/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package melneren.companyuser.viewmodel;

public final class ViewModelNoOp {}
