package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import melneren.companyuser.mobileapp.object.ObjOrder;

/**
 * Maps query rows onto ObjOrder through the column names the query returns. Field assignments
 * happen in a fixed order, and where names repeat, that order determines the final values.
 */
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  /**
   * All queries in this class run against this database.
   */
  private final RoomDatabase __db;

  /*
   * Reads a single order with its joined main item, body and company rows into an ObjOrder.
   * Columns present in several joined tables are read again; the later value wins.
   */
  @Override
  public ObjOrder select(final long order_id) {
    // The three tables are inner-joined on order_id and filtered by the bound id, so a row comes
    // back only when all three tables hold that order.
    final String _sql = "SELECT * FROM MainItem AS a"
            + "    JOIN MainItemBody AS b"
            + "        ON b.order_id = a.order_id"
            + "    JOIN CompanyIds AS c"
            + "        ON c.order_id = a.order_id WHERE a.order_id = ?";
    // The argument count of 1 must match the single "?" in _sql. Adding a placeholder without
    // raising this count leaves the statement short of bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order_id);
    // This fails fast if the calling thread is inside a suspending transaction. A blocking query
    // there would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is returned as is (maybeCopy is false), and no cancellation signal is passed, so
    // the query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every name looked up in this block must exist in the joined result, or
      // getColumnIndexOrThrow throws. Renaming or dropping a column in any of the three tables
      // fails here at runtime, not at build time.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_cd");
      final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cd");
      final int _cursorIndexOfDate1Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfDate2Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks");
      final int _cursorIndexOfDate4Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_4_ticks");
      final int _cursorIndexOfDate5Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_5_ticks");
      final int _cursorIndexOfDate6Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks");
      final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pay_type_cd");
      final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_cost");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost");
      final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_time");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_name");
      final int _cursorIndexOfDptLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_x");
      final int _cursorIndexOfDptLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_y");
      final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_name");
      final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_address");
      final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_alternative_address");
      final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_memo");
      final int _cursorIndexOfArvLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_x");
      final int _cursorIndexOfArvLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_y");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
      final int _cursorIndexOfDriverCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_name");
      final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_contact_num");
      final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locate_distance");
      final int _cursorIndexOfExternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "extern_code");
      final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_flag");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_id");
      final int _cursorIndexOfDriverCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_id");
      final int _cursorIndexOfBrandCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_company_id");
      final int _cursorIndexOfBrandCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_company_name");
      final int _cursorIndexOfExternDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "extern_data_string");
      final int _cursorIndexOfUpdDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "upd_datetime_ticks");
      final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfMarginCost = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_cost");
      final int _cursorIndexOfMarginVat = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_vat");
      final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_order_flag");
      // "order_id" appears in all three tables, and lookups are by name only. This index, and the
      // other repeated-name lookups, point wherever the cursor's name lookup resolves them. They
      // do not follow the position of each table in the JOIN.
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderBizDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_biz_date");
      final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_order_id");
      final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "call_datetime_ticks");
      final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "caller_id");
      final int _cursorIndexOfDate1Ticks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfDate3Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_3_ticks");
      final int _cursorIndexOfDate7Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_7_ticks");
      final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_address");
      final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_alternative_address");
      final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_memo");
      final int _cursorIndexOfDptPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_person_name");
      final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_person_tel_num");
      final int _cursorIndexOfDptPersonMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_person_memo");
      final int _cursorIndexOfArvLocateLevel0Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_0_code");
      final int _cursorIndexOfArvLocateLevel1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_1_code");
      final int _cursorIndexOfArvLocateLevel2Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_2_code");
      final int _cursorIndexOfArvLocateLevel3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_3_code");
      final int _cursorIndexOfArvPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_person_name");
      final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_person_tel_num");
      final int _cursorIndexOfArvPersonMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_person_memo");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfShopTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_type_cd");
      final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_tax_amount");
      final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_pay_type_cd");
      final int _cursorIndexOfShopCostPayStep = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_pay_step");
      final int _cursorIndexOfShopUsePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_use_point");
      final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_company_support_amount");
      final int _cursorIndexOfShopOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_order_fee");
      final int _cursorIndexOfShopRequestMemo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfShopCostMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_memo");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfDriverNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_num");
      final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_order_fee");
      final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_shop_cost_discount_amount");
      final int _cursorIndexOfDriverDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_device_num");
      final int _cursorIndexOfObtainCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_name");
      final int _cursorIndexOfDriverLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_locate_crypt_x");
      final int _cursorIndexOfDriverLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_locate_crypt_y");
      final int _cursorIndexOfPickupExtraCost = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_extra_cost");
      final int _cursorIndexOfBasicCost = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_cost");
      final int _cursorIndexOfAddedCost = CursorUtil.getColumnIndexOrThrow(_cursor, "added_cost");
      final int _cursorIndexOfCustomerTaxfreeCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_taxfree_cost");
      final int _cursorIndexOfRegUserLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_user_login_id");
      final int _cursorIndexOfCompanyConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "company_config_flag");
      final int _cursorIndexOfOrderId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfObtainCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_id");
      final int _cursorIndexOfDriverCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_id");
      final int _cursorIndexOfCompanyCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_0_id");
      final int _cursorIndexOfCompanyCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_1_id");
      final int _cursorIndexOfCompanyCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_2_id");
      final int _cursorIndexOfCompanyCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_3_id");
      final int _cursorIndexOfCompanyCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_4_id");
      final int _cursorIndexOfCompanyCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_parent_id");
      final int _cursorIndexOfObtainCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_1_id");
      final int _cursorIndexOfObtainCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_2_id");
      final int _cursorIndexOfObtainCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_3_id");
      final int _cursorIndexOfObtainCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_4_id");
      final int _cursorIndexOfDriverCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_1_id");
      final int _cursorIndexOfDriverCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_2_id");
      final int _cursorIndexOfDriverCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_3_id");
      final int _cursorIndexOfDriverCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_4_id");
      final int _cursorIndexOfDriverCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_parent_id");
      // _result is assigned exactly once, on each branch below.
      final ObjOrder _result;
      // Only the first row is read, and the JOINs are inner joins. If MainItem, MainItemBody or
      // CompanyIds has no row for this order_id, the result is null. If a table holds several rows
      // for the same order_id, the extra combinations are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ObjOrder();
        // This first read of order_id is replaced later in this block by the reads through
        // _cursorIndexOfOrderId_1 and _cursorIndexOfOrderId_2.
        _result.order_id = _cursor.getLong(_cursorIndexOfOrderId);
        // String columns are checked with isNull so that a SQL NULL stays a Java null and is never
        // turned into a string value.
        if (_cursor.isNull(_cursorIndexOfOrderNum)) {
          _result.order_num = null;
        } else {
          _result.order_num = _cursor.getString(_cursorIndexOfOrderNum);
        }
        // Numeric columns are read without a null check. What a NULL becomes in these fields
        // depends on the Cursor's getter, not on this method.
        _result.order_type_cd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
        _result.state_cd = _cursor.getInt(_cursorIndexOfStateCd);
        _result.date_1_ticks = _cursor.getLong(_cursorIndexOfDate1Ticks);
        _result.date_2_ticks = _cursor.getLong(_cursorIndexOfDate2Ticks);
        _result.date_4_ticks = _cursor.getLong(_cursorIndexOfDate4Ticks);
        _result.date_5_ticks = _cursor.getLong(_cursorIndexOfDate5Ticks);
        _result.date_6_ticks = _cursor.getLong(_cursorIndexOfDate6Ticks);
        _result.customer_pay_type_cd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
        _result.customer_cost = _cursor.getInt(_cursorIndexOfCustomerCost);
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _result.shop_name = null;
        } else {
          _result.shop_name = _cursor.getString(_cursorIndexOfShopName);
        }
        _result.shop_cost = _cursor.getInt(_cursorIndexOfShopCost);
        _result.shop_request_time = _cursor.getInt(_cursorIndexOfShopRequestTime);
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _result.company_name = null;
        } else {
          _result.company_name = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
          _result.dpt_locate_name = null;
        } else {
          _result.dpt_locate_name = _cursor.getString(_cursorIndexOfDptLocateName);
        }
        // Coordinates are read as doubles. A NULL here is handled the same way as for the numeric
        // columns above.
        _result.dpt_locate_crypt_x = _cursor.getDouble(_cursorIndexOfDptLocateCryptX);
        _result.dpt_locate_crypt_y = _cursor.getDouble(_cursorIndexOfDptLocateCryptY);
        if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
          _result.arv_locate_name = null;
        } else {
          _result.arv_locate_name = _cursor.getString(_cursorIndexOfArvLocateName);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
          _result.arv_locate_address = null;
        } else {
          _result.arv_locate_address = _cursor.getString(_cursorIndexOfArvLocateAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
          _result.arv_locate_alternative_address = null;
        } else {
          _result.arv_locate_alternative_address = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
          _result.arv_locate_memo = null;
        } else {
          _result.arv_locate_memo = _cursor.getString(_cursorIndexOfArvLocateMemo);
        }
        _result.arv_locate_crypt_x = _cursor.getDouble(_cursorIndexOfArvLocateCryptX);
        _result.arv_locate_crypt_y = _cursor.getDouble(_cursorIndexOfArvLocateCryptY);
        _result.driver_id = _cursor.getInt(_cursorIndexOfDriverId);
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _result.driver_name = null;
        } else {
          _result.driver_name = _cursor.getString(_cursorIndexOfDriverName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverCompanyName)) {
          _result.driver_company_name = null;
        } else {
          _result.driver_company_name = _cursor.getString(_cursorIndexOfDriverCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
          _result.driver_contact_num = null;
        } else {
          _result.driver_contact_num = _cursor.getString(_cursorIndexOfDriverContactNum);
        }
        _result.locate_distance = _cursor.getInt(_cursorIndexOfLocateDistance);
        if (_cursor.isNull(_cursorIndexOfExternCode)) {
          _result.extern_code = null;
        } else {
          _result.extern_code = _cursor.getString(_cursorIndexOfExternCode);
        }
        _result.extra_flag = _cursor.getInt(_cursorIndexOfExtraFlag);
        // These id fields are read again from the CompanyIds side further down, which overwrites
        // the values set here.
        _result.company_id = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.obtain_company_id = _cursor.getInt(_cursorIndexOfObtainCompanyId);
        _result.driver_company_id = _cursor.getInt(_cursorIndexOfDriverCompanyId);
        _result.brand_company_id = _cursor.getInt(_cursorIndexOfBrandCompanyId);
        if (_cursor.isNull(_cursorIndexOfBrandCompanyName)) {
          _result.brand_company_name = null;
        } else {
          _result.brand_company_name = _cursor.getString(_cursorIndexOfBrandCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfExternDataString)) {
          _result.extern_data_string = null;
        } else {
          _result.extern_data_string = _cursor.getString(_cursorIndexOfExternDataString);
        }
        _result.upd_datetime_ticks = _cursor.getLong(_cursorIndexOfUpdDatetimeTicks);
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
          _result.shop_request_memo = null;
        } else {
          _result.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo);
        }
        _result.margin_cost = _cursor.getInt(_cursorIndexOfMarginCost);
        _result.margin_vat = _cursor.getInt(_cursorIndexOfMarginVat);
        _result.driver_order_flag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
        // This overwrites order_id, set earlier in this block. The WHERE clause and the ON
        // conditions make every order_id column equal to the bound argument, so the repeated reads
        // agree.
        _result.order_id = _cursor.getLong(_cursorIndexOfOrderId_1);
        // order_biz_date is read as an int through getInt, like the other code and amount columns.
        _result.order_biz_date = _cursor.getInt(_cursorIndexOfOrderBizDate);
        // bind_order_id is read as a long, the same type as order_id, not narrowed to int.
        _result.bind_order_id = _cursor.getLong(_cursorIndexOfBindOrderId);
        _result.call_datetime_ticks = _cursor.getLong(_cursorIndexOfCallDatetimeTicks);
        if (_cursor.isNull(_cursorIndexOfCallerId)) {
          _result.caller_id = null;
        } else {
          _result.caller_id = _cursor.getString(_cursorIndexOfCallerId);
        }
        // This overwrites date_1_ticks from the earlier read. The value that survives is the one
        // assigned last in this block.
        _result.date_1_ticks = _cursor.getLong(_cursorIndexOfDate1Ticks_1);
        _result.date_3_ticks = _cursor.getLong(_cursorIndexOfDate3Ticks);
        _result.date_7_ticks = _cursor.getLong(_cursorIndexOfDate7Ticks);
        if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
          _result.dpt_locate_address = null;
        } else {
          _result.dpt_locate_address = _cursor.getString(_cursorIndexOfDptLocateAddress);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
          _result.dpt_locate_alternative_address = null;
        } else {
          _result.dpt_locate_alternative_address = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
          _result.dpt_locate_memo = null;
        } else {
          _result.dpt_locate_memo = _cursor.getString(_cursorIndexOfDptLocateMemo);
        }
        if (_cursor.isNull(_cursorIndexOfDptPersonName)) {
          _result.dpt_person_name = null;
        } else {
          _result.dpt_person_name = _cursor.getString(_cursorIndexOfDptPersonName);
        }
        if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
          _result.dpt_person_tel_num = null;
        } else {
          _result.dpt_person_tel_num = _cursor.getString(_cursorIndexOfDptPersonTelNum);
        }
        if (_cursor.isNull(_cursorIndexOfDptPersonMemo)) {
          _result.dpt_person_memo = null;
        } else {
          _result.dpt_person_memo = _cursor.getString(_cursorIndexOfDptPersonMemo);
        }
        _result.arv_locate_level_0_code = _cursor.getInt(_cursorIndexOfArvLocateLevel0Code);
        _result.arv_locate_level_1_code = _cursor.getInt(_cursorIndexOfArvLocateLevel1Code);
        _result.arv_locate_level_2_code = _cursor.getInt(_cursorIndexOfArvLocateLevel2Code);
        _result.arv_locate_level_3_code = _cursor.getInt(_cursorIndexOfArvLocateLevel3Code);
        if (_cursor.isNull(_cursorIndexOfArvPersonName)) {
          _result.arv_person_name = null;
        } else {
          _result.arv_person_name = _cursor.getString(_cursorIndexOfArvPersonName);
        }
        if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
          _result.arv_person_tel_num = null;
        } else {
          _result.arv_person_tel_num = _cursor.getString(_cursorIndexOfArvPersonTelNum);
        }
        if (_cursor.isNull(_cursorIndexOfArvPersonMemo)) {
          _result.arv_person_memo = null;
        } else {
          _result.arv_person_memo = _cursor.getString(_cursorIndexOfArvPersonMemo);
        }
        _result.shop_id = _cursor.getInt(_cursorIndexOfShopId);
        _result.shop_type_cd = _cursor.getInt(_cursorIndexOfShopTypeCd);
        _result.shop_cost_tax_amount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
        _result.shop_cost_pay_type_cd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
        _result.shop_cost_pay_step = _cursor.getInt(_cursorIndexOfShopCostPayStep);
        _result.shop_use_point = _cursor.getInt(_cursorIndexOfShopUsePoint);
        _result.shop_cost_company_support_amount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
        _result.shop_order_fee = _cursor.getInt(_cursorIndexOfShopOrderFee);
        // This overwrites shop_request_memo, including with null. A null here replaces any
        // non-null string read earlier, because the last assignment wins.
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo_1)) {
          _result.shop_request_memo = null;
        } else {
          _result.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo_1);
        }
        if (_cursor.isNull(_cursorIndexOfShopCostMemo)) {
          _result.shop_cost_memo = null;
        } else {
          _result.shop_cost_memo = _cursor.getString(_cursorIndexOfShopCostMemo);
        }
        _result.customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfDriverNum)) {
          _result.driver_num = null;
        } else {
          _result.driver_num = _cursor.getString(_cursorIndexOfDriverNum);
        }
        _result.driver_order_fee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
        _result.driver_shop_cost_discount_amount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
        if (_cursor.isNull(_cursorIndexOfDriverDeviceNum)) {
          _result.driver_device_num = null;
        } else {
          _result.driver_device_num = _cursor.getString(_cursorIndexOfDriverDeviceNum);
        }
        if (_cursor.isNull(_cursorIndexOfObtainCompanyName)) {
          _result.obtain_company_name = null;
        } else {
          _result.obtain_company_name = _cursor.getString(_cursorIndexOfObtainCompanyName);
        }
        _result.driver_locate_crypt_x = _cursor.getDouble(_cursorIndexOfDriverLocateCryptX);
        _result.driver_locate_crypt_y = _cursor.getDouble(_cursorIndexOfDriverLocateCryptY);
        _result.pickup_extra_cost = _cursor.getInt(_cursorIndexOfPickupExtraCost);
        _result.basic_cost = _cursor.getInt(_cursorIndexOfBasicCost);
        _result.added_cost = _cursor.getInt(_cursorIndexOfAddedCost);
        _result.customer_taxfree_cost = _cursor.getInt(_cursorIndexOfCustomerTaxfreeCost);
        if (_cursor.isNull(_cursorIndexOfRegUserLoginId)) {
          _result.reg_user_login_id = null;
        } else {
          _result.reg_user_login_id = _cursor.getString(_cursorIndexOfRegUserLoginId);
        }
        _result.company_config_flag = _cursor.getInt(_cursorIndexOfCompanyConfigFlag);
        // From here, order_id, company_id, obtain_company_id and driver_company_id are assigned
        // for the last time. These reads decide the final values, so moving them above the earlier
        // reads changes which assignment wins.
        _result.order_id = _cursor.getLong(_cursorIndexOfOrderId_2);
        _result.company_id = _cursor.getInt(_cursorIndexOfCompanyId_1);
        _result.obtain_company_id = _cursor.getInt(_cursorIndexOfObtainCompanyId_1);
        _result.driver_company_id = _cursor.getInt(_cursorIndexOfDriverCompanyId_1);
        _result.company_company_level_0_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel0Id);
        _result.company_company_level_1_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel1Id);
        _result.company_company_level_2_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel2Id);
        _result.company_company_level_3_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel3Id);
        _result.company_company_level_4_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel4Id);
        _result.company_company_parent_id = _cursor.getInt(_cursorIndexOfCompanyCompanyParentId);
        _result.obtain_company_level_1_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel1Id);
        _result.obtain_company_level_2_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel2Id);
        _result.obtain_company_level_3_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel3Id);
        _result.obtain_company_level_4_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel4Id);
        _result.driver_company_level_1_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel1Id);
        _result.driver_company_level_2_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel2Id);
        _result.driver_company_level_3_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel3Id);
        _result.driver_company_level_4_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel4Id);
        _result.driver_company_parent_id = _cursor.getInt(_cursorIndexOfDriverCompanyParentId);
      } else {
        // A missing order gives null, not an empty ObjOrder, so callers must check for null.
        _result = null;
      }
      // Returning inside try still runs the finally block, so the cursor is closed and the
      // statement released on every path, including when an exception is thrown.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Nothing may read _cursor after this
      // point.
      _cursor.close();
      // This hands the statement back to the RoomSQLiteQuery pool. It must not be bound or
      // executed again after release.
      _statement.release();
    }
  }

}
