/*
 * Shows one server-side image, named by a file-name intent extra. onCreate builds the download URL
 * with the name URL-encoded. It then creates an OkHttp client with two interceptors:
 * HeaderIntercepter, and one that adds the login key from the app document as the "__lk" header.
 * That client is wrapped in a Picasso instance owned by this activity, which loads the image into
 * the view with a loading placeholder. onDestroy shuts this Picasso instance down.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.model.HeaderIntercepter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class PictureLoadActivity extends BaseActivity
{
    /**
     * The file name travels as the FILE_NAME extra, which onCreate reads back.
     */
    public static Intent getIntent(Context context, String fileName)
    {
        return new Intent(context, PictureLoadActivity.class).putExtra(FILE_NAME, fileName);
    }

    private void initToolbarSub()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView textView = toolbar.findViewById(R.id.toolbar_title);
            textView.setText(R.string.title_activity_picture_save);
            LinearLayout btn_back = toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });

            // The back-button tint follows the skin stored on the app document.
            ProjectColor.setButtonTint(this, (AppCompatImageView) this.findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    private static final String FILE_NAME = "FILE_NAME";
    private ImageView m_img_view;
    private Picasso m_picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_load);

        if (!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        String file_name = intent.getStringExtra(FILE_NAME);
        initToolbarSub();
        initView();
        // Uri.encode keeps the name a single query value. For example, "a b&c.jpg" becomes
        // "a%20b%26c.jpg".
        String src = "https://api.company.example/legacy/bizcompany/download?fileName=" + Uri.encode(file_name);

        // adds the login key header to every image request
        Interceptor interceptor = new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException
            {
                // The login key is read from the app document each time a request runs, not once
                // when the activity is created.
                Request newRequest = chain.request().newBuilder()
                        .addHeader("__lk", getAppCore().getAppDoc().getLoginKey())
                        .build();
                Log.e("intercept: ", newRequest.headers().names().toString());
                return chain.proceed(newRequest);
            }
        };

        // Application interceptors run in the order they are added, so HeaderIntercepter runs
        // before the login-key interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderIntercepter())
                .addInterceptor(interceptor)
                .build();

        // This Picasso instance belongs to the activity rather than being the global singleton,
        // which is why onDestroy can shut it down.
        Picasso picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(client))
                .build();
        m_picasso = picasso;

        // The placeholder is shown until the image finishes loading.
        picasso.load(src).placeholder(R.drawable.img_loading).into(m_img_view);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // On resume the screen only checks that the app is still alive; the image is not reloaded.
        if (!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }
    }

    @Override
    protected void onDestroy()
    {
        if (m_picasso != null)
        {
            // Shutting down releases this instance's resources, and the reference is cleared.
            m_picasso.shutdown();
            m_picasso = null;
        }
        super.onDestroy();
    }

    private void initView()
    {
        // Must run before the load in onCreate, which targets this view.
        m_img_view = findViewById(R.id.pic_imgview);
    }
}
