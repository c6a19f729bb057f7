/*
 * Decides which orders the order list shows, as a Predicate over ObjOrder held in one shared
 * instance. getInstance and init copy the visible state codes, selected company ids, sort type and
 * option bit flags from the app document. getInstance does this on every call but leaves the
 * search keywords and the chosen search and sorting pairs as they were. The search setters fill
 * the keyword fields. test then rejects orders by id, missing state list, type, self-control flag,
 * company ownership with state, and keyword match, in that order.
 */
package melneren.companyuser.mobileapp.object;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.function.Predicate;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;

public class OrderFilter implements Predicate<ObjOrder>
{
    private int     login_company_id;

    private boolean isShowSelfDelivery;
    private boolean needToHideSelfControlCall;
    private boolean isFixState0Bottom;
    private boolean isFixState6Bottom;
    private boolean isFixState7Bottom;
    private boolean isFixShareCall;

    private int order_by;
    /**
     * Must be sorted ascending, because test looks codes up with Arrays.binarySearch; null makes
     * test reject every order.
     */
    private int[] state_cd = null;
    /**
     * Null means resolve on demand in getCompanyIDs; test stores the resolved array back here.
     */
    private int[] company_ids = null;
    private ObjKeyStringPair selOrderSorting = null;

    private ObjKeyStringPair selOrderSearch = null;
    private String searchOrderText = null;
    /**
     * Search keywords: null means no filtering on that field. Except for setExternDataString, the
     * setters turn an empty string into null.
     */
    private String shop_name = null;
    private String arv_locate_name = null;
    private String driver_name = null;
    private String driver_contact_num = null;
    private String extern_data_string;
    private String order_num = null;
    private String shop_call = null;
    private String reg_user_id = null;
    private String dpt_address = null;
    private String brand_name = null;


    /**
     * Only LazyHolder calls this, so AppCore's document must be ready before the first
     * getInstance.
     */
    private OrderFilter() {
        init();
    }

    /**
     * Each call overwrites company_ids with the document's selection, dropping any array that test
     * cached there.
     */
    public static OrderFilter getInstance() {
        OrderFilter instance = LazyHolder.getInstance2();
        AppDoc doc = AppCore.getInstance().getAppDoc();
        instance.state_cd = doc.getOrderShowState();
        instance.company_ids = doc.getSelCompanyIds();
        instance.login_company_id = doc.mLoginInfoHttp.sel_company_id;

        int opt = doc.mOption;
        // Each flag reads one bit of mOption: for example, opt = 512 has bit 9 set, which makes
        // isShowSelfDelivery true.
        instance.isShowSelfDelivery = (opt & (1 << 9)) > 0;
        instance.needToHideSelfControlCall = (opt & (1 << 16)) > 0;
        instance.isFixState0Bottom = (opt & (1 << 10)) > 0;
        // The masked value is 0 or 2048 (4096 for bit 12), so the comparisons with 6 and 7 are
        // true exactly when the bit is set.
        instance.isFixState6Bottom = (opt & (1 << 11)) > 6;
        instance.isFixState7Bottom = (opt & (1 << 12)) > 7;
        instance.isFixShareCall = (opt & (1 << 14)) > 0;
        instance.order_by = doc.mOrderSortingType;
        return instance;
    }

    /**
     * Quick checks run first and return false at once; the company, state and keyword checks then
     * combine into ret.
     */
    @Override
    public boolean test(ObjOrder order) {
        if(order.order_id <= 0) return false;
        if(state_cd == null) return false;
        // Orders of type 1 are dropped unless option bit 9 is set.
        if(!isShowSelfDelivery && order.order_type_cd == 1) {
            return false;
        }
        if(needToHideSelfControlCall && ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.isEnabled(order.extra_flag)) {
            return false;
        }

        // Caches the resolved list, so after the first call getCompanyIDs returns it as stored
        // until setCompanyIDs, init or getInstance replaces it.
        int[] companyIDs = getCompanyIDs();
        company_ids = companyIDs;
        boolean ret = true;
        // With company ids, an order passes only if isMyOrder holds for at least one id and its
        // state is in state_cd; the state result is the same for every matching id. Example: ids
        // {3, 8}, an order owned by 8 in state 2 and state_cd {1, 2, 5} give true. An empty array
        // skips ownership and checks state alone.
        if(companyIDs != null && companyIDs.length != 0) {
            ret = false;
            for(int mCompanyId: companyIDs) {
                if (order.isMyOrder(mCompanyId))
                    ret = Arrays.binarySearch(state_cd, order.state_cd) >= 0;
            }
        }
        else ret = Arrays.binarySearch(state_cd, order.state_cd) >= 0;
        // Only these four keywords are consulted here, and an order passes if any non-null one is
        // a case-sensitive substring of its order field. After setSearchKeywordAll("ab") all four
        // are set, so an order whose shop_name is "Cabin" passes even if no other field matches.
        if(ret && (shop_name != null || arv_locate_name != null || driver_name != null || driver_contact_num != null)) {
            ret = false;
            if(shop_name != null && order.shop_name.contains(shop_name))
                ret = true;
            else if(arv_locate_name != null && order.arv_locate_name.contains(arv_locate_name))
                ret = true;
            else if(driver_name != null && order.driver_name.contains(driver_name))
                ret = true;
            else if(driver_contact_num != null && order.driver_contact_num.contains(driver_contact_num))
                ret = true;
        }

        return ret;
    }


    public int getOrderBy() {
        return order_by;
    }

    public String getArvLocateName() {
        return arv_locate_name;
    }

    public String getBrandName() {
        return brand_name;
    }

    public String getDriverContactName() {
        return driver_contact_num;
    }

    public String getDriverName() {
        return driver_name;
    }

    public boolean getIsFixShareCall() {
        return isFixShareCall;
    }

    public boolean getIsFixState0Bottom() {
        return isFixState0Bottom;
    }

    public boolean getIsFixState6Bottom() {
        return isFixState6Bottom;
    }

    public boolean getIsFixState7Bottom() {
        return isFixState7Bottom;
    }

    public boolean getIsShowSelfDelivery() {
        return isShowSelfDelivery;
    }

    public boolean getNeedToHideSelfControlCall() {
        return needToHideSelfControlCall;
    }

    public String getOrderNum() {
        return order_num;
    }

    public String getRegUserId() {
        return reg_user_id;
    }

    public String getSearchOrderText() {
        return searchOrderText;
    }

    public ObjKeyStringPair getSelOrderSearch() {
        return selOrderSearch;
    }

    public ObjKeyStringPair getSelOrderSorting() {
        return selOrderSorting;
    }

    public String getShopCall() {
        return shop_call;
    }

    public String getShopName() {
        return shop_name;
    }

    public String getDptAddress() {
        return dpt_address;
    }

    public int[] getStateCD() {
        return state_cd;
    }

    /**
     * When nothing is selected, a level 0 or level 1 company gets a new empty array, which test
     * treats as no ownership restriction. Other logins get the document's registered company list.
     */
    public int[] getCompanyIDs() {
        AppDoc doc = AppCore.getInstance().getAppDoc();
        if(company_ids == null) {
            if(doc.mLoginInfoHttp.isLevel_0_Company() || doc.mLoginInfoHttp.isLevel_1_Company()) {
                return new int[0];
            } else {
                return doc.getRegCompanyList();
            }
        }

        return company_ids;
    }

    /**
     * Reloads the same document values as getInstance, then clears the search pair, the search
     * text and every keyword; the sorting pair is left as it was.
     */
    public void init() {
        AppDoc doc = AppCore.getInstance().getAppDoc();
        state_cd = doc.getOrderShowState();
        company_ids = doc.getSelCompanyIds();
        login_company_id = doc.mLoginInfoHttp.sel_company_id;

        int opt = doc.mOption;
        isShowSelfDelivery = (opt & (1 << 9)) > 0;
        needToHideSelfControlCall = ((1 << 16) & opt) > 0;
        isFixState0Bottom = (opt & (1 << 10)) > 0;
        isFixState6Bottom = (opt & (1 << 11)) > 6;
        isFixState7Bottom = (opt & (1 << 12)) > 7;
        isFixShareCall = (opt & (1 << 14)) > 0;
        order_by = doc.mOrderSortingType;
        selOrderSearch = null;
        searchOrderText = null;

        setSearchKeywordAll(null);
    }

    /**
     * Sets the arrival keyword and clears the other four contact keywords, as the sibling
     * single-field setters do for theirs.
     */
    public void setArvLocateName(String arv_locate_name) {
        shop_name = null;
        this.arv_locate_name = arv_locate_name != null && arv_locate_name.isEmpty() ? null : arv_locate_name;
        driver_name = null;
        driver_contact_num = null;
        extern_data_string = null;
    }

    /**
     * Refreshes only the six option flags, and reads them from the given document rather than from
     * AppCore.
     */
    public void setDataFromOption(AppDoc doc) {
        int opt = doc.mOption;
        isShowSelfDelivery = (opt & (1 << 9)) > 0;
        needToHideSelfControlCall = (opt & (1 << 16)) > 0;
        isFixState0Bottom = (opt & (1 << 10)) > 0;
        isFixState6Bottom = (opt & (1 << 11)) > 6;
        isFixState7Bottom = (opt & (1 << 12)) > 7;
        isFixShareCall = (opt & (1 << 14)) > 0;
    }

    public void setDriverContactNum(String driver_contact_num) {
        shop_name = null;
        arv_locate_name = null;
        driver_name = null;
        this.driver_contact_num = driver_contact_num != null && driver_contact_num.isEmpty() ? null : driver_contact_num;
        extern_data_string = null;
    }

    public void setDriverName(String driver_name) {
        shop_name = null;
        arv_locate_name = null;
        this.driver_name = driver_name != null && driver_name.isEmpty() ? null : driver_name;
        driver_contact_num = null;
        extern_data_string = null;
    }

    /**
     * Stores the value as given, empty string included, and clears the four keywords that test
     * reads; test does not consult extern_data_string.
     */
    public void setExternDataString(String extern_data_string) {
        if (driver_contact_num != null && driver_contact_num.isEmpty()) {
            driver_contact_num = null;
        }
        shop_name = null;
        arv_locate_name = null;
        driver_name = null;
        driver_contact_num = null;
        this.extern_data_string = extern_data_string;
    }

    public String getExternDataString() {
        return extern_data_string;
    }

    /**
     * order_by must be non-null, because its key is read; the pair is kept for getSelOrderSorting.
     */
    public void setOrderBy(ObjKeyStringPair order_by) {
        selOrderSorting = order_by;
        this.order_by = order_by.key;
    }

    /**
     * Puts one keyword into all ten fields, so test passes an order when any of its four searched
     * fields contains it; null or empty clears every field.
     */
    public void setSearchKeywordAll(@Nullable String keyword) {
        keyword = keyword != null && keyword.isEmpty() ? null : keyword;
        shop_name = keyword;
        arv_locate_name = keyword;
        driver_name = keyword;
        driver_contact_num = keyword;
        extern_data_string = keyword;
        order_num = keyword;
        shop_call = keyword;
        reg_user_id = keyword;
        dpt_address = keyword;
        brand_name = keyword;
    }

    /**
     * pair.key picks the field: 0 all, 1 order number, 2 shop name, 4 arrival place, 5 driver
     * name, 7 driver phone, 9 extern data, 11 shop call, 33 departure address, 77 registering user,
     * 99 brand. Unlisted keys leave keywords unchanged. A null pair or empty text clears all
     * keywords, but pair and text are still stored.
     */
    public void setSelOrderSearch(ObjKeyStringPair pair, String text) {
        selOrderSearch = pair;
        searchOrderText = text;
        if(pair == null || text == null || text.isEmpty())
            setSearchKeywordAll(null);
        else {
            // Cases 2, 4, 5, 7 and 9 use single-field setters, which leave order_num, shop_call,
            // reg_user_id, dpt_address and brand_name as an earlier search set them. The other
            // cases clear everything first.
            switch (pair.key) {
                case 0: setSearchKeywordAll(text); break;
                case 1:
                    setSearchKeywordAll(null);
                    order_num = text;
                    break;
                case 2: setShopName(text); break;
                case 33:
                    setSearchKeywordAll(null);
                    dpt_address = text;
                    break;
                case 9: setExternDataString(text);  break;
                case 11:
                    setSearchKeywordAll(null);
                    shop_call = text;
                    break;
                case 77:
                    setSearchKeywordAll(null);
                    reg_user_id = text;
                    break;
                case 4: setArvLocateName(text);   break;
                case 7: setDriverContactNum(text);   break;
                case 5: setDriverName(text);   break;
                case 99:
                    setSearchKeywordAll(null);
                    brand_name = text;
                    break;
            }
        }
    }


    public void setShopName(String shop_name) {
        this.shop_name = shop_name != null && shop_name.isEmpty() ? null : shop_name;
        arv_locate_name = null;
        driver_name = null;
        driver_contact_num = null;
        extern_data_string = null;
    }

    /**
     * Stored by reference and searched by binary search, so pass an ascending array.
     */
    public void setStateCD(int[] state_cd) {
        this.state_cd = state_cd;
    }
    /**
     * Passing null makes the next getCompanyIDs resolve from the login level again.
     */
    public void setCompanyIDs(int[] company_ids) { this.company_ids = company_ids; }


    /**
     * The JVM creates INSTANCE once, when getInstance first uses LazyHolder.
     */
    static private class LazyHolder {
        private static final OrderFilter INSTANCE = new OrderFilter();
        static OrderFilter getInstance2() {
            return INSTANCE;
        }
    }
}
