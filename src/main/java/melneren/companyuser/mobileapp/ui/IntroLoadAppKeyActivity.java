/*
 * Lets the user enter a brand code. The button saves the text, as typed and possibly empty, into
 * the "PrefData" preferences under key_brand_code, then starts IntroActivity and finishes, so Back
 * does not return here.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class IntroLoadAppKeyActivity extends BaseActivity {

    private EditText m_edt_input_brand_code = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As a launcher entry it can be the first screen, so it sets up the core, as IntroActivity does.
        AppCore.initialize(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_code_input);

        m_edt_input_brand_code = (EditText) findViewById(R.id.edt_input_brand_code);

        findViewById(R.id.btn_input_brand_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SharedPreferences.Editor editor = getSharedPreferences("PrefData", MODE_PRIVATE).edit();
                editor.putString(getString(R.string.key_brand_code), m_edt_input_brand_code.getText().toString());
                // commit writes the value synchronously before IntroActivity is started, so the
                // value is already stored when that screen opens.
                editor.commit();

                final Intent intent = new Intent(IntroLoadAppKeyActivity.this, IntroActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
