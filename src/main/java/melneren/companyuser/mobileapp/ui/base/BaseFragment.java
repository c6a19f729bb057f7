package melneren.companyuser.mobileapp.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;

/**
 * Base of the main tabs and the photo screens. The host activity hands controller events on
 * through onRecvControllerEvent.
 */
public class BaseFragment extends Fragment implements IAppNotify {
    /**
     * The dialog this fragment has open; the select-dialog listeners dismiss and clear it.
     */
    protected CustomDialog currentDialog = null;

    public AppCore getAppCore() {
        return AppCore.getInstance();
    }

    public AppCore b0() {
        return getAppCore();
    }

    /**
     * The same check as the host activity's; false while not attached to a BaseActivity.
     */
    public boolean checkAppLife() {
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).checkAppLife();
    }

    @Override
    public void onRecvControllerEvent(APP_NOTIFY _what, Object _obj) {
    }

    /**
     * Only one dialog is open at a time, and a previous one is dismissed first.
     */
    public void showSelectDialog(List<ObjKeyStringPair> item_list, AdapterView.OnItemClickListener listener) {
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lvwItem = (ListView) view.findViewById(R.id.lvw_item);
        lvwItem.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), item_list));
        lvwItem.setOnItemClickListener(listener);

        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }
        }, view);
        currentDialog.show();
    }
}
