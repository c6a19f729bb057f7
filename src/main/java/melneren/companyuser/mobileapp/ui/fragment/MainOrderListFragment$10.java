/*
 * Handles a tap in the per-order action menu of MainOrderListFragment. It closes the menu dialog,
 * then dispatches on the tapped item's id to one action on the fragment's currently selected
 * order. Each action either opens another screen with the order's ids as intent extras, places a
 * phone call, delegates to a helper on the fragment, or shows a box whose OK sends a REST request
 * through the app core and broadcasts "order_list_refresh". The selected order lives in the
 * fragment and is read and cleared only through its static accessors, so it must be set before the
 * menu is shown. Most screen-opening actions clear it after starting, while confirmations and
 * delegated actions leave it set.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCommon;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.CostDetailActivity;
import melneren.companyuser.mobileapp.ui.DriverSelectActivity;
import melneren.companyuser.mobileapp.ui.OrderLogListActivity;
import melneren.companyuser.mobileapp.ui.PhotoActivity;
import melneren.companyuser.mobileapp.ui.dialogadapter.DialogItem;
import melneren.companyuser.mobileapp.ui.dialogadapter.DialogSubOrderSpinnerAdapter;
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity;
import melneren.companyuser.mobileapp.ui.message.MessageDriverDetailActivity;
import melneren.companyuser.mobileapp.ui.message.MessageShopDetailActivity;
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity;

class MainOrderListFragment$10 implements AdapterView.OnItemClickListener {
   /**
    * Package-ready state of the order when the menu was built; case 21 clears the ready bit when
    * this is true and sets it when false, so one menu entry toggles it.
    */
   final boolean isPackageReady;
   final ObjOrder order;
   /**
    * Fragment that owns the menu; every action reads the menu dialog and the shared selected order
    * through its static accessors.
    */
   final MainOrderListFragment owner;

   /**
    * Captures the fragment, the order the menu was built for and its package-ready state at menu
    * time.
    */
   MainOrderListFragment$10(MainOrderListFragment owner, ObjOrder order, boolean isPackageReady) {
      this.owner = owner;
      this.order = order;
      this.isPackageReady = isPackageReady;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Closes the menu dialog before acting so the follow-up dialog or screen does not sit on top
      // of it. The field is set to null even when the dialog was already hidden.
      if (MainOrderListFragment.getOrderMenuDialog(this.owner) != null) {
         if (MainOrderListFragment.getOrderMenuDialog(this.owner).isShowing()) {
            MainOrderListFragment.getOrderMenuDialog(this.owner).dismiss();
         }

         MainOrderListFragment.setOrderMenuDialog(this.owner, null);
      }

      // An id of -1 means no usable menu item was hit, and only an error box is shown; any other
      // id selects an action.
      if (-1 != (int)id) {
         // Actions use the fragment's selected order, not the tapped row; if that order has been
         // cleared, nothing runs and a toast reports it.
         if (MainOrderListFragment.getSelOrder(this.owner) == null) {
            this.owner.getAppCore().showToast(this.owner.getString(R.string.failed_not_found_order));
         } else {
            // The switch uses the item id, not the list position, so each action stays tied to its
            // id whatever subset of entries the menu lists. For example, a menu holding only the
            // log entry, id 9, at position 0 still opens the order log.
            position = (int)id;
            DialogSubOrderSpinnerAdapter spinnerAdapter;
            ArrayList<DialogItem> reasonList;
            switch(position) {
            case 0:
               // Case 0 opens the order detail screen; key_my_order carries whether the logged-in
               // company, given its id and level, may change this order.
               ObjRegCompanyList.Item selLoginCompany = this.owner.getAppCore().getAppDoc().getSelLoginCompany();
               Intent intent = new Intent(this.owner.getAppCore().getAppCurrentActivity(), OrderDetailActivity.class);
               intent.putExtra(this.owner.getString(R.string.key_order_id), MainOrderListFragment.getSelOrder(this.owner).order_id);
               intent.putExtra(this.owner.getString(R.string.key_company_name), MainOrderListFragment.getSelOrder(this.owner).company_name);
               intent.putExtra(this.owner.getString(R.string.key_company_id), MainOrderListFragment.getSelOrder(this.owner).company_id);
               intent.putExtra(this.owner.getString(R.string.key_driver_contact), MainOrderListFragment.getSelOrder(this.owner).driver_contact_num);
               intent.putExtra(this.owner.getString(R.string.key_my_order), MainOrderListFragment.getSelOrder(this.owner).canChangeOrderInfo(selLoginCompany.company_id, selLoginCompany.company_level_cd));
               this.owner.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
               // Cleared once the screen has been started, as after every other screen opened
               // below except case 23.
               MainOrderListFragment.setSelOrder(this.owner, null);
               break;
            case 1:
               // Cases 1, 3, 6 and 7 share one shape: a confirmation box whose OK (any nonzero
               // result) sends ORDER_STATE_CHANGE with a fixed order_state_cd, then broadcasts a
               // list refresh. Cancel (result 0) does nothing.
               this.owner.getAppCore().getAppCurrentActivity().showMessageBox(this.owner.getString(R.string.alert), this.owner.getString(R.string.text_order_state_chagne_wait), this.owner.getString(R.string.cancel), this.owner.getString(R.string.ok), new AppCommon.OnMessageBoxResultListener() {
                  public void onResult(int result) {
                     if (result != 0) {
                        // Re-checked because this callback runs only after the user answers, and
                        // by then the shared selection may have been cleared.
                        if (MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner) != null) {
                           String[] params = new String[]{"order_id=".concat(String.valueOf(MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_id)), "order_state_cd=2"};
                           MainOrderListFragment$10.this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, true, null);
                           LocalBroadcastManager.getInstance(MainOrderListFragment$10.this.owner.getAppCore().getAppContext()).sendBroadcast(new Intent().setAction("order_list_refresh"));
                        }
                     }
                  }
               });
               break;
            case 2:
               Calendar calendar = new GregorianCalendar();
               // Indexes 0 to 4 hold year, month, day, hour of day and minute from Calendar fields
               // 1, 2, 5, 11 and 12. The month is zero-based, so January is 0 and gets +1 before
               // it is shown or sent. The array is final and shared by the picker and confirm
               // callbacks, so the time the user picks is the time the confirm sends.
               final int[] dateTime = new int[]{calendar.get(1), calendar.get(2), calendar.get(5), calendar.get(11), calendar.get(12)};
               View reservationView = LayoutInflater.from(this.owner.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_reservation_order, null);
               final TextView timeText = (TextView)reservationView.findViewById(R.id.tvw_time);
               // Shows the current time as the starting reservation time; tapping the text opens
               // the picker.
               timeText.setText(String.format("%d년 %d월 %d일\n%d시 %d분", dateTime[0], dateTime[1] + 1, dateTime[2], dateTime[3], dateTime[4]));
               timeText.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View clickedView) {
                     // The picker is seeded with dateTime and writes its choice back into the same
                     // array.
                     TsUtil.openDatePicker(MainOrderListFragment$10.this.owner.getAppCore().getAppCurrentActivity(), dateTime, new TsUtil.OnDatePickerSelectListener() {
                        public void onSelected(int year, int month, int day, int hour, int minute, int amPm) {
                           int[] selected = dateTime;
                           selected[0] = year;
                           selected[1] = month;
                           selected[2] = day;
                           selected[3] = hour;
                           selected[4] = minute;
                           StringBuilder format = new StringBuilder("%d\ub144 %d\uc6d4 %d\uc77c\n");
                           String timeFormat;
                           // amPm chooses between two time formats; the hour value is printed as
                           // the picker returned it.
                           if (amPm == 0) {
                              timeFormat = "%d\uc2dc %d\ubd84";
                           } else {
                              timeFormat = "\uc624\uc804 %d\uc2dc %d\ubd84";
                           }

                           format.append(timeFormat);
                           // The month gets +1 here as in the initial text, so the array keeps
                           // months zero-based throughout.
                           String text = String.format(format.toString(), dateTime[0], dateTime[1] + 1, dateTime[2], dateTime[3], dateTime[4]);
                           timeText.setText(text);
                        }
                     });
                  }
               });
               // Confirming this box, which shows reservationView as its body, sends
               // order_state_cd=5 with cbn_ fields read from dateTime at the moment of
               // confirmation.
               this.owner.getAppCore().getAppCurrentActivity().showMessageBox(this.owner.getString(R.string.order_menu_2), "", this.owner.getString(R.string.cancel), this.owner.getString(R.string.ok), new AppCommon.OnMessageBoxResultListener() {
                  public void onResult(int result) {
                     if (result != 0) {
                        if (MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner) != null) {
                           // cbn_type comes from TsUtil.getDayOfWeek on the current
                           // Calendar.DAY_OF_WEEK (field 7), and cbn_mon is the one-based month,
                           // e.g. a stored 11 is sent as 12.
                           String[] params = new String[]{"order_id=".concat(String.valueOf(MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_id)), "order_state_cd=5", "cbn_type=" + TsUtil.getDayOfWeek(GregorianCalendar.getInstance().get(7)), "cbn_year=" + String.valueOf(dateTime[0]), "cbn_mon=" + String.valueOf(dateTime[1] + 1), "cbn_day=" + String.valueOf(dateTime[2]), "cbn_hour=" + String.valueOf(dateTime[3]), "cbn_min=" + String.valueOf(dateTime[4])};
                           MainOrderListFragment$10.this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, true, null);
                           LocalBroadcastManager.getInstance(MainOrderListFragment$10.this.owner.getAppCore().getAppContext()).sendBroadcast(new Intent().setAction("order_list_refresh"));
                        }
                     }
                  }
               }, reservationView);
               break;
            case 3:
               this.owner.getAppCore().getAppCurrentActivity().showMessageBox(this.owner.getString(R.string.alert), this.owner.getString(R.string.text_order_state_chagne_request), this.owner.getString(R.string.cancel), this.owner.getString(R.string.ok), new AppCommon.OnMessageBoxResultListener() {
                  public void onResult(int result) {
                     if (result != 0) {
                        if (MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner) != null) {
                           String[] params = new String[]{"order_id=".concat(String.valueOf(MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_id)), "order_state_cd=0"};
                           MainOrderListFragment$10.this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, true, null);
                           LocalBroadcastManager.getInstance(MainOrderListFragment$10.this.owner.getAppCore().getAppContext()).sendBroadcast(new Intent().setAction("order_list_refresh"));
                        }
                     }
                  }
               });
               break;
            case 4:
               // Cases 4 and 5 pass the order's company and shop to the fragment's driver search
               // and differ only in request type; neither clears the selection.
               MainOrderListFragment fragment = this.owner;
               MainOrderListFragment.startDriverFind(fragment, DriverSelectActivity.RequestType.REQUEST, MainOrderListFragment.getSelOrder(fragment).company_id, MainOrderListFragment.getSelOrder(this.owner).shop_id);
               break;
            case 5:
               fragment = this.owner;
               MainOrderListFragment.startDriverFind(fragment, DriverSelectActivity.RequestType.DESIGNATE, MainOrderListFragment.getSelOrder(fragment).company_id, MainOrderListFragment.getSelOrder(this.owner).shop_id);
               break;
            case 6:
               this.owner.getAppCore().getAppCurrentActivity().showMessageBox(this.owner.getString(R.string.alert), this.owner.getString(R.string.text_order_state_chagne_pick_up), this.owner.getString(R.string.cancel), this.owner.getString(R.string.ok), new AppCommon.OnMessageBoxResultListener() {
                  public void onResult(int result) {
                     if (result != 0) {
                        if (MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner) != null) {
                           String[] params = new String[]{"order_id=".concat(String.valueOf(MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_id)), "order_state_cd=3"};
                           MainOrderListFragment$10.this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, true, null);
                           LocalBroadcastManager.getInstance(MainOrderListFragment$10.this.owner.getAppCore().getAppContext()).sendBroadcast(new Intent().setAction("order_list_refresh"));
                        }
                     }
                  }
               });
               break;
            case 7:
               this.owner.getAppCore().getAppCurrentActivity().showMessageBox(this.owner.getString(R.string.alert), this.owner.getString(R.string.text_order_state_chagne_done), this.owner.getString(R.string.cancel), this.owner.getString(R.string.ok), new AppCommon.OnMessageBoxResultListener() {
                  public void onResult(int result) {
                     if (result != 0) {
                        if (MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner) != null) {
                           String[] params = new String[]{"order_id=".concat(String.valueOf(MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_id)), "order_state_cd=17"};
                           MainOrderListFragment$10.this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, true, null);
                           LocalBroadcastManager.getInstance(MainOrderListFragment$10.this.owner.getAppCore().getAppContext()).sendBroadcast(new Intent().setAction("order_list_refresh"));
                        }
                     }
                  }
               });
               break;
            case 8:
               // Cases 8 and 16 delegate to fragment helpers that take only the fragment, and both
               // leave the selection set.
               MainOrderListFragment.startStateCancel(this.owner);
               break;
            case 9:
               // Case 9 opens the order log; its title is formatted from the business date, order
               // number and company name.
               intent = new Intent(this.owner.getAppCore().getAppCurrentActivity(), OrderLogListActivity.class);
               intent.putExtra(this.owner.getString(R.string.key_order_id), MainOrderListFragment.getSelOrder(this.owner).order_id);
               intent.putExtra(this.owner.getString(R.string.key_title), String.format(this.owner.getString(R.string.text_order_log_list), MainOrderListFragment.getSelOrder(this.owner).order_biz_date, MainOrderListFragment.getSelOrder(this.owner).order_num, MainOrderListFragment.getSelOrder(this.owner).company_name));
               this.owner.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
               MainOrderListFragment.setSelOrder(this.owner, null);
               break;
            case 10:
               // Cases 10 to 12 call the caller, the arrival contact and the driver respectively;
               // the selection is left set.
               this.owner.getAppCore().getAppCurrentActivity().actionCall(MainOrderListFragment.getSelOrder(this.owner).caller_id);
               break;
            case 11:
               this.owner.getAppCore().getAppCurrentActivity().actionCall(MainOrderListFragment.getSelOrder(this.owner).arv_person_tel_num);
               break;
            case 12:
               this.owner.getAppCore().getAppCurrentActivity().actionCall(MainOrderListFragment.getSelOrder(this.owner).driver_contact_num);
               break;
            case 13:
               // Both coordinates must be above zero. If either is zero or negative there is no
               // location, so a toast shows, the selection is cleared and the method returns
               // early.
               if (0.0D >= MainOrderListFragment.getSelOrder(this.owner).dpt_locate_crypt_x || 0.0D >= MainOrderListFragment.getSelOrder(this.owner).dpt_locate_crypt_y) {
                  this.owner.getAppCore().showToast(this.owner.getString(R.string.failed_location_empty));
                  MainOrderListFragment.setSelOrder(this.owner, null);
                  return;
               }

               // With a driver assigned (positive id), the driver's location is requested instead
               // of opening the map now. The loading indicator is shown and the selection stays
               // set.
               if (MainOrderListFragment.getSelOrder(this.owner).driver_id > 0) {
                  Log.e("app_log", "display showOrderMenu");
                  this.owner.getAppCore().getAppCurrentActivity().displayLoading(true);
                  String[] params = new String[]{"driver_id=" + MainOrderListFragment.getSelOrder(this.owner).driver_id};
                  this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LOCATE_GET, null, params, null, false, null);
               } else {
                  // Without a driver, the shared map list is replaced by just this order, and the
                  // map screen class is chosen from mMapType, with map type extra 0.
                  this.owner.getAppCore().getAppDoc().mMapOrderList.clear();
                  this.owner.getAppCore().getAppDoc().mMapOrderList.add(MainOrderListFragment.getSelOrder(this.owner));
                  Intent mapIntent = new Intent(this.owner.getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(this.owner.getAppCore().getAppDoc().mMapType));
                  mapIntent.putExtra(this.owner.getString(R.string.key_map_type), 0);
                  this.owner.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(mapIntent);
                  MainOrderListFragment.setSelOrder(this.owner, null);
               }
               break;
            case 14:
               // Cases 14 and 15 open the driver and shop message screens, keyed by the order's
               // driver_id and shop_id, then clear the selection.
               Intent driverIntent = new Intent(this.owner.getAppCore().getAppCurrentActivity(), MessageDriverDetailActivity.class);
               driverIntent.putExtra(this.owner.getString(R.string.key_driver_id), MainOrderListFragment.getSelOrder(this.owner).driver_id);
               this.owner.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(driverIntent);
               MainOrderListFragment.setSelOrder(this.owner, null);
               break;
            case 15:
               Intent shopIntent = new Intent(this.owner.getAppCore().getAppCurrentActivity(), MessageShopDetailActivity.class);
               shopIntent.putExtra(this.owner.getString(R.string.key_shop_id), MainOrderListFragment.getSelOrder(this.owner).shop_id);
               this.owner.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(shopIntent);
               MainOrderListFragment.setSelOrder(this.owner, null);
               break;
            case 16:
               MainOrderListFragment.openDenyDriverDialog(this.owner);
               break;
            case 17:
               // Case 17 copies the order: OK sends ORDER_ADD with the copy count, the login
               // company's id and level, the order number and the current month, day, hour and
               // minute, then broadcasts a refresh.
               this.owner.getAppCore().getAppCurrentActivity().showMessageBox(this.owner.getString(R.string.alert), this.owner.getString(R.string.text_order_copy), this.owner.getString(R.string.cancel), this.owner.getString(R.string.ok), new AppCommon.OnMessageBoxResultListener() {
                  public void onResult(int result) {
                     if (result != 0) {
                        ObjRegCompanyList.Item loginCompany = MainOrderListFragment$10.this.owner.getAppCore().getAppDoc().getSelLoginCompany();
                        if (MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner) != null) {
                           String today = TsUtil.getTodayDate(TsUtil.TIME_FORMAT_TYPE.YYYYMMDD);
                           String now = TsUtil.getNowTime(TsUtil.TIME_FORMAT_TYPE.HHMM);
                           // today has the form YYYYMMDD, so substring(4, 6) is the month and
                           // substring(6) the day. now has the form HHMM, so for 0930 the hour is
                           // 09 and the minute 30.
                           String[] params = new String[]{"order_copy_cnt=" + MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_copy_cnt, "company_id=" + loginCompany.company_id, "company_level_cd=" + loginCompany.company_level_cd, "order_num=" + MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_num, "order_mon=" + today.substring(4, 6), "order_day=" + today.substring(6), "order_hour=" + now.substring(0, 2), "order_min=" + now.substring(2), "order_id=" + MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_id};
                           MainOrderListFragment$10.this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_ADD, null, params, null, true, null);
                           LocalBroadcastManager.getInstance(MainOrderListFragment$10.this.owner.getAppCore().getAppContext()).sendBroadcast(new Intent().setAction("order_list_refresh"));
                        }
                     }
                  }
               });
               break;
            case 18:
               MainOrderListFragment orderFragment = this.owner;
               // Case 18 requests a receipt for the selected order's id and leaves the selection
               // set.
               MainOrderListFragment.startOrderReceiptRequest(orderFragment, MainOrderListFragment.getSelOrder(orderFragment).order_id);
               break;
            case 19:
               // Case 19 opens the cost detail screen for the order id, then clears the selection.
               Intent costIntent = new Intent(this.owner.getAppCore().getAppCurrentActivity(), CostDetailActivity.class);
               costIntent.putExtra(this.owner.getString(R.string.key_order_id), MainOrderListFragment.getSelOrder(this.owner).order_id);
               this.owner.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(costIntent);
               MainOrderListFragment.setSelOrder(this.owner, null);
               break;
            case 20:
               ObjRegCompanyList.Item loginCompany = this.owner.getAppCore().getAppDoc().getSelLoginCompany();
               // Case 20 opens the photo screen with the same edit-permission check as case 0. The
               // intent is built on requireActivity(), which throws if the fragment is not
               // attached.
               Intent photoIntent = new Intent(this.owner.requireActivity(), PhotoActivity.class);
               photoIntent.putExtra(this.owner.getString(R.string.key_order_id), MainOrderListFragment.getSelOrder(this.owner).order_id);
               photoIntent.putExtra(this.owner.getString(R.string.key_my_order), MainOrderListFragment.getSelOrder(this.owner).canChangeOrderInfo(loginCompany.company_id, loginCompany.company_level_cd));
               this.owner.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(photoIntent);
               MainOrderListFragment.setSelOrder(this.owner, null);
               break;
            case 21:
               int extraFlag;
               // Toggles the package-ready bit and leaves the other bits unchanged: OR sets it
               // when the order is not ready, and AND with its complement clears it when it is
               // ready. For example, if the bit were 4, flags 1 would become 5 when setting, and 5
               // would become 1 when clearing.
               if (!this.isPackageReady) {
                  extraFlag = MainOrderListFragment.getSelOrder(this.owner).extra_flag | ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY;
               } else {
                  extraFlag = MainOrderListFragment.getSelOrder(this.owner).extra_flag & ~ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY;
               }

               MainOrderListFragment flagFragment = this.owner;
               // The new value is only passed to startExtraFlagSet; the order's own extra_flag is
               // not modified here.
               MainOrderListFragment.startExtraFlagSet(flagFragment, MainOrderListFragment.getSelOrder(flagFragment), extraFlag);
               break;
            case 22:
               // Case 22 builds a sub-order dialog: a reason spinner plus amount, margin and memo
               // fields, prefilled from the order's shop_cost and margin_cost.
               View subOrderView = this.owner.getLayoutInflater().inflate(R.layout.layout_sub_order_spinner, null);
               Spinner spinner = (Spinner)subOrderView.findViewById(R.id.spinner);
               final EditText amountText = (EditText)subOrderView.findViewById(R.id.edtAmount);
               final EditText marginText = (EditText)subOrderView.findViewById(R.id.edtMarginCost);
               final EditText memoText = (EditText)subOrderView.findViewById(R.id.edtMemo);
               // A one-element array lets the spinner listener update the chosen reason that the
               // OK callback reads later; it starts as type 0 with an empty message.
               final DialogItem[] selectedItems = new DialogItem[]{new DialogItem(0L, 0, "", null)};
               amountText.setText("" + MainOrderListFragment.getSelOrder(this.owner).shop_cost);
               marginText.setText("" + MainOrderListFragment.getSelOrder(this.owner).margin_cost);
               reasonList = new ArrayList<>();
               // Each reason's id, here 0, 2, 3 and 4, becomes sub_order_type, and its label
               // becomes sub_order_msg.
               reasonList.add(new DialogItem(0L, 0, "과적", null));
               reasonList.add(new DialogItem(2L, 0, "배차 후 취소", null));
               reasonList.add(new DialogItem(3L, 0, "매장 도착 후 취소", null));
               reasonList.add(new DialogItem(4L, 0, "픽업 후 취소", null));
               spinnerAdapter = new DialogSubOrderSpinnerAdapter(this.owner.requireActivity(), reasonList);
               spinner.setAdapter(spinnerAdapter);
               final ArrayList<DialogItem> reasons = reasonList;
               spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                  public void onItemSelected(AdapterView<?> spinnerView, View itemView, int itemPosition, long itemId) {
                     // Looks up the reason by spinner position in the same list given to the
                     // adapter, so positions and entries match.
                     selectedItems[0].subOrderMsg = reasons.get(itemPosition).toString();
                     selectedItems[0].subOrderType = (int)reasons.get(itemPosition).id;
                  }

                  public void onNothingSelected(AdapterView<?> spinnerView) {
                  }
               });
               // The dialog title is the order number followed by extern_data_string in
               // parentheses; the subOrderView form is the dialog body.
               this.owner.getAppCore().getAppCurrentActivity().showMessageBox(MainOrderListFragment.getSelOrder(this.owner).order_num + "(" + MainOrderListFragment.getSelOrder(this.owner).extern_data_string + ")", "", this.owner.getString(R.string.close), this.owner.getString(R.string.ok), new AppCommon.OnMessageBoxResultListener() {
                  public void onResult(int result) {
                     if (result != 0) {
                        if (MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner) != null) {
                           // A type of -1 is rejected with a toast and nothing is sent.
                           if (-1 == selectedItems[0].subOrderType) {
                              MainOrderListFragment$10.this.owner.getAppCore().showToast("거절 사유를 선택하세요.");
                           } else {
                              // An empty amount or margin is sent as 0; e.g. a cleared margin
                              // field yields sub_order_expect_margin=0.
                              String amountInput = amountText.getText().toString();
                              String expectAmount;
                              if (amountInput == null) {
                                 expectAmount = "0";
                              } else {
                                 expectAmount = amountInput;
                                 if (amountInput.length() <= 0) {
                                    expectAmount = "0";
                                 }
                              }

                              String expectMargin = marginText.getText().toString();
                              if (expectMargin == null) {
                                 expectMargin = "0";
                              } else {
                                 String marginInput = expectMargin;
                                 if (expectMargin.length() <= 0) {
                                    marginInput = "0";
                                 }

                                 expectMargin = marginInput;
                              }

                              String memo = memoText.getText().toString();
                              // The memo is sent exactly as typed, even when empty, and
                              // flag_delete is fixed at 0.
                              String[] params = new String[]{"dlv_order_id=" + MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).order_id, "company_id=" + MainOrderListFragment.getSelOrder(MainOrderListFragment$10.this.owner).company_id, "sub_order_type=" + selectedItems[0].subOrderType, "sub_order_msg=" + selectedItems[0].subOrderMsg, "sub_order_etc_msg=" + memo, "sub_order_expect_amount=" + expectAmount, "sub_order_expect_margin=" + expectMargin, "flag_delete=0"};
                              MainOrderListFragment$10.this.owner.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_SUB_ADD, null, params, null, true, null);
                              LocalBroadcastManager.getInstance(MainOrderListFragment$10.this.owner.getAppCore().getAppContext()).sendBroadcast(new Intent().setAction("order_list_refresh"));
                           }
                        }
                     }
                  }
               }, subOrderView);
               break;
            case 23:
               // Case 23 opens the linked sub-order list with plain startActivity instead of the
               // fade transition, and it leaves the selection set.
               Intent linkIntent = new Intent(this.owner.requireActivity(), OrderSubLinkListActivity.class);
               linkIntent.putExtra(this.owner.getString(R.string.key_order_id), MainOrderListFragment.getSelOrder(this.owner).order_id);
               linkIntent.putExtra(this.owner.getString(R.string.key_shop_id), MainOrderListFragment.getSelOrder(this.owner).shop_id);
               linkIntent.putExtra(this.owner.getString(R.string.key_order_num), MainOrderListFragment.getSelOrder(this.owner).order_num);
               linkIntent.putExtra(this.owner.getString(R.string.key_company_name), MainOrderListFragment.getSelOrder(this.owner).company_name);
               linkIntent.putExtra(this.owner.getString(R.string.key_shop_name), MainOrderListFragment.getSelOrder(this.owner).shop_name);
               this.owner.requireActivity().startActivity(linkIntent);
            }
         }
      } else {
         // Reached only when the tapped item's id is -1.
         this.owner.getAppCore().getAppCurrentActivity().showMessageBox(this.owner.getString(R.string.failed_sel_item));
      }

   }
}
