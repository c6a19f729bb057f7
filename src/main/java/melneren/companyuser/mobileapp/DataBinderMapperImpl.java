/*
 * Maps layout resource ids to typed binding objects for 24 layouts, and maps tags and property ids
 * back to names. A static SparseIntArray turns each R.layout id into a local constant from 1 to
 * 24. getDataBinder switches on that constant, checks that the root view's tag is exactly the
 * expected "layout/<name>_0" string, and builds the matching BindingImpl. getLayoutId goes the
 * other way, from a tag string back to the R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString turns BR ids into property names through InnerBrLookup. collectDependencies
 * returns a list holding the library's base adapters mapper.
 */
package melneren.companyuser.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import melneren.companyuser.mobileapp.databinding.ActivityCompanyDeliveryLocateSetupBindingImpl;
import melneren.companyuser.mobileapp.databinding.ActivityKakaoV2MapBindingImpl;
import melneren.companyuser.mobileapp.databinding.ActivityOrderSubLinkBindingImpl;
import melneren.companyuser.mobileapp.databinding.ActivityPhotoBindingImpl;
import melneren.companyuser.mobileapp.databinding.ActivitySharedSettingBindingImpl;
import melneren.companyuser.mobileapp.databinding.ActivitySharedSettingDetailBindingImpl;
import melneren.companyuser.mobileapp.databinding.ActivityShopOrderSetUpBindingImpl;
import melneren.companyuser.mobileapp.databinding.FragmentPhotoListBindingImpl;
import melneren.companyuser.mobileapp.databinding.FragmentPhotoSaveBindingImpl;
import melneren.companyuser.mobileapp.databinding.FragmentPhotoViewerBindingImpl;
import melneren.companyuser.mobileapp.databinding.ItemComponentPhotoAddBindingImpl;
import melneren.companyuser.mobileapp.databinding.ItemComponentPhotoListBindingImpl;
import melneren.companyuser.mobileapp.databinding.ItemComponentPhotoPagerBindingImpl;
import melneren.companyuser.mobileapp.databinding.ItemSubOrderBindingImpl;
import melneren.companyuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBindingImpl;
import melneren.companyuser.mobileapp.databinding.LayoutIdVerifyDialogBindingImpl;
import melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBindingImpl;
import melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoSelectDialogBindingImpl;
import melneren.companyuser.mobileapp.databinding.LayoutSharedSettingBindingImpl;
import melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBindingImpl;
import melneren.companyuser.mobileapp.databinding.ListItemKeyValueBindingImpl;
import melneren.companyuser.mobileapp.databinding.ListItemShopTelBindingImpl;
import melneren.companyuser.mobileapp.databinding.NeverShowAgainSnackbarBindingImpl;
import melneren.companyuser.mobileapp.databinding.RvItemLocateAreaBindingImpl;

/**
 * Lookups return null or 0 for a layout, tag or id this mapper does not know. For a known layout
 * they throw instead when the root view's tag is missing or differs from the expected string, so a
 * wrongly tagged view is never bound silently.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. The value
   * 0 must therefore keep meaning "not a layout of this mapper", which is what the > 0 tests in
   * both getDataBinder overloads rely on.
   */
  private static final int LAYOUT_ACTIVITYCOMPANYDELIVERYLOCATESETUP = 1;

  private static final int LAYOUT_ACTIVITYKAKAOV2MAP = 2;

  private static final int LAYOUT_ACTIVITYORDERSUBLINK = 3;

  private static final int LAYOUT_ACTIVITYPHOTO = 4;

  private static final int LAYOUT_ACTIVITYSHAREDSETTING = 5;

  private static final int LAYOUT_ACTIVITYSHAREDSETTINGDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSHOPORDERSETUP = 7;

  private static final int LAYOUT_FRAGMENTPHOTOLIST = 8;

  private static final int LAYOUT_FRAGMENTPHOTOSAVE = 9;

  private static final int LAYOUT_FRAGMENTPHOTOVIEWER = 10;

  private static final int LAYOUT_ITEMCOMPONENTPHOTOADD = 11;

  private static final int LAYOUT_ITEMCOMPONENTPHOTOLIST = 12;

  private static final int LAYOUT_ITEMCOMPONENTPHOTOPAGER = 13;

  private static final int LAYOUT_ITEMSUBORDER = 14;

  private static final int LAYOUT_LAYOUTIDVERIFYCHANNELBUTTON = 15;

  private static final int LAYOUT_LAYOUTIDVERIFYDIALOG = 16;

  private static final int LAYOUT_LAYOUTIDVERIFYMVNOCHECKBOX = 17;

  private static final int LAYOUT_LAYOUTIDVERIFYMVNOSELECTDIALOG = 18;

  private static final int LAYOUT_LAYOUTSHAREDSETTING = 19;

  private static final int LAYOUT_LAYOUTTOOLBARSUB = 20;

  private static final int LAYOUT_LISTITEMKEYVALUE = 21;

  private static final int LAYOUT_LISTITEMSHOPTEL = 22;

  private static final int LAYOUT_NEVERSHOWAGAINSNACKBAR = 23;

  /**
   * Highest local id. Adding a layout needs a new constant here, a put in both lookup tables and a
   * case in getDataBinder, or the new layout resolves to null or 0.
   */
  private static final int LAYOUT_RVITEMLOCATEAREA = 24;

  /**
   * Keyed by R.layout resource id, with the local constants above as values; 24 is only the
   * initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once, when the class is initialised. Each resource id must map to a different local
    // id, or two layouts would reach the same switch case and be bound with the wrong BindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_delivery_locate_setup, LAYOUT_ACTIVITYCOMPANYDELIVERYLOCATESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kakao_v2_map, LAYOUT_ACTIVITYKAKAOV2MAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_sub_link, LAYOUT_ACTIVITYORDERSUBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_setting, LAYOUT_ACTIVITYSHAREDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_setting_detail, LAYOUT_ACTIVITYSHAREDSETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_order_set_up, LAYOUT_ACTIVITYSHOPORDERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_list, LAYOUT_FRAGMENTPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_save, LAYOUT_FRAGMENTPHOTOSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_viewer, LAYOUT_FRAGMENTPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_photo_add, LAYOUT_ITEMCOMPONENTPHOTOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_photo_list, LAYOUT_ITEMCOMPONENTPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_photo_pager, LAYOUT_ITEMCOMPONENTPHOTOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_order, LAYOUT_ITEMSUBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_verify_channel_button, LAYOUT_LAYOUTIDVERIFYCHANNELBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_verify_dialog, LAYOUT_LAYOUTIDVERIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_verify_mvno_checkbox, LAYOUT_LAYOUTIDVERIFYMVNOCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_verify_mvno_select_dialog, LAYOUT_LAYOUTIDVERIFYMVNOSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shared_setting, LAYOUT_LAYOUTSHAREDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_sub, LAYOUT_LAYOUTTOOLBARSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_key_value, LAYOUT_LISTITEMKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_shop_tel, LAYOUT_LISTITEMSHOPTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.never_show_again_snackbar, LAYOUT_NEVERSHOWAGAINSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_locate_area, LAYOUT_RVITEMLOCATEAREA);
  }

  /**
   * Returns a new one-element list on each call; the capacity of 1 fits that single entry exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class has the same simple name as the library mapper it adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId to a local id, then validates the root view's tag before building a binding.
   * Example: R.layout.activity_photo maps to 4. A view tagged "layout/activity_photo_0" yields an
   * ActivityPhotoBindingImpl, while any other tag on that view throws IllegalArgumentException
   * naming the received value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the whole block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error here rather than a null result, so
      // the caller cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids 1 to 24 each have a case that either returns or throws. Control never leaves the
      // switch normally, so the final return null is reached only for unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPANYDELIVERYLOCATESETUP: {
          // The comparison is called on the literal, so a tag of any type is accepted as input.
          // Only the exact string, including its _0 suffix, passes.
          if ("layout/activity_company_delivery_locate_setup_0".equals(tag)) {
            return new ActivityCompanyDeliveryLocateSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_delivery_locate_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKAKAOV2MAP: {
          if ("layout/activity_kakao_v2_map_0".equals(tag)) {
            return new ActivityKakaoV2MapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kakao_v2_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSUBLINK: {
          if ("layout/activity_order_sub_link_0".equals(tag)) {
            return new ActivityOrderSubLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_sub_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDSETTING: {
          if ("layout/activity_shared_setting_0".equals(tag)) {
            return new ActivitySharedSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDSETTINGDETAIL: {
          if ("layout/activity_shared_setting_detail_0".equals(tag)) {
            return new ActivitySharedSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_setting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPORDERSETUP: {
          if ("layout/activity_shop_order_set_up_0".equals(tag)) {
            return new ActivityShopOrderSetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_order_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOLIST: {
          if ("layout/fragment_photo_list_0".equals(tag)) {
            return new FragmentPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOSAVE: {
          if ("layout/fragment_photo_save_0".equals(tag)) {
            return new FragmentPhotoSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_save is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOVIEWER: {
          if ("layout/fragment_photo_viewer_0".equals(tag)) {
            return new FragmentPhotoViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPONENTPHOTOADD: {
          if ("layout/item_component_photo_add_0".equals(tag)) {
            return new ItemComponentPhotoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_component_photo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPONENTPHOTOLIST: {
          if ("layout/item_component_photo_list_0".equals(tag)) {
            return new ItemComponentPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_component_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPONENTPHOTOPAGER: {
          if ("layout/item_component_photo_pager_0".equals(tag)) {
            return new ItemComponentPhotoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_component_photo_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBORDER: {
          if ("layout/item_sub_order_0".equals(tag)) {
            return new ItemSubOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYCHANNELBUTTON: {
          if ("layout/layout_id_verify_channel_button_0".equals(tag)) {
            return new LayoutIdVerifyChannelButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_channel_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYDIALOG: {
          if ("layout/layout_id_verify_dialog_0".equals(tag)) {
            return new LayoutIdVerifyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYMVNOCHECKBOX: {
          if ("layout/layout_id_verify_mvno_checkbox_0".equals(tag)) {
            return new LayoutIdVerifyMvnoCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_mvno_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDVERIFYMVNOSELECTDIALOG: {
          if ("layout/layout_id_verify_mvno_select_dialog_0".equals(tag)) {
            return new LayoutIdVerifyMvnoSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_verify_mvno_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREDSETTING: {
          if ("layout/layout_shared_setting_0".equals(tag)) {
            return new LayoutSharedSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shared_setting is invalid. Received: " + tag);
        }
        // This binding's constructor takes a View array, so the single root view is wrapped in a
        // one-element array. The View[] overload below builds the same class from a
        // caller-supplied array.
        case  LAYOUT_LAYOUTTOOLBARSUB: {
          if ("layout/layout_toolbar_sub_0".equals(tag)) {
            return new LayoutToolbarSubBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMKEYVALUE: {
          if ("layout/list_item_key_value_0".equals(tag)) {
            return new ListItemKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHOPTEL: {
          if ("layout/list_item_shop_tel_0".equals(tag)) {
            return new ListItemShopTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shop_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_NEVERSHOWAGAINSNACKBAR: {
          if ("layout/never_show_again_snackbar_0".equals(tag)) {
            return new NeverShowAgainSnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for never_show_again_snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMLOCATEAREA: {
          if ("layout/rv_item_locate_area_0".equals(tag)) {
            return new RvItemLocateAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_locate_area is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the 24 layouts in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag string into its R.layout id. A null tag, or
   * a tag not in InnerLayoutIdLookup, returns 0. Example: "layout/item_sub_order_0" returns
   * R.layout.item_sub_order, while "layout/item_sub_order_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, and the ternary turns that into 0 instead of letting auto-unboxing
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts bound from several root views; only layout_toolbar_sub is handled here.
   * Only the first view's tag is checked, but the whole array is passed to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any other known layout passes this test but matches no case. It falls out of the switch and
    // reaches return null without any exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Same rule as the single-view overload: a known layout without a tag on its first view
      // throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTOOLBARSUB: {
          if ("layout/layout_toolbar_sub_0".equals(tag)) {
            return new LayoutToolbarSubBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_sub is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for known layouts other than layout_toolbar_sub.
    return null;
  }

  /**
   * Returns the BR property name for ids 0 to 8. SparseArray.get yields null for any other id, and
   * that null is passed straight to the caller. Example: 8 returns "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested holder class, so this table is built on the first call to convertBrIdToString
   * rather than when the mapper class is initialised. Its entries must stay in step with the
   * constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 9 matches the nine BR ids from 0 to 8 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "ispTypeName");
      sKeys.put(3, "item");
      sKeys.put(4, "itemImageSrc");
      sKeys.put(5, "itemTitleText");
      sKeys.put(6, "mvnoListText");
      sKeys.put(7, "userItem");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and built on the first call to
   * getLayoutId. Each key must be the same literal that getDataBinder compares against, or the two
   * methods would disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 24 matches the 24 tags put below, one per layout constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_company_delivery_locate_setup_0", R.layout.activity_company_delivery_locate_setup);
      sKeys.put("layout/activity_kakao_v2_map_0", R.layout.activity_kakao_v2_map);
      sKeys.put("layout/activity_order_sub_link_0", R.layout.activity_order_sub_link);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_shared_setting_0", R.layout.activity_shared_setting);
      sKeys.put("layout/activity_shared_setting_detail_0", R.layout.activity_shared_setting_detail);
      sKeys.put("layout/activity_shop_order_set_up_0", R.layout.activity_shop_order_set_up);
      sKeys.put("layout/fragment_photo_list_0", R.layout.fragment_photo_list);
      sKeys.put("layout/fragment_photo_save_0", R.layout.fragment_photo_save);
      sKeys.put("layout/fragment_photo_viewer_0", R.layout.fragment_photo_viewer);
      sKeys.put("layout/item_component_photo_add_0", R.layout.item_component_photo_add);
      sKeys.put("layout/item_component_photo_list_0", R.layout.item_component_photo_list);
      sKeys.put("layout/item_component_photo_pager_0", R.layout.item_component_photo_pager);
      sKeys.put("layout/item_sub_order_0", R.layout.item_sub_order);
      sKeys.put("layout/layout_id_verify_channel_button_0", R.layout.layout_id_verify_channel_button);
      sKeys.put("layout/layout_id_verify_dialog_0", R.layout.layout_id_verify_dialog);
      sKeys.put("layout/layout_id_verify_mvno_checkbox_0", R.layout.layout_id_verify_mvno_checkbox);
      sKeys.put("layout/layout_id_verify_mvno_select_dialog_0", R.layout.layout_id_verify_mvno_select_dialog);
      sKeys.put("layout/layout_shared_setting_0", R.layout.layout_shared_setting);
      sKeys.put("layout/layout_toolbar_sub_0", R.layout.layout_toolbar_sub);
      sKeys.put("layout/list_item_key_value_0", R.layout.list_item_key_value);
      sKeys.put("layout/list_item_shop_tel_0", R.layout.list_item_shop_tel);
      sKeys.put("layout/never_show_again_snackbar_0", R.layout.never_show_again_snackbar);
      sKeys.put("layout/rv_item_locate_area_0", R.layout.rv_item_locate_area);
    }
  }
}
