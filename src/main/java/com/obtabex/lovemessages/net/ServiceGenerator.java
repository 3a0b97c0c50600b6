/*
 * Builds a working implementation of a Retrofit service interface such as RestClient. The adapter
 * points at Constant.BASE_URL and uses an OkHttp client with fixed timeouts.
 */
package com.obtabex.lovemessages.net;

import com.obtabex.lovemessages.utils.Constant;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class ServiceGenerator {

    private ServiceGenerator()
    {
    }

    /**
     * Each call makes a fresh OkHttpClient and RestAdapter and caches nothing, so callers that
     * want to reuse one should keep the returned service.
     */
    public static <S> S createService(Class<S> serviceClass)
    {
        OkHttpClient client = new OkHttpClient();
        // CONNECTION_TIMEOUT is 30000, read as milliseconds, so both connecting and each read give
        // up after 30 seconds.
        client.setReadTimeout(Constant.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
        client.setConnectTimeout(Constant.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);

        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(Constant.BASE_URL).setClient(new OkClient(client));

        RestAdapter adapter = builder.build();

        return adapter.create(serviceClass);
    }
}
