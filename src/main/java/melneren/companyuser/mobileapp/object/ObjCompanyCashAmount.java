/*
 * Gson-mapped company cash balance, defaulting to 0.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjCompanyCashAmount {
    @SerializedName("company_cash_amount")
    public long company_cash_amount = 0;
}
