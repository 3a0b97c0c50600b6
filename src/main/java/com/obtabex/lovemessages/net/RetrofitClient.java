/*
 * Eager singleton: its one instance is made when the class loads and the private constructor
 * blocks others. Its only method hands over to ServiceGenerator.
 */
package com.obtabex.lovemessages.net;

public class RetrofitClient {

    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /**
     * Built on each call, so it always points at the current Constant.BASE_URL.
     */
    public RestClient getRestOkClient() {
        return ServiceGenerator.createService(RestClient.class);
    }
}
