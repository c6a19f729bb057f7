/*
 * Builds request bodies for virtual account assign, delete and reset calls. Each body is a UTF-8
 * byte array of key=value pairs joined by '&'. All three builders emit the same keys, with
 * req_vaccount_agency_cd first and req_id last. They differ only in tr_cd and in which values are
 * filled or left empty. Separately, a Gson-read "list" of Items holds virtual account numbers with
 * extra data.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ObjVAccountKICC {
    /**
     * One virtual account entry: the account number and an extra data string, both empty when
     * absent.
     */
    public static class Item {
        @SerializedName( "vaccount_num" )
        public String vaccount_num = "";

        @SerializedName( "extra_data_string" )
        public String extra_data_string = "";
    }

    @SerializedName( "list" )
    private ArrayList<Item> list = new ArrayList<Item>();

    /**
     * DRIVER is 0, COMPANY is 1 and SHOP is 2. requestVAccountAssignByte takes a plain int, so
     * callers pass getValue().
     */
    public enum ASSIGN_USER_TYPE
    {
        DRIVER(0),
        COMPANY(1),
        SHOP(2);

        private int m_value = 0;
        ASSIGN_USER_TYPE(int value) { m_value = value; }
        public int getValue() { return m_value; }
    }

    /**
     * Concatenates each argument as given, without encoding, so a null String appears as the text
     * "null". Example: agency 1, account "123", type 2, id 7, name "A", purpose "B", req "r1"
     * gives
     * "req_vaccount_agency_cd=1&tr_cd=00101000&vacct_account=123&assign_user_type_cd=2&assign_user_id=7&assign_user_name=A&assign_user_use_purpose=B&org_cno=&req_id=r1".
     * org_cno is always sent empty here.
     */
    public static byte[] requestVAccountAssignByte(BaseActivity _context, int _vaccount_agency_cd, String _vacct_account, int _assign_user_type_cd, int _assign_user_id, String _assign_user_name, String _assign_user_use_purpose, String _req_id)
    {
        StringBuilder sbRet = new StringBuilder().append( "req_vaccount_agency_cd="+_vaccount_agency_cd )
                                                 .append( "&tr_cd="+"00101000" )
                                                 .append( "&vacct_account="+_vacct_account )
                                                 .append( "&assign_user_type_cd="+_assign_user_type_cd )
                                                 .append( "&assign_user_id="+_assign_user_id )
                                                 .append( "&assign_user_name="+_assign_user_name )
                                                 .append( "&assign_user_use_purpose="+_assign_user_use_purpose )
                                                 .append("&org_cno=")
                                                 .append( "&req_id="+_req_id);
        // getBytes(String) declares the checked UnsupportedEncodingException, which must be
        // caught. Java platforms are required to support UTF-8, so the null return is reached only
        // if that requirement fails.
        try {
            return sbRet.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses tr_cd 00201000, leaves out vacct_account, and sends all four assign_user fields empty.
     * _del_cno goes into org_cno, so the keys differ from the assign body.
     */
    public static byte[] requestVAccountDeleteByte(BaseActivity _context, int _vaccount_agency_cd, String _del_cno, String _req_id)
    {
        StringBuilder sbRet = new StringBuilder().append( "req_vaccount_agency_cd="+_vaccount_agency_cd )
                .append( "&tr_cd="+"00201000" )
                .append( "&assign_user_type_cd=" )
                .append( "&assign_user_id=" )
                .append( "&assign_user_name=" )
                .append( "&assign_user_use_purpose=" )
                .append( "&org_cno="+_del_cno )
                .append( "&req_id="+_req_id);
        // Same conversion as in the assign builder: UTF-8 bytes, or null after printing the stack
        // trace.
        try {
            return sbRet.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the same tr_cd as the assign builder, 00101000, with vacct_account filled. All
     * assign_user fields and org_cno are empty. This body has the same keys in the same order as
     * the assign body.
     */
    public static byte[] requestVAccountResetByte(BaseActivity _context, int _vaccount_agency_cd, String _vacct_account, String _req_id)
    {
        StringBuilder sbRet = new StringBuilder().append( "req_vaccount_agency_cd="+_vaccount_agency_cd )
                .append( "&tr_cd="+"00101000" )
                .append( "&vacct_account="+_vacct_account )
                .append( "&assign_user_type_cd=" )
                .append( "&assign_user_id=" )
                .append( "&assign_user_name=" )
                .append( "&assign_user_use_purpose=" )
                .append( "&org_cno=" )
                .append( "&req_id="+_req_id);
        // Same UTF-8 conversion and null fallback as the other two builders.
        try {
            return sbRet.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the Gson-filled list itself, empty when the JSON has no "list" key.
     */
    public ArrayList<Item> getList() {
        return list;
    }

}
