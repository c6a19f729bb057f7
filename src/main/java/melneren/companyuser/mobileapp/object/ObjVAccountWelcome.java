/*
 * Builds the request bodies for registering and for deleting a virtual account assignment, and
 * maps the reply list of Items. Both static builders join fixed parameter names with the caller's
 * values into one key=value string separated by '&'. They then encode it as UTF-8 bytes for a POST
 * body. The nested enum holds the same 0, 1, 2 user type codes as
 * ObjVAccountNewAssignInfo.ASSIGN_USER_TYPE.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ObjVAccountWelcome
{
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public enum ASSIGN_USER_TYPE
    {
        DRIVER(0),
        COMPANY(1),
        SHOP(2);

        private int m_value;

        ASSIGN_USER_TYPE(int Value)
        {
            this.m_value = Value;
        }

        public int getValue()
        {
            return m_value;
        }
    }

    /**
     * Sends tr_cd=vacc_reg, and values are appended as given, with no escaping. Example: agency 6,
     * account "123", type 0, id 5, name "A", purpose "P" and req "r1" give
     * req_vaccount_agency_cd=6&tr_cd=vacc_reg&vacct_account=123&assign_user_type_cd=0&assign_user_id=5&assign_user_name=A&assign_user_use_purpose=P&org_cno=&req_id=r1.
     */
    public static byte[] requestVAccountAssignByte(BaseActivity _context, int _vaccount_agency_cd, String _vacct_account, int _assign_user_type_cd, int _assign_user_id, String _assign_user_name, String _assign_user_use_purpose, String _req_id)
    {
        StringBuilder http_param_builder = new StringBuilder();

        http_param_builder.append("req_vaccount_agency_cd=" + _vaccount_agency_cd);
        http_param_builder.append("&tr_cd=vacc_reg");
        http_param_builder.append("&vacct_account=" + _vacct_account);
        http_param_builder.append("&assign_user_type_cd=" + _assign_user_type_cd);
        http_param_builder.append("&assign_user_id=" + _assign_user_id);
        http_param_builder.append("&assign_user_name=" + _assign_user_name);
        http_param_builder.append("&assign_user_use_purpose=" + _assign_user_use_purpose);
        // org_cno is always sent, with an empty value.
        http_param_builder.append("&org_cno=");
        http_param_builder.append("&req_id=" + _req_id);

        byte[] byte_post_data = null;
        try
        {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run; if it did, the method would return null.
            byte_post_data = http_param_builder.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return byte_post_data;
    }

    /**
     * Same layout as the assign builder, but with tr_cd=vacc_del and no account number. It adds an
     * assign_user_mem_guid value just before req_id.
     */
    public static byte[] requestVAccountResetByte(BaseActivity _context, int _vaccount_agency_cd, int _assign_user_type_cd, int _assign_user_id, String _assign_user_name, String _assign_user_use_purpose, String _assign_user_mem_guid, String _req_id)
    {
        StringBuilder http_param_builder = new StringBuilder();

        http_param_builder.append("req_vaccount_agency_cd=" + _vaccount_agency_cd);
        http_param_builder.append("&tr_cd=vacc_del");
        http_param_builder.append("&assign_user_type_cd=" + _assign_user_type_cd);
        http_param_builder.append("&assign_user_id=" + _assign_user_id);
        http_param_builder.append("&assign_user_name=" + _assign_user_name);
        http_param_builder.append("&assign_user_use_purpose=" + _assign_user_use_purpose);
        http_param_builder.append("&assign_user_mem_guid=" + _assign_user_mem_guid);
        http_param_builder.append("&req_id=" + _req_id);

        byte[] byte_post_data = null;
        try
        {
            byte_post_data = http_param_builder.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return byte_post_data;
    }

    public static class Item
    {
        // 가상계좌 배정 등록정보
        @SerializedName("vaccount_num")
        public String vaccount_num = "";

        // 응답정보,
        @SerializedName("extra_data_string")
        public String extra_data_string = "";
    }

    public ArrayList<Item> getList() { return list; }
}
