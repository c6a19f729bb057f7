/*
 * Runs a screen that links sub-orders to one order: intent extras seed the view model, and user
 * input is forwarded to it. Adapter item clicks, spinner picks, search text and date-picker
 * choices all go to the view model. A loading-state flow from the view model is collected only
 * while the screen is STARTED. Each emitted result toggles the loading display, and a success
 * message closes the screen once the user confirms it.
 */
package melneren.companyuser.mobileapp.ui.link

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.databinding.ActivityOrderSubLinkBinding
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.ui.dialogadapter.DialogItem
import melneren.companyuser.mobileapp.ui.dialogadapter.DialogSubOrderSpinnerAdapter

@AndroidEntryPoint
class OrderSubLinkListActivity: Hilt_OrderSubLinkListActivity() {

    internal val orderSubLinkListViewModel: OrderSubLinkListViewModel by viewModels()

    /**
     * Lazy, so the first access in onCreate inflates the layout and sets the content view;
     * initToolbarSub relies on that having happened before its findViewById calls.
     */
    private val binding: ActivityOrderSubLinkBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_order_sub_link)
    }

    /**
     * Each row click hands that row's item to the view model's setItem.
     */
    private val orderSubAdapter by lazy { SubOrderAdapter ( onClick = { orderSubLinkListViewModel.setItem(it)}) }

    /**
     * The action bar's own title and home icons are turned off, so the title text and back control
     * come from views inside the toolbar layout.
     */
    private fun initToolbarSub() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayUseLogoEnabled(false) // 로고 사용
            it.setDisplayShowTitleEnabled(false) // 타이틀 표시
            it.setDisplayShowHomeEnabled(false) // 홈 아이콘 보이기
            it.setDisplayHomeAsUpEnabled(false) // 아이콘 표시
            val tvTitle = toolbar.findViewById<TextView>(R.id.toolbar_title)
            tvTitle.setText(R.string.title_activity_order_sub_link)
            val btnBack: LinearLayout = toolbar.findViewById(R.id.toolbar_btn_back)
            btnBack.setOnClickListener { onBackPressed() }
        }
    }

    // 수명주기가 STARTED 상태일 때만 블록을 실행
    protected fun LifecycleOwner.repeatOnStarted(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and
        // relaunches it on return, so collection pauses while the screen is in the background.
        lifecycleScope.launch(context) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this@OrderSubLinkListActivity
        binding.activity = this@OrderSubLinkListActivity
        binding.vm = orderSubLinkListViewModel

        binding.recyclerView.adapter = orderSubAdapter

        // The spinner position indexes this list, so each entry's key becomes the sub-order type
        // code; reordering entries changes which code each label sends.
        val sections = listOf<DialogItem>(
            DialogItem(key = 0, text = "과적"),
            DialogItem(key = 1, text = "재이동"),
            DialogItem(key = 2, text = "배차 후 취소"),
            DialogItem(key = 3, text = "매장 도착 후 취소"),
            DialogItem(key = 4, text = "픽업 후 취소")
        )

        binding.spinner.adapter =  DialogSubOrderSpinnerAdapter(this@OrderSubLinkListActivity, sections)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long) {
                // 선택한 항목의 키를 서브 오더 유형 코드로 설정
                orderSubLinkListViewModel.setSubOrderTypeCode(sections[position].key.toInt())
            }
        }

        initToolbarSub()
        initSpinner()
        // Missing extras fall back to 0 for the ids and an empty string for the text fields.
        intent?.let { intent ->
            orderSubLinkListViewModel.setSubOrder(
                oId = intent.getLongExtra(getString(R.string.key_order_id), 0),
                sId = intent.getIntExtra(getString(R.string.key_shop_id), 0),
                orderNum = intent.getStringExtra(getString(R.string.key_order_num)) ?: "",
                companyName = intent.getStringExtra(getString(R.string.key_company_name)) ?: "",
                shopName = intent.getStringExtra(getString(R.string.key_shop_name)) ?: ""
            )
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit sends the whole current text, and a null Editable becomes an empty
                // string.
                orderSubLinkListViewModel.setSearchText(editable?.toString() ?: "")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // 로딩 상태 체크
        this@OrderSubLinkListActivity.repeatOnStarted(orderSubLinkListViewModel.ioContext()) {
            // collectLatest cancels handling of a previous value when a newer one arrives;
            // resultApiLoading itself moves the UI work onto the main context.
            orderSubLinkListViewModel.resultApiLoadingFlow.collectLatest {
                resultApiLoading(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    // 발주일자 변경시
    fun showOrderBizDate(){
        val orderBizDate = orderSubLinkListViewModel.getSearchDate()
        // The date is packed as year*10000 + month*100 + day; for 12345678 this yields year 1234,
        // month 56 and day 78.
        val year = orderBizDate / 10000
        val month = orderBizDate %  10000  / 100
        val day = orderBizDate  % 100
        lifecycleScope.launch(Dispatchers.Main) {
            // DatePickerDialog takes a zero-based month, hence month-1 here, and the callback's
            // month is passed on unchanged.
            DatePickerDialog(this@OrderSubLinkListActivity, {  _, year, month, day ->
                orderSubLinkListViewModel.setOrderBizDate(year, month, day)
            }, year, month-1, day).show()
        }
    }

    private fun initSpinner() {

    }

    internal fun resultApiLoading(result: ResultApi<ProcedureResult>) {
        lifecycleScope.launch(orderSubLinkListViewModel.mainContext()) {
            when (result) {
                is ResultApi.Loading -> displayLoading(true)
                is ResultApi.ApiError -> {
                    displayLoading(false)
                    // An error with an empty message only hides the loading indicator.
                    if (result.message.isNotEmpty()) {
                        showMessageBox(result.message)
                    }
                }
                is ResultApi.Success -> {
                    // Shows ret_msg from the procedure result, and pressing OK leaves the screen
                    // through onBackPressed; cancel and center do nothing.
                    showMessageBox(result.data.ret_msg, object : CustomDialogListener {
                        override fun onOkClickListener() {
                            onBackPressed()
                        }
                        override fun onCancelClickListener() {

                        }

                        override fun onCenterClickListener() {

                        }
                    })
                    // Loading is hidden right after the dialog is shown, not when the user
                    // dismisses it.
                    displayLoading(false)
                }
                else -> displayLoading(false)
            }
        }
    }

}
