/*
 * Wraps a Gson-parsed list of fee group entries, with a lookup by group_id and a helper that turns
 * state codes into labels.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 기사 요금그룹 리스트 오브젝트
 */
public class ObjDriverOrderGroupList {
	public static final int KEY_DRIVER_MENU_0 = 0; // 기사 근속일 전달
	public static final int KEY_DRIVER_MENU_1 = 1; // 기사 카드결제 수수료
	public static final int KEY_DRIVER_MENU_2 = 2;

	public static class Item {
		@SerializedName("group_id")
		public int group_id = 0;
		@SerializedName("company_id")
		public int company_id = 0;
		@SerializedName("group_name")
		public String group_name = "";
		@SerializedName("company_name")
		public String company_name = "";
		@SerializedName("reg_datetime")
		public String reg_datetime = "";
	}

	public ArrayList<Item> getList() {
		return list;
	}

	@SerializedName("list")
	private ArrayList<Item> list = new ArrayList<>();

	/**
	 * Codes 0 through 11 each have a label; any value outside that range, such as 12 or -1,
	 * returns an empty string.
	 */
	public static String getStateType(int _state) {
		switch (_state) {
			case 0:return "대기";
			case 1:return "근무";
			case 2:return "계약해지";
			case 3:return "업무휴직";
			case 4:return "업무정지";
			case 5:return "보험정지";
			case 6:return "보험미납";
			case 7:return "교육정지";
			case 8:return "타사보험";
			case 9:return "등록불가기사";
			case 10:return "적립금부족";
			case 11:return "연락불통";
		}
		return "";
	}

	/**
	 * Scans the list in order and returns the first Item whose group_id equals _key; if none
	 * matches, it returns null.
	 */
	public Item getObject(int _key) {
		for (Item item : list) {
			if (item.group_id == _key) {
				return item;
			}
		}
		return null;
	}
}
