/*
 * Gson holder for the companies tied to a user account. Each Item has an ID, name, number, level
 * code, coordinates, cash balance and config flag, plus is_show. The four constructors differ only
 * in how many fields they take. Every constructor sets company_num to "" and is_show to false, and
 * all but the last set company_config_flag to 0.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 유저 계정 기반한 기관 리스트 그릇
 */
public class ObjRegCompanyList
{
    public static class Item
    {
        @SerializedName("company_id")
        public int company_id;

        @SerializedName("company_name")
        public String company_name;

        @SerializedName("company_num")
        public String company_num;

        @SerializedName("company_level_cd")
        public int company_level_cd;

        @SerializedName("locate_crypt_x")
        public double locate_crypt_x;

        @SerializedName("locate_crypt_y")
        public double locate_crypt_y;

        @SerializedName("company_cash_amount")
        public long company_cash_amount;

        @SerializedName("company_config_flag")
        public int company_config_flag;

        public boolean is_show;

        /**
         * Gson uses this no-argument constructor, so keys absent from the JSON keep these
         * defaults.
         */
        public Item()
        {
            this.company_id = 0;
            this.company_name = "";
            this.company_num = "";
            this.company_level_cd = 0;
            this.locate_crypt_x = 0.0;
            this.locate_crypt_y = 0.0;
            this.company_cash_amount = 0L;
            this.company_config_flag = 0;
            this.is_show = false;
        }

        /**
         * Item built from an ID alone; for example, Item(7) gives company 7 with an empty name,
         * level 0, coordinates 0.0 and zero cash.
         */
        public Item(int company_id)
        {
            this.company_id = company_id;
            this.company_name = "";
            this.company_num = "";
            this.company_level_cd = 0;
            this.locate_crypt_x = 0.0;
            this.locate_crypt_y = 0.0;
            this.company_cash_amount = 0L;
            this.company_config_flag = 0;
            this.is_show = false;
        }

        /**
         * company_num is not a parameter here or in the next constructor, so it stays "" and must
         * be assigned afterwards if it is needed.
         */
        public Item(int company_id, String company_name, int company_level_cd, double locate_crypt_x, double locate_crypt_y, long company_cash_amount)
        {
            this.company_id = company_id;
            this.company_name = company_name;
            this.company_num = "";
            this.company_level_cd = company_level_cd;
            this.locate_crypt_x = locate_crypt_x;
            this.locate_crypt_y = locate_crypt_y;
            this.company_cash_amount = company_cash_amount;
            this.company_config_flag = 0;
            this.is_show = false;
        }

        /**
         * Same as the six-argument form, but it also takes company_config_flag instead of setting
         * it to 0.
         */
        public Item(int company_id, String company_name, int company_level_cd, double locate_crypt_x, double locate_crypt_y, long company_cash_amount, int company_config_flag)
        {
            this.company_id = company_id;
            this.company_name = company_name;
            this.company_num = "";
            this.company_level_cd = company_level_cd;
            this.locate_crypt_x = locate_crypt_x;
            this.locate_crypt_y = locate_crypt_y;
            this.company_cash_amount = company_cash_amount;
            this.company_config_flag = company_config_flag;
            this.is_show = false;
        }
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList()
    {
        return list;
    }
}
