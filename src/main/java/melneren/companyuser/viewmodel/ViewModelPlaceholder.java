/*
 * An empty final class; it declares no fields, constructors or methods.
 */
package melneren.companyuser.viewmodel;

public final class ViewModelPlaceholder {}
