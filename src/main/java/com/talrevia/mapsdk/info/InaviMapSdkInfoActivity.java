/*
 * Shows one of two information screens, chosen by an integer extra on the launching intent. Type 0
 * reveals a scroll view and fills its text view with a bundled license asset, which is read on a
 * background task. Type 1 reveals a web view and loads a page whose address is decoded from Base64
 * at runtime. Any other type closes the screen right away. The action bar title follows the type,
 * and its home button also closes the screen.
 */
package com.talrevia.mapsdk.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrevia.mapsdk.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

public class InaviMapSdkInfoActivity extends AppCompatActivity {

    /**
     * A missing intent or a missing extra both fall back to 0, so the license screen is the
     * default.
     */
    private int getInfoType(@Nullable Intent intent) {
        if (intent != null) {
            return intent.getIntExtra("InaviMapSdkInfoType", 0);
        }
        return 0;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inv_activity_sdk_info);
        int type = getInfoType(getIntent());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Any type other than 0 gets the legal notice title, including unsupported types that
            // finish below.
            actionBar.setTitle(type == 0 ? R.string.inv_attribution_open_source_license : R.string.inv_attribution_legal_notice);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        switch (type) {
            case 0: {
                ScrollView svTextInfo = this.findViewById(R.id.svOpenSourceLicense);
                if (svTextInfo != null) {
                    svTextInfo.setVisibility(View.VISIBLE);
                }

                // The loader keeps only a weak reference, so this activity can still be collected
                // if it is destroyed before the asset is read.
                new LicenseLoader(this).execute();
                break;
            }
            case 1: {
                WebView wvInfo = this.findViewById(R.id.wvLegalNotice);
                if (wvInfo != null) {
                    wvInfo.setVisibility(View.VISIBLE);
                    wvInfo.setVerticalScrollBarEnabled(true);

                    String url = new String(Base64.decode("aHR0cHM6Ly9pbWFwc2FwaS5pbmF2aS5jb206NDQxL2xlZ2FsX25vdGljZS5odG1s", Base64.DEFAULT), Charset.defaultCharset());
                    wvInfo.loadUrl(url);
                }
                break;
            }
            default: {
                // Unknown types close the activity only after the action bar has already been set
                // up above.
                finish();
                break;
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate acts like back by finishing this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads the license asset off the main thread and hands the trimmed text to the text view on
     * completion. Being a static nested class, it holds no implicit reference to the activity.
     */
    private static class LicenseLoader extends AsyncTask<Void, Void, String> {
        @NonNull
        private final WeakReference<InaviMapSdkInfoActivity> activityRef;

        LicenseLoader(@NonNull InaviMapSdkInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... params) {
            Activity activity = activityRef.get();
            if (activity == null) {
                // A null result later makes showText do nothing.
                return null;
            }
            InputStreamReader input = null;
            StringBuilder text = new StringBuilder();
            try {
                input = new InputStreamReader(activity.getAssets().open("info/LICENSE"));

                // Reads in chunks of 4096 chars until read returns -1 at the end of the stream.
                char[] buffer = new char[4096];
                int length;
                while ((length = input.read(buffer, 0, buffer.length)) != -1) {
                    text.append(buffer, 0, length);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Trimming drops leading and trailing whitespace, such as a final newline.
            return text.toString().trim();
        }

        @Override
        protected void onPostExecute(String text) {
            showText(text);
        }

        protected void showText(String text) {
            if (text != null) {
                // The activity is fetched again because it may have been destroyed while the task
                // ran.
                Activity activity = activityRef.get();
                if (activity != null) {
                    TextView tvText = activity.findViewById(R.id.tvText);
                    if (tvText != null) {
                        tvText.setText(text);
                    }
                }
            }
        }
    }
}
