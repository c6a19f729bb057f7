/*
 * Defines a driver record that Room stores as an entity and that Gson fills from JSON keys,
 * together with two status enums, their Int converters, and a configurable predicate for filtering
 * driver lists. Room uses the nested Converter classes listed in @TypeConverters to store State by
 * ordinal and ContractState by code. The derived properties build map-marker text and an icon from
 * the sum of baechaCount and pickupCount. Filter checks each driver against its settings in a
 * fixed order and stops at the first rejection.
 */
package melneren.companyuser.mobileapp.`object`

import android.text.Html
import android.text.Spanned
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.function.Predicate
import melneren.companyuser.mobileapp.R

@Entity
@TypeConverters(Driver.State.Converter::class, Driver.ContractState.Converter::class)
data class Driver(
    @PrimaryKey @SerializedName("driver_id") val driverId: Int,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("driver_name") val driverName: String,
    @SerializedName("driver_contact_num") val driverContactNum: String,
    @SerializedName("driver_device_num") val driverDeviceNum: String) {

    enum class State(val code: Int, val working_state: String) {
        FINISH(0, "마감"),
        ACTIVE(1, "활동"),
        BREAK(2, "휴식");
        class Converter : TypeAdapter<State>(){
            override fun read(input: JsonReader): State {
                return toState(input.nextInt())
            }
            override fun write(out: JsonWriter, value: State?) {
                out.value(fromState(value))
            }
            @TypeConverter
            fun toState(value: Int) = if(enumValues<State>().size > value && value >= 0) enumValues<State>()[value] else enumValues<State>()[0]
            @TypeConverter
            fun fromState(value: State?) = value?.ordinal ?: 0
        }
    }

    @SerializedName("is_login")
    var login: Int = 0

    @SerializedName("working_state_cd")
    var workingStateCd: State? = null

    @SerializedName("locate_x")
    var locateX: Double = -1.0

    @SerializedName("locate_y")
    var locateY: Double = -1.0

    @SerializedName("is_shared")
    var shared: Boolean = false

    @SerializedName("driver_point_amount")
    var driverPointAmount: Long? = null

    /**
     * These counts have no SerializedName, so only their field names map them. baechaCount and
     * pickupCount together make up runningCount.
     */
    var baechaCount = 0

    var pickupCount = 0

    var doneCount = 0

    @Ignore
    @SerializedName("running_count")
    var runningCountFromApi: Int = 0

    /**
     * Compares only the listed fields. Changes to driverId, workingStateCd, shared,
     * driverPointAmount, doneCount, contractState or the other company fields leave the result
     * true.
     */
    fun areContentsTheSame(newItem: Driver): Boolean {
        return (this.companyId == newItem.companyId) &&
        (this.driverName == newItem.driverName) &&
        (this.driverContactNum == newItem.driverContactNum) &&
        (this.driverDeviceNum == newItem.driverDeviceNum) &&
        (this.login == newItem.login) &&
        (this.locateX == newItem.locateX) &&
        (this.locateY == newItem.locateY) &&
        (this.companyLevel0Id == newItem.companyLevel0Id) &&
        (this.companyLevel1Id == newItem.companyLevel1Id) &&
        (this.companyLevel2Id == newItem.companyLevel2Id) &&
        (this.companyLevel3Id == newItem.companyLevel3Id) &&
        (this.companyLevel4Id == newItem.companyLevel4Id) &&
        (this.companyParentId == newItem.companyParentId) &&
        (this.baechaCount == newItem.baechaCount) &&
        (this.pickupCount == newItem.pickupCount)

    }

    /**
     * The count is wrapped in an HTML font tag so that it is coloured. For example, baechaCount 2
     * and pickupCount 1 give the driver name followed by the coloured suffix ending in 3.
     */
    val markerText: Spanned get() = Html.fromHtml("$driverName/<font color='#F7EA6E'>진:${runningCount}</font>")
    /**
     * The gray icon is used only when the running count is zero.
     */
    val markerIcon get() = if(runningCount > 0) R.drawable.ic_maker_driver else R.drawable.ic_maker_driver_gray
    val runningCount get() = baechaCount + pickupCount
    val isDriverRunning get() = runningCount > 0

    enum class ContractState(var code: Int) {
        대기(0),
        재직(1),
        휴직(2),
        퇴직(9);
        class Converter : TypeAdapter<ContractState>(){
            override fun read(input: JsonReader): ContractState? {
                return toEnum(input.nextInt())
            }
            override fun write(out: JsonWriter, value: ContractState?) {
                out.value(fromEnum(value))
            }
            @TypeConverter
            fun toEnum(code: Int?) = try {
                code ?: throw NoSuchElementException()
                enumValues<ContractState>().filter { it.code == code }.first()
            }catch(e: NoSuchElementException){
                null
            }
            @TypeConverter
            fun fromEnum(state: ContractState?) = state?.code
        }
    }

    /**
     * Each driver passes through the checks in order: contract state, working state, running,
     * online, order company and keyword. A check that is null or turned off is skipped.
     */
    class Filter(): Predicate<Driver>{
        var search_keyword: String? = null
        var order_company_id = 0
        var state: State = State.ACTIVE
        var showOrderCompanyOnly: Boolean = false
        var selectedContractState: ContractState? = ContractState.재직
        var isActiveSelected: Boolean = true
        var isBreakSelected: Boolean = false
        var isFinishSelected: Boolean = false
        var showRunningOnly: Boolean? = null
        var showOnlineOnly: Boolean? = true
        var selectWithShared: Boolean = true

        var company_ids: IntArray? = null
            set(value) {
                // The setter stores a sorted copy, so the caller's array is never reordered.
                field = value?.sorted()?.toIntArray()
            }
        val companyIDs: IntArray get() = company_ids ?: IntArray(0)

        override fun test(driver: Driver): Boolean {
            // The check is skipped when either side is null, so drivers with no contractState pass
            // whatever is selected.
            if (selectedContractState != null && driver.contractState != null) {
                if(driver.contractState != selectedContractState!!) {
                    return false
                }
            }

            // When no working-state flag is set, this whole check is skipped. When any flag is
            // set, a driver with a null workingStateCd is rejected.
            if(isActiveSelected || isBreakSelected || isFinishSelected) {
                when (driver.workingStateCd) {
                    State.ACTIVE -> if(!isActiveSelected) return false
                    State.BREAK -> if(!isBreakSelected) return false
                    State.FINISH -> if(!isFinishSelected) return false
                    null -> return false
                }
            }
            // null means no filter. true keeps only drivers with a running count above zero, and
            // false keeps only drivers with none.
            if(showRunningOnly != null)
                if (showRunningOnly!! && !driver.isDriverRunning){
                    return false
                } else  if(!showRunningOnly!! && driver.isDriverRunning)
                    return false
            // Online means login is not zero. As with showRunningOnly, null turns the check off.
            if(showOnlineOnly != null)
                if (showOnlineOnly!! && driver.login == 0){
                    return false
                } else if (!showOnlineOnly!! && driver.login != 0)
                    return false
            if(showOrderCompanyOnly)
                if (driver.companyId != order_company_id)
                    return false
            // The keyword check runs last, so returning true here is safe because every earlier
            // filter has already passed. A blank keyword matches every driver.
            search_keyword?.let{
                if (it.isBlank()){
                    return true
                }
                if(driver.companyName != null) {
                    // Matching is a case-sensitive substring test on the company name, the driver
                    // name, the contact number and the real name.
                    if (driver.companyName!!.contains(it)) {
                        return true
                    }
                }
                if(driver.driverName.contains(it)){
                    return true
                }
                if(driver.driverContactNum.contains(it)){
                    return true
                }
                if(driver.driverRealName != null) {
                    if (driver.driverRealName!!.contains(it)) {
                        return true
                    }
                }
                // The driver id must match exactly. A keyword that is not a number gives null and
                // never matches.
                if(driver.driverId == it.toIntOrNull()){
                    return true
                }
                return false
            }
            return true
        }
    }

    companion object {
        /**
         * Companion fields are single static slots shared by every Driver instance.
         */
        var shop_deny_drivers: List<Driver>? = null
        var result: Driver? = null
    }

    @SerializedName("company_level_0_id")
    var companyLevel0Id: Int = 0
    @SerializedName("company_level_1_id")
    var companyLevel1Id: Int = 0
    @SerializedName("company_level_2_id")
    var companyLevel2Id: Int = 0
    @SerializedName("company_level_3_id")
    var companyLevel3Id: Int = 0
    @SerializedName("company_level_4_id")
    var companyLevel4Id: Int = 0
    @SerializedName("company_name")
    var companyName: String? = null
    @SerializedName("company_parent_id")
    var companyParentId: Int = 0
    @SerializedName("deny_memo")
    var denyMemo: String? = null
    @SerializedName("driver_info_state")
    var driverInfoState: Int = 0
    @SerializedName("driver_real_name")
    var driverRealName: String? = null
    @SerializedName("driver_social_num")
    var driverSocialNum: String? = null
    @SerializedName("reg_datetime")
    var regDatetime: String? = null
    @SerializedName("reg_person_name")
    var regPersonName: String? = null
    @SerializedName("state_cd")
    var contractState: ContractState? = null
    @SerializedName("work_type_cd")
    var workTypeCd: Int = 0
}
