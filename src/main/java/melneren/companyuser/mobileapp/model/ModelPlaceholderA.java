/*
 * Declares an empty final class that has no members or behavior.
 */
package melneren.companyuser.mobileapp.model;

public final class ModelPlaceholderA {}
