/*
 * Lets the user pick an image through the system chooser, preview it scaled down, rotate or clear
 * it, then upload it as a JPEG inside a length-prefixed binary body. The select button starts the
 * chooser, and onActivityResult only stores the returned intent. onResume then loads that intent
 * into the ImageView with Picasso, and the callback sets m_is_img_load. Save checks for a pending
 * request, a path and a finished load. It then copies the shown bitmap, applies the view rotation,
 * scales to the maximum width, crops to the maximum height, compresses it and posts it through the
 * app core. The PICTURE_SAVE reply comes back as a WEB_RECV_JSON event and is handled by
 * receivePictureSave.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class PictureSaveActivity extends BaseActivity {
    private final static String TAG = PictureSaveActivity.class.getSimpleName();
    /**
     * These bounds apply twice: the Picasso preview fits inside 891x630, and the saved bitmap is
     * scaled to at most 891 wide and then cropped to at most 630 high.
     */
    private final static int MAX_WIDTH = 891;
    private final static int MAX_HEIGHT = 630;
    /**
     * Request code for the chooser, matched in onActivityResult.
     */
    private final static int START_PICTURE_IMAGE_GET = 100;


    private Button m_btn_picture_select = null;
    private Button m_btn_picture_save = null;
    private Button m_btn_picture_delete = null;
    private Button m_btn_picture_rotate = null;
    private Button m_btn_picture_cancel = null;

    private ImageView m_img_view;

    /**
     * An empty string means no image is selected; the rotate and save handlers both test for it.
     */
    private String m_img_path = "";
    /**
     * Replaced in onCreate by the intent extra, which falls back to 0 rather than -1 when absent.
     */
    private long m_picture_id = -1;

    /**
     * Holds the chooser result from onActivityResult until onResume consumes and clears it.
     */
    private Intent m_recv_gallery_intent = null;

    /**
     * Set true only by Picasso's onSuccess, so save is refused while the image is still loading or
     * failed to load.
     */
    private boolean m_is_img_load = false;

    private LinearLayout toolbarBack;


    /**
     * Installs the layout toolbar as the action bar, hides its built-in title and home parts, and
     * uses the layout's own title text and back area instead; nothing is wired when
     * getSupportActionBar returns null.
     */
    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
            tv_title.setText(R.string.title_activity_picture_save);

            LinearLayout toolbarBack = toolbar.findViewById(R.id.toolbar_btn_back);
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            AppCompatImageView back_btn = findViewById(R.id.view_btn_back);

            // Tints the back icon to match the current skin held in the app document.
            ProjectColor.setButtonTint(this, back_btn, getAppCore().getAppDoc().mSkin);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_save);

        // Returns before views are bound, so none of the button fields are set when the app-life
        // check fails.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        m_picture_id = getIntent().getLongExtra(this.getString(R.string.key_picture_type), 0);

        initToolbarSub();
        initView();
    }

    private void initView() {
        m_btn_picture_select = (Button) findViewById(R.id.btn_picture_select);
        m_btn_picture_save = (Button) findViewById(R.id.btn_picture_save);
        m_btn_picture_delete = (Button) findViewById(R.id.btn_picture_delete);
        m_btn_picture_rotate = (Button) findViewById(R.id.btn_picture_rotate);
        m_img_view = (ImageView) findViewById(R.id.pic_imgview);
        m_btn_picture_cancel = (Button) findViewById(R.id.btn_picture_cancel);

        // Delete, rotate and save stay hidden until onSelectFromGalleryResult shows them for a
        // chosen image.
        m_btn_picture_delete.setVisibility(View.GONE);
        m_btn_picture_rotate.setVisibility(View.GONE);
        m_btn_picture_save.setVisibility(View.GONE);

        m_btn_picture_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startGalleryIntent();
            }
        });

        m_btn_picture_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                saveReportImage();
            }
        });

        m_btn_picture_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clears the preview and the path marker, but keeps the view rotation and
                // m_is_img_load, so a later image appears with the same accumulated rotation.
                m_img_view.setImageBitmap(null);
                m_img_path = "";
            }
        });

        m_btn_picture_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Without a selected image the rotate tap does nothing.
                if (m_img_path.equals("")) {
                    return;
                }
                rotateImage();
            }
        });

        m_btn_picture_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * Only the view is turned, in 90 degree steps that accumulate (four taps give 360);
     * saveReportImage reads getRotation and applies it to the bitmap.
     */
    private void rotateImage() {
        m_img_view.setRotation(m_img_view.getRotation() + 90);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // The chooser result is loaded here, after onActivityResult has stored it. Clearing it
        // afterwards keeps later resumes from reloading the same image, and a null value does
        // nothing.
        onSelectFromGalleryResult(m_recv_gallery_intent);
        m_recv_gallery_intent = null;
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Events are handled here only while the core exists, is not exiting and this activity is
        // visible; all other cases go to the base class.
        if (getAppCore() != null && !getAppCore().isAppExit() && isActivityVisible()) {
            switch (_what) {
                case WEB_RECV_JSON:
                    onNotifyParsingWebRecvJson(_obj);
                    break;
                default:
                    super.onRecvControllerEvent(_what, _obj);
                    break;
            }
        } else {
            super.onRecvControllerEvent(_what, _obj);
        }
    }

    // 메시지 응답
    private void onNotifyParsingWebRecvJson(Object _obj) {
        if (_obj == null) {
            return;
        }

        // The WEB_RECV_JSON payload is cast to ProtocolHttpRest; only PICTURE_SAVE replies are
        // acted on, and other procedures are ignored.
        ProtocolHttpRest httpRest = (ProtocolHttpRest) _obj;
        switch (httpRest.getProcName()) {
            case PICTURE_SAVE:
                receivePictureSave();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case START_PICTURE_IMAGE_GET:
                // A cancelled or failed pick clears any pending intent, so onResume loads nothing.
                if (Activity.RESULT_OK == resultCode) {
                    m_recv_gallery_intent = data;
                } else {
                    m_recv_gallery_intent = null;
                }
                break;
        }
    }

    /**
     * Opens a chooser over any app offering content of an image MIME type; the result returns with
     * code 100.
     */
    private void startGalleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), START_PICTURE_IMAGE_GET);
    }

    /**
     * Picasso fits the image inside 891x630 and keeps its aspect, never enlarges it, and skips the
     * memory cache. For example, 4000x3000 scales by min(891/4000, 630/3000) = 0.21 to 840x630.
     * The path and buttons are set right away, before loading ends, which is why save also checks
     * m_is_img_load.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            Uri selectedImageUri = data.getData();
            m_img_view.setVisibility(View.VISIBLE);
            try {
                m_is_img_load = false;
                displayLoading(true);
                Picasso.with(this).load(selectedImageUri)
                        .resize(MAX_WIDTH, MAX_HEIGHT)
                        .onlyScaleDown()
                        .centerInside()
                        .placeholder(R.drawable.img_loading)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(m_img_view, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                displayLoading(false);
                                m_is_img_load = true;
                            }

                            @Override
                            public void onError() {
                                displayLoading(false);
                                m_is_img_load = false;
                            }
                        });
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
                displayLoading(false);
            }

            // The URI path serves only as a non-empty marker that an image was chosen.
            m_img_path = data.getData().getPath();
            m_btn_picture_save.setVisibility(View.VISIBLE);
            m_btn_picture_rotate.setVisibility(View.VISIBLE);
            m_btn_picture_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a filtered, rotated copy and recycles the input when a new bitmap was made, so
     * callers must drop the old reference; for example, 891x630 rotated 90 becomes 630x891.
     */
    public Bitmap rotateImage(Bitmap bitmap, float angle) {
        Bitmap retVal = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        retVal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (retVal != bitmap) {
            bitmap.recycle();
        }
        return retVal;
    }

    /**
     * Keeps the aspect ratio and recycles the input. For example, 1200x900 with a limit of 891
     * gives a height of 891 * 0.75 = 668.25, truncated to 668. Narrow images are returned
     * untouched.
     */
    public static Bitmap resizedMaxWidthBitmap(Bitmap bitmap, int max_width) {
        Bitmap retVall = null;
        if (bitmap.getWidth() <= max_width) {
            return bitmap;
        }
        double max_height = max_width * ((double) bitmap.getHeight() / bitmap.getWidth());
        retVall = Bitmap.createScaledBitmap(bitmap, max_width, (int) max_height, false);
        if (retVall != bitmap) {
            bitmap.recycle();
        }
        return retVall;
    }

    /**
     * Keeps the top max_height rows at full width and recycles the input; a rotated 630x891 image
     * becomes 630x630.
     */
    public static Bitmap cropMaxHeightBitmap(Bitmap bitmap, int max_height) {
        Bitmap retVal = null;
        if (bitmap.getHeight() <= max_height) {
            return bitmap;
        }
        retVal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), max_height);
        if (retVal != bitmap) {
            bitmap.recycle();
        }
        return retVal;
    }

    private void saveReportImage() {
        // Blocks a second upload while one is still awaiting its reply.
        if (isWaitHttpRes()) {
            showMessageBox(getString(R.string.fail_image_save_wait));
            return;
        }
        // With no image, the action buttons are hidden again, since the remove button leaves them
        // visible.
        if (m_img_path.equals("")) {
            showMessageBox(getString(R.string.fail_image_load_path));
            m_btn_picture_delete.setVisibility(View.GONE);
            m_btn_picture_rotate.setVisibility(View.GONE);
            m_btn_picture_save.setVisibility(View.GONE);
            return;
        }
        if (!m_is_img_load) {
            showMessageBox(getString(R.string.fail_image_load_wait));
            return;
        }

        displayLoading(true, false);
        byte[] picture_data = null;
        try {
            BitmapDrawable drawable = (BitmapDrawable) m_img_view.getDrawable();
            Bitmap _bitmap = drawable.getBitmap();

            if (_bitmap != null) {
                // Works on a copy so that the recycling inside the rotate, scale and crop helpers
                // never frees the bitmap the ImageView is still drawing.
                _bitmap = _bitmap.copy(Bitmap.Config.ARGB_8888, false);
                float img_view_rotation = m_img_view.getRotation();
                if (0 != img_view_rotation) {
                    _bitmap = rotateImage(_bitmap, img_view_rotation); // 회전한 이미지를 적용.
                }
                // Scaling runs before cropping, so the 630 limit is measured on the scaled height.
                _bitmap = resizedMaxWidthBitmap(_bitmap, MAX_WIDTH);
                _bitmap = cropMaxHeightBitmap(_bitmap, MAX_HEIGHT);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                picture_data = stream.toByteArray();
            }
        } catch (Exception e) {
            // On failure nothing is sent and the wait flag is never set, so the user can retry.
            displayLoading(false);
            showMessageBox(e.getMessage());
            return;
        }
        // If the drawable had no bitmap, picture_data stays null and the body carries a
        // zero-length picture.
        requestPictureSave(m_picture_id, picture_data);
    }

    /**
     * Builds the upload body: 16 bytes (4 + 12) for the id, a zero int and the name length, then
     * the name, then length-prefixed type and picture bytes. For example, name "app" (3), type
     * ".jpeg" (5) and a 1000-byte JPEG give 24 + 3 + 5 + 1000 = 1032 bytes.
     */
    public byte[] getHttpPostData(long _picture_id, byte[] _picture_data) {
        byte[] file_name;
        String _file_name = "app";
        String shop_name = getAppCore().getAppDoc().getSelShopObject().shop_name;
        // A null shop name yields "app" with no extension; otherwise the name is
        // "<shop>-app.jpeg".
        if (null == shop_name) {
            _file_name = "app";
        } else {
            _file_name = shop_name + "-" + "app";
            _file_name += ".jpeg";
        }

        file_name = _file_name.getBytes();

        // The type field is always ".jpeg".
        byte[] type_id = "".getBytes();
        String _type_id = ".jpeg";
        type_id = _type_id.getBytes();

        final int interval_size = 4;

        int totalSize = 0;
        totalSize += interval_size;
        int file_name_len = null == file_name ? 0 : file_name.length;
        totalSize += 12 + file_name_len;

        totalSize += interval_size;
        int type_id_len = null == type_id ? 0 : type_id.length;
        totalSize += type_id_len;

        totalSize += interval_size;
        int pic_len = null == _picture_data ? 0 : _picture_data.length;
        totalSize += pic_len;

        byte[] retVal = new byte[totalSize];
        // The one-element array is the shared write offset: TsUtil advances it, and each arraycopy
        // step advances it by hand.
        int[] pos = new int[1];
        pos[0] = 0;

        TsUtil.setByteWithLong(retVal, pos, _picture_id);
        TsUtil.setByteWithInt(retVal, pos, 0);
        TsUtil.setByteWithInt(retVal, pos, file_name_len);
        if (file_name_len > 0) {
            System.arraycopy(file_name, 0, retVal, pos[0], file_name_len);
            pos[0] += file_name_len;
        }

        TsUtil.setByteWithInt(retVal, pos, type_id_len);
        if (type_id_len > 0) {
            System.arraycopy(type_id, 0, retVal, pos[0], type_id_len);
            pos[0] += type_id_len;
        }

        TsUtil.setByteWithInt(retVal, pos, pic_len);
        if (pic_len > 0) {
            System.arraycopy(_picture_data, 0, retVal, pos[0], pic_len);
            pos[0] += pic_len;
        }
        return retVal;
    }

    private void receivePictureSave() {
        displayLoading(false);
        // With no procedure result there is nothing to show, so only the wait flag is released.
        if(null == getAppCore().getAppDoc().mProcedureResult){
            setWaitHttpRes(false);
            return;
        }

        String str_msg;

        // A non-positive ret_cd shows the server's message; a positive one shows the success
        // string.
        if (getAppCore().getAppDoc().mProcedureResult.ret_cd <= 0) {
            str_msg = getAppCore().getAppDoc().mProcedureResult.ret_msg;
        } else {
            str_msg = getString(R.string.success_license_save);
        }

        // Only OK clears the shared result and the wait flag, so new saves stay blocked until the
        // dialog is acknowledged; on success it also leaves the screen.
        showMessageBox(str_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                    onBackPressed();
                }
                getAppCore().getAppDoc().mProcedureResult = null;
                setWaitHttpRes(false);

            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        });
    }

    private void requestPictureSave(long _picture_id, byte[] _picture_data) {
        // The flag is set before sending, so taps made while the request runs are rejected in
        // saveReportImage.
        setWaitHttpRes(true);
        byte[] post_data = getHttpPostData(_picture_id, _picture_data);
        getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.PICTURE_SAVE, null, post_data, false, null);
    }
}
