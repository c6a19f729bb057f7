/*
 * Builds a modal alert or confirm dialog with a title, a body shown as plain text or HTML, one to
 * three buttons and an optional embedded view. The constructor only stores the texts and derives
 * visibility flags. onCreate inflates the layout, applies those flags and texts, and then calls
 * setView to size the window. Each button click is passed to the matching CustomDialogListener
 * method, when a listener is set, and then the dialog dismisses. When copying is enabled, a long
 * press on the body copies the stored content to the clipboard.
 */
package melneren.companyuser.mobileapp.custom;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

/**
 * 알림, 확인 등에 사용되는 CustomDialog Class 이다.
 */
public class CustomDialog extends Dialog implements View.OnClickListener, View.OnLongClickListener {
    private TextView m_tvw_def_title = null;
    private TextView m_tvw_def_contents = null;
    private Button m_btn_def_ok = null;
    private Button m_btn_def_center = null;
    private Button m_btn_def_cancel = null;

    private String m_str_title = "";
    private String m_str_content = "";
    private String m_str_cancel = "";
    private String m_str_center = "";
    private String m_str_ok = "";
    private View m_view = null;
    private LinearLayout m_lay_dlg_center = null;

    private boolean m_is_single = false;
    private boolean m_is_center_view = false;
    private boolean m_is_view = false;
    private boolean m_is_copy = false;

    private View m_view_empty = null;
    private View m_view_center_empty = null;

    private LinearLayout inLayout = null;

    private CustomDialogListener m_custom_listener = null;

    private Context m_context = null;

    /**
     * Any value other than BODY_HTML_FLAG_ON, including BODY_HTML_FLAG_OFF, makes onCreate show
     * the body as plain text.
     */
    private int m_body_html_flag = BODY_HTML_FLAG_OFF;

    public final static int BODY_HTML_FLAG_ON = 500000;
    public final static int BODY_HTML_FLAG_OFF = 500001;

    /**
     * @param _context      le Context
     * @param _title        제목의 문자
     * @param _content      본문내용
     * @param _btnCancel    "취소" 버튼의 문자
     * @param _btnCenter    가운데 버튼의 문자
     * @param _btnOk        "확인" 버튼의 문자
     * @param _listener     CustomDialogListener 인테페이스
     */
    public CustomDialog(Context _context, String _title, String _content, String _btnCancel, String _btnCenter,
            String _btnOk, CustomDialogListener _listener, View _view, boolean _is_copy, int body_html_flag) {

        // The translucent no-title theme leaves the look to the layout; setView later gives the
        // window a transparent background and a dimmed backdrop.
        super(_context, android.R.style.Theme_Translucent_NoTitleBar);

        m_context = _context;
        // A null title or OK text falls back to string resources, while other null texts become
        // empty strings.
        m_str_title = _title == null ? _context.getString(R.string.alert) : _title;
        m_str_content = _content == null ? "" : _content;
        m_str_cancel = _btnCancel == null ? "" : _btnCancel;
        m_str_center = _btnCenter == null ? "" : _btnCenter;
        m_str_ok = _btnOk == null ? _context.getString(R.string.ok) : _btnOk;
        m_custom_listener = _listener;

        // A null cancel text means a single-button dialog, and a non-null center text adds the
        // middle button; onCreate reads these flags, so an empty but non-null string still shows
        // its button.
        m_is_single = _btnCancel == null ? true : false;
        m_is_center_view = _btnCenter == null ? false : true;
        m_is_view = _view == null ? false : true;
        m_view = _view;
        m_is_copy = _is_copy;

        m_body_html_flag = body_html_flag;
    }

    /**
     * Copies the stored content string, not the displayed text, so with HTML on the markup itself
     * is copied. Nothing happens without a context, with empty content, or when copying was not
     * enabled.
     */
    private void onClipBoardCopy() {
        if (m_context == null) return;

        if (!TsUtil.isEmptyString(m_str_content)) {
            if (m_is_copy) {
                ClipboardManager cm = (ClipboardManager)m_context.getSystemService(m_context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(m_context.getPackageName(), m_str_content);
                cm.setPrimaryClip(clip);
                Toast.makeText(m_context, m_context.getString(R.string.text_copy_success), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sizes the window to 80% of the screen width and a ratio of the screen height. The ratio
     * stays 0.7 when the constructor got a view. Otherwise the view area is hidden and the ratio
     * follows content length: under 30 chars gives 1.0, under 60 gives 0.5, under 80 gives 0.6,
     * and longer stays 0.7. For a 45-character body on a 2000px tall screen, the window is 1000px
     * high. inLayout is only set in onCreate, so this must run after it.
     */
    private void setView(View view) {

        float ratio = 0.7f;
        if (m_is_view) {
            // The view is added only when the constructor received a view; the argument itself is
            // not checked, so addView on a dialog built without a view hides the area instead.
            inLayout.addView(view);
        } else {
            inLayout.setVisibility(View.GONE);

            if (30 > m_str_content.length()) {
                ratio = 1f;
            } else if (60 > m_str_content.length()) {
                ratio = 0.5f;
            } else if (80 > m_str_content.length()) {
                ratio = 0.6f;
            }
        }

        // A fresh LayoutParams replaces the window's attributes, keeping only the dim flag and
        // amount set here, before setLayout applies the size.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        WindowManager wm = (WindowManager) m_context.getSystemService(Context.WINDOW_SERVICE);

        // Below API 30 the size comes from the default Display; from 30 on it comes from the
        // current window metrics bounds. Both branches then apply the same layout and background.
        if (Build.VERSION.SDK_INT < 30) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();

            display.getSize(size);

            int width = size.x;
            int height = size.y;

            Window window = getWindow();
            window.setLayout((int) (width * 0.8f), (int) (height * ratio));
            window.setBackgroundDrawableResource(R.drawable.md_transparent);
        } else {
            Rect bounds = wm.getCurrentWindowMetrics().getBounds();

            int width = bounds.width();
            int height = bounds.height();

            Window window = getWindow();
            window.setLayout((int) (width * 0.8f), (int) (height * ratio));
            window.setBackgroundDrawableResource(R.drawable.md_transparent);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch notifies the listener before dismissing, so the callback runs while the
        // dialog is still showing.
        switch (v.getId()) {
            case R.id.btn_dlg_ok:
                if (m_custom_listener != null) {
                    m_custom_listener.onOkClickListener();
                }
                dismiss();
                break;
            case R.id.btn_dlg_center:
                if (m_custom_listener != null) {
                    m_custom_listener.onCenterClickListener();
                }
                dismiss();
                break;
            case R.id.btn_dlg_cancel:
                if (m_custom_listener != null) {
                    m_custom_listener.onCancelClickListener();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be looked up here before setView runs at the end, since setView adds to or
        // hides inLayout.
        setContentView(R.layout.layout_custom_dialog);

        m_tvw_def_title = (TextView) findViewById(R.id.tvw_dlg_title);
        m_tvw_def_contents = (TextView) findViewById(R.id.tvw_dlg_body);
        m_btn_def_cancel = (Button) findViewById(R.id.btn_dlg_cancel);
        m_btn_def_ok = (Button) findViewById(R.id.btn_dlg_ok);
        m_btn_def_center = (Button) findViewById(R.id.btn_dlg_center);

        m_view_empty = (View) findViewById(R.id.view_empty);
        m_view_center_empty = (View) findViewById(R.id.view_center_empty);

        m_lay_dlg_center = (LinearLayout) findViewById(R.id.lay_dlg_center);

        // Lets a long body scroll inside its text view.
        m_tvw_def_contents.setMovementMethod(ScrollingMovementMethod.getInstance());

        inLayout = (LinearLayout) findViewById(R.id.view_dlg);

        LinearLayout lay_dlg_cancel = (LinearLayout) findViewById(R.id.lay_dlg_cancel);
        LinearLayout lay_dlg_ok = (LinearLayout) findViewById(R.id.lay_dlg_ok);

        if (m_is_single) {
            lay_dlg_cancel.setVisibility(View.GONE);
            m_view_empty.setVisibility(View.GONE);
        } else {
            lay_dlg_cancel.setVisibility(View.VISIBLE);
            m_view_empty.setVisibility(View.VISIBLE);
        }

        // The center button, its layout and its spacer are shown or hidden together.
        if (m_is_center_view) {
            m_view_center_empty.setVisibility(View.VISIBLE);
            m_btn_def_center.setVisibility(View.VISIBLE);
            m_lay_dlg_center.setVisibility(View.VISIBLE);
        } else {
            m_view_center_empty.setVisibility(View.GONE);
            m_btn_def_center.setVisibility(View.GONE);
            m_lay_dlg_center.setVisibility(View.GONE);
        }

        m_tvw_def_title.setText(m_str_title);
        // The content is parsed as HTML only when the flag equals BODY_HTML_FLAG_ON.
        if (m_body_html_flag == BODY_HTML_FLAG_ON) {
            m_tvw_def_contents.setText(Html.fromHtml(m_str_content));
        } else {
            m_tvw_def_contents.setText(m_str_content);
        }
        m_btn_def_cancel.setText(m_str_cancel);
        m_btn_def_center.setText(m_str_center);
        m_btn_def_ok.setText(m_str_ok);

        m_btn_def_cancel.setOnClickListener(this);
        m_btn_def_center.setOnClickListener(this);
        m_btn_def_ok.setOnClickListener(this);

        // Empty content hides the body entirely; if copying is on, the long-press listener is
        // still attached, but onClipBoardCopy ignores empty content.
        if (TsUtil.isEmptyString(m_str_content)) {
            m_tvw_def_contents.setVisibility(View.GONE);
        } else {
            m_tvw_def_contents.setVisibility(View.VISIBLE);
        }

        if (m_is_copy) {
            m_tvw_def_contents.setOnLongClickListener(this);
        }

        setView(m_view);
    }

    @Override
    public boolean onLongClick(View v) {

        switch(v.getId()) {
            case R.id.tvw_dlg_body: {
                onClipBoardCopy();
                break;
            }
        }

        // Returning false leaves the long press unconsumed, so other handling of the event can
        // still run.
        return false;
    }

    /**
     * Public entry to setView, so the same sizing rules and the constructor's view flag apply;
     * calling it after onCreate sizes the window again.
     */
    public void addView(View view) {
        setView(view);
    }
}
