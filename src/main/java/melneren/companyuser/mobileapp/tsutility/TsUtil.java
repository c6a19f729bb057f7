/*
 * Static helpers shared across the app, with no instance state. They compute fingerprints of the
 * installed package: an MD5 of the APK file and a SHA-256 of the signing certificate. They read
 * device identity and phone data behind runtime permission checks, and format phone numbers,
 * business numbers, money, distances, dates and addresses for display. They also convert between
 * micro-degree integers and coordinate doubles, and pack and unpack little-endian values in byte
 * buffers, where a one-element int array is a cursor that each call moves forward. Writer and
 * reader calls must run in the same order over the same buffer. getDeviceUUID keeps its result in
 * a private preferences file.
 */
package melneren.companyuser.mobileapp.tsutility;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.APIError;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.service.BackgroundService;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;
import melneren.companyuser.mobileapp.ui.map.DriverControlInaviMapActivity;
import melneren.companyuser.mobileapp.ui.map.DriverControlKakaoV2MapActivity;
import melneren.companyuser.mobileapp.ui.map.DriverControlNaverMapActivity;
import melneren.companyuser.mobileapp.ui.map.InaviMapViewActivity;
import melneren.companyuser.mobileapp.ui.map.KakaoV2MapViewActivity;
import melneren.companyuser.mobileapp.ui.map.NaverMapViewActivity;

/**
 * Every member is static, so callers use the class name directly; nothing here keeps state between
 * calls apart from the preferences written by getDeviceUUID.
 */
public class TsUtil {
    /**
     * Scale factor that getComparePositionRange multiplies degree differences by, so its
     * flat-plane distance uses the same units as the integer it returns.
     */
    public static final double       EQUATOR                      = 111317.0997;
    /**
     * Value used only in the degree-to-radian step of getComparePositionRange.
     */
    public static final double       PI                           = 3.1415926538979;

    /**
     * Hashes the installed APK file itself (the path comes from applicationInfo.sourceDir), so the
     * result changes whenever any byte of the package changes. Returns an empty string on every
     * handled failure, so callers cannot tell a failure from a real value except by checking for
     * empty.
     */
    public static String appPackageHashCheck(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String apkPath = info.applicationInfo.sourceDir;

            FileInputStream fis = new FileInputStream(apkPath);
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();

            // Streams the file in 2048-byte chunks so the whole APK never sits in memory; read
            // returns -1 at end of file and count limits each update to the bytes actually read.
            byte[] buffer = new byte[2048];
            int count;
            while((count = fis.read(buffer)) != -1) {
                md.update(buffer,0, count);
            }

            byte[] digest = md.digest();

            StringBuffer hashCode = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces a three-digit hex string, and substring(1) drops the leading
                // 1, giving two zero-padded digits per byte: byte 0x0a becomes 266, which is
                // "10a", then "0a". The result is 32 lowercase hex characters.
                hashCode.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }

            return hashCode.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Digests only the first certificate in the signatures array with SHA-256 and returns it as
     * Base64. Base64.DEFAULT inserts line breaks and ends the text with a newline, which any
     * comparison of this value has to account for.
     */
    public static String appPackageSignCheck(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(cert);
            return Base64.encodeToString(md.digest(), Base64.DEFAULT);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Both ints are read as yyyyMMdd text. The result is true when the absolute whole-day gap is
     * at most day, so the limit is inclusive. For example, dates four days apart give true for day
     * 4 and false for day 3. An input that fails to parse gives false.
     */
    public static boolean checkDiffByDay(int date1, int date2, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        long ret = 0;
        Date v_date1 = null;
        Date v_date2 = null;
        try {
            v_date1 = format.parse(String.valueOf(date1));
            v_date2 = format.parse(String.valueOf(date2));
            // The millisecond difference is divided by 86,400,000 and truncated toward zero before
            // abs is applied.
            ret = Math.abs((v_date1.getTime() - v_date2.getTime()) / (24 * 60 * 60 * 1000));

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if(ret > day) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes hyphens, turns spaces into nothing and checks that exactly 13 characters remain; for
     * example "123456-1234567" passes. The characters themselves are not checked to be digits.
     */
    public static boolean checkIsSocialNumOK(String input) {
        String temp = input.replace("-", " ");
        temp = temp.replace(" ", "");

        if (temp != null) {
            if (temp.length() == 13) {
                return true;
            }
        }

        return false;
    }


    /**
     * Returns true only when every requested permission is already granted. Otherwise it asks the
     * system for just the missing ones and returns false; the answer arrives later in the
     * activity's permission-result callback tagged with _callback_id. A null activity also gives
     * false, with no request made.
     */
    public static boolean checkRequestPermissions(BaseActivity _context, int _callback_id, String... _permissions) {
        if (_context == null) {
            return false;
        }

        List<String> permission_list = new ArrayList<>();

        for (int i = 0; i < _permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(_context, _permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permission_list.add(_permissions[i]);
            }
        }

        if (permission_list.isEmpty() == true) {
            return true;
        } else {
            // This logs every permission passed in, not only the missing ones that are about to be
            // requested.
            for (String permission : _permissions) {
                Log.d("tsdebug", "request permission : " + permission);
            }

            ActivityCompat.requestPermissions(_context, permission_list.toArray(new String[0]), _callback_id);
        }
        return false;
    }

    /**
     * Reads the number from its most significant digit. Each nonzero digit gets its digit word
     * plus a place unit for its position within a group of four (ones, tens, hundreds, thousands).
     * Every fourth position from the right adds the group unit for that block. Zero digits add
     * nothing except at group boundaries. For example, "305": i=2 gives the word for 3 plus the
     * hundreds unit, i=1 adds nothing, and i=0 gives the word for 5 plus the empty ones and group
     * units.
     */
    public static String convertHangul(String input) {
        final String unit[] = {"", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구"};
        final String fourth[] = {"", "십", "백", "천"};
        final String fifth[] = {"", "만", "억", "조", "경"};

        StringBuffer buffer = new StringBuffer();
        int k = 0;
        int length = input.length();

        for (int i = length - 1; i >= 0; i--) {
            // k is the 1-based index from the left while i counts positions from the right, so i %
            // 4 picks the place unit and i / 4 picks the group unit.
            k = length - i;
            buffer.append(unit[Integer.parseInt(input.substring(k - 1, k))]);

            if(Integer.parseInt(input.substring(k - 1, k)) > 0) {
                buffer.append(fourth[i % 4]);
            }

            if(i % 4 == 0)	{
                buffer.append(fifth[i / 4]);
            }
        }

        return buffer.toString();
    }

    /**
     * Reads eight bytes starting at offset, least significant byte first, into raw long bits, then
     * reinterprets them as a double. This matches the byte order written by setByteWithDouble.
     * Masking with 0xFF stops a negative byte's sign extension from spreading into the higher
     * bits.
     */
    public static double doubleFromByte(byte[] b, int offset) {
        long l = 0;
        for (int i = 0; i < 8; i++) {
            l |= ((long) b[(offset + i)] & 0xFF) << (8 * i);
        }

        return Double.longBitsToDouble(l);
    }

    /**
     * Formats exactly ten characters as 3-2-5, for example "1234567890" becomes "123-45-67890".
     * Any other length is returned unchanged, and null becomes an empty string.
     */
    public static String formatBizNum(String _biz_num) {
        if (_biz_num == null) {
            return "";
        }
        if (_biz_num.length() != 10) {
            return _biz_num;
        }
        return _biz_num.substring(0, 3) + "-" + _biz_num.substring(3, 5) + "-" + _biz_num.substring(5, 10);
    }

    /**
     * -1 is a sentinel meaning no distance and gives an empty string. Values of 1000 or more
     * become kilometres with two decimals, for example 1234 gives "1.23km". Smaller values stay in
     * metres, for example 850 gives "850m". String.format uses the default locale, so the decimal
     * mark can differ.
     */
    public static String formatDistance(int _distance) {
        if (-1 == (float) _distance) {
            return "";
        } else if (1000 <= (float) _distance) {
            return String.format("%.2f", (float) ((float) _distance / 1000.0)) + "km";
        } else {
            return String.valueOf(_distance) + "m";
        }
    }

    /**
     * Builds today's date as a yyyyMMdd integer. Calendar.MONTH is zero-based, hence the +1; for
     * example, year Y, month index 2 and day 7 give Y*10000 + 307.
     */
    public static int formatIntDate() {
        Calendar cal = Calendar.getInstance();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        return (year * 10000) + ((month + 1) * 100) + day;
    }

    /**
     * Groups digits by the default locale, for example 1234567 gives "1,234,567" in an English
     * locale. A long has no fraction part, so the three-digit fraction limit has no effect here.
     */
    public static String formatMoney(long _money) {
        NumberFormat number_format = NumberFormat.getNumberInstance();
        number_format.setMaximumFractionDigits(3);
        return number_format.format(_money);
    }

    /**
     * Strips hyphens and spaces, then inserts hyphens according to the prefix and length. Lengths
     * 9 to 12 give area or carrier-prefix formats, lengths 5 to 8 give a short two-part format,
     * and anything else gives an empty string.
     */
    public static String formatTelNo(String _tel_num) {
        if (_tel_num == null) {
            return "";
        }

        String num = "";

        if (isEmptyString(_tel_num) == true) {
            return "";
        }

        num = _tel_num.replace("-", "");
        num = num.replace(" ", "");

        int length = num.length();

        // The branches below build a string whose last four characters are the last four digits.
        // The two lines after them then rebuild it with a hyphen before those four. For example,
        // "0212345678" first becomes "02-12345678", then "02-1234-5678". "01012345678" becomes
        // "010-12345678", then "010-1234-5678".
        if (length < 13 && length > 8) {
            StringBuilder retval = new StringBuilder();

            if (num.substring(0, 2).equalsIgnoreCase("02")) { // 02
                retval.append(num.substring(0, 2));
                retval.append("-");
                retval.append(num.substring(2, length));
            } else if (num.substring(0, 3).equalsIgnoreCase("050")) { // 050
                // A "050" prefix keeps four leading characters, so "050512345678" ends up as
                // "0505-1234-5678".
                retval.append(num.substring(0, 4));
                retval.append("-");
                retval.append(num.substring(4, length));
            } else {
                retval.append(num.substring(0, 3)); // 앞 3자리
                retval.append("-");
                if (length == 10)
                    retval.append(num.substring(3, 6));
                else
                    retval.append(num.substring(3, 7));
                retval.append(num.substring(length - 4, length)); // 뒤 4자리
            }

            String tmp_tel_no = retval.toString().substring(0, retval.toString().length() - 4);
            retval = new StringBuilder(tmp_tel_no + "-" + num.substring(length - 4, length));

            return retval.toString();
        } else if (length <= 8 && length > 4) {
            StringBuilder retval = new StringBuilder();
            if (length == 7)
                retval.append(num.substring(0, 3));
            else
                retval.append(num.substring(0, 4));

            retval.append("-");
            retval.append(num.substring(length - 4, length));

            return retval.toString();
        }

        return "";
    }

    /**
     * Adjusts the requested display type to the address parts that actually exist. Type 0 needs a
     * dong value and falls back to 1 without it. Type 1 needs addr2 and falls back to 0 without
     * it. Type 2 falls back to 1 without dong, else to 0 without addr2. When both are blank the
     * result is always 3, whatever the input type. Unlisted types pass through unless both are
     * blank.
     */
    public static int getAddressTypeVisibleOperator(int _address_type, String _place_dong, String _place_addr2) {
        switch (_address_type) {
            case 0:
                if (isEmptyString(_place_dong)) {
                    _address_type = 1;
                }
                break;
            case 1:
                if (isEmptyString(_place_addr2)) {
                    _address_type = 0;
                }
                break;
            case 2:
                if (isEmptyString(_place_dong)) {
                    _address_type = 1;
                } else if (isEmptyString(_place_addr2)) {
                    _address_type = 0;
                }
                break;
        }

        if (isEmptyString(_place_dong)
                && isEmptyString(_place_addr2)) {
            _address_type = 3;
        }
        return _address_type;
    }

    /**
     * Decodes with Base64.DEFAULT and turns the bytes into a string using the platform default
     * charset. Null or empty input gives an empty string rather than an exception.
     */
    public static String getBase64decode(String strBase64) {
        if (strBase64 == null || strBase64.length() == 0) {
            return "";
        }

        return new String(Base64.decode(strBase64, Base64.DEFAULT));
    }

    public static String getBase64encode(String strEncoding) {
        if (strEncoding == null || strEncoding.length() == 0) {
            return "";
        }

        // Base64.DEFAULT wraps output at 76 characters and ends with a newline; the replaces below
        // remove those breaks so the result is a single line.
        String encodeVal = Base64.encodeToString(strEncoding.getBytes(), Base64.DEFAULT);

        encodeVal = encodeVal.replace(" ", "");
        encodeVal = encodeVal.replace("\n", "");
        return encodeVal;
    }

    /**
     * Uses a flat-plane approximation: x values are treated as longitudes and y values as
     * latitudes. The x difference is shrunk by the cosine of the first point's latitude, then both
     * differences are scaled by EQUATOR and combined with Pythagoras. For example, points
     * differing only by 0.001 in y give about 111. The fractional part is truncated by the int
     * cast.
     */
    public static int getComparePositionRange(double xx1, double yy1, double xx2, double yy2) {
        double dx = xx2 - xx1;
        double dy = yy2 - yy1;

        dx *= (float) (Math.cos((yy1 * PI) / 180.0) * EQUATOR);
        dy *= EQUATOR;

        float dist = (float) Math.sqrt(dx * dx + dy * dy);

        return (int) dist;
    }

    /**
     * Zero-pads month and day to two digits without any range check; for example (Y, 5, 7) gives
     * "Y-05-07".
     */
    public static String getDateFormat(int _year, int _month, int _day) {
        return String.format("%d-%02d-%02d", _year, _month, _day);
    }

    /**
     * Concatenates the device ID and the SIM serial number. Without READ_PHONE_STATE it returns an
     * empty string. If either getter returns null, StringBuilder writes the text "null" in its
     * place.
     */
    public static String getDeviceAuthCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        StringBuilder deviceUniqueIdentifier = new StringBuilder();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String did = telephonyManager.getDeviceId();
        String sim = telephonyManager.getSimSerialNumber();

        deviceUniqueIdentifier.append(did);
        deviceUniqueIdentifier.append(sim);

        return deviceUniqueIdentifier.toString();
    }

    /**
     * Needs READ_SMS on every version, plus READ_PHONE_STATE up to Android 10 (Q) or
     * READ_PHONE_NUMBERS after it; any missing permission gives an empty string. Exceptions from
     * the telephony call are swallowed, leaving the empty default.
     */
    public static String getDevicePhoneNumber(Context _context) {
        TelephonyManager tManager = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
        String phone_number = "";

        try {
            if(ContextCompat.checkSelfPermission(_context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                return phone_number;
            }

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(_context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return phone_number;
                }
            } else {
                if (ContextCompat.checkSelfPermission(_context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
                    return phone_number;
                }
            }

            phone_number = tManager.getLine1Number();

        } catch (Exception e) {
        }

        String retNumber = "";

        if (phone_number != null) {
            // Turns the international prefix into a leading 0, for example "+821012345678" becomes
            // "01012345678". A null line number gives an empty string.
            retNumber = phone_number.replace("+82", "0");
        }

        return retNumber;
    }

    public static String getDevicePhoneModel() {
        return Build.MODEL;
    }

    /**
     * Returns a UUID that stays stable for the install. The first successful call derives it and
     * stores it under key_device_uuid, and later calls read it back without touching device IDs.
     * The derivation order is a name-based UUID from ANDROID_ID, then one from the telephony
     * device ID, then a random UUID. It returns null, and stores nothing, only when the fallback
     * path needs READ_PHONE_STATE and it is not granted.
     */
    public static UUID getDeviceUUID(Context context) {
        UUID uuid = null;

        final SharedPreferences prefs = context.getSharedPreferences("herodv.melneren.companyuser.mobileapp", 0);
        final String id = prefs.getString(context.getString(R.string.key_device_uuid), null);

        if (id != null) {
            uuid = UUID.fromString(id);
        } else {
            final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            try {
                // One specific ANDROID_ID value is skipped and handled by the fallback path
                // instead of being used as the UUID source.
                if (!"9774d56d682e549c".equals(androidId)) {
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

                    uuid = (deviceId != null) ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }

            // commit writes synchronously, so the stored ID is on disk before this call returns.
            prefs.edit().putString(context.getString(R.string.key_device_uuid), uuid.toString()).commit();
        }

        return uuid;
    }

    /**
     * Parses both values as yyyyMMdd and returns the signed difference date1 minus date2 in whole
     * days, truncated toward zero. For example, date1 three days after date2 gives 3, and the
     * reverse order gives -3.
     */
    public static long getDiffByDay(long date1, long date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date v_date1 = null;
        Date v_date2 = null;
        try {
            v_date1 = format.parse(String.valueOf(date1));
            v_date2 = format.parse(String.valueOf(date2));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (v_date1.getTime() - v_date2.getTime()) / (24 * 60 * 60 * 1000);
    }

    /**
     * Stored ints are micro-degree offsets from a base of 33 degrees; for example 4500000 becomes
     * 4.5 + 33 = 37.5. getCryptLat performs the inverse step.
     */
    public static double getGeoLat(int _place_y) {
        return Double.parseDouble(String.valueOf(_place_y / 1000000.0 + 33.0));
    }

    /**
     * The same scheme with a base of 125 degrees; getCryptLng performs the inverse step.
     */
    public static double getGeoLng(int _place_x) {
        return Double.parseDouble(String.valueOf(_place_x / 1000000.0 + 125.0));
    }

    /**
     * Truncates toward zero, so precision below one millionth of a degree is lost. Values far from
     * the base can overflow int.
     */
    public static int getCryptLat(double _place_lat) {
        return (int) ((_place_lat - 33.0) * 1000000.0);
    }

    public static int getCryptLng(double _place_lng) {
        return (int) ((_place_lng - 125.0) * 1000000.0);
    }

    /**
     * Epoch seconds as an int, which holds values only up to 2^31 - 1.
     */
    public static int getCurrentTimeStampSecond() {
        return (int)(System.currentTimeMillis() / 1000L);
    }

    /**
     * Delegates to Location.distanceBetween, whose first result slot is the distance in metres,
     * and truncates it. Returns -1 if the call throws, matching the sentinel that formatDistance
     * turns into an empty string.
     */
    public static int getDistance(double startLat, double startLng, double endLat, double endLng) {
        try {
            float[] results = new float[3];
            Location.distanceBetween(startLat, startLng, endLat, endLng, results);
            return (int) results[0];
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * The file name and master key alias must stay the same across releases, or existing stored
     * values can no longer be read. Key names are encrypted with deterministic AES256-SIV so
     * lookups by the same name still work, and values use AES256-GCM. The master key lives in the
     * Android Keystore.
     */
    public static SharedPreferences getEncryptedSharedPreferences(Context context) throws GeneralSecurityException, IOException {
        // 아래와 같이 EncryptedSharedPreferences 를 생성한다.

        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

        return EncryptedSharedPreferences.create(
                "melneren_secret_shared_prefs_file",
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    /**
     * Tests the flags in order, so when both bits are set the package-ready icon wins. Returns 0
     * when neither bit is set, so callers must treat 0 as no icon.
     */
    public static int getExtraFlagImage(int _extra_flag) {
        if ((_extra_flag & ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY) > 0) {
            return R.drawable.ic_food_ready;
        } else if ((_extra_flag & ObjOrder.EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA) > 0) {
            return R.drawable.ic_food_after;
        }

        return 0;
    }

    /**
     * Starts from the base address and swaps in the dong value when it is not blank. Type 1 then
     * replaces the result with addr2 if present. Type 2 appends " / " plus addr2 if present. Any
     * other type keeps the dong-or-base value.
     */
    public static String getLocateAddress(int address_type, String _place_addr, String _place_dong, String _place_addr2) {
        String addr = _place_addr;

        if (!isEmptyString(_place_dong)) {
            addr = _place_dong;
        }

        switch (address_type) {
            case 1:
                if (!isEmptyString(_place_addr2)) {
                    addr = _place_addr2;
                }
                break;
            case 2:
                if (!isEmptyString(_place_addr2)) {
                    addr += " / " + _place_addr2;
                }
                break;
            default:
                break;
        }

        return addr;
    }

    /**
     * Maps the map-type setting 1, 2 or 3 to one of three map view activities. Any other value
     * gives null, which callers must handle before building an Intent.
     */
    public static Class getMapClass(int _nType) {
        switch (_nType) {
            case 1:
                return NaverMapViewActivity.class;

            case 2:
                return KakaoV2MapViewActivity.class;

            case 3:
                return InaviMapViewActivity.class;

            default:
                return null;
        }
    }

    /**
     * The same three type numbers, mapped to the driver-control map activities; unknown types give
     * null.
     */
    public static Class getMapDriverControlClass(int _nType) {
        switch (_nType) {
            case 1:
                return DriverControlNaverMapActivity.class;

            case 2:
                return DriverControlKakaoV2MapActivity.class;

            case 3:
                return DriverControlInaviMapActivity.class;

            default:
                return null;
        }
    }

    public static String getNotNullString(String _str) {
        return (_str == null) ? "" : _str;
    }

    /**
     * Position n from 0 to 10 maps to bit 1 << n, for example 3 gives 0x08 and 10 gives 0x400. Any
     * other position gives 0, which sets no bit when ORed into a mask.
     */
    public static int getQuickMenuFlag(int _pos) {
        switch (_pos) {
            case 0:
                return 0x01;
            case 1:
                return 0x02;
            case 2:
                return 0x04;
            case 3:
                return 0x08;
            case 4:
                return 0x10;
            case 5:
                return 0x20;
            case 6:
                return 0x40;
            case 7:
                return 0x80;
            case 8:
                return 0x100;
            case 9:
                return 0x200;
            case 10:
                return 0x400;
            default:
                return 0x00;
        }
    }

    /**
     * Formats epoch milliseconds as month/day and 24-hour time in the default time zone.
     */
    public static String getReservationDateTime(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns epoch milliseconds, not seconds, for the current moment moved one month ahead.
     * Calendar is lenient by default, so month 12 rolls into January of the next year.
     */
    public static long getTimeSecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats epoch milliseconds as 24-hour hours and minutes in the default time zone.
     */
    public static String getTimeStampToDateTime(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    /**
     * Epoch seconds at local midnight today. set(year, month, day, 0, 0, 0) leaves the millisecond
     * field unchanged, but the division by 1000 drops it.
     */
    public static int getTodayStartTimeStampSecond() {
        Calendar cal = Calendar.getInstance();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        cal.set(year, month, day, 0, 0, 0);

        return (int)(cal.getTimeInMillis() / 1000L);
    }

    /**
     * Decodes form-style URL encoding as UTF-8, so "+" becomes a space. Null, empty input, or a
     * failure gives an empty string.
     */
    public static String getURLDecode(String strEncoding) {
        if (strEncoding == null || strEncoding.length() == 0) {
            return "";
        }

        try {
            return URLDecoder.decode(strEncoding, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Form-style UTF-8 encoding, so a space becomes "+" rather than "%20". Null or empty input
     * gives an empty string.
     */
    public static String getURLEncode(String strEncoding) {
        if (strEncoding == null || strEncoding.length() == 0) {
            return "";
        }

        try {
            return URLEncoder.encode(strEncoding, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reads the deprecated int versionCode of this app's own package, returning 0 if the package
     * cannot be found.
     */
    public static int getVersionCode(Context _context) {
        String pkgName = _context.getApplicationInfo().packageName;

        try {
            PackageInfo info = _context.getPackageManager().getPackageInfo(pkgName, 0);
            return info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
        }

        return 0;
    }

    /**
     * Returns the versionName of this app's own package, or an empty string if the package cannot
     * be found.
     */
    public static String getVersionName(Context _context) {
        String pkgName = _context.getApplicationInfo().packageName;

        try {
            PackageInfo info = _context.getPackageManager().getPackageInfo(pkgName, 0);
            return info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }

    /**
     * Reads four bytes at a fixed offset, least significant byte first. Each byte is sign-extended
     * to int before shifting, so the mask after each shift keeps only that byte's eight bits. For
     * example, bytes 01 02 00 00 give 0x0201, which is 513.
     */
    public static int intFromByte(byte[] b, int offset) {
        int l = 0;
        l |= (b[offset + 0] & 0xFF);
        l |= (b[offset + 1] << 8 & 0xFF00);
        l |= (b[offset + 2] << 16 & 0xFF0000);
        l |= (b[offset + 3] << 24 & 0xFF000000);
        return l;
    }

    /**
     * A null argument, or a first string that is empty or only whitespace, gives false even when
     * the second string is empty.
     */
    public static boolean isContainsString(String _str1, String _str2) {
        if (_str1 == null || _str2 == null) {
            return false;
        }

        if (_str1.length() == 0 || _str1.trim().length() == 0) {
            return false;
        }

        return _str1.contains(_str2);
    }

    /**
     * Null, empty and whitespace-only strings all count as empty; many other helpers here rely on
     * this to treat blank text as absent.
     */
    public static boolean isEmptyString(String _str) {
        if (_str == null) {
            return true;
        } else {
            if (_str.length() == 0) {
                return true;
            } else if (_str.trim().length() == 0) {
                return true;
            }

            return false;
        }
    }

    /**
     * ':' is the character right after '9', so the check accepts exactly '0' to '9'. Empty text
     * gives false, and null throws.
     */
    public static boolean isEndStringNumber(String strText) {
        if (strText.length() > 0) {
            char charLastWord = strText.substring(strText.length() - 1, strText.length()).charAt(0);
            if (charLastWord >= '0' && charLastWord < ':') {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the build fingerprint, model, manufacturer, brand, device and product strings
     * against known emulator markers. A true result is a strong sign of an emulator, but false
     * does not prove a real device.
     */
    public static boolean isEmulator() {
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String PRODUCT = Build.PRODUCT;

        String FINGERPRINT = Build.FINGERPRINT;
        String MODEL = Build.MODEL;
        String MANUFACTURER = Build.MANUFACTURER;

        if (FINGERPRINT.startsWith("generic")
                || FINGERPRINT.startsWith("unknown")
                || MODEL.contains("google_sdk")
                || MODEL.contains("Emulator")
                || MODEL.contains("Android SDK built for x86")
                || MANUFACTURER.contains("Genymotion")
                || (BRAND.startsWith("generic") && DEVICE.startsWith("generic"))
                || "google_sdk".equals(PRODUCT)) {
            // 에뮬레이터로 판단
            return true;
        }

        return false;
        // false리턴을해도 에뮬레이터가 아닐 확률이 높다는것(무조건적이지는 않음.)
    }

    /**
     * Commas and spaces are removed first, so the last real character is tested. 44032 is U+AC00,
     * the first precomposed Hangul syllable in Unicode. Syllables follow in blocks where every
     * 28th step shares the same final-consonant index, so a nonzero remainder means the last
     * syllable ends in a consonant.
     */
    public static boolean isIncludeJongSung(String strText) {
        strText = strText.replace(",", "");
        strText = strText.replace(" ", "");

        if (strText.length() > 0) {
            char charLastWord = strText.substring(strText.length() - 1, strText.length()).charAt(0);

            return ((charLastWord - 44032) % 28) > 0;
        }
        return false;
    }

    /**
     * True only when an active network exists and reports connected; no active network at all
     * gives false.
     */
    public static boolean isNetworkUse(Context _context) {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null) {
            return false;
        } else {
            if (info.isConnected()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Accepts an optional leading minus, digits, and an optional fraction part; for example "12"
     * and "-3.5" match. Null throws.
     */
    public static boolean isNumericString(String _str) {
        return _str.matches("-?\\d+(.\\d+)?");
    }

    /**
     * Finds this app's BackgroundService by class name among running services. On newer Android
     * versions getRunningServices lists only the caller's own services, which is enough for this
     * check.
     */
    public static boolean isServiceRunning(Context _context) {
        String className = BackgroundService.class.getName();

        ActivityManager manager = (ActivityManager) _context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(runningServiceInfo.service.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Non-digits are stripped, and at least eight digits must remain. Month comes from digits 5
     * and 6, and day from every digit after them. February allows 29 days only in a leap year
     * (every 4th year, except centuries that are not divisible by 400). Any parse error gives
     * false.
     */
    public static boolean isValidBirthday(String birthdayString) {
        if (birthdayString == null || birthdayString.isEmpty()) return false;

        final String digits = birthdayString.replaceAll("[^0-9]", "");
        if (digits.length() < 8) return false;

        try {
            final int month = Integer.parseInt(digits.substring(4, 6));
            final int day = Integer.parseInt(digits.substring(6));

            if (month < 1 || month > 12 || day < 1 || day > 31) return false;

            if (month == 2) {
                // The year is read from the original string's first four characters, not from the
                // stripped digits, so it parses only when those four are digits.
                final int year = Integer.parseInt(birthdayString.substring(0, 4));
                if (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0))
                    return (day >= 1 && day <= 29);
                else
                    return (day >= 1 && day <= 28);
            } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                return (day >= 1 && day <= 30);
            } else {
                return (day >= 1 && day <= 31);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Accepts mobile numbers that start with 01 plus 0, 1 or 6 to 9, then 3 or 4 digits, then 4
     * digits, with optional single hyphens between groups. For example "010-1234-5678" and
     * "0111234567" both match.
     */
    public static boolean isValidTel(String tel) {
        try {
            if (tel == null || tel.trim().isEmpty()) return false;

            final String regex = "^01(?:0|1|[6-9])[-]?(\\d{3}|\\d{4})[-]?(\\d{4})$";
            return tel.matches(regex);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Eight bytes at a fixed offset, least significant byte first. Each byte is masked after
     * widening to long so sign extension cannot set higher bits.
     */
    public static long longFromByte(byte[] b, int offset) {
        long l = 0;
        for (int i = 0; i < 8; i++) {
            l |= ((long) b[(offset + i)] & 0xFF) << (8 * i);
        }
        return l;
    }

    /**
     * Pads to two digits for time or date display, for example 7 gives "07" and 12 gives "12".
     */
    public static String padingZero(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Builds a throwaway Retrofit instance only to get its Gson converter for APIError. The
     * builder requires a base URL, but converting a body does not use it. An IOException while
     * reading the body is wrapped into an APIError, so this never returns null because of I/O.
     */
    public static APIError parseError(Response<?> response) {
        // Convert the error body of the response to APIError
        Converter<ResponseBody, APIError> converter = new Retrofit.Builder()
                .baseUrl("https://api.service.example/").addConverterFactory(GsonConverterFactory.create())
                .build()
                .responseBodyConverter(APIError.class, new Annotation[0]);

        APIError apiError;

        try {
            apiError = converter.convert(response.errorBody());

        } catch (IOException e) {
            apiError = new APIError(e);
        }

        return apiError;
    }

    /**
     * Reads a 4-byte little-endian length, which moves the cursor past it, then that many bytes as
     * a string in the default charset, and moves the cursor past them. This is the counterpart of
     * writeStringToBinary.
     */
    public static String readStringFromBinary(byte[] recv_buf, int[] refOffset) {
        int len = intFromByte(recv_buf, refOffset);

        String str = stringFromByte(recv_buf, refOffset[0], len);
        refOffset[0] += len;

        return str;
    }

    /**
     * Writes the raw IEEE bits of val as eight bytes, least significant first, and moves the
     * cursor by 8; doubleFromByte reads them back.
     */
    public static void setByteWithDouble(byte[] recv_buf, int offset[], double val) {
        long value = Double.doubleToRawLongBits(val);

        recv_buf[offset[0]++] = (byte) (value & 0xFF);
        recv_buf[offset[0]++] = (byte) ((value >> 8) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((value >> 16) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((value >> 24) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((value >> 32) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((value >> 40) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((value >> 48) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((value >> 56) & 0xFF);
    }

    /**
     * Writes four bytes, least significant first, and moves the cursor by 4. The arithmetic shift
     * of the top byte may bring in sign bits, but the byte cast keeps only the low eight.
     */
    public static void setByteWithInt(byte[] recv_buf, int offset[], int val) {
        recv_buf[offset[0]++] = (byte) ((val) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val & 0xFF00) >> 8);
        recv_buf[offset[0]++] = (byte) ((val & 0xFF0000) >> 16);
        recv_buf[offset[0]++] = (byte) ((val & 0xFF000000) >> 24);
    }

    /**
     * Writes eight bytes, least significant first, and moves the cursor by 8, matching
     * longFromByte.
     */
    public static void setByteWithLong(byte[] recv_buf, int offset[], long val) {
        recv_buf[offset[0]++] = (byte) (val & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val >> 8) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val >> 16) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val >> 24) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val >> 32) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val >> 40) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val >> 48) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val >> 56) & 0xFF);
    }

    /**
     * Writes two bytes, least significant first, and moves the cursor by 2, matching
     * shortFromByte.
     */
    public static void setByteWithShort(byte[] recv_buf, int offset[], short val) {
        recv_buf[offset[0]++] = (byte) ((val) & 0xFF);
        recv_buf[offset[0]++] = (byte) ((val & 0xFF00) >> 8);
    }

    /**
     * Combines two bytes, least significant first, into an int and narrows it to short, so 0xFF
     * 0xFF gives -1.
     */
    public static short shortFromByte(byte[] b, int offset) {
        int c = 0;
        c |= (b[offset] & 0xFF);
        c |= (b[offset + 1] << 8 & 0xFF00);
        return (short) c;
    }

    /**
     * Decodes with the default charset and cuts at the first NUL character, so zero padding at the
     * end of a fixed-size buffer is dropped.
     */
    public static String stringFromByte(byte[] recv_buf) {
        String str = new String(recv_buf);

        int index = str.indexOf("\0");
        if (index >= 0) {
            return str.substring(0, index);
        }

        return str;
    }

    public static String stringReverse(String _text) {
        if (isEmptyString(_text)) {
            return "";
        } else {
            return new StringBuffer(_text).reverse().toString();
        }
    }

    /**
     * Writes a 4-byte length prefix and then the string's bytes in the default charset, moving the
     * cursor past both. The buffer must have room for 4 + length bytes from the cursor, or
     * arraycopy throws.
     */
    public static void writeStringToBinary(byte[] recv_buf, int[] refOffset, String str) {
        byte[] bytes = str.getBytes();
        setByteWithInt(recv_buf, refOffset, bytes.length);

        System.arraycopy(bytes, 0, recv_buf, refOffset[0], bytes.length);
        refOffset[0] += bytes.length;
    }

    /**
     * Cursor form of intFromByte: reads four bytes, least significant first, and moves
     * refOffset[0] forward by 4.
     */
    public static int intFromByte(byte[] b, int[] refOffset) {
        int l = 0;
        l |= (b[refOffset[0]++] & 0xFF);
        l |= (b[refOffset[0]++] << 8 & 0xFF00);
        l |= (b[refOffset[0]++] << 16 & 0xFF0000);
        l |= (b[refOffset[0]++] << 24 & 0xFF000000);
        return l;
    }

    /**
     * Cursor form of longFromByte: reads eight bytes and moves the cursor by 8.
     */
    public static long longFromByte(byte[] b, int[] refOffset) {
        long l = 0;
        for (int i = 0; i < 8; i++) {
            l |= ((long) b[refOffset[0]++] & 0xFF) << (8 * i);
        }
        return l;
    }

    /**
     * Cursor form of shortFromByte: reads two bytes and moves the cursor by 2.
     */
    public static short shortFromByte(byte[] b, int[] refOffset) {
        int c = 0;
        c |= (b[refOffset[0]++] & 0xFF);
        c |= (b[refOffset[0]++] << 8 & 0xFF00);
        return (short) c;
    }

    /**
     * Cursor form of doubleFromByte: reads eight bytes as raw IEEE bits and moves the cursor by 8.
     */
    public static double doubleFromByte(byte[] b, int[] offset) {
        long l = 0;
        for (int i = 0; i < 8; i++) {
            l |= ((long) b[(offset[0]++)] & 0xFF) << (8 * i);
        }

        return Double.longBitsToDouble(l);
    }

    /**
     * Same locale-based grouping as the long version, applied to an int.
     */
    public static String formatMoney(int _money) {
        NumberFormat number_format = NumberFormat.getNumberInstance();
        number_format.setMaximumFractionDigits(3);
        return number_format.format(_money);
    }

    /**
     * Parses the text as a long before formatting, so decimals or separators in the input make it
     * fail. Any failure, including null, gives an empty string.
     */
    public static String formatMoney(String _money) {
        try {
            return formatMoney(Long.parseLong(_money));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Type 1 replaces the first string with the second when the second is not blank. Type 2 joins
     * them with " / ". Any other type returns the first string unchanged.
     */
    public static String getLocateAddress(int _type, String _str1, String _str2) {
        switch (_type) {
            case 1:
                if (!isEmptyString(_str2)) {
                    _str1 = _str2;
                }
                break;

            case 2:
                if (!isEmptyString(_str2)) {
                    _str1 = _str1 + " / " + _str2;
                }
                break;
        }

        return _str1;
    }

    public static boolean isTextSearch(String _text1, String _text2) {
        return TsTextSearch.matchString(_text1, _text2);
    }

    /**
     * Null or any text Integer.parseInt rejects gives 0, so 0 cannot be told apart from a real
     * zero.
     */
    public static int intFromString(String _string) {
        if (_string == null) {
            return 0;
        }

        try {
            return Integer.parseInt(_string);

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Decodes exactly length bytes from offset with the default charset and does not stop at NUL
     * characters.
     */
    public static String stringFromByte(byte[] recv_buf, int offset, int length) {
        return new String(recv_buf, offset, length);
    }

    /**
     * Decodes a fixed-width field, stops at the first NUL, and always sets retOffset[0] to offset
     * + length. The cursor therefore skips the whole field, padding included.
     */
    public static String stringFromByte(byte[] recv_buf, int offset, int length, int[] retOffset) {
        String str = new String(recv_buf, offset, length);

        int index = str.indexOf("\0");
        retOffset[0] = offset + length;

        if (index >= 0) {
            return str.substring(0, index);
        }

        return str;
    }
}
