/*
 * A fixed set of three list kinds: company, driver and shop.
 */
package melneren.companyuser.mobileapp;

public enum ListType {
    COMPANY, DRIVER, SHOP
}
