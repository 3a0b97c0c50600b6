/*
 * Declares the app's server calls as a Retrofit 1 service interface. Each method sends a
 * form-encoded POST, almost always to index_function.php, and its "tag" field picks the server
 * action. The other fields carry the device ID, language, category and page. Results come back
 * asynchronously through the trailing Callback, and Gson turns the response body into the model
 * type named in that callback. ServiceGenerator.createService builds the working implementation
 * from a RestAdapter, so callers never write the HTTP code themselves.
 */
package com.obtabex.lovemessages.net;

import com.google.gson.JsonElement;
import com.obtabex.lovemessages.model.AddFav;
import com.obtabex.lovemessages.model.DeleteFav;
import com.obtabex.lovemessages.model.ExistFav;
import com.obtabex.lovemessages.model.Language;
import com.obtabex.lovemessages.model.Notification;
import com.obtabex.lovemessages.model.Register;
import com.obtabex.lovemessages.model.SelectLang;
import com.obtabex.lovemessages.model.Shayri;
import com.obtabex.lovemessages.model.ShayriDetail;
import com.obtabex.lovemessages.model.SingleShayri;
import com.obtabex.lovemessages.model.Slider;
import com.obtabex.lovemessages.model.Status;
import com.obtabex.lovemessages.model.StatusDetail;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RestClient {

    /**
     * Returns the raw JSON tree instead of a model class, so the caller must pick apart whatever
     * the given tag returns.
     */
    @FormUrlEncoded
    @POST("/index_function.php?")
    void getApi(
            @Field("tag") String tag,
            Callback<JsonElement> callback);

    /**
     * This is the only call to test.php instead of index_function.php. The int version is encoded
     * as its decimal text, so a version of 3 is sent as version=3.
     */
    @FormUrlEncoded
    @POST("/test.php?")
    void getData(
            @Field("tag") String tag,
            @Field("version") int version,
            Callback<JsonElement> callback);
    //register

    @FormUrlEncoded
    @POST("/index_function.php?")
    void register(
            @Field("tag") String tag,
            @Field("device_id") String device_id,
            Callback<Register> callback
    );

//sliderImage

    @FormUrlEncoded
    @POST("/index_function.php?")
    void sliderImage(
            @Field("tag") String tag,
            Callback<Slider> callback
    );


    //launguage

    @FormUrlEncoded
    @POST("/index_function.php?")
    void launguage(
            @Field("tag") String tag,
            Callback<Language> callback
    );

    //selectLaunguage

    @FormUrlEncoded
    @POST("/index_function.php?")
    void selectLaunguage(
            @Field("tag") String tag,
            @Field("device_id") String device_id,
            @Field("lan_id") String lan_id,
            Callback<SelectLang> callback
    );

    //shayri

    @FormUrlEncoded
    @POST("/index_function.php?")
    void shayri(
            @Field("tag") String tag,
            @Field("device_id") String device_id,
            @Field("cat_id") String cat_id,
            @Field("cate_type") String cate_type,
            @Field("lan_id") String lan_id,
            Callback<Shayri> callback
    );

    //ShayriDetail

    @FormUrlEncoded
    @POST("/index_function.php?")
    void shayriDetail(
            @Field("tag") String tag,
            @Field("cat_id") String cat_id,
            @Field("lan_id") String lan_id,
            @Field("page_no") String page_no,
            @Field("cate_type") String cate_type,
            Callback<ShayriDetail> callback
    );

    //status

    @FormUrlEncoded
    @POST("/index_function.php?")
    void status(
            @Field("tag") String tag,
            @Field("device_id") String device_id,
            @Field("cat_id") String cat_id,
            @Field("cate_type") String cate_type,
            @Field("lan_id") String lan_id,
            Callback<Status> callback
    );

    //statusDetail

    @FormUrlEncoded
    @POST("/index_function.php?")
    void statusDetail(
            @Field("tag") String tag,
            @Field("cat_id") String cat_id,
            @Field("lan_id") String lan_id,
            @Field("page_no") String page_no,
            @Field("cate_type") String cate_type,
            Callback<StatusDetail> callback
    );

    //SingleShayri

    @FormUrlEncoded
    @POST("/index_function.php?")
    void singleShayri(
            @Field("tag") String tag,
            @Field("cat_id") String cat_id,
            @Field("lan_id") String lan_id,
            @Field("page_no") String page_no,
            @Field("single_id") String single_id,
            Callback<SingleShayri> callback
    );

    //notification

    @FormUrlEncoded
    @POST("/index_function.php?")
    void notification(
            @Field("tag") String tag,
            @Field("page") String page_no,
            Callback<Notification> callback
    );

    //addfav

    @FormUrlEncoded
    @POST("/index_function.php?")
    void addfav(
            @Field("tag") String tag,
            @Field("f_diviceid") String f_diviceid,
            @Field("text_id") String text_id,
            Callback<AddFav> callback
            );

    //existFav

    @FormUrlEncoded
    @POST("/index_function.php?")
    void existFav(
            @Field("tag") String tag,
            @Field("f_diviceid") String f_diviceid,
            @Field("text_id") String text_id,
            Callback<ExistFav> callback
    );

    //deleteFav

    @FormUrlEncoded
    @POST("/index_function.php?")
    void deleteFav(
            @Field("tag") String tag,
            @Field("f_diviceid") String f_diviceid,
            Callback<DeleteFav> callback
    );

}
