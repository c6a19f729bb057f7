/*
 * Callbacks reporting a successful or a failed certification.
 */
package melneren.companyuser.mobileapp.custom;

public interface ISMSCertificationListener {
    void onCertificationSuccess();
    void onCertificationFail();
}
