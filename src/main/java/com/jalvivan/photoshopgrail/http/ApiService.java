/*
 * Retrofit interface for every server call. Each method returns an RxJava Observable, and the base
 * address and token header come from the client that RetrofitManager builds. Body parameters are
 * serialized by the Gson converter, and Query parameters go into the URL even on POST. Replies are
 * parsed into BaseResponse types, except imageEffect, whose raw bytes the caller decodes.
 */
package com.jalvivan.photoshopgrail.http;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.bean.AddPayOrderBean;
import com.jalvivan.photoshopgrail.bean.LoginInfoBean;
import com.jalvivan.photoshopgrail.bean.RegisterBean;
import com.jalvivan.photoshopgrail.bean.VersionUpdataBean;
import com.jalvivan.photoshopgrail.dragger.bean.User;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.AddPayOrderResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.MemberLevelResponse;
import com.jalvivan.photoshopgrail.response.MineInformationResponse;
import com.jalvivan.photoshopgrail.response.QueryOrderResponse;
import com.jalvivan.photoshopgrail.response.VerificationCodeResponse;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 服务端接口
 */
public interface ApiService {
    /**
     * Both version calls take the same body and reply type and differ only by path.
     */
    @POST("version/selectSplash")
    Observable<VersionUpdataResponse> selectSplash(@Body VersionUpdataBean bean);

    @POST("version/settingVersion")
    Observable<VersionUpdataResponse> settingVersion(@Body VersionUpdataBean bean);

    @POST("user/login")
    Observable<LoginResponse> login(@Body User user);

    @POST("user/loginByPassword")
    Observable<LoginResponse> loginByPassword(@Body LoginInfoBean bean);

    @POST("user/register")
    Observable<LoginResponse> register(@Body RegisterBean bean);

    @GET("user/accountInformation")
    Observable<AccountInformationResponse> getAccountInformation();

    @GET("user/mineInformation")
    Observable<MineInformationResponse> getMineInformation();

    @POST("user/logout")
    Observable<BaseResponse> logOut();

    /**
     * The phone number travels as a URL query parameter, not in a body, although the method is
     * POST; the same holds for the phone and code calls below.
     */
    @POST("user/sendCode")
    Observable<VerificationCodeResponse> sendCode(@Query("phone") String phone);

    @POST("user/loginByPhone")
    Observable<LoginResponse> loginByPhone(@Query("phone") String phone, @Query("code") String code);

    @POST("user/bindPhone")
    Observable<BaseResponse> bindPhone(@Query("phone") String phone, @Query("code") String code);

    @POST("user/logoff")
    Observable<BaseResponse> logoff(@Query("phone") String phone, @Query("code") String code);

    /**
     * A null nickName drops the query parameter entirely, because Retrofit skips null Query
     * values.
     */
    @POST("user/nickname")
    Observable<BaseResponse> updateNickname(@Query("nickName") String nickName);

    @POST("feedback")
    Observable<BaseResponse> feedback(@Query("content") String content, @Query("contact") String contact);

    @GET("member/levels")
    Observable<MemberLevelResponse> getMemberLevel();

    @POST("order/add")
    Observable<AddPayOrderResponse> addPayOrder(@Body AddPayOrderBean bean);

    /**
     * orderId is sent in the URL, and the reply carries the status as a string.
     */
    @GET("order/query")
    Observable<QueryOrderResponse> queryOrder(@Query("orderId") String orderId);

    /**
     * The file part carries its own name and content type, while the effect part is named by the
     * annotation, so callers pass a bare RequestBody for it. The reply stays a ResponseBody so
     * binary image data never goes through the JSON converter.
     */
    @Multipart
    @POST("image/effect")
    Observable<ResponseBody> imageEffect(@Part MultipartBody.Part file, @Part("effect") RequestBody effect);
}
