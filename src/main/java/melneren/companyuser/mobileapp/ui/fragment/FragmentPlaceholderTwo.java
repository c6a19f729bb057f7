/*
 * Declares an empty final class with no members, so it holds no behavior.
 */
package melneren.companyuser.mobileapp.ui.fragment;

public final class FragmentPlaceholderTwo {
}
