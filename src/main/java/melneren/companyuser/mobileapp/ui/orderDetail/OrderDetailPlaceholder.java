/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package melneren.companyuser.mobileapp.ui.orderDetail;

public final class OrderDetailPlaceholder {

}
