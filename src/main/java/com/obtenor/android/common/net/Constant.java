/*
 * Holds app-wide fixed values in static fields: web and service addresses, identifier strings,
 * small string and integer codes, and standard HTTP status numbers. Most are static final
 * compile-time constants, which Java copies into every class that reads them, so changing one
 * needs those readers recompiled. A few addresses and flags are non-final and can be reassigned at
 * runtime, and url is computed once, when this class initializes.
 */
package com.obtenor.android.common.net;

import com.obtenor.android.common.utils.SPUtils;

public class Constant {

    /**
     * These hosts have no trailing slash, so any path joined onto them must start with one.
     */
    public final static String BASEAPI = "https://api.alpha-mall.example";
    public final static String BASEDEVAPI = "http://apitest.alpha-tech.example";
    public final static String HONGHONGTESTAPI = "https://apitest.beta-shop.example";
    public static final String ZHENDUOBASEAPI = "https://api.beta-shop.example";
    public static final String TESTZHENDUOAPI = "http://apitest.gamma-shop.example";
    /**
     * Not final, so other code may reassign it; every reader then sees the new value, because
     * non-final fields are read at runtime rather than inlined.
     */
    public static  String CUSTOMURL = "https://kf.alpha-mall.example/s/777403nvf";
    public static  String OPTIMIZATIONCUSTOMURL = "https://support-desk.example/s/777403nvf";
    public static  String USERCUSTOMURL = "https://support-desk.example/cml/549f8";
    public static  String OPTIMIZATIONUSERCUSTOMURL = "https://kf.alpha-mall.example/cml/549f8";
    /**
     * Full page addresses that are used as they stand, with no base host joined to them.
     */
    public static final String HTTPLOGOUT = "https://www.beta-shop.example/logout.html";
    public static final String SYOPTIMIZATIONYONGHU = "https://www.beta-shop.example/xieyi.html";
    public static final String SYOPTIMIZATIONYINSI = "https://www.beta-shop.example/yinsi.html";
    public static final String HTTPUNIONPAY = "https://www.beta-shop.example/pay.html";
    public static final String HTTPCHUANMA = "https://www.gamma-shop.example/cm.html";
    public static final String HTTPCHUANGYEZHI = "https://www.gamma-shop.example/cyz.html";
    public static final String HTTPBEANS = "https://www.gamma-shop.example/hd.html";
    public static final String HTTPGYL = "https://gamma-shop.example/shop.html";
    public static final String HTTPGYLGZ = "https://gamma-shop.example/guize.html";
    /**
     * Unlike the base hosts above, this one ends in a slash, so a path joined onto it must not
     * start with one.
     */
    public static final String WECHARURL  = "https://wap.beta-shop.example/";
    public static final String WECHATAPP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Dotted identifier strings. Code that looks one up can only tell them apart by value, so each
     * must stay distinct from the others.
     */
    public static final String PHONECONTRART = "alltelePhone.hotline";
    public static final String PAYMENTNAME = "orange.membership.payment";
    public static final String WAREHOUSENAMECHANGE = "warehouseName.change";
    public static final String PAYMONEY = "prepaid.refill.pay.type";
    public static final String  APPCUSTOMERSERVICE = "app.CustomerService";
    public static final String  HOMEPAGEAREAHIDDEN = "homePage.areaHidden";
    public static final String  OFFICIALSELFSUPPORT = "official.selfSupport";
    public static final String  ENTERPRISECULTURE = "enterprise.culture";
    // Server address stored under "IPch", falling back to the default API host
    public static final String url = SPUtils.getString("IPch", "https://api.gamma-shop.example");
    public static final  String  UPDATEPARAMS = "nativeAndroid";
    /**
     * Several fields share the value "1" (isNavShow, CURRENT, TODAY, BLINDBOXORDERPAY, isIdxShow),
     * so a value comparison cannot tell which of them a string came from.
     */
    public static final  String  isNavShow = "1";
    public static final  String  TMPTITLE = "tmpTitle";
    public static final  String  CURRENT = "1";
    /**
     * Non-final, so code elsewhere can change it at runtime for every reader.
     */
    public static String  TODAY = "1";
    /**
     * The codes run "1" through "5" in this order, one per field, as strings rather than ints.
     */
    public static final  String  BLINDBOXORDERPAY = "1";
    public static final  String  BLINDBOXORDERSEND = "2";
    public static final  String  BLINDBOXORDERSIGNED = "3";
    public static final  String  BLINDBOXORDERCOMMENT = "4";
    public static final  String  BLINDBOXORDERRECYCLED = "5";
    /**
     * Each of these strings equals its own field name, so renaming a field does not change the
     * stored value unless the literal is edited too.
     */
    public static final  String  BANKSAVECARD = "BANKSAVECARD";
    public static final  String  CURRENTLAT = "CURRENTLAT";
    public static final  String  CURRENTLON = "CURRENTLON";
    public static final  String  CURRENTCENTER = "CURRENTCENTER";
    public static final  String  PERSONALSWITCH = "PERSONALSWITCH";
    public static final  String  ISNOTICESERVICE = "ISNOTICESERVICE";
    public static final  String  ISWRITESTORAGE = "ISWRITESTORAGE";
    public static final  String  PAY_BY_WXCHAT  = "PAY_BY_WXCHAT";
    public static final  String  BAOFUPAY  = "BAOFUPAY";
    public static final  String  ISCAMERA  = "ISCAMERA";
    public static final  String  ISLOCATION  = "ISLOCATION";
    public static final  String  ISBINGSERVICECENTER  = "ISBINGSERVICECENTER";
    public static final  String  REALNAME  = "REALNAME";
    public static final  String  REFUNDLOGISTICS = "REFUNDLOGISTICS";
    /**
     * Here the value differs from the field name, so look entries up by the literal and not by the
     * name.
     */
    public static final  String  SEARCHNAME = "searchname";
    public static final  String  PRODUCTCATEGORYNAME = "productCategory_name";
    public static final  String  INDEXHOMESWITCHNAME = "homeSwitch.name";
    public static final  String  POSITIONTILTE = "POSITIONTILTE";
    public static final  String  ORDERPOSITIIN = "ORDERPOSITIIN";
    public static final  String  ORDERSTATUS = "ORDERSTATUS";
    public static final  String  ORDERSUPPLYTYPE = "ORDERSUPPLYTYPE";
    public static final  String  SUPPLYNAME = "SUPPLYNAME";
    public static final  String  SUPPLYBITMAPSIGN = "SUPPLYBITMAPSIGN";
    public static final  String  SEARCHSTATUS = "searchstatus";
    public static final  String  SPPRIVACY = "SPPRIVACY";
    public static final  String  AaccessToken = "AaccessToken";
    public static final  String  refreshToken = "refreshToken";
    public static final  String  SupplyType = "SupplyType";
    public static final  String  TMPORDERPRICE = "tmporderprice";
    public static final  String  TMPORDERTHUMB = "tmporderThumb";
    public static final  String  TMPORDERID = "tmporderid";
    public static final  String  tmpordernum = "tmpordernum";
    public static final  String  TMPORDERTIME = "tmpordertime";
    public static final  String  tmpDescription = "tmpDescription";
    public static final  String  TMPTYPE = "tmptype";
    public static final String  RECODECOUPONS = "redcode_coupons";
    public static final String  USERNAME = "username";
    public static final String  USERID = "userid";
    public static final String  PASSWORD = "password";
    public static final  String  ORDERURL = "orderUrl";
    public static final String  AVATARURL = "avatarUrl";
    public static final String  CHINESESACHET = "chineseSachet";
    public static final String  HONORPOINTS = "honorPoints";
    public static final String  COBUILDVALUE= "cobuildValue";
    public static final String  INTEGRAL= "integral";
    public static final String  KEYWORDS_HOSITORY = "keywords";

    public static final String  categoryIdHome = "categoryIdHome";
    public static final String  parentId = "0";
    public static final String  ISORDERCOMMENT = "isordercomment";
    public static final String  KEFUSTATU = "kefuStatu";
    /**
     * Non-final like TODAY, so it can be reassigned at runtime and is read fresh on each access.
     */
    public static String  isIdxShow = "1";
    public static final String NICKNAME = "nickname";
    public static final int ORDERCONST = 100001;
    public static final int SIZE = 6;
    public static final int TENSIZE = 10;
    /**
     * Distinct int codes 0, 1 and 2. A caller that switches on them falls through to its default
     * case for any other number.
     */
    public static final int PAY = 0;
    public static final int ALIPAY = 1;
    public static final int WECHATPAY = 2;
    /**
     * These carry the standard HTTP meanings (OK, Unauthorized, Not Found, Bad Request, Gone,
     * Conflict, Internal Server Error). They are declared out of numeric order, so their order
     * here means nothing.
     */
    public final static int HTTPCODE200 = 200;
    public final static int HTTPCODE401 = 401;
    public final static int HTTPCODE404 = 404;
    public final static int HTTPCODE400 = 400;
    public final static int HTTPCODE410 = 410;
    public final static int HTTPCODE409 = 409;
    public final static int HTTPCODE500 = 500;

}
