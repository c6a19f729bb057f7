package melneren.companyuser.mobileapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import melneren.companyuser.mobileapp.tsutility.TsUtil;

/**
 * Reads and writes settings in the default SharedPreferences. Every key starts with m_package_name
 * and every number is stored as a decimal string. Renaming the prefix or a key suffix leaves
 * earlier saved values unreachable.
 */
public class ProjectDevice {
    private Context m_context = null;
    private String m_package_name = "HeroDvCompanyUser";
    private String m_menu_version = "0.0.0.1";

    /**
     * With a null context, every read returns its default and every write is skipped.
     */
    public ProjectDevice(Context _context) {
        init(_context);
    } // end public ProjectDevice(Context _context)

    /**
     * A missing key, or no context, reads as true.
     */
    private boolean readBoolean(String _key) {
        if(m_context != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(m_context);
            return sp.getBoolean(_key, true);
        } else {
            return true;
        } // end if(m_context != null)
    } // end private boolean readBoolean(String _key)

    /**
     * A missing key, or no context, reads as "".
     */
    private String readString(String _key) {
        if(m_context != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(m_context);
            String retStr = sp.getString(_key, "");
            return retStr;
        } else {
            return "";
        } // end if(m_context != null)
    } // end private String readString(String _key)

    /**
     * commit() writes synchronously and blocks the calling thread. Its own result is ignored, so
     * true only means a context was present.
     */
    private boolean writeBoolean(String _key, boolean _value) {
        if(m_context != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(m_context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(_key, _value);
            editor.commit();
            return true;
        } else {
            return false;
        } // end if(m_context != null)
    } // end private boolean writeBoolean(String _key, boolean _value)


    /**
     * Same contract as writeBoolean: synchronous commit, and true only reflects that a context was
     * present.
     */
    private boolean writeString(String _key, String _value) {
        if(m_context != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(m_context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(_key, _value);
            editor.commit();
            return true;
        } else {
            return false;
        } // end if(m_context != null)
    } // end private boolean writeString(String _key, String _value)

    public int readAddressTypeView() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"AddressTypeView"));
        return retVal;
    } // end public int readAddressTypeView()

    public int readAppMap() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"AppMapVer"));
        // A read of 0 is reported as 1, so this method never returns 0.
        if(retVal == 0)
        {
            retVal = 1;
        } else {
            retVal = TsUtil.intFromString(readString(m_package_name+"AppMapVer"));
        } // end if(retVal == 0)
        return retVal;
    } // end public int readAppMap()

    public int readAppSkin() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"Skin"));
        return retVal;
    } // end public int readAppSkin()

    public int readArvTextSize() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"ArvTextSize"));
        return retVal;
    } // end public int readArvTextSize()

    public int readBaechaTextSize() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"BaechaTextSize"));
        return retVal;
    } // end public int readBaechaTextSize()

    public int readDetailTextSize() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"DetailTextSize"));
        return retVal;
    } // end public int readDetailTextSize()

    public int readDptTextSize() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"DptTextSize"));
        return retVal;
    } // end public int readDptTextSize()

    /**
     * Only the exact string "1" counts as agreed. A missing key reads as "" and gives false.
     */
    public boolean readMemberTermAgree() {
        String str = readString(m_package_name + "TermAgree");
        boolean retVal = false;
        if(str != null && "1".equals(str)){
            retVal = true;
        } // end if(str != null && "1".equals(str))

        return retVal;
    } // end public boolean readMemberTermAgree()

    public int readOrderOption() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"OrderOption"));

        return retVal;
    } // end public int readOrderOption()

    public int readOrderSorting() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"OrderSorting"));
        return retVal;
    } // end public int readOrderSorting()

    public int readOrderSound() {
        int retVal = TsUtil.intFromString(readString(m_package_name + "OrderSound"));
        return retVal;
    } // end public int readOrderSound()

    /**
     * There is one key per state; for example, state 3 uses "HeroDvCompanyUserOrderStateColor3".
     */
    public int readOrderStateColor(int _state) {
        int retVal = TsUtil.intFromString(readString(m_package_name + "OrderStateColor" + _state));

        return retVal;
    } // end public int readOrderStateColor(int _state)

    public int readOrderTasaSound() {
        int retVal = TsUtil.intFromString(readString(m_package_name + "OrderTasaSound"));
        return retVal;
    } // end public int readOrderTasaSound()

    public int readQuickMenu() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"QuickMenu"+m_menu_version));
        return retVal;
    } // end public int readQuickMenu()

    public int readShareOrderColor() {
        int retVal =  TsUtil.intFromString(readString(m_package_name + "ShareOrderColor"));

        return retVal;    
    } // end public int readShareOrderColor()

    public int readTextSize() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"TextSize"));
        return retVal;
    } // end public int readTextSize()

    public int readUpdateAlarmMessage() {
        int retVal = TsUtil.intFromString(readString(m_package_name + "UpdateAlarmMessage"));
        return retVal;
    } // end public int readUpdateAlarmMessage()

    public int readWhiteListGone() {
        int retVal = TsUtil.intFromString(readString(m_package_name+"WhiteListGone"));
        return retVal;
    } // end public int readWhiteListGone()

    private void init(Context _context) {
        m_context = _context;
    } // end private void init(Context _context)

    public void writeAddressTypeView(int _type) {
        writeString(m_package_name + "AddressTypeView", String.valueOf(_type));
    } // end public void writeAddressTypeView(int _type)

    public void writeAppMap(int _map) {
        writeString(m_package_name + "AppMapVer", String.valueOf(_map));
    } // end public void writeAppMap(int _map)

    public void writeAppSkin(int _skin) {
        writeString(m_package_name + "Skin", String.valueOf(_skin));
    } // end public void writeAppSkin(int _skin)

    public void writeArvTextSize(int _text_size) {
        writeString(m_package_name + "ArvTextSize", String.valueOf(_text_size));
    } // end public void writeArvTextSize(int _text_size)

    public void writeBaechaTextSize(int _text_size) {
        writeString(m_package_name + "BaechaTextSize", String.valueOf(_text_size));
    } // end public void writeBaechaTextSize(int _text_size)

    public void writeDetailTextSize(int _text_size) {
        writeString(m_package_name + "DetailTextSize", String.valueOf(_text_size));
    } // end public void writeDetailTextSize(int _text_size)

    public void writeDptTextSize(int _text_size) {
        writeString(m_package_name + "DptTextSize", String.valueOf(_text_size));
    } // end public void writeDptTextSize(int _text_size)

    /**
     * Stored as "1" or "0" to match the exact "1" check in readMemberTermAgree.
     */
    public void writeMemberTermAgree(boolean _is_agree){
        writeString(m_package_name + "TermAgree",(_is_agree?"1":"0"));
    } // end public void writeMemberTermAgree(boolean _is_agree)

    public void writeOrderOption(int _option) {
        writeString(m_package_name + "OrderOption", String.valueOf(_option));
    } // end public void writeOrderOption(int _option)

    public void writeOrderSorting(int _sort) {
        writeString(m_package_name + "OrderSorting", String.valueOf(_sort));
    } // end public void writeOrderSorting(int _sort)

    public void writeOrderSound(int _sound) {
        writeString((m_package_name + "OrderSound"), String.valueOf(_sound));
    } // end public void writeOrderSound(int _sound)

    /**
     * Arguments are color then state, but the key is built from the state and the stored value
     * from the color.
     */
    public void writeOrderStateColor(int _color, int _state) {
        writeString((m_package_name + "OrderStateColor" + _state), String.valueOf(_color));
    } // end public void writeOrderStateColor(int _color, int _state)

    public void writeOrderTasaSound(int _sound) {
        writeString((m_package_name + "OrderTasaSound"), String.valueOf(_sound));
    } // end public void writeOrderTasaSound(int _sound)

    public void writeQuickMenu(int _option) {
        writeString(m_package_name + "QuickMenu" + m_menu_version, String.valueOf(_option));
    } // end public void writeQuickMenu(int _option)

    public void writeShareOrderColor(int _color) {
        writeString(m_package_name + "ShareOrderColor", String.valueOf(_color));
    } // end public void writeShareOrderColor(int _color)

    public void writeTextSize(int _text_size) {
        writeString((m_package_name + "TextSize"), String.valueOf(_text_size));
    } // end public void writeTextSize(int _text_size)

    public void writeUpdateAlarmMessage(int _is_read) {
        writeString(m_package_name + "UpdateAlarmMessage", String.valueOf(_is_read));
    } // end public void writeUpdateAlarmMessage(int _is_read)

    public void writeWhiteListGone(int _text_size) {
        writeString((m_package_name + "WhiteListGone"), String.valueOf(_text_size));
    } // end public void writeWhiteListGone(int _text_size)
} // end public class ProjectDevice
