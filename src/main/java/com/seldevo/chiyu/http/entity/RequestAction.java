/*
 * Gives every server call the app can make a fixed name, and pairs it with a RequestParameter
 * built from an endpoint URL and, for most constants, the class the result is expected in. That
 * class is either a plain type (String, Integer, Long) or one of the imported view-object or
 * payment bean classes. All URLs share the same scheme, host, port and "/mallShop/" prefix, so
 * moving the server means editing every constant. Several constants reuse one endpoint: the two
 * order-cancel actions, the three comment-rating lists, the commodity list and search list, the
 * commodity detail and card display, and the two WeChat pay actions. In those cases only the
 * constant, not the URL, tells the calls apart. One constant, GET_AFTER_SERVICE_ORDER_LIST, uses
 * the single-argument RequestParameter constructor and passes no result class.
 */
package com.seldevo.chiyu.http.entity;

import com.seldevo.chiyu.bean.MessageVo;
import com.seldevo.chiyu.bean.address.bean.vo.AddressInfoVo;
import com.seldevo.chiyu.bean.address.bean.vo.AreaInfoVo;
import com.seldevo.chiyu.bean.address.bean.vo.CityInfoVo;
import com.seldevo.chiyu.bean.address.bean.vo.ProviceInfoVo;
import com.seldevo.chiyu.bean.after.service.bean.vo.AfterServiceDeatilsVo;
import com.seldevo.chiyu.bean.after.service.bean.vo.ExitMoneyVo;
import com.seldevo.chiyu.bean.coupons.bean.vo.CouponsInfoVo;
import com.seldevo.chiyu.bean.hot.bean.vo.HotWordVo;
import com.seldevo.chiyu.bean.index.bean.vo.FlashShopTimeOutVo;
import com.seldevo.chiyu.bean.index.bean.vo.IndexContentInfo;
import com.seldevo.chiyu.bean.index.bean.vo.InformationVo;
import com.seldevo.chiyu.bean.integral.bean.vo.BalanceUpdateRecord;
import com.seldevo.chiyu.bean.integral.bean.vo.IntegralUpdateRecord;
import com.seldevo.chiyu.bean.order.bean.vo.ConfirmOrderInfo;
import com.seldevo.chiyu.bean.order.bean.vo.OrderCountVo;
import com.seldevo.chiyu.bean.order.bean.vo.OrderInfoVo;
import com.seldevo.chiyu.bean.order.bean.vo.PayTypeBeanVo;
import com.seldevo.chiyu.bean.shop.bean.vo.ShopCommentVo;
import com.seldevo.chiyu.bean.shop.bean.vo.ShopInfoVo;
import com.seldevo.chiyu.bean.shop.bean.vo.ShopTypeVo;
import com.seldevo.chiyu.bean.start.bean.vo.StartInfoVo;
import com.seldevo.chiyu.bean.user.bean.vo.UserCityVo;
import com.seldevo.chiyu.bean.user.bean.vo.UserInfoVo;
import com.seldevo.chiyu.bean.user.bean.vo.UserPayAccountVo;
import com.seldevo.chiyu.bean.user.bean.vo.UserRechargeVo;
import com.seldevo.chiyu.bean.version.bean.vo.VersionInfoVo;
import com.seldevo.chiyu.service.weixinpay.WeixinBean;

/**
 * Http请求的枚举实例
 */
public enum RequestAction {
    /**
     * 结果: 首页内容
     */
    GET_INDEX_CONTENT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/index/selectIndexContent.action", IndexContentInfo.class)),
    /**
     * 结果: 修改订单支付方式
     */
    GET_UPDATE_PAY_TYPE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/updateOrderInfoPayType.action", String.class)),

    /**
     * 结果: 商品分类列表
     */
    GET_COMMODITY_CLASSIFY(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shop/shoptype/selectShopTypeList.action", ShopTypeVo.class)),
    /**
     * 结果: 商品详情
     */
    GET_COMMODITY_DETAILS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shop/shopinfo/selectShopInfo.action", ShopInfoVo.class)),
    /**
     * 结果: 注册账号 -- 发送验证码
     */
    GET_REGISTER_ID_CODE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/sendYzmForReg.action", String.class)),
    /**
     * 结果: 商品列表
     */
    GET_COMMODITY_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shop/shopinfo/selectShopInfoList.action", ShopInfoVo.class)),
    /**
     * [请求]: 用户登陆
     */
    REQUEST_USER_LOGIN(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/userLogin.action", UserInfoVo.class)),

    /**
     * 结果: 找回登陆密码
     */
    GET_REGISTER_FINDPWD_ID_CODE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/sendYzmForFindPwd.action", String.class)),
    /**
     * [请求]:找回登陆密码
     */
    REQUEST_USER_FINDPWD_REGISTER(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/findUserPwd.action", String.class)),
    /**
     * [请求]: 在线状态下修改密码
     */
    REQUEST_USER_UPDATE_REGISTER(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/updateUserPwd.action", String.class)),
    /**
     * 结果:在线状态下修改密码
     */
    GET_REGISTER_UPDATE_ID_CODE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/sendYzmForUpdatePwd.action", String.class)),



    /**
     * [请求]: 用户注册
     */
    REQUEST_USER_REGISTER(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/userRegist.action", String.class)),


    /**
     * 结果: 添加用户收货地址
     */
    INSERT_USER_DSPT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/userdspt/insertUserDspt.action", String.class)),


    /**
     * 结果: 更新用户收货地址
     */
    UPDATE_USER_DSPT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/userdspt/updateUserDspt.action", String.class)),


    /**
     * 结果: 删除用户收货地址
     */
    DELETE_USER_DSPT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/userdspt/deleteUserDspt.action", String.class)),


    /**
     * 结果: 查询用户收货地址
     */
    SELECT_USER_DSPT_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/userdspt/selectUserDsptList.action", AddressInfoVo.class)),
    /**
     * 结果: 查询用户省份列表
     */
    SELECT_PROVINCE_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/system/selectProvinceList.action", ProviceInfoVo.class)),
    /**
     * 结果: 查询用户城市列表
     */
    SELECT_CITY_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/system/selectCityList.action", CityInfoVo.class)),
    /**
     * 结果: 查询用户区县列表
     */
    SELECT_AREA_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/system/selectAreaList.action", AreaInfoVo.class)),
    /**
     * 结果: 获得确认订单信息
     */
    GET_ORDER_CONFIRM_INFO(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/confirmOrderInfo.action", ConfirmOrderInfo.class)),
    /**
     * [请求]:设置默认收货地址
     */
    SET_USERDSPT_DEFAULT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/userdspt/updateUserDsptDefault.action", String.class)),
    /**
     * 结果:添加商品收藏记录
     */
    ADD_COMMODITY_COLLECT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shopcollection/insertShopCollection.action", String.class)),
    /**
     * 结果:  删除商品收藏记录
     */
    DEL_COMMODITY_COLLECT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shopcollection/deleteShopCollection.action", String.class)),
    /**
     * 结果: 商品收藏列表
     */
    GET_COMMODITY_COLLECT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shopcollection/selectShopCollection.action", ShopInfoVo.class)),
    /**
     * 结果: 待付款订单列表
     */
    GET_ORDER_LIST_WAIT_PAY(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderInfoWaitPay.action", OrderInfoVo.class)),
    /**
     * 结果: 待发货订单列表
     */
    GET_ORDER_LIST_WAIT_DELIVERY(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderInfoWaitSend.action", OrderInfoVo.class)),
    /**
     * 结果: 待收货订单列表
     */
    GET_ORDER_LIST_WAIT_RECEIVE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderInfoWaitTake.action", OrderInfoVo.class)),
    /**
     * 结果: 待评论订单列表
     */
    GET_ORDER_LIST_WAIT_COMMENT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderInfoWaitComment.action", OrderInfoVo.class)),
    /**
     * 结果: 已完成订单列表
     */
    GET_ORDER_LIST_COMPLETED(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderInfoOver.action", OrderInfoVo.class)),
    /**
     * 结果:  获取开屏广告
     */
    GET_LOADING_IMAGE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/start/selectStartInfo.action", StartInfoVo.class)),
    /**
     * 结果:我的代金券列表
     */
    GET_MY_COUPONS_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/coupons/selectCouponsRecordInfoList.action", CouponsInfoVo.class)),
    /**
     * 结果:可用代金券列表
     */
    GET_KEYONG_COUPONS_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/coupons/selectUserUsdCouponsList.action", CouponsInfoVo.class)),
    /**
     * 结果:订单列表中取消订单
     */
    REQUEST_ORDER_CANCEL_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/turnOrderInfo.action", String.class)),

    /**
     * 结果:订单详情中取消订单
     */
    REQUEST_ORDER_CANCEL_DETAIL(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/turnOrderInfo.action", String.class)),

    /**
     * 结果: 我的 -- 订单汇总数量
     */
    GET_USER_ORDER_COUNT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderMarketNum.action", OrderCountVo.class)),

    /**
     * 结果: 服务器当前时间戳
     */
    GET_SERVER_CURRENT_TIME(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/getSystemCurrent.action", Long.class)),

    /**
     * [请求]:修改用户头像
     */
    REQUEST_MODIFY_USER_HEAD_IMG(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/updateUserAvatar.action", String.class)),



    /**
     * [请求]:确认交易
     */
    REQUEST_CONFIRM_ORDER(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/insertShopOrderInfo.action", OrderInfoVo.class)),
    /**
     * 结果: 订单详情
     */
    GET_ORDER_DETAIL(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderInfo.action", OrderInfoVo.class)),

    /**
     * 结果: 版本更新信息
     */
    GET_VERSION_INFO(new RequestParameter("http://203.0.113.10:9918/mallShop/site/version/selectVersionInfo.action", VersionInfoVo.class)),

    /**
     * [请求]:确认收货
     */
    REQUEST_CONFIRM_RECEIVE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/takeOrderInfo.action", String.class)),
    /**
     * 结果: 领券中心 列表
     */
    GET_COUPONS_SQUARE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/coupons/selectCouponsInfoList.action", CouponsInfoVo.class)),
    /**
     * [请求]:添加代金券领取记录
     */
    REQUEST_ADD_COUPONS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/coupons/insertCouponsRecordInfo.action", String.class)),
    /**
     * 结果: 获取可用代金券数量
     */
    GET_COUPONS_AVAILABLE_COUNT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/coupons/selectUserUsdCouponsCount.action", Integer.class)),
    /**
     * 结果: 获取用户 赚积分 记录
     */
    GET_USER_INTEGRAL_RECORD(new RequestParameter("http://203.0.113.10:9918/mallShop/site/integral/selectUserIntegralRecord.action", IntegralUpdateRecord.class)),
  /**
     * 结果: 获取用户 余额变动 记录
     */
    GET_USER_BALANCE_RECORD(new RequestParameter("http://203.0.113.10:9918/mallShop/site/integral/selectUserMoneyRecord.action", BalanceUpdateRecord.class)),
    /**
     * 结果: 商品评价 -- 好评
     */
    GET_COMMODITY_COMMENT_GOOD(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shopcomment/selectShopCommentList.action", ShopCommentVo.class)),

    /**
     * 结果: 商品评价 -- 中评
     */
    GET_COMMODITY_COMMENT_MEDIUM(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shopcomment/selectShopCommentList.action", ShopCommentVo.class)),

    /**
     * 结果: 商品评价 -- 差评
     */
    GET_COMMODITY_COMMENT_BAD(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shopcomment/selectShopCommentList.action", ShopCommentVo.class)),

    /**
     * [请求]:商品评价
     */
    SUBMIT_COMMODITY_COMMENT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shopcomment/insertShopComment.action", String.class)),
    /**
     * 结果: 公告列表信息
     */
    GET_NOTICE_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/index/selectInformationList.action", InformationVo.class)),
    /**
     * 结果: 搜索热关键词列表
     */
    GET_SEARCH_HOT_WORDS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/hot/selectHotWordList.action", HotWordVo.class)),
    /**
     * 结果: 搜索商品列表
     */
    GET_SEARCH_COMMODITY_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shop/shopinfo/selectShopInfoList.action", ShopInfoVo.class)),
    /**
     * [请求]:用户反馈
     */
    SUBMIT_USER_FEEDBACK(new RequestParameter("http://203.0.113.10:9918/mallShop/site/feedback/insertFeedBackInfo.action", String.class)),
    /**
     * [请求]:余额支付
     */
    GET_BALANCE_ACCOUNT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/insertOrderPayInfoForMoney.action", String.class)),
    /**
     * 结果: 支付密码 -- 修改支付密码 - 短信验证
     */
    GET_PAY_UPDATE_ID_CODE_SMS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/sendYzmForUpdatePayPwd.action", String.class)),

    /**
     * 结果: 写入支付密码 -- 短信验证
     */
    GET_PAY_INSERT_ID_CODE_SMS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/sendYzmForSetPayPwd.action", String.class)),
    /**
     * [请求]: 写入支付密码 -- 验证码验证
     */
    GET_PAY_INSERT_ID_CODE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/updateUserInfoForpayPwd.action", String.class)),

    /**
     * [请求]: 支付密码 -- 修改
     */
    GET_PAY_UPDATE_ID_CODE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/updateUserPayPwd.action", String.class)),
    /**
     * [请求]:提交充值
     */
    REQUEST_CONFIRM_MONEY(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/insertUserMoneyInInfo.action", UserRechargeVo.class)),

    /**
     * 结果:判断支付密码是否存在
     */
    IS_PAY_PASSWORD(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/selectUserPayPwdIsExist.action", String.class)),

    /**
     * 结果:提现接口
     */
    WITHDRAW_DEPOSIT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/insertUserMoneyOut.action", String.class)),



    /**
     * 结果:查询账户接口
     */
    SELECT_ACCOUNT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/useraccount/selectUserAccountList.action", UserPayAccountVo.class)),

    /**
     * 结果:插入账户
     */
    INSERT_ACCOUNT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/useraccount/insertUserAccount.action", String.class)),

    /**
     * 结果:删除账户
     */
    DELETE_ACCOUNT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/useraccount/delUserAccount.action", String.class)),



    /**
     * 结果: 获取客服电话
     */
    GET_SERVICE_PHONE_DIAL(new RequestParameter("http://203.0.113.10:9918/mallShop/site/about/selectKefuConfigInfo.action", String.class)),

    /**
     * 结果: 获取名片显示状态
     */
    GET_CARD_SHOW(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shop/shopinfo/selectShopInfo.action", ShopInfoVo.class)),
    /**
     * [请求]:申请退款
     */
    GET_USER_BACK_MONEY(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/applyOrderServiceTuikuan.action", String.class)),
    /**
     * 结果: 我要退款列表
     */
    GET_USER_EXIT_MONEY_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/selectUserTuikuanList.action", ExitMoneyVo.class)),
    /**
     * 结果: 我要退货列表
     */
    GET_USER_EXIT_GOODS_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/selectUserTuihuoList.action", ExitMoneyVo.class)),
    /**
     * 结果: 我要换货列表
     */
    GET_USER_EXCHANG_GOODS_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/selectUserHuanhuoList.action", ExitMoneyVo.class)),
    /**
     * [请求]:申请退货
     */
    GET_EXIT_GOODS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/applyOrderServiceTuihuo.action", String.class)),
    /**
     * [请求]:申请换货
     */
    GET_EXCHANG_GOODS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/applyOrderServiceHuanhuo.action", String.class)),
    /**
     * 结果: 申请售后 售后订单列表
     */
    GET_AFTER_SERVICE_ORDER_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectOrderInfoListService.action")),

    /**
     * 结果: 售后 --详情
     */
    GET_AFTER_SERVICE_DETAILS(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/selectOrderServiceInfoForDetail.action", AfterServiceDeatilsVo.class)),

    /**
     * 结果: 售后 --换货详情-- 发货
     */
    GET_ORDER_SERVICE_HUANHUO(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/sendOrderServiceHuanhuoByUser.action", String.class)),

    /**
     * 结果: 售后 --换货详情-- 确认收货
     */
    GET_ORDER_SERVICE_HUANHUO_QUEREN_SHOUHUO(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/updateOrderServiceInfoForHuanhuoTake.action", String.class)),

    /**
     * 结果: 售后 --退货详情-- 发货
     */
    GET_ORDER_SERVICE_FAHUO(new RequestParameter("http://203.0.113.10:9918/mallShop/site/orderservice/sendOrderServiceTuihuoByUser.action", String.class)),
    /**
     * 结果: 首页 -- 限时抢购列表
     */
    GET_FLASH_SALES_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/site/shop/timeout/selectShopTimeOutList.action", FlashShopTimeOutVo.class)),
    /**
     * [请求]:微信支付
     */
    GET_WEIXIN_PAY(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/WXPayOrderInfo.action", WeixinBean.class)),
    /**
     * [请求]:微信支付,单独给充值的片段
     */
    GET_WEIXIN_PAY_BY_FRAGMENT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/WXPayOrderInfo.action", WeixinBean.class)),


    /**
     * 结果: 查询全国市级地区列表
     */
    SELECT_USER_AREA_LIST(new RequestParameter("http://203.0.113.10:9918/mallShop/system/selectAddress.action", UserCityVo.class)),
    /**
     * 结果: 查询支付方式
     */
    SELECT_PAY_TYPE(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/selectorderPayTypeInfoList.action", PayTypeBeanVo.class)),
    /**
     * [请求]:本地退出;
     */
    GET_IS_LOGOUT(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/isLogout.action",String.class)),
    /**
     * [请求]:清除登录标记;
     */
    GET_CLEAR_USER(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/clearUserLoginMark.action",String.class)),
    /**
     * [请求]:删除订单;
     */
    updateOrderDel(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/updateOrderDel.action",String.class)),
    /**
     * [请求]:查询充值类型;
     */
    findUserRechargeType(new RequestParameter("http://203.0.113.10:9918/mallShop/site/user/findUserRechargeType.action",PayTypeBeanVo.class)),
    /**
     * [请求]:支付宝支付;
     */
    alipayOrderInfo(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/alipayOrderInfo.action",String.class)),
    /**
     * [请求]:新增资质提交相关信息;
     */
    addQualified(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/addQualified.action",String.class)),
    /**
     * [请求]:查询审核通过的未开票订单;
     */
    passedNotBillingOrder(new RequestParameter("http://203.0.113.10:9918/mallShop/site/order/passedNotBillingOrder.action",OrderInfoVo.class)),
    /**
     * [请求]:查询我的消息列表;
     */
    selectAllUserNews(new RequestParameter("http://203.0.113.10:9918/mallShop/site/usernews/selectAllUserNews.action",MessageVo.class)),
    /**
     * [请求]:删除我的消息;
     */
    updateUserNewsDel(new RequestParameter("http://203.0.113.10:9918/mallShop/site/usernews/updateUserNewsDel.action",String.class)),
   /**
    * This semicolon ends the constant list and is required because a field and a constructor
    * follow. The comma just before it, after updateUserNewsDel, is legal Java and needs no change
    * when new constants are added above it. Constants get their ordinal values in declaration
    * order, so any code that relies on ordinal() changes meaning if constants are inserted or
    * reordered. Appending new constants just above this line leaves the existing ordinals
    * unchanged.
    */
   ;

    /**
     * Holds the URL and result-class pairing for this constant. Each enum constant is a single
     * shared instance, and the field is public and not final. Any code that assigns a new
     * RequestParameter here changes it for every later user of that constant for the rest of the
     * process. Reading it needs no synchronization, because it is set during enum class
     * initialization, which the JVM completes before any constant is handed out.
     */
    public RequestParameter parameter;

    /**
     * Enum constructors are implicitly private. This one runs exactly once per constant, in
     * declaration order, while the RequestAction class is initialized. So every RequestParameter
     * in the list, one per constant, is built the first time any constant is touched. If any
     * RequestParameter constructor throws, the whole enum class fails to initialize with an
     * ExceptionInInitializerError, and no constant is usable afterwards.
     */
    RequestAction(RequestParameter parameter) {
        // Keeps the reference exactly as passed, with no null check and no copy. All constants in
        // the list pass a freshly built RequestParameter, so the field starts non-null. Two
        // constants that name the same URL, such as GET_WEIXIN_PAY and GET_WEIXIN_PAY_BY_FRAGMENT,
        // still hold separate RequestParameter objects, so changing one does not affect the other.
        this.parameter = parameter;
    }
}
