/*
 * Runs the settings screen. It reads the shared app document into check boxes, labels and colour
 * swatches. Each user change is written back to that document and to device storage through
 * getDevice(). Boolean options are bit flags in one mOption integer: row clicks flip a check box,
 * and onCheckedChanged maps each box to its mask. List pickers share one CustomDialog slot,
 * m_custom_dlg, while order-state colours use a colour picker whose dialog id is also the colour
 * array index. Session timeouts are loaded from and saved to the server over HTTP; replies arrive
 * through onRecvControllerEvent and reach the timeout label through LiveData.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatUserThemeManager;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.manager.SoundManager;
import melneren.companyuser.mobileapp.object.ObjCompanyUserList;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjTimeoutValues;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Acts as its own click, check-change and colour-picker listener, so each handler dispatches on a
 * view id or dialog id rather than on separate listener objects.
 */
public class SetupActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ColorPickerDialogListener{

    /**
     * Clickable rows. A click either flips the row's check box or opens a picker, and all of them
     * are routed through onClick by view id.
     */
    private LinearLayout m_lay_skin 					 = null;
    private LinearLayout m_lay_map 						 = null;
    private LinearLayout m_lay_prev_message              = null;
    private LinearLayout m_lay_self_delivery_call 		 = null;
    private LinearLayout m_lay_hide_self_control_call 	 = null;
    private LinearLayout m_lay_under_state_0 			 = null;
    private LinearLayout m_lay_under_state_6 			 = null;
    private LinearLayout m_lay_under_state_7 			 = null;
    private LinearLayout m_lay_share_order_bottom_fix    = null;
    private LinearLayout m_lay_address_view_type         = null;
    private LinearLayout m_lay_tts                       = null;
    private LinearLayout m_lay_tts_continue              = null;
    private LinearLayout m_lay_order_sound               = null;
    private LinearLayout m_lay_order_sound_t             = null;
    private LinearLayout m_lay_account_info_set			 = null;
    private LinearLayout m_lay_password_reset 			 = null;
    private LinearLayout m_lay_application_timeout             = null;
    private LinearLayout m_lay_setting_order_memo		 = null;


    /**
     * Labels showing the current choice. The order-state ones also paint the chosen colour as
     * background and show it as hex text.
     */
    private TextView m_tvw_skin 			             = null;
    private TextView m_tvw_map 				             = null;
    private TextView m_tvw_address_view_type             = null;
    private TextView m_tvw_tts_continue                  = null;
    private TextView m_tvw_order_sound	                 = null;
    private TextView m_tvw_order_sound_t	             = null;
    private TextView m_tvw_order_state_0_color			 = null;
    private TextView m_tvw_order_state_1_color			 = null;
    private TextView m_tvw_order_state_2_color			 = null;
    private TextView m_tvw_order_state_3_color			 = null;
    private TextView m_tvw_order_state_4_color			 = null;
    private TextView m_tvw_order_state_5_color			 = null;
    private TextView m_tvw_order_state_6_color			 = null;
    private TextView m_tvw_order_state_7_color			 = null;
    private TextView m_tvw_setting_application_timeout         = null;


    /**
     * Each box mirrors one bit of mOption. Any change of state, by the user or by code, runs
     * onCheckedChanged, which writes the bit.
     */
    private CheckBox m_chk_prev_message              	= null;
    private CheckBox m_chk_self_delivery_call 		 	= null;
    private CheckBox m_chk_hide_self_control_call 	 	= null;
    private CheckBox m_chk_under_state_0 			 	= null;
    private CheckBox m_chk_under_state_6 			 	= null;
    private CheckBox m_chk_under_state_7 			 	= null;
    private CheckBox m_chk_share_order_bottom_fix    	= null;
    private CheckBox m_chk_tts       					= null;
    private CheckBox m_chk_tts_continue 				= null;
    private CheckBox m_chk_setting_order_memo		 	= null;
    /**
     * Drives the media stream volume directly; see initSeekBar.
     */
    private SeekBar  m_seek_bar							= null;

    /**
     * Current selections from the app document's pick lists. readSetup fills only those still
     * null, and the picker dialogs overwrite them when the user chooses.
     */
    private ObjKeyObjectPair 	mSelSkin 				= null;
    private ObjKeyStringPair mSelMapType 			= null;
    private ObjKeyStringPair mSelAddressViewType 		= null;
    /**
     * Both order sound selections come from the same mDlgSelListOrderSound list; only the stored
     * key they are looked up by differs.
     */
    private ObjKeyObjectPair 	mSelOrderSound 			= null;
    private ObjKeyObjectPair 	mSelOrderSoundT 			= null;

    private static final int DIALOG_SHARE_ORDER_ID  = 99;
    /**
     * Each of these constants has three roles: colour-picker dialog id, index into
     * mOrderStateColor, and case in getDefOrderStateColor. Changing one value breaks that link.
     */
    private static final int DIALOG_STATE_0_COLOR	= 0;
    private static final int DIALOG_STATE_1_COLOR	= 1;
    private static final int DIALOG_STATE_2_COLOR	= 2;
    private static final int DIALOG_STATE_3_COLOR	= 3;
    private static final int DIALOG_STATE_4_COLOR	= 4;
    private static final int DIALOG_STATE_5_COLOR	= 5;
    private static final int DIALOG_STATE_6_COLOR	= 6;
    private static final int DIALOG_STATE_7_COLOR	= 7;

    /**
     * The one open list picker. The show methods return early while this is non-null, so every
     * path that closes a picker must set it back to null.
     */
    private CustomDialog m_custom_dlg 				= null;

    /**
     * Pending save set by requestSaveTimeout. onSaveTimeout applies it on success and then resets
     * it to -1 and null.
     */
    private int timeout = -1;
    /**
     * Last values loaded or saved from the server. The initial -1 means not loaded yet, and the
     * observer in onCreate ignores anything of zero or less.
     */
    private MutableLiveData<Integer> applicationTimeout = new MutableLiveData<>(-1);
    private MutableLiveData<Integer> crmTimeout = new MutableLiveData<>(-1);
    private TimeoutType timeoutType = null;

    public SetupActivity() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the life check, so even an early exit has its content view in
        // place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);

        // When checkAppLife fails, none of the view setup or requests below run.
        if (checkAppLife() == false) {
            this.checkAppErrorExit();
            return;
        }

        // Order matters: initView must find the views before readSetup fills them and before
        // initSeekBar reads m_seek_bar.
        initToolbarSub();
        initView();
        readSetup();
        initSeekBar();

        // The reply arrives later through onRecvControllerEvent. onRecvTimeout then posts to the
        // LiveData, and the observer registered just below updates the label.
        requestLoadTimeout();

        // The lambda parameter shadows the timeout field and holds the posted value. Example: a
        // posted 600 matches the list pair whose key is 600 and shows that pair's text. With no
        // matching key, the label keeps its old text.
        applicationTimeout.observe(this, timeout -> {
            if (timeout <= 0) return;

            for (ObjKeyStringPair p : getAppCore().getAppDoc().mDlgSelListTimeoutType.getList()) {
                if (p.key == timeout) {
                    m_tvw_setting_application_timeout.setText(p.value);
                    break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the life check on each resume, because the app may have been torn down while
        // this screen was in the background.
        if (checkAppLife() == false) {
            this.checkAppErrorExit();
            return;
        }
        // Closes any picker still open and clears the guard, so after returning from another
        // screen the pickers can be opened again.
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

    /**
     * Tints one box with the skin-dependent colour from ProjectColor. A null box is skipped.
     */
    private void setThemeCheckBox(CheckBox _chk) {
        if (_chk == null) {
            return;
        }
        _chk.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
    }

    /**
     * Reapplies the tint to every check box and to the seek bar. It is called at the end of
     * initView and after each skin change, because mSkin decides the colour.
     */
    private void changeThemeCheckBox() {
        setThemeCheckBox(m_chk_prev_message);
        setThemeCheckBox(m_chk_self_delivery_call);
        setThemeCheckBox(m_chk_hide_self_control_call);
        setThemeCheckBox(m_chk_under_state_0);
        setThemeCheckBox(m_chk_under_state_6);
        setThemeCheckBox(m_chk_under_state_7);
        setThemeCheckBox(m_chk_share_order_bottom_fix);
        setThemeCheckBox(m_chk_tts);
        setThemeCheckBox(m_chk_tts_continue);
        setThemeCheckBox(m_chk_setting_order_memo);

        if (m_seek_bar != null) {
            // Progress track and thumb get the same skin colour as the check boxes.
            m_seek_bar.setProgressTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
            m_seek_bar.setThumbTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
        }
    }

    /**
     * Installs the layout's toolbar as the action bar, hides the built-in title and home elements,
     * and uses the toolbar's own title view and back layout instead.
     */
    private void initToolbarSub() {
        LinearLayout lay_btn_back;

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
            ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_setup);
            // The back layout's clicks reach onClick under the toolbar_btn_back id.
            lay_btn_back = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back); lay_btn_back.setOnClickListener(this);

            // The back button tint follows the skin; setSkinType repeats this after the skin
            // changes.
            ProjectColor.setButtonTint(this, findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Looks up every view and attaches this activity as listener. The colour rows and the reset
     * button are not kept in fields because only their clicks matter.
     */
    private void initView() {
        m_lay_skin                      = (LinearLayout)findViewById(R.id.lay_setting_skin);
        m_lay_prev_message              = (LinearLayout)findViewById(R.id.lay_setting_prev_message);
        m_lay_map 						= (LinearLayout)findViewById(R.id.lay_setting_map);
        m_lay_self_delivery_call 		= (LinearLayout)findViewById(R.id.lay_setting_self_delivery_call);
        m_lay_hide_self_control_call 	= (LinearLayout)findViewById(R.id.lay_setting_hide_self_control_call);
        m_lay_under_state_0 			= (LinearLayout)findViewById(R.id.lay_setting_under_state_0);
        m_lay_under_state_6 			= (LinearLayout)findViewById(R.id.lay_setting_under_state_6);
        m_lay_under_state_7 			= (LinearLayout)findViewById(R.id.lay_setting_under_state_7);
        m_lay_share_order_bottom_fix    = (LinearLayout)findViewById(R.id.lay_setting_share_order_bottom_fix);
        m_lay_address_view_type         = (LinearLayout)findViewById(R.id.lay_setting_address_view_type);
        m_lay_tts                       = (LinearLayout)findViewById(R.id.lay_setting_tts);
        m_lay_tts_continue              = (LinearLayout)findViewById(R.id.lay_setting_tts_continue);
        m_lay_order_sound	            = (LinearLayout)findViewById(R.id.lay_setting_order_sound);
        m_lay_order_sound_t	            = (LinearLayout)findViewById(R.id.lay_setting_order_sound_t);
        m_lay_account_info_set 			= (LinearLayout)findViewById(R.id.lay_setting_account_info_set);
        m_lay_password_reset 			= (LinearLayout)findViewById(R.id.lay_setting_password_set);
        m_lay_application_timeout          = (LinearLayout)findViewById(R.id.lay_application_timeout);
        m_lay_setting_order_memo 		= (LinearLayout)findViewById(R.id.lay_setting_order_memo);

        m_tvw_map 						= (TextView)findViewById(R.id.tvw_setting_map);
        m_tvw_skin 						= (TextView)findViewById(R.id.tvw_setting_cur_skin);
        m_tvw_address_view_type         = (TextView)findViewById(R.id.tvw_setting_address_view_type);
        m_tvw_tts_continue              = (TextView)findViewById(R.id.tvw_setting_tts_continue);
        m_tvw_order_sound	            = (TextView)findViewById(R.id.tvw_setting_order_sound);
        m_tvw_order_sound_t	            = (TextView)findViewById(R.id.tvw_setting_order_sound_t);
        m_tvw_order_state_0_color		= (TextView)findViewById(R.id.tvw_setting_order_state_0_color);
        m_tvw_order_state_1_color		= (TextView)findViewById(R.id.tvw_setting_order_state_1_color);
        m_tvw_order_state_2_color		= (TextView)findViewById(R.id.tvw_setting_order_state_2_color);
        m_tvw_order_state_3_color		= (TextView)findViewById(R.id.tvw_setting_order_state_3_color);
        m_tvw_order_state_4_color		= (TextView)findViewById(R.id.tvw_setting_order_state_4_color);
        m_tvw_order_state_5_color		= (TextView)findViewById(R.id.tvw_setting_order_state_5_color);
        m_tvw_order_state_6_color		= (TextView)findViewById(R.id.tvw_setting_order_state_6_color);
        m_tvw_order_state_7_color		= (TextView)findViewById(R.id.tvw_setting_order_state_7_color);
        m_tvw_setting_application_timeout          = (TextView)findViewById(R.id.tvw_setting_application_timeout);


        m_chk_prev_message              = (CheckBox)findViewById(R.id.chk_setting_prev_message);
        m_chk_self_delivery_call 		= (CheckBox)findViewById(R.id.chk_setting_self_delivery_call);
        m_chk_hide_self_control_call 	= (CheckBox)findViewById(R.id.chk_setting_hide_self_control_call);
        m_chk_under_state_0 			= (CheckBox)findViewById(R.id.chk_setting_under_state_0);
        m_chk_under_state_6 			= (CheckBox)findViewById(R.id.chk_setting_under_state_6);
        m_chk_under_state_7 			= (CheckBox)findViewById(R.id.chk_setting_under_state_7);
        m_chk_share_order_bottom_fix    = (CheckBox)findViewById(R.id.chk_setting_share_order_bottom_fix);
        m_chk_tts                       = (CheckBox)findViewById(R.id.chk_setting_tts);
        m_chk_tts_continue              = (CheckBox)findViewById(R.id.chk_setting_tts_continue);
        m_chk_setting_order_memo		= (CheckBox)findViewById(R.id.chk_setting_order_memo);
        m_seek_bar						= (SeekBar)findViewById(R.id.seek_bar);


        // Row clicks only flip boxes or open pickers; the option bits themselves are written from
        // onCheckedChanged.
        m_lay_skin.setOnClickListener(this);
        m_lay_prev_message.setOnClickListener(this);
        m_lay_map.setOnClickListener(this);
        m_lay_self_delivery_call.setOnClickListener(this);
        m_lay_hide_self_control_call.setOnClickListener(this);
        m_lay_under_state_0.setOnClickListener(this);
        m_lay_under_state_6.setOnClickListener(this);
        m_lay_under_state_7.setOnClickListener(this);
        m_lay_share_order_bottom_fix.setOnClickListener(this);
        m_lay_address_view_type.setOnClickListener(this);
        m_lay_tts.setOnClickListener(this);
        m_lay_order_sound.setOnClickListener(this);
        m_lay_order_sound_t.setOnClickListener(this);
        m_lay_tts_continue.setOnClickListener(this);
        m_lay_account_info_set.setOnClickListener(this);
        m_lay_password_reset.setOnClickListener(this);
        m_lay_application_timeout.setOnClickListener(this);
        m_lay_setting_order_memo.setOnClickListener(this);

        findViewById(R.id.lay_setting_order_state_0_color).setOnClickListener(this);
        findViewById(R.id.lay_setting_order_state_1_color).setOnClickListener(this);
        findViewById(R.id.lay_setting_order_state_2_color).setOnClickListener(this);
        findViewById(R.id.lay_setting_order_state_3_color).setOnClickListener(this);
        findViewById(R.id.lay_setting_order_state_4_color).setOnClickListener(this);
        findViewById(R.id.lay_setting_order_state_5_color).setOnClickListener(this);
        findViewById(R.id.lay_setting_order_state_6_color).setOnClickListener(this);
        findViewById(R.id.lay_setting_order_state_7_color).setOnClickListener(this);
        findViewById(R.id.btn_setting_order_state_reset).setOnClickListener(this);

        // Check-change listeners go on before readSetup runs, which is why loading the saved state
        // also rewrites mOption, as noted in readSetup.
        m_chk_setting_order_memo.setOnCheckedChangeListener(this);
        m_chk_prev_message.setOnCheckedChangeListener(this);
        m_chk_self_delivery_call.setOnCheckedChangeListener(this);
        m_chk_hide_self_control_call.setOnCheckedChangeListener(this);
        m_chk_under_state_0.setOnCheckedChangeListener(this);
        m_chk_under_state_6.setOnCheckedChangeListener(this);
        m_chk_under_state_7.setOnCheckedChangeListener(this);
        m_chk_share_order_bottom_fix.setOnCheckedChangeListener(this);
        m_chk_tts.setOnCheckedChangeListener(this);
        m_chk_tts_continue.setOnCheckedChangeListener(this);

        // Tints are applied here once the boxes exist; setThemeCheckBox would skip them while
        // still null.
        changeThemeCheckBox();
    }

    /**
     * Fills the screen from the app document: pick-list selections by looking up the stored keys,
     * check boxes from mOption bits, and swatches from mOrderStateColor.
     */
    private void readSetup() {
        if (mSelSkin == null) {
            // Looks up the entry whose key equals the stored skin; the label below is set only
            // when this lookup yields an object.
            mSelSkin = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getObject(getAppCore().getAppDoc().mSkin);
        }
        if (mSelMapType == null) {
            mSelMapType = getAppCore().getAppDoc().mDlgSelListMapType.getObject(getAppCore().getAppDoc().mMapType);
        }
        if (mSelAddressViewType == null) {
            mSelAddressViewType = getAppCore().getAppDoc().mDlgSelListAddressType.getObject(getAppCore().getAppDoc().mAddressViewType);
        }
        if (mSelOrderSound == null) {
            mSelOrderSound = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject(getAppCore().getAppDoc().mOrderSound);
        }
        if (mSelOrderSoundT == null) {
            // Uses the same sound list as the line above, but with the key stored in
            // mOrderTasaSound.
            mSelOrderSoundT = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject(getAppCore().getAppDoc().mOrderTasaSound);
        }

        if (mSelSkin != null) { m_tvw_skin.setText(mSelSkin.value); }
        if (mSelMapType != null) { m_tvw_map.setText(mSelMapType.value); }
        if (mSelAddressViewType != null) { m_tvw_address_view_type.setText(mSelAddressViewType.value); }
        if (mSelOrderSound != null) {
            // Both sound labels wrap the chosen name in the same format string.
            m_tvw_order_sound.setText(String.format(getString(R.string.text_setup_sound_selected), mSelOrderSound.value));
        }
        if (mSelOrderSoundT != null) {
            m_tvw_order_sound_t.setText(String.format(getString(R.string.text_setup_sound_selected), mSelOrderSoundT.value));
        }

        // The listeners are attached in initView before this runs. So every setChecked here that
        // changes a box also runs onCheckedChanged and writes mOption to the device. Because
        // checking the TTS box checks "continue" and clears bit 0x10, that bit is read before the
        // TTS box is set. The masks here must match the ones in onCheckedChanged.
        m_chk_prev_message.setChecked((getAppCore().getAppDoc().mOption & 0x2000) > 0);
        // Each box is checked when its mask bit is set. For example, mOption 0x2208 checks the
        // previous-message and self-delivery boxes and clears the under-state-0 box.
        m_chk_self_delivery_call.setChecked((getAppCore().getAppDoc().mOption & 0x200) > 0);
        m_chk_hide_self_control_call.setChecked((getAppCore().getAppDoc().mOption & 0x10000) > 0);
        m_chk_under_state_0.setChecked((getAppCore().getAppDoc().mOption & 0x400) > 0);
        m_chk_under_state_6.setChecked((getAppCore().getAppDoc().mOption & 0x800) > 0);
        m_chk_under_state_7.setChecked((getAppCore().getAppDoc().mOption & 0x1000) > 0);
        m_chk_share_order_bottom_fix.setChecked((getAppCore().getAppDoc().mOption & 0x4000) > 0);
        // the stored flag means "do not continue", so the check box shows its inverse
        final boolean ttsContinue = (getAppCore().getAppDoc().mOption & 0x10) <= 0;
        // TTS is set before the continue box, so checking TTS first checks continue; the next line
        // then sets continue to the value read above.
        m_chk_tts.setChecked((getAppCore().getAppDoc().mOption & 0x8) > 0);
        m_chk_tts_continue.setChecked(ttsContinue);
        m_chk_setting_order_memo.setChecked((getAppCore().getAppDoc().mOption & 0x8000) > 0);

        // With TTS off the continue box is forced off. If it was checked, that change runs
        // onCheckedChanged, which sets bit 0x10; the label switches to the unchecked text.
        if (m_chk_tts.isChecked()) {
            m_tvw_tts_continue.setText(getString(R.string.text_setup_tts_continue_content));
        } else {
            m_tvw_tts_continue.setText(getString(R.string.text_setup_tts_uncheck));
            m_chk_tts_continue.setChecked(false);
        }

        // The text shows the full ARGB value in hex, for example 0xffffffee becomes #ffffffee, and
        // the background paints the same colour.
        m_tvw_order_state_0_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_0_COLOR]));
        m_tvw_order_state_0_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_0_COLOR]);
        m_tvw_order_state_1_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_1_COLOR]));
        m_tvw_order_state_1_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_1_COLOR]);
        m_tvw_order_state_2_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_2_COLOR]));
        m_tvw_order_state_2_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_2_COLOR]);
        m_tvw_order_state_3_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_3_COLOR]));
        m_tvw_order_state_3_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_3_COLOR]);
        m_tvw_order_state_4_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_4_COLOR]));
        m_tvw_order_state_4_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_4_COLOR]);
        m_tvw_order_state_5_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_5_COLOR]));
        m_tvw_order_state_5_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_5_COLOR]);
        m_tvw_order_state_6_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_6_COLOR]));
        m_tvw_order_state_6_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_6_COLOR]);
        m_tvw_order_state_7_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_7_COLOR]));
        m_tvw_order_state_7_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_7_COLOR]);
    }

    /**
     * Binds the seek bar to the music stream: its maximum is the device's top music volume and its
     * progress the current level. When there is no seek bar, nothing is bound.
     */
    private void initSeekBar() {
        if(m_seek_bar != null){
            final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            m_seek_bar.setMax(maxVolume);
            // Progress is set before the listener is attached, so showing the current level does
            // not call setStreamVolume.
            m_seek_bar.setProgress(currentVolume);
            m_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for every progress change, whether from the user or not, and passes the
                    // progress straight through as the new volume. FLAG_SHOW_UI makes the system
                    // volume panel appear.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,AudioManager.FLAG_SHOW_UI);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Reached both from the system back key and from the toolbar back layout via onClick.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch(view.getId()) {
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;

            case R.id.lay_setting_map:
                showSelMapTypeDialog();
                break;

            case R.id.lay_setting_skin:
                showSelSkinDialog();
                break;

            case R.id.lay_setting_tts:
                // setChecked here fires onCheckedChanged, which writes the bit, so this method
                // writes no option itself.
                m_chk_tts.setChecked(!m_chk_tts.isChecked());
                break;

            case R.id.lay_setting_prev_message:
                m_chk_prev_message.setChecked(!m_chk_prev_message.isChecked());
                break;

            case R.id.lay_setting_self_delivery_call:
                m_chk_self_delivery_call.setChecked(!m_chk_self_delivery_call.isChecked());
                break;

            case R.id.lay_setting_hide_self_control_call:
                m_chk_hide_self_control_call.setChecked(!m_chk_hide_self_control_call.isChecked());
                break;

            case R.id.lay_setting_under_state_0:
                m_chk_under_state_0.setChecked(!m_chk_under_state_0.isChecked());
                break;

            case R.id.lay_setting_under_state_6:
                m_chk_under_state_6.setChecked(!m_chk_under_state_6.isChecked());
                break;

            case R.id.lay_setting_under_state_7:
                m_chk_under_state_7.setChecked(!m_chk_under_state_7.isChecked());
                break;

            case R.id.lay_setting_share_order_bottom_fix:
                m_chk_share_order_bottom_fix.setChecked(!m_chk_share_order_bottom_fix.isChecked());
                break;

            case R.id.lay_setting_tts_continue:
                // The toggle may be reverted at once by onCheckedChanged when TTS is off.
                m_chk_tts_continue.setChecked(!m_chk_tts_continue.isChecked());
                break;

            case R.id.lay_setting_account_info_set:
                // Opens nothing yet; the detail screen starts only when the own-info reply
                // arrives.
                requestOwnUserInfo();
                break;

            case R.id.lay_setting_password_set:
                startPasswordSetActivity();
                break;

            case R.id.lay_application_timeout:
                // Opens the application timeout list. The label changes only after the server
                // confirms the save.
                showTimeoutDialog(TimeoutType.APPLICATION);
                break;

            case R.id.lay_setting_order_memo:
                m_chk_setting_order_memo.setChecked(!m_chk_setting_order_memo.isChecked());
                break;

            case R.id.lay_setting_order_state_0_color:
                // Passes the current colour so the picker opens on it; the constant is both the
                // dialog id and the array index.
                showSelShareOrderColor(R.string.state_0, DIALOG_STATE_0_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_0_COLOR]);
                break;

            case R.id.lay_setting_order_state_1_color:
                showSelShareOrderColor(R.string.state_1, DIALOG_STATE_1_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_1_COLOR]);
                break;

            case R.id.lay_setting_order_state_2_color:
                showSelShareOrderColor(R.string.state_2, DIALOG_STATE_2_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_2_COLOR]);
                break;

            case R.id.lay_setting_order_state_3_color:
                showSelShareOrderColor(R.string.state_3, DIALOG_STATE_3_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_3_COLOR]);
                break;

            case R.id.lay_setting_order_state_4_color:
                showSelShareOrderColor(R.string.state_4, DIALOG_STATE_4_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_4_COLOR]);
                break;

            case R.id.lay_setting_order_state_5_color:
                showSelShareOrderColor(R.string.state_5, DIALOG_STATE_5_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_5_COLOR]);
                break;

            case R.id.lay_setting_order_state_6_color:
                showSelShareOrderColor(R.string.state_6, DIALOG_STATE_6_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_6_COLOR]);
                break;

            case R.id.lay_setting_order_state_7_color:
                showSelShareOrderColor(R.string.state_7, DIALOG_STATE_7_COLOR, getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_7_COLOR]);
                break;

            case R.id.btn_setting_order_state_reset:
                // Resets all state colours at once, with no confirmation step.
                resetOrderStateColor();
                break;

            case R.id.lay_setting_order_sound:
                // Each sound picker saves immediately and plays a preview of the choice.
                showSelOrderSoundDialog();
                break;
            case R.id.lay_setting_order_sound_t:
                showSelOrderSoundTasaDialog();
                break;
            case R.id.lay_setting_address_view_type:
                showSelAddressTypeDialog();
                break;

        }
    }

    /**
     * Factory colours for states 0 to 7, as opaque ARGB values. Any other index returns 0, which
     * is fully transparent black.
     */
    @ColorInt
    private int getDefOrderStateColor(int _state) {
        int clr = 0;
        switch(_state) {
            case DIALOG_STATE_0_COLOR:
                clr = 0xffffffee; break;
            case DIALOG_STATE_1_COLOR:
                clr = 0xffd0d9ff; break;
            case DIALOG_STATE_2_COLOR:
                clr = 0xffb3e5fc; break;
            case DIALOG_STATE_3_COLOR:
                clr = 0xffffe0b2; break;
            case DIALOG_STATE_4_COLOR:
                clr = 0xffa3e9a4; break;
            case DIALOG_STATE_5_COLOR:
                clr = 0xff81d4fa; break;
            case DIALOG_STATE_6_COLOR:
                clr = 0xfffff9c4; break;
            case DIALOG_STATE_7_COLOR:
                clr = 0xfff9bdbb; break;
        }
        return clr;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        switch(dialogId) {
            case DIALOG_STATE_0_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_0_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_0_color.setBackgroundColor(color);
                break;
            case DIALOG_STATE_1_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_1_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_1_color.setBackgroundColor(color);
                break;
            case DIALOG_STATE_2_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_2_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_2_color.setBackgroundColor(color);
                break;
            case DIALOG_STATE_3_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_3_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_3_color.setBackgroundColor(color);
                break;
            case DIALOG_STATE_4_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_4_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_4_color.setBackgroundColor(color);
                break;
            case DIALOG_STATE_5_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_5_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_5_color.setBackgroundColor(color);
                break;
            case DIALOG_STATE_6_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_6_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_6_color.setBackgroundColor(color);
                break;
            case DIALOG_STATE_7_COLOR:
                getAppCore().getAppDoc().mOrderStateColor[dialogId] = color;
                getAppCore().getDevice().writeOrderStateColor(color, dialogId);
                m_tvw_order_state_7_color.setText("#" + Integer.toHexString(color));
                m_tvw_order_state_7_color.setBackgroundColor(color);
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch(compoundButton.getId()) {
            case R.id.chk_setting_prev_message:
                setCheckd(isChecked, 0x2000);
                break;

            case R.id.chk_setting_self_delivery_call:
                setCheckd(isChecked, 0x200);
                break;

            case R.id.chk_setting_hide_self_control_call:
                setCheckd(isChecked, 0x10000);
                break;

            case R.id.chk_setting_under_state_0:
                setCheckd(isChecked, 0x400);
                break;

            case R.id.chk_setting_under_state_6:
                setCheckd(isChecked, 0x800);
                break;

            case R.id.chk_setting_under_state_7:
                setCheckd(isChecked, 0x1000);
                break;

            case R.id.chk_setting_share_order_bottom_fix:
                setCheckd(isChecked, 0x4000);
                break;

            case R.id.chk_setting_order_memo:
                setCheckd(isChecked, 0x8000);
                break;

            case R.id.chk_setting_tts:
                // Example: with mOption 0x10, checking TTS sets 0x8, giving 0x18. It then checks
                // continue, which re-enters this method and clears 0x10, giving 0x08.
                setCheckd(isChecked, 0x8);

                if (isChecked) {
                    m_chk_tts_continue.setChecked(isChecked);
                    m_tvw_tts_continue.setText(getString(R.string.text_setup_tts_continue_content));
                } else {
                    m_tvw_tts_continue.setText(getString(R.string.text_setup_tts_uncheck));
                    m_chk_tts_continue.setChecked(false);
                }
                break;

            case R.id.chk_setting_tts_continue:
                // Bit 0x10 is stored inverted. A check while TTS is off is reverted at once; the
                // revert re-enters this method with isChecked false and so sets 0x10.
                if ((!m_chk_tts.isChecked()) && (isChecked)) {
                    m_chk_tts_continue.setChecked(false);
                } else {
                    setCheckd(!isChecked, 0x10);
                }
                break;


        }
    }

    /**
     * Sets or clears one mask in mOption, then writes the whole integer to the device. Example:
     * mOption 0x2208 with flag 0x200 cleared gives 0x2208 & ~0x200 = 0x2008.
     */
    private void setCheckd(boolean _isChecked, int _flag) {
        int optVal = 0;

        if(_isChecked == true) {
            getAppCore().getAppDoc().mOption |= _flag;
        }
        else {
            // The all-ones mask with the flag's bits cleared keeps every other option bit intact.
            optVal = 0xFFFFFFFF;
            optVal &= (~_flag);

            getAppCore().getAppDoc().mOption &= optVal;
        }

        // The whole option word is written on each change, not just the changed bit.
        getAppCore().getDevice().writeOrderOption(getAppCore().getAppDoc().mOption);
    }

    /**
     * Applies mSelSkin. Key 0, or no selection, restores the default theme at once; any other key
     * loads the skin at the path held in the entry's object, asynchronously. mSkin and the stored
     * skin change only once the theme has been applied.
     */
    private void setSkinType() {
        final int skinIndex;
        final String skinPath;

        skinIndex = mSelSkin == null ? 0 : mSelSkin.key;
        skinPath = mSelSkin == null ? "" : mSelSkin.obj.toString();

        // The default branch updates everything synchronously, in the same order as onSuccess
        // below.
        if (skinIndex == 0) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
            getAppCore().getDevice().writeAppSkin(skinIndex);
            getAppCore().getAppDoc().mSkin = skinIndex;

            if (mSelSkin != null) { m_tvw_skin.setText(mSelSkin.value); }

            final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            ProjectColor.setButtonTint(this, findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
            changeThemeCheckBox();

        } else {
            // The listener's callbacks drive the loading overlay: it is shown in onStart and
            // hidden on success or failure.
            SkinCompatManager.getInstance().loadSkin(skinPath, new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onSuccess() {
                    // Applies user theme overrides after the skin loads. The tints are redone
                    // below because they depend on mSkin, which is updated just before them.
                    SkinCompatUserThemeManager.get().apply();

                    displayLoading(false);

                    getAppCore().getDevice().writeAppSkin(skinIndex);
                    getAppCore().getAppDoc().mSkin = skinIndex;

                    if (mSelSkin != null) { m_tvw_skin.setText(mSelSkin.value); }

                    final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                    ProjectColor.setButtonTint(SetupActivity.this, findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
                    changeThemeCheckBox();
                }

                @Override
                public void onFailed(String errMsg) {
                    // On failure only the overlay is hidden; the stored skin, mSkin and the label
                    // keep their previous values.
                    displayLoading(false);
                }

                @Override
                public void onStart() {
                    displayLoading(true);
                }
            }, 1);
        }
    }

    /**
     * Restores the factory colour for each entry of mOrderStateColor, persisting each one, then
     * repaints swatches 0 to 7. Entries past index 7, if any, get 0 from getDefOrderStateColor.
     */
    private void resetOrderStateColor() {
        for(int i=0; i<getAppCore().getAppDoc().mOrderStateColor.length; ++i) {
            getAppCore().getAppDoc().mOrderStateColor[i] = getDefOrderStateColor(i);
            getAppCore().getDevice().writeOrderStateColor(getAppCore().getAppDoc().mOrderStateColor[i], i);
        }

        m_tvw_order_state_0_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_0_COLOR]));
        m_tvw_order_state_0_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_0_COLOR]);
        m_tvw_order_state_1_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_1_COLOR]));
        m_tvw_order_state_1_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_1_COLOR]);
        m_tvw_order_state_2_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_2_COLOR]));
        m_tvw_order_state_2_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_2_COLOR]);
        m_tvw_order_state_3_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_3_COLOR]));
        m_tvw_order_state_3_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_3_COLOR]);
        m_tvw_order_state_4_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_4_COLOR]));
        m_tvw_order_state_4_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_4_COLOR]);
        m_tvw_order_state_5_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_5_COLOR]));
        m_tvw_order_state_5_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_5_COLOR]);
        m_tvw_order_state_6_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_6_COLOR]));
        m_tvw_order_state_6_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_6_COLOR]);
        m_tvw_order_state_7_color.setText("#" + Integer.toHexString(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_7_COLOR]));
        m_tvw_order_state_7_color.setBackgroundColor(getAppCore().getAppDoc().mOrderStateColor[DIALOG_STATE_7_COLOR]);
    }


    /**
     * Shows the skin list inside a CustomDialog. It returns at once while another picker is
     * tracked in m_custom_dlg.
     */
    private void showSelSkinDialog() {
        if(m_custom_dlg != null)
            return;

        String title = getString(R.string.button_skin);
        List<ObjKeyObjectPair> list= getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getList();

        View custom_layout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView  lvw = (ListView)custom_layout.findViewById(R.id.lvw_item);

        lvw.setAdapter(new DlgKeyObjectPairAdapter(SetupActivity.this, list));
        lvw.setOnItemClickListener((parent, view, position, id) -> {
            // m_custom_dlg is set before show, so it is non-null here. The dialog is closed and
            // the guard cleared before the pick is acted on.
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            // The item id is used as the key to look up. An id of -1 gives an error message
            // instead of a selection.
            if (-1 != (int) id) {
                mSelSkin = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getObject((int) id);
                setSkinType();
            } else {
                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        m_custom_dlg = this.createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // OK closes without a pick; clearing the guard lets pickers open again.
                m_custom_dlg = null;
            }

            @Override
            public void onCenterClickListener() {}

            @Override
            public void onCancelClickListener() {}

        }, custom_layout);


        // When createMessageBox returns null, nothing is shown and the guard stays clear.
        if (null != m_custom_dlg)
            m_custom_dlg.show();
    }


    /**
     * Same pattern as the skin picker for the address display type. The choice is applied at once:
     * document, device storage, label, then a toast naming the value.
     */
    private void showSelAddressTypeDialog() {
        if(m_custom_dlg != null)
            return;

        String title = getString(R.string.preference_order_address_type);
        List<ObjKeyStringPair> list= getAppCore().getAppDoc().mDlgSelListAddressType.getList();

        View custom_layout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);

        ListView lvw = (ListView)custom_layout.findViewById(R.id.lvw_item);


        // This adapter takes the app core and a flag as extra arguments, unlike the map picker's
        // adapter.
        lvw.setAdapter(new DlgKeyStringPairAdapter(SetupActivity.this, list, getAppCore(), false));

        lvw.setOnItemClickListener((adapterView, view, i, l) -> {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            if (-1 != (int) l) {
                mSelAddressViewType = getAppCore().getAppDoc().mDlgSelListAddressType.getObject((int) l);
                // The document and device updates go through AppCore.getInstance() rather than
                // getAppCore().
                AppCore.getInstance().getAppDoc().mAddressViewType = mSelAddressViewType.key;
                AppCore.getInstance().getDevice().writeAddressTypeView(mSelAddressViewType.key);
                m_tvw_address_view_type.setText(mSelAddressViewType.value);
                Toast.makeText(getApplicationContext(), "주소 설정이 " +  mSelAddressViewType.value + "로 변경되었습니다.", Toast.LENGTH_LONG).show();
            } else {
                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        m_custom_dlg = this.createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCenterClickListener() {}

            @Override
            public void onCancelClickListener() {}

        }, custom_layout);


        if (null != m_custom_dlg)
            m_custom_dlg.show();
    }

    /**
     * Same pattern for the map type. Here a null lookup result is skipped silently, so nothing is
     * saved or shown.
     */
    private void showSelMapTypeDialog() {
        if(m_custom_dlg != null)
            return;

        String title = getString(R.string.text_setup_map);
        List<ObjKeyStringPair> list= getAppCore().getAppDoc().mDlgSelListMapType.getList();

        View custom_layout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvw = (ListView)custom_layout.findViewById(R.id.lvw_item);

        lvw.setAdapter(new DlgKeyStringPairAdapter(SetupActivity.this, list));
        lvw.setOnItemClickListener((adapterView, view, i, l) -> {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            if (-1 != (int) l) {
                mSelMapType = getAppCore().getAppDoc().mDlgSelListMapType.getObject((int) l);
                if(mSelMapType != null) {
                    getAppCore().getAppDoc().mMapType = mSelMapType.key;
                    getAppCore().getDevice().writeAppMap(mSelMapType.key);
                    m_tvw_map.setText(mSelMapType.value);
                    Toast.makeText(getApplicationContext(), "지도 설정이 " +  mSelMapType.value + "로 변경되었습니다.", Toast.LENGTH_LONG).show();
                }

            } else {
                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        m_custom_dlg = this.createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCenterClickListener() {}

            @Override
            public void onCancelClickListener() {}

        }, custom_layout);


        if (null != m_custom_dlg)
            m_custom_dlg.show();
    }

    /**
     * Order sound picker. The choice is saved to the document and device, then previewed, then
     * shown in the label and a toast.
     */
    private void showSelOrderSoundDialog() {
        if (m_custom_dlg != null)
            return;

        String title = getString(R.string.text_setup_order_sound);
        List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderSound.getList();

        View custom_layout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvw = (ListView) custom_layout.findViewById(R.id.lvw_item);

        lvw.setAdapter(new DlgKeyObjectPairAdapter(SetupActivity.this, list));
        lvw.setOnItemClickListener((adapterView, view, i, l) -> {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            if (-1 != (int) l) {
                mSelOrderSound = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject((int) l);
                AppCore.getInstance().getAppDoc().mOrderSound = mSelOrderSound.key;
                AppCore.getInstance().getDevice().writeOrderSound(mSelOrderSound.key);

                // keys below 4 are sounds, the rest are vibrations of (key - 4) seconds
                if (4 > mSelOrderSound.key) {
                    // Preview for keys 0 to 3, mapped by ordinal to a SOUND_TYPE.
                    getAppCore().playSound(SoundManager.SOUND_TYPE.fromOrdinal(mSelOrderSound.key));
                }
                else {
                    if(null != getAppCore().getAppCurrentActivity()){
                        // Example: key 6 vibrates for (6 - 4) * 1000 = 2000 ms, and key 4 gives 0
                        // ms. The vibration runs only when the app core reports a current
                        // activity.
                        getAppCore().playVibrate((mSelOrderSound.key-4)*1000);
                    }
                }

                m_tvw_order_sound.setText(String.format(getString(R.string.text_setup_sound_selected), mSelOrderSound.value));
                Toast.makeText(getApplicationContext(), "콜 소리가 " + mSelOrderSound.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
            } else {
                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        m_custom_dlg = this.createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onCancelClickListener() {
            }

        }, custom_layout);


        if (null != m_custom_dlg)
            m_custom_dlg.show();
    }

    /**
     * Second sound picker. It shows the same list as the one above but stores the key in
     * mOrderTasaSound and writes it with writeOrderTasaSound.
     */
    private void showSelOrderSoundTasaDialog() {
        if (m_custom_dlg != null)
            return;

        String title = getString(R.string.text_setup_order_sound_t);
        List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderSound.getList();

        View custom_layout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvw = (ListView) custom_layout.findViewById(R.id.lvw_item);

        lvw.setAdapter(new DlgKeyObjectPairAdapter(SetupActivity.this, list));
        lvw.setOnItemClickListener((adapterView, view, i, l) -> {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            if (-1 != (int) l) {
                mSelOrderSoundT = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject((int) l);
                AppCore.getInstance().getAppDoc().mOrderTasaSound = mSelOrderSoundT.key;
                AppCore.getInstance().getDevice().writeOrderTasaSound(mSelOrderSoundT.key);

                // Same split as the other picker: keys 0 to 3 play a sound, higher keys vibrate
                // for (key - 4) seconds.
                if (4 > mSelOrderSoundT.key) {
                    getAppCore().playSound(SoundManager.SOUND_TYPE.fromOrdinal(mSelOrderSoundT.key));
                }
                else {
                    if(null != getAppCore().getAppCurrentActivity()){
                        getAppCore().playVibrate((mSelOrderSoundT.key-4)*1000);
                    }
                }

                m_tvw_order_sound_t.setText(String.format(getString(R.string.text_setup_sound_selected), mSelOrderSoundT.value));
                Toast.makeText(getApplicationContext(), "콜 소리가 " + mSelOrderSoundT.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
            } else {
                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        m_custom_dlg = this.createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onCancelClickListener() {
            }

        }, custom_layout);


        if (null != m_custom_dlg)
            m_custom_dlg.show();
    }

    private void showSelShareOrderColor(int _title, int _dlg_id, int _color) {
        // The dialog id set here is what onColorSelected receives, so it must be one of the
        // DIALOG_STATE constants. The picker opens on the given colour, with presets and an alpha
        // slider.
        ColorPickerDialog.newBuilder()
                .setDialogTitle(_title)
                .setDialogType(1)
                .setAllowPresets(true)
                .setDialogId(_dlg_id)
                .setColor(_color)
                .setShowAlphaSlider(true)
                .show(this);
    }

    /**
     * Routes a parsed HTTP reply by procedure name. A null object is ignored, and procedures not
     * listed here cause no action.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        ProtocolHttpRest resp;

        if (_obj == null) {
            return;
        }
        resp = (ProtocolHttpRest)_obj;

        switch(resp.getProcName()) {
            case COMPAYN_USER_GET_OWN_INFO:
                // The overlay is hidden and then shown again at once by startCompanyDetailActivity
                // for the screen change.
                displayLoading(false);
                startCompanyDetailActivity();
                break;
            case SESSION_TIMEOUT_OBJSAVE:
                onSaveTimeout();
                break;
            case SESSION_TIMEOUT_OBJLOAD:
                onRecvTimeout();
                break;
        }
    }

    /**
     * Hands the own-info record fetched by requestOwnUserInfo to the detail screen. Company id and
     * name go as extras, the record moves to mSelCompanyUser, and mOwnInfo is cleared so it is
     * consumed only once.
     */
    private void startCompanyDetailActivity() {
        this.displayLoading(true);

        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyUserDetailActivity.class);
        ObjCompanyUserList.Item info = getAppCore().getAppDoc().mOwnInfo;

        intent.putExtra("key_company_id", info.company_id);
        intent.putExtra("key_company_name", info.company_name);

        getAppCore().getAppDoc().mSelCompanyUser = info;
        getAppCore().getAppDoc().mOwnInfo = null;

        startActivityWithFadeInOut(intent);
    }

    private void startPasswordSetActivity(){
        this.displayLoading(true);
        // Unlike the detail screen, this one starts directly, with no server request first.
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), PasswordSetActivity.class);
        startActivityWithFadeInOut(intent);
    }

    /**
     * Shows the loading overlay and marks an HTTP wait. The reply arrives as WEB_RECV_JSON with
     * the COMPAYN_USER_GET_OWN_INFO procedure.
     */
    private void requestOwnUserInfo() {
        this.displayLoading(true);
        setWaitHttpRes(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPAYN_USER_GET_OWN_INFO, null, null, null, false, null);
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON: {
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            }
            case WEB_RECV_FAIL: {
                displayLoading(false);
                // A failure hides the overlay and shows the server's body message, but only when
                // that message is non-empty.
                ProtocolHttpRest info = (ProtocolHttpRest) _obj;
                if (!TsUtil.isEmptyString(info.getBodyMsg())) {
                    showMessageBox(info.getBodyMsg(), true);
                }

                break;
            }
            default: {
                // Event kinds this screen does not handle fall through to the base class.
                super.onRecvControllerEvent(_what, _obj);
                break;
            }
        }
    }

    /**
     * Sent from onCreate without the loading overlay; onRecvTimeout handles the reply.
     */
    private void requestLoadTimeout() {
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SESSION_TIMEOUT_OBJLOAD, null, null, null, false, null);
    }

    /**
     * Handles the save reply. With ret_cd 1 the pending value is posted to its LiveData, copied
     * into mLoginInfoHttp and applied with the other timeout unchanged. Any other code shows
     * ret_msg and keeps the pending value. A null result returns after the overlay is hidden.
     */
    private void onSaveTimeout() {
        displayLoading(false);
        setWaitHttpRes(false);

        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

        if (result == null) return;

        if (result.ret_cd != 1) {
            showMessageBox(result.ret_msg);
        } else {
            if (timeout == -1) return;

            switch (timeoutType) {
                case APPLICATION: {
                    applicationTimeout.postValue(timeout);
                    getAppCore().getAppDoc().mLoginInfoHttp.application_timeout = timeout;
                    // postValue is asynchronous, so the other timeout is read with getValue, which
                    // still holds the previously known value.
                    getAppCore().setTimeout(timeout, crmTimeout.getValue());
                    break;
                }
                case CRM: {
                    crmTimeout.postValue(timeout);
                    getAppCore().getAppDoc().mLoginInfoHttp.crm_timeout = timeout;
                    getAppCore().setTimeout(applicationTimeout.getValue(), timeout);
                    break;
                }
                default: return;
            }

            // Clears the pending save only after it has been applied; the default branch above
            // returns before this point.
            timeout = -1;
            timeoutType = null;

            // Called after the new values are set, as in onRecvTimeout.
            getAppCore().resetTimeout(false);
        }
    }

    /**
     * Applies the loaded timeouts: posts both to the LiveData for the label, copies them into
     * mLoginInfoHttp, and passes them to the app core. A null mTimeoutValues leaves everything as
     * it was.
     */
    private void onRecvTimeout() {
        displayLoading(false);
        setWaitHttpRes(false);

        ObjTimeoutValues values = getAppCore().getAppDoc().mTimeoutValues;

        if (values == null) return;

        applicationTimeout.postValue(values.getApplicationTimeout());
        crmTimeout.postValue(values.getCrmTimeout());

        getAppCore().getAppDoc().mLoginInfoHttp.application_timeout = values.getApplicationTimeout();
        getAppCore().getAppDoc().mLoginInfoHttp.crm_timeout = values.getCrmTimeout();

        getAppCore().setTimeout(values.getApplicationTimeout(), values.getCrmTimeout());
        getAppCore().resetTimeout(false);
    }

    /**
     * Records the pending value and type for onSaveTimeout, then sends both timeouts, replacing
     * only the chosen one. Example: APPLICATION with 1800 while crm is 600 sends
     * application_timeout=1800 and crm_timeout=600.
     */
    private void requestSaveTimeout(TimeoutType timeoutType, int timeout) {
        displayLoading(true);
        setWaitHttpRes(true);

        this.timeout = timeout;
        this.timeoutType = timeoutType;

        String[] param = {
                "application_timeout=" + (timeoutType == TimeoutType.APPLICATION ? timeout : applicationTimeout.getValue()),
                "crm_timeout=" + (timeoutType == TimeoutType.CRM ? timeout : crmTimeout.getValue())
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SESSION_TIMEOUT_OBJSAVE, null, param, null, false, null);
    }

    /**
     * Builds the timeout list by type: APPLICATION gets the full list, CRM only pairs with keys up
     * to 3600. The chosen item's id is sent as the new timeout value.
     */
    private void showTimeoutDialog(TimeoutType timeoutType) {

        List<ObjKeyStringPair> list;
        String description;

        switch (timeoutType) {
            case APPLICATION: {
                list = getAppCore().getAppDoc().mDlgSelListTimeoutType.getList();
                description = getString(R.string.application_timeout_description);
                break;
            }
            case CRM: {
                list = new ArrayList<>();
                for (ObjKeyStringPair pair: getAppCore().getAppDoc().mDlgSelListTimeoutType.getList()) {
                    if (pair.key <= 3600) list.add(pair);
                }
                description = getString(R.string.crm_timeout_description);
                break;
            }
            // Any type not handled above opens no dialog.
            default: return;
        }

        View container = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = container.findViewById(R.id.lvw_item);

        listView.setAdapter(new DlgKeyStringPairAdapter(this, list));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Checks for null before dismissing, so a click with no tracked dialog is tolerated.
            if (m_custom_dlg != null && m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            if (-1 != (int) id) {
                requestSaveTimeout(timeoutType, (int)id);
            } else {
                showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        // Assigns the guard directly, with no early return when another picker is already tracked.
        m_custom_dlg = createMessageBox(getString(R.string.auto_timeout_title), description, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCenterClickListener() {}

            @Override
            public void onCancelClickListener() {
                // Cancel also clears the guard here.
                m_custom_dlg = null;
            }

        }, container);
        m_custom_dlg.show();
    }

    /**
     * The two server timeouts this screen can save; each value picks which LiveData and which
     * request field receive the new value.
     */
    private enum TimeoutType { APPLICATION, CRM }
}
