/*
 * Turns a skin name into a skin position from 0 to 15 and maps that position to the themes,
 * colours and drawables that screens use. getLoadSkin runs first and gives 0 for a null or unknown
 * name; the other lookups then take its result. Only positions 7, 12 and 15, and partly 0, get
 * their own resources; other positions share defaults. getFabMainColor and getFabMainOpenedColor
 * return ready ARGB values, while the other getters return resource ids that setButtonTint and
 * setStatusBarColor resolve against a Context.
 */
package melneren.companyuser.mobileapp;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ProjectColor {
    /**
     * Returns a colour resource id: position 0 and the default share md_def_900, so only 7, 12 and
     * 15 differ.
     */
    public static int getBackButtonBackgroundColor(int _pos) {
        switch (_pos) {
            case 0:
                return R.color.md_def_900;
            case 7:
                return R.color.md_def_900_green;
            case 12:
                return R.color.md_def_900_red;
            case 15:
                return R.color.md_def_900_night;
            default:
                return R.color.md_def_900;
        } // end switch (_pos)
    } // public static int getBackButtonBackgroundColor(int _pos)

    /**
     * Unlike the method above, position 0 and the default differ: skin 3 ("brown") gets
     * def_brand_color, while skin 0 gets def_title_color.
     */
    public static int getBackButtonBackgroundTintColor(int _pos) {
        switch (_pos) {
            case 0:
                return R.color.def_title_color;
            case 7:
                return R.color.def_title_color_green;
            case 12:
                return R.color.def_title_color_red;
            case 15:
                return R.color.def_title_color_night;
            default:
                return R.color.def_brand_color;
        } // end switch (_pos)
    } // end public static int getBackButtonBackgroundTintColor(int _pos)

    /**
     * Every position except 15 and 16 gets the same FAB background drawable.
     */
    public static int getFabBackgroundResource(int _pos) {
        switch (_pos) {
            case 15:
                return R.drawable.shape_fab_backgound_night;
            case 16:
                // Returns 0 instead of a drawable id, so callers must check for it before using
                // the value as a resource.
                return 0;
            default:
                return R.drawable.shape_fab_backgound;
        } // end switch (_pos)
    } // end public static int getFabBackgroundResource(int _pos)

    /**
     * Returns ARGB ints, not resource ids, so callers can apply them without resolving them
     * against a Context.
     */
    @ColorInt
    public static int getFabMainColor(int _pos) {
        switch (_pos) {
            case 1:
                return 0xff455ede;
            case 2:
                return 0xff0288d1;
            case 3:
                return 0xff5d4037;
            case 4:
                return 0xff0097a7;
            case 5:
                return 0xffe64a19;
            case 6:
                return 0xff512da8;
            case 7:
                return 0xff0a7e07;
            case 8:
                return 0xff616161;
            case 9:
                return 0xffafb42b;
            case 10:
                return 0xffc2185b;
            case 11:
                return 0xff7b1fa2;
            case 12:
                return 0xffd01716;
            case 13:
                return 0xff5d4037;
            case 14:
                return 0xfffbc02d;
            case 15:
                return 0xff616161;
            // Position 0 and any value outside 1 to 15 fall through to this default colour.
            default:
                return 0xff303f9f;
        } // end switch (_pos)
    } // end public static int getFabMainColor(int _pos)

    /**
     * Same value that getFabMainColor returns for positions 8 and 15.
     */
    @ColorInt
    public static int getFabMainOpenedColor() {
        return 0xff616161;
    } // end public static int getFabMainOpenedColor()

    public static int getLoadSkin(String _color) {
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if(_color == null) return 0;

        switch (_color) {
            case "blue":
                return 1;
            case "lightblue":
                return 2;
            case "brown":
                return 3;
            case "cyan":
                return 4;
            case "deeporange":
                return 5;
            case "deeppurples":
                return 6;
            case "green":
                return 7;
            case "grey":
                return 8;
            case "lime":
                return 9;
            case "pink":
                return 10;
            case "purple":
                return 11;
            case "red":
                return 12;
            case "teal":
                return 13;
            case "yellow":
                return 14;
            case "night":
                return 15;
            default:
                return 0;
        } // end switch (_color)
    } // end public static int getLoadSkin(String _color)

    /**
     * Returns a style resource id for the activity theme; positions other than 7, 12 and 15 get
     * AppTheme.
     */
    public static int getTheme(int _pos) {
        switch (_pos) {
            case 7:
                return R.style.AppTheme_green;
            case 12:
                return R.style.AppTheme_red;
            case 15:
                return R.style.AppTheme_night;
            default:
                return R.style.AppTheme;
        } // end switch (_pos)
    } // public static int getTheme(int _pos)

    @SuppressLint("RestrictedApi")
    public static void setButtonTint(Context context, AppCompatImageView button, int tint) {
        // The tint argument is a skin position, not a colour; it goes through
        // getBackButtonBackgroundTintColor and is resolved to a ColorStateList.
        ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(context, getBackButtonBackgroundTintColor(tint)));
    } // end public static void setButtonTint(Context context, AppCompatImageView button, int tint)

    public static void setStatusBarColor(BaseActivity _activity, int _pos) {
        // Preset so that positions not matched below, for example 3, keep md_def_700.
        int color = R.color.md_def_700;
        switch (_pos) {
            case 0:
                color = R.color.md_def_700;
                break;
            case 7:
                color = R.color.md_def_700_green;
                break;
            case 12:
                color = R.color.md_def_700_red;
                break;
            case 15:
                color = R.color.md_def_700_night;
                break;
        } // end switch (_pos)
        // setStatusBarColor needs a colour value, so the resource id is resolved with
        // ContextCompat.getColor first.
        _activity.getWindow().setStatusBarColor(ContextCompat.getColor(_activity, color));
    } // end public static void setStatusBarColor(BaseActivity _activity, int _pos)
}
