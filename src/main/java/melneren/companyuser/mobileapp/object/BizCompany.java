/*
 * Plain holder for a business company's registration and contact details.
 */
package melneren.companyuser.mobileapp.object;

import java.util.List;

public class BizCompany {
    /**
     * Static list shared by all callers; this class never assigns it.
     */
    public static List<BizCompany> list;

    public String name;
    public String type;
    public String condition;
    public String biz_document_name;
    public String biz_open_num;

    public String representative_name;
    public String representative_tel;
    public String email;
    public int status;

    public String registration_num;
}
