/*
 * Gathers, in one place, the full address of every server action the app calls, as string
 * constants. Each constant is ROOT_URL followed by a relative path under "seldevoShop/" that ends
 * in ".action". The paths fall into groups such as system lookups, user and password actions,
 * coupons, shop and comments, orders, after-sales service, wallet and points records, and payment.
 * Callers read the constants directly, so nothing has to be set up or called first. Some names
 * share one path: the commodity list and search list, the two pay-password setters, and the two
 * usable-coupon lists each resolve to the same string.
 */
package com.seldevo.chiyu.http.request;

/**
 * Holds only static final String fields and no methods, so every value is fixed when the class is
 * loaded and cannot change at run time. Each initializer is a constant expression, a literal or
 * other constants joined with +. Java therefore folds every value at compile time and copies it
 * into each class that reads it. After changing the base address or any path, also rebuild the
 * callers, or they keep the old string. Paths are joined by plain concatenation with no escaping
 * or checking, so a path must be written exactly as the server expects, with no leading slash.
 */
public class RequestUrls {
	/**
	 * Sole literal base address from which IP and ROOT_URL, and through ROOT_URL every endpoint
	 * below, take their value. Pointing the app at another server means editing only this literal,
	 * followed by the rebuild that the inlined constants require. The trailing slash is part of
	 * the rule the endpoint paths rely on: each path starts without a slash, so base plus path
	 * gives exactly one separator. For example, ROOT_URL +
	 * "seldevoShop/system/selectProvinceList.action" gives the base, then
	 * "seldevoShop/system/selectProvinceList.action" with one slash between them. If the slash
	 * were dropped here, the host part and "seldevoShop" would run together and every request
	 * would go to a wrong address.
	 */
	private static final String NEW_IP = "http://203.0.113.10:9918/";
	
	/**
	 * Public alias of the same base string, for code that needs the bare server address rather
	 * than a full action path. It is a constant expression like every field here, so it holds the
	 * identical value and is inlined into readers in the same way as ROOT_URL.
	 */
	public static final String IP =NEW_IP;
	
	
	
	/**
	 * Prefix joined in front of every endpoint path in this class, with nothing between them. Java
	 * rejects a simple-name forward reference in a static field initializer, so this declaration
	 * must stay above the first constant that uses it. In the same way, NEW_IP must stay above
	 * this line. Since ROOT_URL only copies NEW_IP, changing the base means editing NEW_IP, not
	 * this line; giving ROOT_URL its own value would split it from IP.
	 */
	public static final String ROOT_URL = NEW_IP;
	
	
	
	
	//app启动图
	public static final String GET_LOADING_IMAGE_URL =ROOT_URL+"seldevoShop/site/start/selectStartInfo.action";	
	
	//省列表
	public static final String GET_PROVINCE_LIST =ROOT_URL+"seldevoShop/system/selectProvinceList.action";
	//市列表	
	public static final String GET_CITY_LIST =ROOT_URL+"seldevoShop/system/selectCityList.action";
	//区县列表
	public static final String GET_AREA_LIST =ROOT_URL+"seldevoShop/system/selectAreaList.action";
	
	//退出登录
	public static final String GET_CLEAR_USER_URL =ROOT_URL+"seldevoShop/site/user/clearUserLoginMark.action";
	//首页内容
	public static final String GET_INDEX_CONTENT_URL = ROOT_URL + "seldevoShop/site/index/selectIndexContent.action";
	//分类列表
	public static final String GET_COMMODITY_CLASSIFY_URL = ROOT_URL + "seldevoShop/site/shop/shoptype/selectShopTypeList.action";
	//商品列表
	public static final String GET_COMMODITY_LIST_URL = ROOT_URL + "seldevoShop/site/shop/shopinfo/selectShopInfoList.action";	
	//商品详情
	public static final String GET_COMMODITY_DETAILS_URL = ROOT_URL + "seldevoShop/site/shop/shopinfo/selectShopInfo.action";
	//商品详情图文
	public static final String GET_COMMODITY_IMG_AND_TEXT_URL = ROOT_URL + "seldevoShop/site/shop/shopinfo/selectShopDesc.action";
	//商品评论
	public static final String GET_COMMODITY_COMMENT_URL = ROOT_URL + "seldevoShop/site/shopcomment/selectShopCommentList.action";
	//是否登录
	public static final String GET_IS_LOGOUT_URL = ROOT_URL + "seldevoShop/site/user/isLogout.action";
	//商品收藏夹
	public static final String GET_COMMODITY_COLLECT_URL = ROOT_URL + "seldevoShop/site/shopcollection/selectShopCollection.action";
	//添加商品收藏
	public static final String ADD_COMMODITY_COLLECT_URL = ROOT_URL + "seldevoShop/site/shopcollection/insertShopCollection.action";
	//删除商品收藏
	public static final String DEL_COMMODITY_COLLECT_URL = ROOT_URL + "seldevoShop/site/shopcollection/deleteShopCollection.action";
	//搜索热词
	public static final String GET_SEARCH_HOT_WORDS_URL = ROOT_URL+"seldevoShop/site/hot/selectHotWordList.action";
	//搜索结果列表
	public static final String GET_SEARCH_COMMODITY_LIST_URL = ROOT_URL + "seldevoShop/site/shop/shopinfo/selectShopInfoList.action";
	//发送注册验证码
	public static final String GET_REGISTER_ID_CODE_URL = ROOT_URL+"seldevoShop/site/user/sendYzmForReg.action";
	//手机用户注册
	public static final String REQUEST_USER_REGISTER_URL = ROOT_URL+"seldevoShop/site/user/userRegist.action";
 
	//手机用户登录
	public static final String REQUEST_USER_LOGIN_URL = ROOT_URL+"seldevoShop/site/user/userLogin.action";
	//发送忘记密码验证码
	public static final String REQUEST_USER_SENDYZM_FOR_FIND_PWD = ROOT_URL+"seldevoShop/site/user/sendYzmForFindPwd.action";
	//手机找回密码
	public static final String REQUEST_USER_FIND_USER_PWD = ROOT_URL+"seldevoShop/site/user/findUserPwd.action";
	//判断用户是否设置了支付密码
	public static final String SELECT_USER_PAY_PASSWORD_URL = ROOT_URL+"seldevoShop/site/user/selectUserPayPwdIsExist.action";
	//设置支付密码
	public static final String REQUEST_USER_PAY_INSERT_PWD = ROOT_URL+"seldevoShop/site/user/updateUserInfoForpayPwd.action";
	//设置支付密码
	public static final String UPDATE_USER_PAY_PASSWORD_URL = ROOT_URL+"seldevoShop/site/user/updateUserInfoForpayPwd.action";
	//设置支付密码——短信验证码
	public static final String REQUEST_USER_PAY_INSERT_PWD_SMS = ROOT_URL+"seldevoShop/site/user/sendYzmForSetPayPwd.action";
	//修改支付密码
	public static final String REQUEST_USER_PAY_UPDATE_PWD = ROOT_URL + "seldevoShop/site/user/updateUserPayPwd.action";
	//修改支付密码—短信验证码
	public static final String REQUEST_USER_PAY_UPDATE_PWD_SMS = ROOT_URL + "seldevoShop/site/user/sendYzmForUpdatePayPwd.action";
	//查找用户钱包可用金额
	public static final String SELECT_USER_PAY_MONEY_URL = ROOT_URL + "seldevoShop/site/useraccount/selectUserAccountList.action";
	//添加用户钱包
	public static final String INSERT_USER_PAY_MONEY_URL = ROOT_URL + "seldevoShop/site/useraccount/insertUserAccount.action";
    //删除用户钱包
	public static final String DELETE_USER_PAY_MONEY_URL = ROOT_URL + "seldevoShop/site/useraccount/delUserAccount.action";
	//修改用户钱包
	public static final String UPDATE_USER_PAY_MONEY_URL = ROOT_URL + "seldevoShop/site/useraccount/updateUserAccount.action";	
	//忘记密码发送短信验证码
	public static final String REQUEST_USER_SENDYZM_FOR_UPDATE_PWD = ROOT_URL+"seldevoShop/site/user/sendYzmForUpdatePwd.action";
	//登陆用户修改密码
	public static final String REQUEST_USER_UPDATE_USER_PWD = ROOT_URL+"seldevoShop/site/user/updateUserPwd.action";
	//获取所有优惠券
	public static final String GET_COUPONS_SQUARE_URL = ROOT_URL + "seldevoShop/site/coupons/selectCouponsInfoList.action";
	//获取用户优惠券数量
	public static final String GET_COUPONS_AVAILABLE_COUNT_URL = ROOT_URL + "seldevoShop/site/coupons/selectUserUsdCouponsCount.action";
	//获取用户优惠券列表
	public static final String GET_COUPONS_AVAILABLE_LIST_URL = ROOT_URL +"seldevoShop/site/coupons/selectUserUsdCouponsList.action";
	//获取用户优惠券列表
	public static final String GET_KEYONG_COUPONS_LIST_URL = ROOT_URL +"seldevoShop/site/coupons/selectUserUsdCouponsList.action";
	//用户领取优惠券
	public static final String REQUEST_ADD_COUPONS_URL = ROOT_URL+"seldevoShop/site/coupons/insertCouponsRecordInfo.action";
	//用户我的优惠券列表
	public static final String GET_MY_COUPONS_LIST_URL = ROOT_URL +"seldevoShop/site/coupons/selectCouponsRecordInfoList.action";
	
	
	
	//获取订单信息
	public static final String GET_ORDER_CONFIRM_INFO_URL = ROOT_URL +"seldevoShop/site/order/confirmOrderInfo.action";
	//获取订单各种状态数量
	public static final String GET_USER_ORDER_COUNT_URL = ROOT_URL +"seldevoShop/site/order/selectOrderMarketNum.action";	
	//提交订单
	public static final String REQUEST_CONFIRM_ORDER_URL = ROOT_URL + "seldevoShop/site/order/insertShopOrderInfo.action";
	//订单列表待付款
	public static final String GET_ORDER_LIST_WAIT_PAY_URL = ROOT_URL +"seldevoShop/site/order/selectOrderInfoWaitPay.action";
	//订单列表待发货
	public static final String GET_ORDER_LIST_WAIT_DELIVERY_URL = ROOT_URL +"seldevoShop/site/order/selectOrderInfoWaitSend.action";
	//订单列表待收货 
	public static final String GET_ORDER_LIST_WAIT_RECEIVE_URL = ROOT_URL +"seldevoShop/site/order/selectOrderInfoWaitTake.action";	
	//订单列表待评价
	public static final String GET_ORDER_LIST_WAIT_COMMENT_URL = ROOT_URL +"seldevoShop/site/order/selectOrderInfoWaitComment.action";
	//订单列表已完成
	public static final String GET_ORDER_LIST_COMPLETED_URL = ROOT_URL +"seldevoShop/site/order/selectOrderInfoOver.action";
	//订单列表售后中（退货）
	public static final String GET_AFTER_SERVICE_ORDER_LIST_URL = ROOT_URL +"seldevoShop/site/order/selectOrderInfoListService.action";
	//获取订单详情
	public static final String GET_ORDER_DETAIL_URL = ROOT_URL +"seldevoShop/site/order/selectOrderInfo.action";
	//确认收货
	public static final String REQUEST_CONFIRM_RECEIVE_URL = ROOT_URL +"seldevoShop/site/order/takeOrderInfo.action";
	//取消订单
	public static final String REQUEST_ORDER_CANCEL_URL = ROOT_URL +"seldevoShop/site/order/turnOrderInfo.action";
	//删除已完成订单
	public static final String updateOrderDel = ROOT_URL + "seldevoShop/site/order/updateOrderDel.action";
	//商品-分享
	public static final String COMMODITY_SHARE_URL = ROOT_URL +"seldevoShop/site/shop/shopinfo/shopShare.action";
	//提交商品评论
	public static final String SUBMIT_COMMODITY_COMMENT_URL = ROOT_URL +"seldevoShop/site/shopcomment/insertShopComment.action";
	//公告列表
	public static final String GET_NOTICE_LIST_URL = ROOT_URL +"seldevoShop/site/index/selectInformationList.action";
	//公告详情
	public static final String GET_NOTICE_DETAIL_URL = ROOT_URL +"seldevoShop/site/index/selectInformationInfo.action";
	
	//系统当前时间
	public static final String GET_SERVER_CURRENT_TIME_URL = ROOT_URL +"seldevoShop/site/order/getSystemCurrent.action";
	//积分明细
	public static final String GET_USER_INTEGRAL_RECORD_URL = ROOT_URL +"seldevoShop/site/integral/selectUserIntegralRecord.action";
	//余额明细
	public static final String GET_USER_BALANCE_RECORD_URL = ROOT_URL +"seldevoShop/site/integral/selectUserMoneyRecord.action";
	//用户变更支付方式
	public static final String GET_UPDATE_PAY_TYPE_URL = ROOT_URL +"seldevoShop/site/order/updateOrderInfoPayType.action";
	//用户支付方式
	public static final String SELECT_PAY_TYPE_URL = ROOT_URL +"seldevoShop/site/order/selectorderPayTypeInfoList.action";
	//支付宝异步回调
	public static final String ALIPAY_ASYNC_CALLBACK_URL = ROOT_URL +"seldevoShop/site/order/notifyUrl.action";
	//用户结余付款
	public static final String GET_BALANCE_ACCOUNT_URL = ROOT_URL +"seldevoShop/site/order/insertOrderPayInfoForMoney.action";
	
	//删除积分提现记录
	public static final String updateUserNewsDel = ROOT_URL + "seldevoShop/site/usernews/updateUserNewsDel.action";
	//查询积分提现记录
	public static final String selectAllUserNews = ROOT_URL + "seldevoShop/site/usernews/selectAllUserNews.action";
	//添加积分兑换余额订单
	public static final String addQualified = ROOT_URL + "seldevoShop/site/order/addQualified.action";
	//查询兑换比例、用户以兑换次数等
	public static final String selectUserAgreemen = ROOT_URL + "seldevoShop/site/about/selectUserAgreement.action";
	//查询未处理完的订单-兑换
	public static final String passedNotBillingOrder = ROOT_URL + "seldevoShop/site/order/passedNotBillingOrder.action";
	//查询用户提现账户
	public static final String billing = ROOT_URL + "seldevoShop/site/about/billing.action";
	//查询用户充值可用金额
	public static final String findUserRechargeType = ROOT_URL + "seldevoShop/site/user/findUserRechargeType.action";
	//申请退款
	public static final String GET_USER_EXIT_MONEY_URL = ROOT_URL + "seldevoShop/site/orderservice/applyOrderServiceTuikuan.action";
	//申请退货
	public static final String GET_EXIT_GOODS_URL = ROOT_URL + "seldevoShop/site/orderservice/applyOrderServiceTuihuo.action";
	//申请换货
	public static final String GET_EXCHANG_GOODS_URL = ROOT_URL + "seldevoShop/site/orderservice/applyOrderServiceHuanhuo.action";
	
	//服务类型列表—用户退款列表
	public static final String GET_USER_EXIT_MONEY_LIST_URL = ROOT_URL + "seldevoShop/site/orderservice/selectUserTuikuanList.action";
	//服务类型列表—用户退货列表
	public static final String GET_USER_EXIT_GOODS_LIST_URL = ROOT_URL + "seldevoShop/site/orderservice/selectUserTuihuoList.action";
	//服务类型列表—用户换货列表
	public static final String GET_USER_EXCHANG_GOODS_LIST_URL = ROOT_URL + "seldevoShop/site/orderservice/selectUserHuanhuoList.action";
	//服务详情—支持对退货/换货的物流信息发货查询
	public static final String GET_AFTER_SERVICE_DETAILS_URL = ROOT_URL + "seldevoShop/site/orderservice/selectOrderServiceInfoForDetail.action";
	//用户退货发货
	public static final String GET_ORDER_SERVICE_FAHUO_URL = ROOT_URL + "seldevoShop/site/orderservice/sendOrderServiceTuihuoByUser.action";
	//用户确认换货收货
	public static final String GET_ORDER_SERVICE_HUANHUO_QUEREN_SHOUHUO_URL = ROOT_URL + "seldevoShop/site/orderservice/updateOrderServiceInfoForHuanhuoTake.action";
	//用户换货发货
	public static final String GET_ORDER_SERVICE_HUANHUO_URL = ROOT_URL + "seldevoShop/site/orderservice/sendOrderServiceHuanhuoByUser.action";
	
	//申请提现
	public static final String GET_WITHDRAW_DEPOSIT_URL = ROOT_URL + "seldevoShop/site/user/insertUserMoneyOut.action";
	
	//申请充值
	public static final String INSERT_USER_MONEY_URL = ROOT_URL + "seldevoShop/site/user/insertUserMoneyInInfo.action";
	
	//微信支付
	public static final String GET_WEIXIN_PAY_URL = ROOT_URL + "seldevoShop/site/order/WXPayOrderInfo.action";
	
	//快闪商品列表
	public static final String GET_FLASH_SALES_LIST_URL = ROOT_URL + "seldevoShop/site/shop/timeout/selectShopTimeOutList.action";
	
	//app版本检测
	public static final String GET_VERSION_INFO_URL = ROOT_URL +"seldevoShop/site/version/selectVersionInfo.action";
	//客服电话、调查问卷
	public static final String GET_SERVICE_PHONE_URL = ROOT_URL +"seldevoShop/site/about/selectKefuConfigInfo.action";
	
	
	//关于我们
	public static final String REQUEST_ABOUT_US_URL = ROOT_URL +"seldevoShop/site/about/selectAboutConfigInfo.action";
	//提交问卷
	public static final String SUBMIT_USER_FEEDBACK_URL = ROOT_URL +"seldevoShop/site/feedback/insertFeedBackInfo.action";	
	//用户描述评分
	public static final String REQUEST_INSERT_USER_DSPT = ROOT_URL +"seldevoShop/site/userdspt/insertUserDspt.action";
	//用户是否进行了评分
	public static final String GET_USER_DSPT_LIST = ROOT_URL +"seldevoShop/site/userdspt/selectUserDsptList.action";
	//用户修改评分
	public static final String REQUEST_UPDATE_USER_DSPT = ROOT_URL +"seldevoShop/site/userdspt/updateUserDspt.action";
	//用户删除评分
	public static final String REQUEST_DELETE_USER_DSPT = ROOT_URL +"seldevoShop/site/userdspt/deleteUserDspt.action";
	
	
	
	
	//用户公告是否已读
	public static final String UPDATE_USERDSPT_DEFAULT = ROOT_URL +"seldevoShop/site/userdspt/updateUserDsptDefault.action";
	
	//支付宝订单信息
	public static final String alipayOrderInfo = ROOT_URL +"seldevoShop/site/order/alipayOrderInfo.action";
	//修改用户头像
	public static final String REQUEST_MODIFY_USER_HEAD_IMG_URL = ROOT_URL +"seldevoShop/site/user/updateUserAvatar.action";
	/**
	 * 获取用户区域
	 */
	public static final String SELECT_USER_AREA_LIST_URL = ROOT_URL +"seldevoShop/system/selectAddress.action";
	
}
