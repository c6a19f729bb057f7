/*
 * Holds a company's cash balance and bank account details, plus one static slot for a shared
 * instance.
 */
package melneren.companyuser.mobileapp.object;

public class CompanyCashInfo {
    public static CompanyCashInfo response;

    public long company_cash_amount;

    public String bank_code;
    public String bank_name;
    public String account_num;
    public String account_owner;

    public int company_config_flag;
}
