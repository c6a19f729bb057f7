package melneren.companyuser.mobileapp.model;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Added to every REST client. Each call sets its own headers (__ak, __pr, __lk, __et, __tp), so
 * the request goes on as built.
 */
public class HeaderIntercepter implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
