/*
 * Message detail screen whose subclasses pick the driver or shop layout, with a searchable company
 * picker. Tapping the company label opens a dialog that holds a search box and a list. Each text
 * change refilters the shared companyAdapter from the app document's registered company list.
 * Picking a row closes the dialog, shows the name on the label and stores the row in selectedItem.
 * The opener, the filter and the click handler share the dialog and adapter fields, and any of
 * them may set dialog to null.
 */
package melneren.companyuser.mobileapp.ui.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Null until the user picks a row in the company dialog; after that it holds that adapter
     * item.
     */
    ObjRegCompanyList.Item selectedItem = null; // 선택된 등록 회사 정보

    /**
     * The current company dialog, or null once it is dismissed; each path in this class that
     * dismisses it also sets it to null.
     */
    CustomDialog dialog = null;
    /**
     * Created on the first dialog opening and reused afterwards, so later filters clear and refill
     * the same adapter.
     */
    DlgCompanySelectListAdapter companyAdapter = null; // 등록 회사 선택 다이얼로그 어댑터

    protected int maxListSize = 400;

    /**
     * Empty text matches every company. Otherwise a company is shown if its number contains the
     * text as a substring, e.g. "12" matches number "3120", or if TsUtil.isTextSearch accepts its
     * name.
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text){

        if(_search_text.equals("")){
            return true;
        }

        if(_item.company_num.contains(_search_text) == true){
            return true;
        }

        if(TsUtil.isTextSearch(_item.company_name, _search_text) == true){
            return true;
        }
        return false;
    }

    private boolean searchCompanyList(String _search_text){

        // With no company list at all, closes any open dialog, shows a toast and reports failure.
        if(getAppCore().getAppDoc().mRegCompanyList==null){
            if(dialog!=null){
                if(dialog.isShowing()==true){
                    dialog.dismiss();
                }
                dialog=null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        ArrayList<ObjRegCompanyList.Item> mlist = getAppCore().getAppDoc().mRegCompanyList.getList();
        if(mlist!=null){
            // Rebuilds the adapter from scratch on every call, so the results filter the whole
            // list by the current text rather than narrowing the previous results.
            companyAdapter.clear();

            for(ObjRegCompanyList.Item tmpItem : mlist){

                if(tmpItem==null){
                    continue;
                }

                if(isShowCompany(tmpItem, _search_text) == false){
                    continue;
                }

                companyAdapter.addItem(tmpItem);
            }
        }
        companyAdapter.notifyDataSetChanged();

        // A missing or empty source list closes the dialog and returns false. A search that
        // matches nothing still returns true and leaves an empty list on screen.
        if(mlist==null || mlist.size()==0){
            if(dialog!=null){
                if(dialog.isShowing()==true){
                    dialog.dismiss();
                }
                dialog=null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout depends on the runtime subclass, and whichever one is set must contain
        // tvw_message_company, which is looked up right after.
        if(this instanceof MessageDriverDetailActivity){
            //기사님 메시지 상세보기
            setContentView(R.layout.activity_driver_message_detail);
        }

        if(this instanceof MessageShopDetailActivity){
            //가게 메시지 상세보기
            setContentView(R.layout.activity_shop_message_detail);
        }

        //회사선택
        TextView tv_message_company = (TextView)findViewById(R.id.tvw_message_company);
        tv_message_company.setOnClickListener(this::showCompanySelectDialog);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the message body field reacts: its hint is hidden while it has focus and restored
        // from hint_message when focus leaves.
        if(v.getId()==R.id.edt_message_body){
            if(hasFocus){
                ((EditText)v).setHint("");
            }
            else {
                ((EditText)v).setHint(getString(R.string.hint_message));
            }
        }
    }

    /**
     * 텍스트 검색을 지원하는 리스트 다이얼로그 표시
     */
    void showCompanySelectDialog(View v)
    {
        // Without a company list the tap does nothing and shows no toast.
        if(getAppCore().getAppDoc().mRegCompanyList==null){
            return;
        }

        String dlgTitle = getString(R.string.title_activity_user_company_select2);

        //dialog 뷰 생성
        View textSearchView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
                .inflate(R.layout.layout_text_search, null);
        EditText edtText = (EditText) textSearchView.findViewById(R.id.edt_input_text);
        FloatingActionButton fabBtnClear = (FloatingActionButton)textSearchView.findViewById(R.id.btn_text_clear);
        // Set Button TintList
        androidx.core.view.ViewCompat.setBackgroundTintList(
                fabBtnClear,
                androidx.core.content.ContextCompat.getColorStateList(
                        getAppCore().getAppCurrentActivity(),
                        ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)
                )
        );
        // Clearing the text fires onTextChanged, which refilters back to the full list.
        fabBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtText.setText("");
            }
        });
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Refilters on every keystroke. A false result means searchCompanyList has already
                // closed the dialog and set it to null.
                if(MessageDetailActivity.this.searchCompanyList(charSequence.toString()) == false){
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {            }
        });

        View listView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
                .inflate(R.layout.layout_small_listview, null);
        ListView lvw_item = (ListView)listView.findViewById(R.id.lvw_item);
        if(companyAdapter==null){
            companyAdapter = new DlgCompanySelectListAdapter(MessageDetailActivity.this);
        }
        // The first fill uses the text of the freshly inflated search box, so every non-null
        // matching company is listed. If the source list is missing or empty, a toast shows and
        // the dialog is never built.
        if(MessageDetailActivity.this.searchCompanyList(edtText.getText().toString())==false){
            return;
        }
        lvw_item.setAdapter(this.companyAdapter); // ListView에 어댑터지정
        lvw_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Closes the dialog before the row is read. Here i indexes the filtered adapter,
                // not the full company list.
                if(dialog!=null) {
                    if (dialog.isShowing() == true) {
                        dialog.dismiss();
                    }
                    dialog=null;
                }

                //등록된 회사정보
                ObjRegCompanyList.Item item = MessageDetailActivity.this.companyAdapter.getItem(i);
                if(item!=null){
                    MessageDetailActivity.this.drawScreenCompany(item.company_name);

                    //선택된회사 기억
                    MessageDetailActivity.this.selectedItem = item;
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Only the search view goes in when the dialog is created; the list view is added after
        // show has run.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(
                dlgTitle, "",
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        // OK only drops the reference; a company is chosen only by tapping a row.
                        dialog = null;
                    }

                    @Override
                    public void onCenterClickListener() {
                    }

                    @Override
                    public void onCancelClickListener() {
                    }
                }
                , textSearchView);

        if (dialog != null)
        {
            dialog.show();
        }

        if (dialog != null && dialog.isShowing() == true) {
            // dialog에 뷰 추가
            dialog.addView(listView);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
        }
    }
    /**
     * Writes the chosen name into the same label that opens the dialog.
     */
    private void drawScreenCompany(String company_name){
        // UI 업데이트
        TextView tv_name = (TextView)findViewById(R.id.tvw_message_company);
        tv_name.setText(company_name);

    }

}
