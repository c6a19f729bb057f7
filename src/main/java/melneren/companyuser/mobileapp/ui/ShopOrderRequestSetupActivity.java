/*
 * Shows and edits one shop's order-registration settings on an Android screen. onCreate reads the
 * shop id, name and contact number from the launching intent, builds the toolbar and widgets, then
 * asks the server for the current settings. The reply comes back through onRecvControllerEvent as
 * a WEB_RECV_JSON notify and is routed by procedure name. receiveObjGet copies the app document's
 * shared setting object into the widgets. requestShopOrderRequestSet does the reverse, turning
 * widget state into key=value parameters, and receiveObjSave reports the result. The company
 * picker and the fee charge type picker share the single m_custom_dlg slot.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopOrderRegistrationSetting;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.DecimalDigitsInputFilter;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ShopOrderRequestSetupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shop id from the intent, defaulting to 0; both the load and the save request refuse to run
     * while it is 0 or negative.
     */
    private int m_shop_id = 0;
    private String m_shop_name = "";
    /**
     * Contact number from the intent; it is shown in the contact view and passed to the call
     * confirmation when that view is tapped.
     */
    private String m_shop_contact_num = "";
    
    private TextView m_tvw_shop_name = null;
    private TextView m_tvw_shop_contact_num = null;
    private CheckBox m_chk_shop_order_registration_use = null;
    private CheckBox m_chk_shop_order_registration_flag_cancel = null;
    private CheckBox m_chk_shop_order_registration_flag_self = null;
    private RadioButton m_rab_order_cost_pay_type_cd_0 = null;
    private RadioButton m_rab_order_cost_pay_type_cd_1 = null;
    private RadioButton m_rab_order_cost_pay_type_cd_2 = null;
    private TextView m_tvw_running_company_id = null;
    /**
     * Typed as TextView and used only through setText and getText, so whatever text it holds goes
     * unchanged into the save parameters.
     */
    private TextView m_edt_running_company_order_fee = null;
    private TextView m_edt_obtain_company_order_recv_fee = null;
    private CheckBox m_chk_shop_order_registration_order_count_limit = null;
    private EditText m_edt_order_monthly_max_count = null;
    private TextView m_tvw_order_monthly_remain_count = null;
    private EditText m_edt_order_daily_max_count = null;
    private TextView m_tvw_order_daily_remain_count = null;
    private EditText m_edt_order_fee_fix_amount = null;
    private EditText m_edt_order_fee_percent_amount = null;
    private TextView m_tvw_order_fee_charge_type_cd = null;
    private EditText m_edt_order_fee_charge_start_order_count = null;
    private EditText m_edt_driver_fee_fix_amount = null;
    private EditText m_edt_driver_fee_percent_amount = null;
    private EditText m_edt_shop_cost_company_take_amount = null;
    private EditText m_edt_shop_cost_company_support_amount = null;
    /**
     * The one dialog this screen may have open, either the company picker or the fee type picker;
     * it is set back to null when the dialog is closed by OK, by picking an item, or in onResume.
     */
    private CustomDialog m_custom_dlg = null;

    /**
     * Id of the chosen running company, sent as obtain_company_id on save; it stays 0 until a load
     * or a pick in the company list sets it.
     */
    private int m_obtain_company_id = 0;

    /**
     * Guards the clear-and-refill of mCompanyAdapter in searchComapnyList; notifyDataSetChanged
     * runs after the lock is released.
     */
    private final Object mLockCompanyAdapter = new Object();
    private DlgCompanySelectListAdapter mCompanyAdapter = null;

    /**
     * Currently chosen fee charge type: its value is shown in the text view and its key is sent on
     * save, or 0 when this is null.
     */
    private ObjKeyStringPair mSelOrderFeeTypeCd = null;

    /**
     * Hides every built-in action bar element and uses the layout's own title view and back button
     * instead; the back row is routed through onClick like the close button.
     */
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if ( actionBar != null ) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            View view = toolbar.findViewById(R.id.toolbar_title);
            ((TextView)view).setText(R.string.title_activity_shop_reqest_set_up);

            {
                LinearLayout layout = toolbar.findViewById(R.id.toolbar_btn_back);
                layout.setOnClickListener(this);

                // The back icon is looked up on the activity rather than on the toolbar, and is
                // tinted to match the current skin.
                AppCompatImageView imageView = findViewById(R.id.view_btn_back);
                ProjectColor.setButtonTint(this, imageView, getAppCore().getAppDoc().mSkin);
            }
        }
    }

    private void initView() {
        m_tvw_shop_name = findViewById(R.id.tvw_shop_name);
        m_tvw_shop_contact_num = findViewById(R.id.tvw_shop_contact_num);
        m_chk_shop_order_registration_use = findViewById(R.id.chk_shop_order_registration_use);
        m_chk_shop_order_registration_flag_cancel = findViewById(R.id.chk_shop_order_registration_flag_cancel);
        m_chk_shop_order_registration_flag_self = findViewById(R.id.chk_shop_order_registration_flag_self);
        m_rab_order_cost_pay_type_cd_0 = findViewById(R.id.rab_order_cost_pay_type_cd_0);
        m_rab_order_cost_pay_type_cd_1 = findViewById(R.id.rab_order_cost_pay_type_cd_1);
        m_rab_order_cost_pay_type_cd_2 = findViewById(R.id.rab_order_cost_pay_type_cd_2);
        m_tvw_running_company_id = findViewById(R.id.tvw_running_company_id);
        m_edt_running_company_order_fee = findViewById(R.id.edt_running_company_order_fee);
        m_edt_obtain_company_order_recv_fee = findViewById(R.id.edt_obtain_company_order_recv_fee);
        m_chk_shop_order_registration_order_count_limit = findViewById(R.id.chk_shop_order_registration_order_count_limit);
        m_edt_order_monthly_max_count = findViewById(R.id.edt_order_monthly_max_count);
        m_tvw_order_monthly_remain_count = findViewById(R.id.tvw_order_monthly_remain_count);
        m_edt_order_daily_max_count = findViewById(R.id.edt_order_daily_max_count);
        m_tvw_order_daily_remain_count = findViewById(R.id.tvw_order_daily_remain_count);
        m_edt_order_fee_fix_amount = findViewById(R.id.edt_order_fee_fix_amount);
        m_edt_order_fee_percent_amount = findViewById(R.id.edt_order_fee_percent_amount);
        m_tvw_order_fee_charge_type_cd = findViewById(R.id.tvw_order_fee_charge_type_cd);
        m_edt_order_fee_charge_start_order_count = findViewById(R.id.edt_order_fee_charge_start_order_count);
        m_edt_driver_fee_fix_amount = findViewById(R.id.edt_driver_fee_fix_amount);
        m_edt_driver_fee_percent_amount = findViewById(R.id.edt_driver_fee_percent_amount);
        m_edt_shop_cost_company_take_amount = findViewById(R.id.edt_shop_cost_company_take_amount);
        m_edt_shop_cost_company_support_amount = findViewById(R.id.edt_shop_cost_company_support_amount);
        // Only the driver percent field gets an input filter, built with arguments 3 and 1; the
        // other numeric fields accept any text the layout allows.
        m_edt_driver_fee_percent_amount.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(3, 1) });

        setThemeCheckBox(m_chk_shop_order_registration_use);
        setThemeCheckBox(m_chk_shop_order_registration_flag_cancel);
        setThemeCheckBox(m_chk_shop_order_registration_flag_self);
        setThemeCheckBox(m_chk_shop_order_registration_order_count_limit);

        // The cancel and self flags only apply while registration use is on, so they are enabled
        // only while it is checked.
        m_chk_shop_order_registration_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
                m_chk_shop_order_registration_flag_cancel.setEnabled(_isChecked);
                m_chk_shop_order_registration_flag_self.setEnabled(_isChecked);
            }
        });

        m_chk_shop_order_registration_order_count_limit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
                m_edt_order_monthly_max_count.setEnabled(_isChecked);
                m_edt_order_daily_max_count.setEnabled(_isChecked);
            }
        });

        // Each of the three pay type buttons unchecks the other two when it turns on, so at most
        // one stays selected; the unchecked buttons then fire their own listeners with isChecked
        // false, which do nothing, so the calls do not loop.
        m_rab_order_cost_pay_type_cd_0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ( isChecked ) {
                    m_rab_order_cost_pay_type_cd_1.setChecked(false);
                    m_rab_order_cost_pay_type_cd_2.setChecked(false);
                }
            }
        });
        m_rab_order_cost_pay_type_cd_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ( isChecked ) {
                    m_rab_order_cost_pay_type_cd_0.setChecked(false);
                    m_rab_order_cost_pay_type_cd_2.setChecked(false);
                }
            }
        });
        m_rab_order_cost_pay_type_cd_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ( isChecked ) {
                    m_rab_order_cost_pay_type_cd_0.setChecked(false);
                    m_rab_order_cost_pay_type_cd_1.setChecked(false);
                }
            }
        });

        // Tapping the contact number, the company name or the fee type opens a call confirmation
        // or a picker through onClick.
        m_tvw_shop_contact_num.setOnClickListener(this);
        m_tvw_running_company_id.setOnClickListener(this);
        m_tvw_order_fee_charge_type_cd.setOnClickListener(this);

        Button button = findViewById(R.id.btn_shop_request_save);
        button.setOnClickListener(this);

        button = findViewById(R.id.btn_close);
        button.setOnClickListener(this);

        // When the intent carried no name or number, the layout's default text stays in place.
        if ( !TsUtil.isEmptyString(m_shop_name) ) {
            m_tvw_shop_name.setText(m_shop_name);
        }
        if ( !TsUtil.isEmptyString(m_shop_contact_num) ) {
            m_tvw_shop_contact_num.setText(m_shop_contact_num);
        }

        // Starts with entry 0 of the shared fee type list until a loaded setting replaces it.
        mSelOrderFeeTypeCd = getAppCore().getAppDoc().mDlgSelListOrderFeeChargeTypeCd.getObject(0);
        if ( mSelOrderFeeTypeCd != null ) {
            m_tvw_order_fee_charge_type_cd.setText(mSelOrderFeeTypeCd.value);
        }
    }

    /**
     * Returns _flag when the box exists and is checked, otherwise 0, so callers can OR the results
     * into one bit mask; for example cancel on, self off and limit on gives 0x01 | 0 | 0x04 = 5.
     */
    private int getCheckBoxChecked(CheckBox _chk, int _flag) {
        if ( _chk == null ) {
            return 0;
        }

        if ( !_chk.isChecked() ) {
            return 0;
        } else {
            return _flag;
        }
    }

    /**
     * Checks the box when _check_flag shares any bit with _flag; for example a mask of 5 tested
     * with 0x04 checks it, and tested with 0x02 unchecks it.
     */
    private void setCheckBoxChecked(CheckBox _chk, int _check_flag, int _flag) {
        if ( _chk == null ) {
            return;
        }

        _chk.setChecked((_check_flag & _flag) > 0 ? true : false);
    }

    /**
     * Tints the check mark with the skin's back button background colour.
     */
    private void setThemeCheckBox(CheckBox _chk) {
        if ( _chk != null ) {
            _chk.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
        }
    }

    /**
     * An empty search shows every company. Otherwise a company matches when its number contains
     * the text or TsUtil.isTextSearch matches its name. The do-while(false) serves as a block that
     * any match can break out of, leaving isOk true. The callers always pass a string built with
     * toString, never null.
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {
        boolean isOk = true;

        if ( _search_text.equals("") ) {
            return isOk;
        }

        do {
            if ( _item.company_num.contains(_search_text) ) {
                break;
            }

            if ( TsUtil.isTextSearch(_item.company_name, _search_text) ) {
                break;
            }

            isOk = false;
        } while ( false );

        return isOk;
    }

    /**
     * Ignores a null payload and casts the rest to ProtocolHttpRest; procedures other than the
     * settings load and save are ignored here.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if ( _obj == null ) {
            return;
        }

        ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest)_obj;

        switch ( protocolHttpRest.getProcName() ) {
            case SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD:
                receiveObjGet();
                break;
            case SHOP_ORDER_REGISTRATION_SETTING_CALL_SETUP_OBJ_SAVE:
                receiveObjSave();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the waiting flag and the loading indicator first, so the screen stays usable even
     * when no setting object came back.
     */
    private void receiveObjGet() {
        setWaitHttpRes(false);
        displayLoading(false);

        ObjShopOrderRegistrationSetting objShopOrderRegistrationSetting = getAppCore().getAppDoc().mShopOrderRegistrationSetting;
        if ( objShopOrderRegistrationSetting == null ) {
            return;
        }

        // pay type 2 is displayed as pay type 1
        if ( 2 == objShopOrderRegistrationSetting.order_cost_pay_type_cd ) {
            // Writes to the shared setting object itself, so a server value of 2 checks button 1,
            // and a later save sends 1 unless the user picks button 2 again.
            objShopOrderRegistrationSetting.order_cost_pay_type_cd = 1;
        }

        m_chk_shop_order_registration_use.setChecked(objShopOrderRegistrationSetting.order_registration_use > 0 ? true : false);
        // The same bit layout is used on save: 0x01 for cancel, 0x02 for self and 0x04 for the
        // count limit; for example a flag of 6 leaves cancel off and turns self and the limit on.
        m_chk_shop_order_registration_flag_cancel.setChecked((objShopOrderRegistrationSetting.order_registration_flag & 0x01) > 0 ? true : false);
        m_chk_shop_order_registration_flag_self.setChecked((objShopOrderRegistrationSetting.order_registration_flag & 0x02) > 0 ? true : false);
        switch ( objShopOrderRegistrationSetting.order_cost_pay_type_cd ) {
            case 0:
                m_rab_order_cost_pay_type_cd_0.setChecked(true);
                break;
            case 1:
                m_rab_order_cost_pay_type_cd_1.setChecked(true);
                break;
            case 2:
                m_rab_order_cost_pay_type_cd_2.setChecked(true);
                break;
            default:
                break;
        }

        // Keeps the loaded company id, so a save without a new pick sends the existing company
        // back.
        m_obtain_company_id = objShopOrderRegistrationSetting.obtain_company_id;
        m_tvw_running_company_id.setText(objShopOrderRegistrationSetting.obtain_company_name);
        m_edt_running_company_order_fee.setText("" + objShopOrderRegistrationSetting.obtain_company_order_fee);
        m_edt_obtain_company_order_recv_fee.setText("" + objShopOrderRegistrationSetting.obtain_company_order_recv_fee);

        m_chk_shop_order_registration_order_count_limit.setChecked((objShopOrderRegistrationSetting.order_registration_flag & 0x04) > 0 ? true : false);
        m_edt_order_monthly_max_count.setText("" + objShopOrderRegistrationSetting.order_monthly_max_count);
        m_edt_order_daily_max_count.setText("" + objShopOrderRegistrationSetting.order_daily_max_count);

        // Remaining count is the max minus the used count, formatted with text_reamin_count; for
        // example a max of 100 with 37 used shows 63, and it goes negative once use exceeds the
        // max.
        m_tvw_order_monthly_remain_count.setText(String.format(getString(R.string.text_reamin_count), objShopOrderRegistrationSetting.order_monthly_max_count - objShopOrderRegistrationSetting.monthly_use_count));
        m_tvw_order_daily_remain_count.setText(String.format(getString(R.string.text_reamin_count), objShopOrderRegistrationSetting.order_daily_max_count - objShopOrderRegistrationSetting.daily_use_count));

        m_edt_order_fee_fix_amount.setText("" + objShopOrderRegistrationSetting.order_fee_fix_amount);
        m_edt_order_fee_percent_amount.setText("" + objShopOrderRegistrationSetting.order_fee_percent_amount);

        // The loaded code is passed to getObject, the same lookup the fee picker uses with a row
        // id; if nothing is found, the previous selection and its label stay.
        mSelOrderFeeTypeCd = getAppCore().getAppDoc().mDlgSelListOrderFeeChargeTypeCd.getObject(objShopOrderRegistrationSetting.order_fee_charge_type_cd);
        if ( mSelOrderFeeTypeCd != null ) {
            m_tvw_order_fee_charge_type_cd.setText(mSelOrderFeeTypeCd.value);
        }

        m_edt_order_fee_charge_start_order_count.setText("" + objShopOrderRegistrationSetting.order_fee_charge_start_order_count);

        m_edt_driver_fee_fix_amount.setText("" + objShopOrderRegistrationSetting.driver_fee_fix_amount);
        m_edt_driver_fee_percent_amount.setText("" + objShopOrderRegistrationSetting.driver_fee_percent_amount);

        m_edt_shop_cost_company_take_amount.setText("" + objShopOrderRegistrationSetting.shop_cost_company_take_amount);
        m_edt_shop_cost_company_support_amount.setText("" + objShopOrderRegistrationSetting.shop_cost_company_support_amount);

        // Set explicitly because setChecked only fires the checkbox listeners on a change, so a
        // box that stays unchecked would otherwise leave the dependent views in their earlier
        // state.
        m_chk_shop_order_registration_flag_cancel.setEnabled(m_chk_shop_order_registration_use.isChecked());
        m_chk_shop_order_registration_flag_self.setEnabled(m_chk_shop_order_registration_use.isChecked());

        m_edt_order_monthly_max_count.setEnabled(m_chk_shop_order_registration_order_count_limit.isChecked());
        m_edt_order_daily_max_count.setEnabled(m_chk_shop_order_registration_order_count_limit.isChecked());

        // The remaining count labels follow the limit checkbox only here; the checkbox listener
        // toggles just the two max count fields.
        m_tvw_order_monthly_remain_count.setEnabled(m_chk_shop_order_registration_order_count_limit.isChecked());
        m_tvw_order_daily_remain_count.setEnabled(m_chk_shop_order_registration_order_count_limit.isChecked());

        // When the setting reports VAT, the per-order fee caption is replaced with its VAT
        // wording.
        if ( objShopOrderRegistrationSetting.vat_setting ) {
            ((TextView)findViewById(R.id.tv_fee_option_per_order)).setText(getString(R.string.shop_order_request_setup_07_VAT));
        }
    }

    /**
     * Shows the server's message when a procedure result exists. Pressing OK reads the result
     * again, closes the screen when ret_cd is above 0, and then clears the result so a later save
     * does not see a stale one.
     */
    private void receiveObjSave() {
        setWaitHttpRes(false);
        displayLoading(false);

        if ( getAppCore().getAppDoc().mProcedureResult != null ) {
            showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    if ( getAppCore().getAppDoc().mProcedureResult.ret_cd > 0 ) {
                        ShopOrderRequestSetupActivity.this.onBackPressed();
                    }

                    getAppCore().getAppDoc().mProcedureResult = null;
                }
                @Override
                public void onCancelClickListener() {
                }
                @Override
                public void onCenterClickListener() {
                }
            });
        }
    }

    /**
     * Refills mCompanyAdapter from the shared company list, filtered by _search_text, and returns
     * whether the picker may be shown. When the list is missing or empty it closes any open
     * dialog, shows a toast and returns false. mCompanyAdapter must already exist;
     * showRegCompanyList creates it before the first call.
     */
    private boolean searchComapnyList(String _search_text) {
        boolean isOkShow = true;

        if ( getAppCore().getAppDoc().mRegCompanyList == null ) {
            if ( m_custom_dlg != null ) {
                if ( m_custom_dlg.isShowing() ) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            isOkShow = false;
        } else {
            ArrayList<ObjRegCompanyList.Item> items = getAppCore().getAppDoc().mRegCompanyList.getList();
            if ( items != null ) {
                synchronized ( mLockCompanyAdapter ) {
                    mCompanyAdapter.clear();
                    for ( ObjRegCompanyList.Item tItem : items ) {
                        if ( tItem != null ) {
                            if ( isShowCompany(tItem, _search_text) ) {
                                mCompanyAdapter.addItem(tItem);
                            }
                        }
                    }
                }
            }

            mCompanyAdapter.notifyDataSetChanged();

            // Tests the unfiltered list, so a search with no hits keeps the dialog open with an
            // empty list and still returns true.
            if ( items == null || items.size() == 0 ) {
                if ( m_custom_dlg != null ) {
                    if ( m_custom_dlg.isShowing() ) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                getAppCore().showToast(getString(R.string.failed_company_size_0));
                isOkShow = false;
            }
        }

        return isOkShow;
    }

    /**
     * Builds the save request from the current widget state. Text fields are sent as typed, with
     * no validation here. The reply arrives through onRecvControllerEvent and is handled by
     * receiveObjSave.
     */
    private void requestShopOrderRequestSet() {
        if ( m_shop_id <= 0 ) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        int order_registration_use = getCheckBoxChecked(m_chk_shop_order_registration_use, 1);
        int order_registration_flag = getCheckBoxChecked(m_chk_shop_order_registration_flag_cancel, 0x01);
        order_registration_flag |= getCheckBoxChecked(m_chk_shop_order_registration_flag_self, 0x02);
        order_registration_flag |= getCheckBoxChecked(m_chk_shop_order_registration_order_count_limit, 0x04);

        // Defaults to 0, which covers both button 0 and no button checked; for example, with only
        // button 2 checked the code becomes 2.
        int order_cost_pay_type_cd = 0;
        if ( !m_rab_order_cost_pay_type_cd_0.isChecked() ) {
            if ( m_rab_order_cost_pay_type_cd_1.isChecked() ) {
                order_cost_pay_type_cd = 1;
            } else if ( m_rab_order_cost_pay_type_cd_2.isChecked() ) {
                order_cost_pay_type_cd = 2;
            }
        }

        ArrayList<String> params = new ArrayList<>();
        params.add("shop_id=" + m_shop_id);
        params.add("order_registration_use=" + order_registration_use);
        params.add("order_registration_flag=" + order_registration_flag);
        params.add("order_cost_pay_type_cd=" + order_cost_pay_type_cd);
        params.add("obtain_company_id=" + m_obtain_company_id);
        params.add("obtain_company_order_fee=" + m_edt_running_company_order_fee.getText().toString());
        params.add("obtain_company_order_recv_fee=" + m_edt_obtain_company_order_recv_fee.getText().toString());
        params.add("order_monthly_max_count=" + m_edt_order_monthly_max_count.getText().toString());
        params.add("order_daily_max_count=" + m_edt_order_daily_max_count.getText().toString());
        params.add("order_fee_fix_amount=" + m_edt_order_fee_fix_amount.getText().toString());
        params.add("order_fee_percent_amount=" + m_edt_order_fee_percent_amount.getText().toString());
        // Sends the selected fee type's key, or 0 when nothing was ever selected.
        params.add("order_fee_charge_type_cd=" + (mSelOrderFeeTypeCd != null ? mSelOrderFeeTypeCd.key : 0));
        params.add("order_fee_charge_start_order_count=" + m_edt_order_fee_charge_start_order_count.getText().toString());
        params.add("driver_fee_fix_amount=" + m_edt_driver_fee_fix_amount.getText().toString());
        params.add("driver_fee_percent_amount=" + m_edt_driver_fee_percent_amount.getText().toString());
        params.add("shop_cost_company_take_amount=" + m_edt_shop_cost_company_take_amount.getText().toString());
        params.add("shop_cost_company_support_amount=" + m_edt_shop_cost_company_support_amount.getText().toString());

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_REGISTRATION_SETTING_CALL_SETUP_OBJ_SAVE, null, params.toArray(new String[0]), null, false, null);
    }

    /**
     * Requests the settings for m_shop_id and shows the loading indicator; receiveObjGet handles
     * the reply and clears both flags.
     */
    private void reqeustRegistarationObjLoad() {
        if ( m_shop_id <= 0 ) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        String[] params = {"shop_id=" + m_shop_id};

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * Opens the company picker, a search box above a list, in the shared dialog. It returns
     * silently when there is no company list, and returns without a dialog when searchComapnyList
     * reports an empty list. The adapter is created once and reused each time the picker opens.
     * The search view goes into createMessageBox, and the list view is added only after show
     * succeeds.
     */
    private void showRegCompanyList() {
        ObjRegCompanyList objRegCompanyList = getAppCore().getAppDoc().mRegCompanyList;
        if ( objRegCompanyList == null ) {
            return;
        }

        String title = getString(R.string.title_activity_user_company_select3);

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        final EditText searchEdit = view.findViewById(R.id.edt_input_text);
        FloatingActionButton btnTextClear = view.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(btnTextClear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        btnTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters the company list against the full current text.
                searchComapnyList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        View view2 = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView listView = view2.findViewById(R.id.lvw_item);
        // The message text stays empty, so the dialog body is only the search view and the list
        // added later.
        String text = "";

        if ( mCompanyAdapter == null ) {
            mCompanyAdapter = new DlgCompanySelectListAdapter(this);
        }

        // The search box is empty at this point, so this first call fills the adapter with every
        // company.
        if ( !searchComapnyList(searchEdit.getText().toString()) ) {
            return;
        }

        listView.setAdapter(mCompanyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if ( m_custom_dlg != null ) {
                    if ( m_custom_dlg.isShowing() ) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }
                ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);
                if ( item != null ) {
                    m_tvw_running_company_id.setText(item.company_name);
                    m_obtain_company_id = item.company_id;
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, text, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {
            }
            @Override
            public void onCenterClickListener() {
            }
        }, view);
        if ( m_custom_dlg != null ) {
            m_custom_dlg.show();
        }

        // The list view is attached only once the dialog is actually showing.
        if ( m_custom_dlg != null && m_custom_dlg.isShowing() ) {
            m_custom_dlg.addView(view2);
            view2.setFocusable(true);
            view2.setFocusableInTouchMode(true);
        }
    }

    /**
     * Closes any open dialog first, then shows the fee charge types from the shared list with a
     * new adapter each time.
     */
    private void showOrderFeeChargeTypeCd() {
        if ( m_custom_dlg != null ) {
            if ( m_custom_dlg.isShowing() ) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> objKeyStringPairs = getAppCore().getAppDoc().mDlgSelListOrderFeeChargeTypeCd.getList();
        DlgKeyStringPairAdapter dlgKeyStringPairAdapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), objKeyStringPairs);
        listView.setAdapter(dlgKeyStringPairAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if ( m_custom_dlg.isShowing() ) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }
                // The row id is used as the index for getObject; -1 is treated as no valid row and
                // shows an error message instead.
                int index = (int) id;
                if ( -1 != index ) {
                    mSelOrderFeeTypeCd = getAppCore().getAppDoc().mDlgSelListOrderFeeChargeTypeCd.getObject(index);
                    if ( mSelOrderFeeTypeCd != null ) {
                        m_tvw_order_fee_charge_type_cd.setText(mSelOrderFeeTypeCd.value);
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {
            }
            @Override
            public void onCenterClickListener() {
            }
        }, view);
        if ( m_custom_dlg != null ) {
            m_custom_dlg.show();
        }
    }

    /**
     * Clears the app document's mRecvMsg before leaving, so the received message does not outlive
     * this screen.
     */
    @Override
    public void onBackPressed() {
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /**
     * Routes every click this activity registered; close and toolbar back both go through
     * onBackPressed so mRecvMsg is cleared either way.
     */
    @Override
    public void onClick(View _view) {
        switch ( _view.getId() ) {
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
            case R.id.tvw_shop_contact_num:
                // Passes the intent's contact number to the call confirmation rather than the
                // view's text.
                actionCallWithComfirmDlg(m_shop_contact_num);
                break;
            case R.id.tvw_running_company_id:
                showRegCompanyList();
                break;
            case R.id.tvw_order_fee_charge_type_cd:
                showOrderFeeChargeTypeCd();
                break;
            case R.id.btn_shop_request_save:
                requestShopOrderRequestSet();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the layout, then returns without reading the intent or loading anything when
     * checkAppLife fails. initView must run before the load request, since receiveObjGet writes to
     * the views it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_order_request_set_up);

        if ( !checkAppLife() ) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if ( intent != null ) {
            m_shop_id = intent.getIntExtra(getString(R.string.key_shop_id), 0);
            m_shop_name = intent.getStringExtra(getString(R.string.key_shop_name));
            m_shop_contact_num = intent.getStringExtra(getString(R.string.key_shop_contact_num));
        }

        initToolbarSub();
        initView();

        reqeustRegistarationObjLoad();
    }

    /**
     * While the app core is missing, exiting, or this screen is not visible, every event goes to
     * the base class and no JSON reply is applied here; otherwise only WEB_RECV_JSON is handled
     * locally.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if ( getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible() ) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch ( _what ) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    /**
     * After the app-life check, closes any dialog left open from before the pause and clears the
     * slot, so a picker does not reappear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if ( !checkAppLife() ) {
            checkAppErrorExit();
            return;
        }

        if ( m_custom_dlg != null ) {
            if ( m_custom_dlg.isShowing() ) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }
}
