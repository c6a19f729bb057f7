/*
 * An empty final class that declares no fields, constructors or methods.
 */
package melneren.companyuser.viewmodel;

public final class ViewModelStub {}
