/*
 * Plain holder for seven public string fields with no behavior.
 */
package melneren.companyuser.mobileapp.object;

public class ObjAppWebAddress {
    public String b_copy;
    public String b_files;
    public String b_remote;
    public String b_rest;
    public String b_name;
    public String b_notify;
    public String b_tel;
}
