package com.melritix.wsupercar.api;

/**
 * Endpoint names, page URLs and request tags. A tag is handed to BaseModel.sendPost and comes back
 * in Message.arg1. A presenter tells responses apart only by this number, so two requests with the
 * same tag reach the same branch.
 */
public class ApiUrl {
    /**
     * Not final, unlike every other URL here, so it can be reassigned while running; a value
     * copied out earlier keeps the old host. The system property wsupercar.api points it elsewhere. The URL_ names below carry no host or scheme.
     */
    public static String MY_BASE_URL=System.getProperty("wsupercar.api", "https://api.carapp.example/api/"); //正式

    /**
     * Ends in "id=", so the caller must append the id value itself. It is plain http, unlike the
     * https addresses around it.
     */
    public static final String PRIVATE_REAL_URL="http://www.carapp.example/download.php?id="; //正式
    /**
     * These page addresses are complete and are not combined with MY_BASE_URL.
     */
    public static final String REGISTER_RULE="https://web.carapp.example/html/register.html"; //注册协议
    public static final String PRIVACY_RULE="https://web.carapp.example/html/privacy.html"; //隐私协议
    public static final String INSTRUCTIONS_RULE="https://web.carapp.example/html/ycxz.html"; //用车需知
    public static final String INTEGRAL_RULE="https://web.carapp.example/html/jfsm.html"; //积分说明
    public static final String RENT_BUY_RULE="https://web.carapp.example/html/zgsm.html"; //租购说明

    //=========================== 首页 API START =========================

    //获取版本信息
    public final static String URL_VERSION="lastversion";

    //上传：是否是第1次打开APP
    public final static String URL_IS_FIRST_OPEN ="installed";

    public final static String URL_PIC_LIST="getPicList";

    public final static String URL_DISCOUNT="getDiscountIndex";

    public final static String URL_QUERY_CERTIFICATION="getMemberAuth";

    //查询签到情况
    public final static String URL_QUERY_SIGN_IN="getMemberSign";

    /**
     * Tag numbers do not follow the sections. 1xxx holds the version, login and car tags, 2xxx the
     * home page, 3xxx the profile, lease and signing tags, and 4xxx the mall. Search the whole
     * class before picking a new value.
     */
    public static final int TAG_VERSION = 1001; //获取版本信息
    public static final int TAG_IS_FIRST_OPEN = 2006; //是否是第一次打开
    public static final int TAG_WELCOME_BG = 2005; //获取开屏页背景图
    public static final int TAG_HOME_HOT_CAR = 2004; //首页-热门车辆
    public static final int TAG_HOME_SPECIAL_CAR = 2003; //首页-精选车辆
    public static final int TAG_HOME_BANNER = 2002; //首页banner
    public static final int TAG_MEMBER_LIST = 2001;
    public static final int TAG_QUERY_CERTIFICATION = 2007;

    public static final int TAG_QUERY_SIGN_IN = 2008; //查询签到情况
    //=========================== 首页 API END =========================


    //=========================== 登录/注册 API START =========================

    public final static String URL_MEMBER_LSIT="getMemberDiscount";

    public final static String URL_BIOASSAY="bioassay";

    //发送短信
    public final static String URL_SEND_CODE="userSend";

    //登录
    public final static String URL_LOGIN="userLogin";

    /**
     * Login tags sit between TAG_VERSION (1001) and the car tags that start at 1004.
     */
    public static final int TAG_LOGIN = 1003; //登录
    public static final int TAG_SEND_CODE = 1002; //发送验证码
    //=========================== 登录/注册 API END =========================


    //=========================== 用车 API START =========================

    //获取车辆信息
    public final static String URL_GET_CAR_LIST="getCarList";

    //获取车辆图片列表
    public final static String URL_CAR_PHOTO="getCarPhoto";

    //获取车辆图文参数列表
    public final static String URL_CAR_DETAILS_BANNER="v2_getCarBanner";

    //获取计费方式
    public final static String URL_CAR_DETAILS_PRICE="getCarPrice";

    //获取车辆配置
    public final static String URL_CAR_DETAILS_DISPOSITION="getCarDisposition";

    //购买会员
    public final static String URL_MEMBER_OPEN="buyMember";

    //约车前
    public final static String URL_BEFORE_ORDER="v2_beforeOrder";

    //搜索车辆列表
    public final static String URL_SEARCH_CAR_LIST ="searchCarList";

    public static final int TAG_GET_CAR_LIST = 1004; //获取车辆信息

    public static final int TAG_SEARCH_CAR_LIST = 1010; //搜索车辆信息

    public static final int TAG_CAR_DETAILS_BANNER = 1005; //获取车辆图文参数列表

    public static final int TAG_CAR_DETAILS_PRICE = 1006; //获取车辆价格计费列表

    public static final int TAG_CAR_DETAILS_DISPOSITION = 1007; //获取车辆配置

    public static final int TAG_MEMBER_OPEN = 1008; //购买会员

    /**
     * The car tags run up to 1010 (TAG_SEARCH_CAR_LIST), so the next free value in this range is
     * 1011.
     */
    public static final int TAG_BEFORE_ORDER =1009; //约车前

    //=========================== 用车 API END =========================


    //=========================== 租购 API START =========================
    //租购列表
    public final static String URL_RENT_BUY_LIST="leasePurchase";
    //租购详情
    public final static String URL_RENT_BUY_DETAIL="leasePurchaseDetail";
    //租购下单
    public final static String URL_RENT_BUY_CONFIRM_ORDER="leasePurchaseOrder";
    //下单/支付列表
    public final static String URL_LEASE_PAY_DETAIL="leasePurchaseNoteList";
    //租购订单详情
    public final static String URL_LEASE_DETAIL="leasePurchaseOrderDetail";

    public final static String URL_MY_CAR_LIST="leasePurchaseOrderList"; //我的车辆列表
    /**
     * Uses the profile range: 3025 follows TAG_LUCY_RECORD_LIST (3024).
     */
    public static final int TAG_CANCEL_ORDER = 3025;
    //=========================== 租购 API END =========================

    //=========================== 我的 API START =========================

    //我的信息
    public final static String URL_MINE_INFO="v2_myMemberInfo";

    //我的个人信息
    public final static String URL_MEMBERINFO="myMemberBaseInfo";

    //驾照认证
    public final static String URL_DRIVING_AUTH="authDrivingLicense";

    //实名认证
    public final static String URL_AUTHENTICATION="authIdCard";

    //我的交易记录
    public final static String URL_MY_TRADE_DETAIL ="getOrderDetail";

    //我的订单列表
    public final static String URL_MY_ORDER_LIST="v2_getOrderList";

    //关于我的
    public final static String URL_ABOUT_ME="getAbout";

    //我的钱包明细
    public final static String URL_BALANCE_LIST="myBalanceList";

    //车型搭配参数
    public final static String URL_CAR_TYPE="carCollocationBefore";

    //创建会员车搭车数据
    public final static String URL_CREATE_CAR_DETAIL="v2_carCollocation";

    //创建订单
    public final static String URL_CREATE_ORDER="createOrder";

    //付款凭证提交
    public final static String URL_PAY_AGAIN="payAgain";

    //查询订单
    public final static String URL_QUERY_ORDER="queryOrder";

    //车搭车数据
    public final static String URL_CAR_COLLOCATION="carCollocation";

    //地区地址
    public final static String URL_REGION_ADDRESS="region";

    //消息列表
    public final static String URL_MESSAGE_LIST="memberMailList";

    //清除消息
    public final static String URL_MESSAGE_DELETE="memberMailClear";

    //优惠券列表
    public final static String URL_COUPONS_LIST="memberCouponList";

    //查询签到情况
    public final static String URL_SIGN_SITUATION="memberSignWeek";

    //签到
    public final static String URL_SIGN="membersign";

    //会员积分流水列表
    public final static String URL_MEMBER_INTEGRAL="myIntegralList";

    //撤销订单接口
    public final static String URL_CANCEL_ORDER="orderCancel";

    //查询抽奖信息
    public final static String URL_SIGN_MALL_LUCKY="lotteryinfo";

    //积分抽奖
    public final static String URL_LOTTERY_GIFT="lottery";

    //抽奖记录
    public final static String URL_LUCY_RECORD_LIST="lotteryhistory";

    public static final int TAG_MINE_INFO = 3001; //我的信息
    /**
     * Values 3013 and 3014 in this range belong to the online-signing tags further down.
     */
    public static final int TAG_MY_ORDER_LIST = 3003; //订单列表
    public static final int TAG_MEMBERINFO = 3006; //个人信息
    public static final int TAG_DRIVING_AUTH = 3007; //驾照认证
    public static final int TAG_AUTHENTICATION = 3002; //实名认证
    public static final int TAG_TRADE_DETAIL = 3004; //交易记录明细
    public static final int TAG_MY_TRADELIST = 3005; //交易记录
    public static final int TAG_ABOUT_ME = 3008; //关于我的
    public static final int TAG_CAR_COLLOCATION = 3009; //车搭车数据
    public static final int TAG_QUERY_ORDER = 3010; //查询订单
    public static final int TAG_PAY_AGAIN = 3012; //凭证上传
    public static final int TAG_CREATE_ORDER = 3011; //创建订单
    public static final int TAG_CAR_TYPE =3015; //车型信息
    public static final int TAG_UP_CAR_DETAIL = 3016; //上传车搭车
    public static final int TAG_REGION_ADDRESS = 3017; // 地区地址


    /**
     * Continues from 3017 above; the highest 3xxx value is TAG_CANCEL_ORDER at 3025.
     */
    public static final int TAG_MESSAGE_LIST = 3018; //消息列表
    public static final int TAG_MESSAGE_DELETE = 3019; //清除消息
    public static final int TAG_COUPONS_LIST = 3020; //优惠券列表
    public static final int TAG_SIGN_SITUATION = 3021; //签到情况列表
    public static final int TAG_SIGN = 3022; //签到
    public static final int TAG_MEMBER_INTEGRAL = 3023; //我的积分
    public static final int TAG_LUCY_RECORD_LIST = 3024; //抽奖记录

    //=========================== 我的 API END =========================

    //=========================== 商城 API START =========================

    //获取积分商城商品列表
    public final static String URL_PRODUCT_LIST="getProductList";

    //获取积分商品详情
    public final static String URL_GOODS_DETAIL="getProductDetail";

    //我的商品订单列表
    public final static String URL_MY_MALL_LIST="productOrderList";

    //获取订单详情
    public final static String URL_ORDER_DETAIL="productOrderInfo";

    //下单前检查积分是否足够
    public final static String URL_CONFIRM_ORDER="productOrderConfirm";

    //添加地址信息
    public final static String URL_ADD_ADDRESS="addressSave";

    //产品列表增加推送接口
    public final static String URL_RECOMMEND_MALL="getProductRecommends";

    //积分商品下单提交
    public final static String URL_ORDER_SUBMIT="productOrderSubmit";

    //获取会员权益详情
    public final static String URL_MEMBER_DETAIL="getMemberPageData";

    //查询物流详情
    public final static String URL_LOGISTICS_DETAIL="productExpress";

    //确认商品收货
    public final static String URL_CONFIRM_MALL="productReceived";

    public final static String URL_MALLS_STYLE="productQueryOrder";

    //获取商品退货规则
    public final static String URL_PRE_REFUND_MONEY="productrefund";

    //商品提交退货
    public final static String URL_REFUND_MONEY="productrefundsubmit";

    /**
     * Mall tags run from 4001 to 4015.
     */
    public static final int TAG_PRODUCT_LIST = 4001; //产品列表

    public static final int TAG_GOODS_DETAIL = 4002; //产品详情

    public static final int TAG_MY_MALL_LIST = 4003; //我的商品订单列表

    public static final int TAG_ORDER_DETAIL = 4004; //订单详情

    public static final int TAG_CONFIRM_ORDER = 4005; //下单前检查积分是否足够

    public static final int TAG_ADD_ADDRESS = 4006; //添加地址信息

    public static final int TAG_ORDER_SUBMIT = 4007; //积分商品下单提交

    public static final int TAG_RECOMMEND_MALL = 4008; //获取推荐列表

    public static final int TAG_SIGN_MALL_LUCKY = 4008; //查询抽奖信息

    public static final int TAG_LOTTERY_GIFT = 4009; // 积分抽奖

    public static final int TAG_MEMBER_DETAIL = 4010; //获取会员权益详情

    public static final int TAG_LOGISTICS_DETAIL = 4011; //获取物流信息

    public static final int TAG_CONFIRM_MALL = 4012; //商城确认收货

    public static final int TAG_ADVERTING_DATA = 4013; //广告返回数据

    public static final int TAG_REFUND_MONEY = 4014; //商品提交退货

    public static final int TAG_PRE_REFUND_MONEY = 4015; //商品获取退货规则

    //=========================== 商城 API END =========================


    //=========================== 在线签约 API START =========================

    //头像上传
    public final static String URL_UP_HEAD="userAvatarUpload";

    /**
     * Fills the 3013–3014 gap between TAG_CREATE_ORDER and TAG_CAR_TYPE, so these share the
     * profile numbering.
     */
    public static final int TAG_INIT_ONLINE_FACE_YUPE = 3013; //发起在线签约人脸识别及支付
    public static final int TAG_UP_HEAD = 3014; //头像上传
    //=========================== 在线签约 API END =========================

}
