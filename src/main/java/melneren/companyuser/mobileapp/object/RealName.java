/*
 * Holds package-private fields name, foreigner, ssnOrResidenceNo and createdAt, without methods.
 */
package melneren.companyuser.mobileapp.object;

public class RealName {
    String name;
    boolean foreigner;
    String ssnOrResidenceNo;
    String createdAt;
}
