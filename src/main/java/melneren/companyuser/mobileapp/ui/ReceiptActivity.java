/*
 * Shows one order receipt passed in through the launching Intent and lets the user share it as an
 * image. onCreate checks app state, reads the receipt item, binds the views in initView and then
 * fills them in initData, which must run after initView because it writes into those fields. Every
 * later method reads the mReceiptInfo field. The request button renders the scroll view's content
 * into a JPEG in internal storage and opens a share chooser. When the chooser returns, the screen
 * closes.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.MyToast;
import melneren.companyuser.mobileapp.object.ObjOrderReceipt;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

@SuppressWarnings("FieldCanBeLocal")
public class ReceiptActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = ReceiptActivity.class.getSimpleName();
    /**
     * Request code for the share chooser; onActivityResult closes this screen for this code
     * whatever the result code is.
     */
    private final static int START_RECEIPT_SEND = 100;

    /**
     * Receipt being shown, read from the Intent extras in onCreate; every method after onCreate
     * assumes it is non-null.
     */
    private ObjOrderReceipt.Item mReceiptInfo = null;

    private ScrollView mReceiptLayout;

    private TextView mTopShopNameTextView;
    private TextView mTopTotalAmountTextView;
    private TextView mCardTypeTextView;
    private TextView mTranDateTimeTitleTextView;
    private TextView mTranDateTimeContentTextView;
    private TextView mApprovalNumTextView;
    private TextView mInstallmentTextView;
    private TextView mAmountTextView;
    private TextView mVatTextView;
    private TextView mTaxfreeTextView;
    private TextView mTotalAmountTextView;
    private TextView mShopNameTextView;
    private TextView mShopBizNumTextView;
    private TextView mShopPhoneNumTextView;
    private TextView mShopOwnerNameTextView;
    private TextView mShopAddressTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        // On a failed app-state check the screen exits before the layout is filled, so no receipt
        // field is read.
        if(!checkAppLife()){
            checkAppErrorExit();
            return;
        }

        // The extra is looked up under a key taken from a string resource, so the caller must use
        // the same resource key.
        this.mReceiptInfo = (ObjOrderReceipt.Item)getIntent().getExtras().get(getString(R.string.receipt_info_key));
        if(mReceiptInfo == null){
            MyToast.show(this, R.string.failed_order_detail);
            onBackPressed();
            return;
        }
        // Views must be bound before initData writes text into them.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!checkAppLife()){
            checkAppErrorExit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initData(){
        mReceiptLayout.setDrawingCacheEnabled(true);
        findViewById(R.id.btn_request_receipt).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        // The returned pattern wraps every formatted money value below, so approvals and
        // cancellations show different currency formats.
        String currencyUnit = getCurrencyUnit();
        mTopShopNameTextView.setText(mReceiptInfo.res_shop_name);
        mTopTotalAmountTextView.setText(String.format(currencyUnit, TsUtil.formatMoney(mReceiptInfo.res_total_amount)));
        mCardTypeTextView.setText(getFormattedCardInfo());
        // Tran types other than the two known strings leave the date title at whatever the layout
        // defines.
        if(mReceiptInfo.res_tran_type.equals("결제 승인")){
            mTranDateTimeTitleTextView.setText("승인 일시");
        }else if(mReceiptInfo.res_tran_type.equals("결제 취소")){
            mTranDateTimeTitleTextView.setText("취소 일시");
        }
        mTranDateTimeContentTextView.setText(mReceiptInfo.approval_date);
        mApprovalNumTextView.setText(mReceiptInfo.approval_num);
        mInstallmentTextView.setText(mReceiptInfo.res_installment);

        // A null or empty amount string counts as 0, so missing tax or tax-free values give a
        // supply amount equal to the total.
        int totalAmount = 0;
        if(mReceiptInfo.res_total_amount != null && !mReceiptInfo.res_total_amount.isEmpty())
            totalAmount = Integer.parseInt(mReceiptInfo.res_total_amount);

        int taxAmount = 0;
        if(mReceiptInfo.res_amount_tax != null && !mReceiptInfo.res_amount_tax.isEmpty())
            taxAmount = Integer.parseInt(mReceiptInfo.res_amount_tax);

        int taxfreeAmount = 0;
        if(mReceiptInfo.res_amount_taxfree != null && !mReceiptInfo.res_amount_taxfree.isEmpty())
            taxfreeAmount = Integer.parseInt(mReceiptInfo.res_amount_taxfree);

        // supply amount = total minus tax-free part minus VAT
        int amount = totalAmount - taxfreeAmount - taxAmount;
        // Example: total 11000, tax-free 0, VAT 1000 gives a supply amount of 11000 - 0 - 1000 =
        // 10000.
        mAmountTextView.setText(String.format(currencyUnit, TsUtil.formatMoney(amount)));
        mVatTextView.setText(String.format(currencyUnit, TsUtil.formatMoney(taxAmount)));
        mTaxfreeTextView.setText(String.format(currencyUnit, TsUtil.formatMoney(taxfreeAmount)));
        mTotalAmountTextView.setText(String.format(currencyUnit, TsUtil.formatMoney(totalAmount)));
        mShopNameTextView.setText(mReceiptInfo.res_shop_name);
        mShopBizNumTextView.setText(TsUtil.formatBizNum(mReceiptInfo.res_shop_biz_num));
        mShopPhoneNumTextView.setText(TsUtil.formatTelNo(mReceiptInfo.res_shop_phone_num));
        mShopOwnerNameTextView.setText(mReceiptInfo.res_shop_owner);
        mShopAddressTextView.setText(mReceiptInfo.res_shop_address);
    }

    private void initView(){
        mReceiptLayout = (ScrollView)findViewById(R.id.recipt_layout);
        mTopShopNameTextView = (TextView)findViewById(R.id.tvw_top_shop_name);
        mTopTotalAmountTextView = (TextView)findViewById(R.id.tvw_top_total_amount);
        mCardTypeTextView = (TextView)findViewById(R.id.tvw_card_type);
        mTranDateTimeTitleTextView = (TextView)findViewById(R.id.tvw_tran_date_time_title);
        mTranDateTimeContentTextView = (TextView)findViewById(R.id.tvw_tran_date_time_content);
        mApprovalNumTextView = (TextView)findViewById(R.id.tvw_approval_num_content);
        mInstallmentTextView = (TextView)findViewById(R.id.tvw_installment_content);
        mAmountTextView = (TextView)findViewById(R.id.tvw_amount_content);
        mVatTextView = (TextView)findViewById(R.id.tvw_vat_content);
        mTaxfreeTextView = (TextView)findViewById(R.id.tvw_taxfree_content);
        mTotalAmountTextView = (TextView)findViewById(R.id.tvw_total_amount_content);
        mShopNameTextView = (TextView)findViewById(R.id.tvw_shop_name_content);
        mShopBizNumTextView = (TextView)findViewById(R.id.tvw_shop_biz_num_content);
        mShopPhoneNumTextView = (TextView)findViewById(R.id.tvw_shop_phone_num_content);
        mShopOwnerNameTextView = (TextView)findViewById(R.id.tvw_shop_owner_name_content);
        mShopAddressTextView = (TextView)findViewById(R.id.tvw_shop_address_content);
    }

    /**
     * Builds the card label as the card name plus the last four characters of the card number. An
     * empty name, an empty number or a number shorter than 4 characters returns an empty string
     * and logs an error.
     */
    private String getFormattedCardInfo(){
        if(mReceiptInfo.card_name.isEmpty()){
            Log.e(TAG, "getFormattedDate: parameter card_name is null");
            return "";
        }
        if(mReceiptInfo.card_num.isEmpty()){
            Log.e(TAG, "getFormattedDate: parameter card_num is null");
            return "";
        }
        int nLength = mReceiptInfo.card_num.length();
        if(nLength < 4){
            Log.e(TAG, "getFormattedDate: parameter card_num's length is lower then 4");
            return "";
        }
        // Example: card_name "VISA" and card_num "1234567812345678" (length 16) take substring(12,
        // 16) = "5678", which gives "VISA (5678)".
        String last4Digit = mReceiptInfo.card_num.substring(nLength - 4, nLength);
        return String.format("%s (%s)", mReceiptInfo.card_name, last4Digit);
    }

    /**
     * Only the two known tran type strings map to a currency format. Any other value returns a
     * plain "%s" pattern, and initData uses that result as the String.format pattern.
     */
    private String getCurrencyUnit(){
        if (mReceiptInfo.res_tran_type.equals("결제 승인")){
            return getString(R.string.currency_unit_won);
        } else if (mReceiptInfo.res_tran_type.equals("결제 취소")){
            return getString(R.string.currency_unit_won_minus);
        }
        return "%s";
    }
    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size after filling it with white, so
     * areas the view leaves transparent come out white in the JPEG.
     */
    public Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    private void clickSendEmail() {
        // The size comes from the ScrollView's single child, which holds the whole receipt
        // content, not just the part visible on screen.
        int nHeight = mReceiptLayout.getChildAt(0).getHeight();
        int nWidth = mReceiptLayout.getChildAt(0).getWidth();

        Bitmap bitmap = getBitmapFromView(mReceiptLayout, nHeight, nWidth);

        // The image is always written to the same name in the app's internal files directory, so
        // each send overwrites the previous receipt image.
        String strFilePath = getApplicationContext().getFilesDir().toString();
        File filePath = new File(strFilePath, "receipt.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            // Quality 100 is the highest JPEG quality setting Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the stream is closed if it was opened, a toast is shown, and no
            // share Intent is started.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            getAppCore().showToast("영수증 이미지를 생성하는 도중 오류가 발생했습니다.");
            return;
        }

        Intent email = new Intent(Intent.ACTION_SEND);

        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "herodv.melneren.companyuser.mobileapp.provider", filePath);
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(filePath);
        }

        // Only a non-null URI launches the chooser; otherwise nothing happens and the screen stays
        // open.
        if(uri != null) {
            email.setType("image/*");
            // The customer's phone number goes under the extra key "address" beside the image
            // stream.
            email.putExtra("address", mReceiptInfo.customer_tel);
            email.putExtra(Intent.EXTRA_STREAM, uri);
            startActivityForResult(Intent.createChooser(email, getString(R.string.button_request_receipt)), START_RECEIPT_SEND);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the share chooser, whether sent or cancelled, closes the receipt screen.
        if(requestCode == START_RECEIPT_SEND){
            onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_request_receipt:
                clickSendEmail();
                break;

            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                // The back and close buttons both call the superclass back handling directly, the
                // same as this class's onBackPressed override, which only delegates.
                super.onBackPressed();
                break;
        }
    }
}
