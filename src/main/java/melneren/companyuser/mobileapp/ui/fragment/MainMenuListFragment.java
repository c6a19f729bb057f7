/*
 * Builds the main menu grid from the app document's menu list and opens the matching screen when
 * an item is tapped. onCreateView inflates the layout, and initView creates the adapter and fills
 * it through setListView. setListView keeps only the items that isShowMenu allows for the user's
 * authorities and login info. Both onResume and setUserVisibleHint, the latter only once the view
 * exists, run onSetResumeScreen. That method hides the loading indicator and redraws the grid if
 * the document's skin value has changed. Filtering and click handling both turn a menu id into a
 * MENU_MODE through ObjMenu.MENU_MODE.fromOrdinal, so an item's id decides both whether it is
 * visible and which screen it opens.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Banner;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjMenu;
import melneren.companyuser.mobileapp.ui.CompanyListActivity;
import melneren.companyuser.mobileapp.ui.CompanyUserListActivity;
import melneren.companyuser.mobileapp.ui.EasyOrderSetupActivity;
import melneren.companyuser.mobileapp.ui.NoticeListActivity;
import melneren.companyuser.mobileapp.ui.OrderShareListActivity;
import melneren.companyuser.mobileapp.ui.SetupActivity;
import melneren.companyuser.mobileapp.ui.WithdrawActivity;
import melneren.companyuser.mobileapp.ui.adapter.GridViewMenuAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseFragment;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingActivity;

public class MainMenuListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "MainMenuListFragment";
    // 최상위 View
    private View m_root_view;
    // 최초화면 여부
    private boolean m_is_create_screen = false;
    // 메뉴 Adapter
    private GridViewMenuAdapter m_adapter = null;
    /**
     * setListView holds this lock while it clears and refills the adapter, so two refills cannot
     * interleave their items.
     */
    private final Object mLockRvAdapter = new Object();
    /**
     * Holds the skin value the grid was last redrawn for. It starts at 0, so the first resume with
     * any nonzero skin triggers a redraw.
     */
    private int m_prev_skin = 0;
    public ImageView eventImageView = null;
    public List<Banner> banners;


    /**
     * View 초기화
     *
     * @param _root 최상위 View
     */
    private void initView(View _root) {
        GridView gvwOrder = (GridView) _root.findViewById(R.id.gvw_menu);
        // The adapter starts with no items. setListView adds them right after.
        m_adapter = new GridViewMenuAdapter(b0().getAppCurrentActivity(), null);
        gvwOrder.setAdapter(m_adapter);
        gvwOrder.setOnItemClickListener(this);

        this.setListView();
    }


    /**
     * 메뉴 표시 여부
     *
     * @param _menu_item 메뉴
     * @return true : 표시, false : 비표시
     */
    private boolean isShowMenu(ObjMenu _menu_item) {
        // Modes not listed here, such as SET and EXIT, reach the final return true and are always
        // shown.
        switch (ObjMenu.MENU_MODE.fromOrdinal(_menu_item.m_menu_id)) {
            case COMPANY_LIST:
                // Both checks must pass: the user needs the tab authority and the list authority,
                // and lacking either hides the item.
                if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_TAB)) {
                    return false;
                } else if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_LIST)) {
                    return false;
                }
                break;
            case COMPANY_USER_LIST:
                if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_TAB)) {
                    return false;
                } else if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_LIST)) {
                    return false;
                }
                break;
            case TASA_CALL_LIST:
                // Hidden without ORDER_OBJ_LIST, and also hidden for authority level 44 even when
                // that authority is granted.
                if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) || b0().getAppDoc().mLoginInfoHttp.authority_level == 44) {
                    return false;
                }
                break;
            case NOTICE_LIST:
                if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_TAB))
                    return false;
                break;
            case EASY_SET_ORDER:
                // Hidden for level-0 and level-1 companies and for authority level 44. Every other
                // level sees it.
                if (b0().getAppDoc().mLoginInfoHttp.isLevel_0_Company() || b0().getAppDoc().mLoginInfoHttp.isLevel_1_Company() || b0().getAppDoc().mLoginInfoHttp.authority_level == 44)
                    return false;
                break;
            case WITHDRAW:
                // Both flag bits are required. If the company's ACCOUNT_WITHDRAW bit or the parent
                // company's WITHDRAW_ABLE bit masks to zero, the item is hidden. If both bits are
                // set, the withdraw authority is still checked next.
                if ((b0().getAppDoc().mLoginInfoHttp.company_config_flag & ObjCompanyDetail.ACCOUNT_WITHDRAW) <= 0
                        || (b0().getAppDoc().mLoginInfoHttp.parentCompanyConfigFlag & ObjCompanyDetail.WITHDRAW_ABLE) <= 0
                ) {
                    return false;
                }
                if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_POINT_WITH_DRAW))
                    return false;
                break;
            case SHARED_SETTING:
                if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CALL_SHARE_SETUP)) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 화면이 표시될 때 호출
     */
    private void onSetResumeScreen() {
        // The method stops early when checkAppLife fails or when the app is exiting.
        if (!checkAppLife())
            return;

        if (null == b0())
            return;
        if (b0().isAppExit())
            return;
        // Clears the loading indicator that onItemClick turns on before opening some screens, once
        // this fragment comes back into view.
        b0().getAppCurrentActivity().displayLoading(false);
        this.checkRunningStatus();

        // m_prev_skin is only updated when an adapter exists. Without one, the change is still
        // pending and is picked up on a later resume.
        if (m_prev_skin != b0().getAppDoc().mSkin) {
            if (null != m_adapter) {
                m_prev_skin = b0().getAppDoc().mSkin;
                m_adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 리스트 설정
     */
    private void setListView() {
        // Nothing is done if the adapter is missing or the document has no menu list yet. In the
        // second case the grid keeps whatever it already showed.
        if (m_adapter == null)
            return;

        if (b0().getAppDoc().mMenu == null) {
            return;
        }

        ArrayList<ObjMenu> menu_items = b0().getAppDoc().mMenu;
        if (menu_items != null) {
            // Clearing and refilling happen under one lock, so the adapter never holds a mix of
            // the old and new items.
            synchronized (mLockRvAdapter) {
                m_adapter.clearItem();
                for (ObjMenu item : menu_items) {
                    // Null entries are skipped, and each remaining item goes through isShowMenu.
                    // Items are added in the document's menu order.
                    if (null != item)
                        if (isShowMenu(item))
                            m_adapter.addItem(item);
                }
            }
        }
        // The grid is redrawn after the lock is released, once all items are in place.
        m_adapter.notifyDataSetChanged();
    }


    /**
     * On Create View
     *
     * @param _inflater             Layout inflater
     * @param _container            View Group
     * @param _saved_instant_state  Saved Instance
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _saved_instant_state) {
        m_root_view = _inflater.inflate(R.layout.fragment_main_menu, _container, false);
        this.initView(m_root_view);
        // The flag is set only after initView has run, so setUserVisibleHint does not refresh a
        // view that does not exist yet.
        m_is_create_screen = true;
        return m_root_view;
    }

    /**
     * 리스트 아이템 클릭
     *
     * @param _adapter_view Adapter view
     * @param _view         View
     * @param _position     Position
     * @param _id           id
     */
    @Override
    public void onItemClick(AdapterView<?> _adapter_view, View _view, int _position, long _id) {
        if (null == m_adapter)
            return;
        // The grid position is turned into the menu id that was stored when the item was added.
        // Because items are filtered, positions do not line up with the document's menu indexes.
        final int menu_id = m_adapter.getItemMenuID(_position);

        switch (ObjMenu.MENU_MODE.fromOrdinal(menu_id)) {
            case COMPANY_LIST:
                // Both company screens open with the shared mCompanyList set to null.
                b0().getAppDoc().mCompanyList = null;
                Intent intentCompany = new Intent(b0().getAppCurrentActivity(), CompanyListActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentCompany);
                break;
            case COMPANY_USER_LIST:
                b0().getAppDoc().mCompanyList = null;
                Intent intentCompanyUser = new Intent(b0().getAppCurrentActivity(), CompanyUserListActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentCompanyUser);
                break;
            case TASA_CALL_LIST:
                Intent intentTasa = new Intent(b0().getAppCurrentActivity(), OrderShareListActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentTasa);
                break;
            case NOTICE_LIST:
                Intent intentNotice = new Intent(b0().getAppCurrentActivity(), NoticeListActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentNotice);
                break;
            case EASY_SET_ORDER:
                // For these four screens the loading indicator is shown before the activity
                // starts. onSetResumeScreen hides it again when this fragment resumes.
                b0().getAppCurrentActivity().displayLoading(true);
                Intent intentEasySetupActivity = new Intent(b0().getAppCurrentActivity(), EasyOrderSetupActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentEasySetupActivity);
                break;
            case WITHDRAW:
                b0().getAppCurrentActivity().displayLoading(true);
                Intent intentWithdraw = new Intent(b0().getAppCurrentActivity(), WithdrawActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentWithdraw);
                break;
            case SHARED_SETTING:
                b0().getAppCurrentActivity().displayLoading(true);
                Intent intentShareSetting = new Intent(b0().getAppCurrentActivity(), SharedSettingActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentShareSetting);
                break;
            case SET:
                b0().getAppCurrentActivity().displayLoading(true);
                Intent intentSetupActivity = new Intent(b0().getAppCurrentActivity(), SetupActivity.class);
                b0().getAppCurrentActivity().startActivityWithFadeInOut(intentSetupActivity);
                break;
            case EXIT:
                // EXIT opens no new screen. It calls showExit on the current activity instead.
                b0().getAppCurrentActivity().showExit();
                break;
        }
    }

    /**
     * On Resume
     */
    @Override
    public void onResume() {
        super.onResume();
        this.onSetResumeScreen();
    }

    /**
     * 화면이 사용자에게 보일 때 호출
     *
     * @param isVisibleToUser 표시 여부
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible, after onCreateView has run, triggers the refresh. A change to
        // hidden does nothing beyond the superclass call.
        if (isVisibleToUser && m_is_create_screen) {
            this.onSetResumeScreen();
        }
    }

    /**
     * 실행상태 체크
     */
    private void checkRunningStatus() {
        b0();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 컨트롤러 이벤트 수신
     *
     * @param _what message type
     * @param _obj  data object
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Every controller event, whatever its type or payload, is handled the same way, by
        // calling checkRunningStatus.
        this.checkRunningStatus();
    }
}
