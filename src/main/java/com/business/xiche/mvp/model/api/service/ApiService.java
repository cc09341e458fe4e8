/*
 * Declares the server's endpoints as a Retrofit interface. Each method maps to one POST path,
 * resolved against the Retrofit base URL, and returns an RxJava Observable of the parsed response
 * type. Most calls send their arguments as URL-encoded form fields, two send multipart bodies, and
 * calls without parameters post with no fields. Repositories in this document obtain an
 * implementation from the repository manager once, then call these methods from their model
 * methods.
 */
package com.business.xiche.mvp.model.api.service;

import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.CommentJson;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.model.entity.SalesInfoJson;
import com.business.xiche.mvp.model.entity.TiXianMingXiJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Some paths are shared. ecapi.order.list backs three methods: all send page and per_page, the
 * next adds status, and the last also adds start_time and end_time, so one endpoint sees more
 * filters. ecapi.user.profile.update is reached either as a form with nickname and values or as
 * multipart with a part map plus file parts. Because the results are Observables, a request goes
 * out when the Observable is subscribed, not when the method is called, and again on each new
 * subscription.
 */
public interface ApiService {
    //发送手机验证码验证
    @FormUrlEncoded
    @POST("ecapi.auth.mobile.send")
    Observable<BaseJson> sendMobileCode(@Field("mobile") String pmobile);
    //根据手机号登陆
    @FormUrlEncoded
    @POST("ecapi.auth.mobile.signin")
    Observable<UserLoginJson> mobileSignin(
            @Field("mobile") String pmobile
            ,@Field("code") String pcode
            ,@Field("device") String pdevice
            ,@Field("type") String ptype
    );

    //根据用户名和密码登陆
    @FormUrlEncoded
    @POST("ecapi.auth.signin")
    Observable<UserLoginJson> signin(
            @Field("username") String pUserName
            ,@Field("password") String pPassword
            ,@Field("device") String pdevice
    );

    //获取订单列表
    @FormUrlEncoded
    @POST("ecapi.order.list")
    Observable<OrderListJson> getOrderList(@Field("page") int pPage,@Field("per_page") int pPrePage);

    //获取指定状态的订单列表
    @FormUrlEncoded
    @POST("ecapi.order.list")
    Observable<OrderListJson> getOrderListByStatus(@Field("page") int pPage
            , @Field("per_page") int pPrePage
            , @Field("status") String pStatus);


    //获取指定时间,状态的订单列表
    @FormUrlEncoded
    @POST("ecapi.order.list")
    Observable<OrderListJson> getOrderListByTime(@Field("page") int pPage
            , @Field("per_page") int pPrePage
            , @Field("status") String pStatus
            , @Field("start_time") String start_time
            , @Field("end_time") String end_time);

    //确认订单
    @FormUrlEncoded
    @POST("ecapi.order.confirm")
    Observable<BaseJson> confirmOrder(@Field("order") String order);

    //获取销售额金额
    @POST("ecapi.order.sales.money")
    Observable<SalesInfoJson> getSalesMoney();

    //修改资料
    @FormUrlEncoded
    @POST("ecapi.user.profile.update")
    Observable<BaseJson> updateNickname(@Field("nickname") String nickName, @Field("values") String values);

    //重置密码
    @FormUrlEncoded
    @POST("ecapi.auth.mobile.reset")
    Observable<BaseJson> resetPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    //上传头像
    @Multipart
    @POST("ecapi.user.avatar.upload")
    Observable<BaseJson> uploadAvatar(@Part MultipartBody.Part file);

    //提交反馈意见
    @FormUrlEncoded
    @POST("ecapi.feedback.post")
    Observable<BaseJson> postFeedback(@Field("title") String title, @Field("content") String content);

    //获取个人信息
    @POST("ecapi.user.profile.get")
    Observable<UserInfoJson> getUserProfile();

    //获取电子卡列表
    @FormUrlEncoded
    @POST("ecapi.shop.gift")
    Observable<BaseJson> getShopGift(@Field("shopid") String shopid);

    //验证电子卡
    @FormUrlEncoded
    @POST("ecapi.gift.check")
    Observable<BaseJson> checkGift(@Field("shopid") String shopid,
                                   @Field("giftid") String giftid,
                                   @Field("giftcount") String giftcount);

    //使用电子卡
    @FormUrlEncoded
    @POST("ecapi.gift.use")
    Observable<BaseJson> useGift(@Field("giftid") String giftid,
                                 @Field("shopid") String shopid,
                                 @Field("uid") String uid);

    //支付宝账户管理-添加账户
    @FormUrlEncoded
    @POST("ecapi.alipay.add")
    Observable<BaseJson> addAlipayAccount(@Field("account") String account, @Field("name") String name);

    //支付宝账户管理-获取账户列表
    @POST("ecapi.alipay.list")
    Observable<ZhangHaoJson> getAlipayList();

    //提现明细
    @POST("ecapi.alipay.applylist")
    Observable<TiXianMingXiJson> getWithdrawList();

    //申请提现
    @FormUrlEncoded
    @POST("ecapi.alipay.apply")
    Observable<BaseJson> applyWithdraw(@Field("money") String money
            , @Field("account") String account
            , @Field("name") String name
            , @Field("notes") String notes);

    //用户评论列表
    @FormUrlEncoded
    @POST("ecapi.review.product.list")
    Observable<CommentJson> getComments(@Field("page") int page
            , @Field("per_page") int per_page
            , @Field("product") String product
            , @Field("shop") String shop
            , @Field("grade") String grade);


    //修改资料(表单字段及文件)
    @Multipart
    @POST("ecapi.user.profile.update")
    Observable<BaseJson> updateProfile(@PartMap Map<String, RequestBody> param, @Part List<MultipartBody.Part> requestBodyList);
}
