/*
 * Defines the SDK's error catalogue as interface constants, pairing each int code with a Chinese
 * message declared right after it. Codes in the -1000s cover SDK initialization, the -2000s cover
 * requesting and loading ads, and the -3000s cover rendering, showing and bid reporting. Values
 * are unique but are not declared in numeric order, so scan the whole list before picking a new
 * code.
 */
package com.dalnerio.config;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants inlined
 * into callers, and changing a value requires those callers to be recompiled.
 */
public interface DalneRioErrorConfig {
    /**
     * 初始化异常
     */
    int INIT_ERROR = -1000;
    String MSG_INIT_ERROR = "初始化异常";
    /**
     * 初始化未在主线程
     */
    int INIT_NOT_IN_MAIN_THREAD = -1002;
    /**
     * -1002 is declared before -1001, so position in this file says nothing about numeric order.
     */
    String MSG_INIT_NOT_IN_MAIN_THREAD = "SDK初始化必须在主线程";
    /**
     * 媒体AppId为空
     */
    int APPID_EMPTY = -1001;
    String MSG_APPID_EMPTY = "AppId不能为空";

    /**
     * 初始化接口KEY为空
     */
    int INIT_KEY_EMPTY = -1007;
    String MSG_INIT_KEY_EMPTY = "初始化接口KEY为空";

    /**
     * 初始化接口数据解密失败/解密后数据格式错误
     */
    int INIT_RESULT_DECRYPT_FAILED = -1008;
    String MSG_INIT_RESULT_DECRYPT_FAILED = "初始化接口数据解密失败";

    /**
     * 初始化接口数据错误，解析失败
     */
    int INIT_RESULT_PARSE_FAILED = -1009;
    String MSG_INIT_RESULT_PARSE_FAILED = "初始化接口数据解析失败";

    /**
     * 初始化接口数据为空
     */
    int INIT_RESULT_EMPTY = -1006;
    String MSG_INIT_RESULT_EMPTY = "初始化接口数据为空";
    /**
     * 初始化请求到的数据数组为空
     */
    int INIT_DATA_IS_NULL = -1013;
    String MSG_INIT_DATA_IS_NULL = "请求的初始化数据为空";


    /**
     * 初始化OAID适配器必须集成
     */
    int INIT_OAID_ADAPTER_MUST_COMPILE = -1014;
    String MSG_INIT_OAID_ADAPTER_MUST_COMPILE = "OAID适配器必须集成, 如已经集成请检查混淆是否正确";

    /**
     * 初始化未在主进程
     */
    int INIT_NOT_IN_MAIN_PROCESS = -1016;
    String MSG_INIT_NOT_IN_MAIN_PROCESS = "SDK初始化必须在主进程";

    /**
     * SDK尚未初始化
     */
    int SDK_UNINITIALIZED = -1015;
    String MSG_SDK_UNINITIALIZED = "SDK还未初始化";

    /**
     * 广告容器为空
     */
    int AD_FAILED_CONTAINER_IS_EMPTY = -2001;
    String MSG_AD_FAILED_CONTAINER_IS_EMPTY = "广告容器不能为空";

    /**
     * 广告对象已被释放或者传入的Activity或Fragment为空
     */
    int AD_FAILED_SUYI_AD_IS_RELEASED = -2002;
    String MSG_AD_FAILED_SUYI_AD_IS_RELEASED = "广告对象已被释放或者传入的Activity或Fragment为空";


    /**
     * 必须在主线程中加载广告
     */
    int AD_FAILED_MUST_LOAD_AD_IN_MAIN_THREAD = -2000;
    String MSG_AD_FAILED_MUST_LOAD_AD_IN_MAIN_THREAD = "必须在主线程获取广告";

    /**
     * 请求过期
     */
    int AD_REQUEST_EXPIRED = -1003;
    /**
     * -1003 falls in the initialization range by value although it is listed among the ad-loading
     * codes, so group by value, not position, when looking for a free code.
     */
    String MSG_AD_REQUEST_EXPIRED = "请求过期";

    /**
     * 获取广告超时
     */
    int AD_FAILED_TIME_OUT = -2010;
    String MSG_AD_FAILED_TIME_OUT = "获取广告超时";


    /**
     * 无广告
     */
    int AD_FAILED_ALL_PLATFORM_NO_AD = -2011;
    /**
     * The message sends the reader to descList instead of naming a single cause.
     */
    String MSG_AD_FAILED_ALL_PLATFORM_NO_AD = "当前广告位没有获取到广告，请结合descList排查原因";

    /**
     * 获取广告时发生未知异常
     */
    int AD_FAILED_GET_AD_EXCEPTION = -2012;
    String MSG_AD_FAILED_GET_AD_EXCEPTION = "获取广告时发生未知异常";

    /**
     * posId为空
     */
    int AD_FAILED_POS_ID_IS_EMPTY = -2013;
    String MSG_AD_FAILED_POS_ID_IS_EMPTY = "PosId不能为空";


    /**
     * 初始化数据为空
     */
    int AD_FAILED_INIT_DATA_IS_EMPTY = -2014;
    String MSG_AD_FAILED_INIT_DATA_IS_EMPTY = "初始化数据为空，可能是没有本地缓存的初始化数据并且初始接口请求失败";

    /**
     * 包名不匹配
     */
    int AD_FAILED_PACKAGE_NAME_MISMATCH = -2015;
    String MSG_AD_FAILED_PACKAGE_NAME_MISMATCH = "AppId和包名不匹配";


    /**
     * 没有找到当前posId的配置信息
     */
    int AD_FAILED_AD_FAILED_PLATFORM_POS_IDS_EMPTY = -2016;
    /**
     * Concatenated with embedded newlines, so it prints as a heading followed by three numbered
     * causes: a failed init fetch with no local cache, a wrong PosId, or a PosId not configured on
     * the server side.
     */
    String MSG_AD_FAILED_AD_FAILED_PLATFORM_POS_IDS_EMPTY = "没有找到当前PosId的配置信息，主要有以下三种情况 :\n" +
            "1、初始化失败，本地没有初始化配置信息并且远程拉取初始化配置失败了，请检查网络或AppId是否正确；\n" +
            "2、传入的PosId有误；\n" +
            "3、如果前两条均正常，请后台检查该PosId是否配置";

    /**
     * 平台的广告位为空
     */
    int AD_FAILED_PLATFORM_POS_ID_EMPTY = -2017;
    String MSG_AD_FAILED_PLATFORM_POS_ID_EMPTY = "平台的广告位信息为空";

    /**
     * 该广告位对应的广告类型不匹配
     */
    int AD_FAILED_POS_ID_MISMATCH = -2018;
    String MSG_AD_FAILED_POS_ID_MISMATCH = "该PosId对应的广告类型不匹配";

    /**
     * 该广告位对应的广告渲染类型不匹配
     */
    int AD_FAILED_POS_ID_RENDER_MISMATCH = -2019;
    String MSG_AD_FAILED_POS_ID_RENDER_MISMATCH = "该PosId对应的广告渲染类型不匹配";
    /**
     * 物料类型异常
     */
    int AD_MATERIAL_TYPE_ERROR = -3013;
    String MSG_AD_MATERIAL_TYPE_ERROR = "物料类型异常";

    /**
     * 图片渲染失败
     */
    int AD_GIVE_POLISH_IMAGE_ERROR = -3014;
    String MSG_AD_GIVE_POLISH_IMAGE_ERROR = "图片渲染失败";

    /**
     * 广告等待初始化完成超时
     */
    int AD_WAIT_INIT_TIMEOUT_ERROR = -3012;
    String MSG_AD_WAIT_INIT_TIMEOUT_ERROR = "广告等待初始化完成超时";

    /**
     * 未调用竞价成功上报，不予以展示
     */
    int AD_NO_REPORT_BID_WIN_ERROR = -3004;
    /**
     * The message names sendWinNotice as the call that must come before rendering or showing.
     */
    String MSG_AD_NO_REPORT_BID_WIN_ERROR = "广告未调用竞价成功上报，不予以展示请先调用sendWinNotice方法通知服务端竞价成功，再进行广告的渲染或展示";

    /**
     * 竞价成功上报价格异常，禁止上报
     */
    int AD_REPORT_BID_WIN_PRICE_ERROR = -3010;
    String MSG_AD_REPORT_BID_WIN_PRICE_ERROR = "广告竞价成功上报价格异常，禁止上报";
    /**
     * 请勿重复上报竞价成功
     */
    int AD_ALREADY_REPORT_BID_WIN_ERROR = -3008;
    String MSG_AD_ALREADY_REPORT_BID_WIN_ERROR = "请勿重复上报竞价成功";

    /**
     * 广告已被使用，请勿重复展示
     */
    int AD_ALREADY_SHOW_ERROR = -3011;
    String MSG_AD_ALREADY_SHOW_ERROR = "广告已被使用，请勿重复展示";

    /**
     * 广告已上报竞价成功，请勿上报竞价失败
     */
    int AD_REPORT_BID_WIN_BAN_REPORT_LOSS_ERROR = -3007;
    /**
     * Read together, codes -3004 through -3009 describe one sequence: a win or a loss is reported
     * at most once, a win must come before showing, and after a loss neither a win report nor a
     * show is allowed.
     */
    String MSG_AD_REPORT_BID_WIN_BAN_REPORT_LOSS_ERROR = "广告已上报竞价成功，请勿上报竞价失败";


    /**
     * 请勿重复上报竞价失败
     */
    int AD_ALREADY_REPORT_BID_LOSS_ERROR = -3009;
    String MSG_AD_ALREADY_REPORT_BID_LOSS_ERROR = "请勿重复上报竞价失败";
    /**
     * 广告已上报竞价失败，禁止展示
     */
    int AD_REPORT_BID_LOSS_BAN_SHOW_ERROR = -3005;
    String MSG_AD_REPORT_BID_LOSS_BAN_SHOW_ERROR = "广告已上报竞价失败，禁止展示";

    /**
     * 广告已上报竞价失败，请勿上报竞价成功
     */
    int AD_REPORT_BID_LOSS_BAN_REPORT_WIN_ERROR = -3006;
    String MSG_AD_REPORT_BID_LOSS_BAN_REPORT_WIN_ERROR = "广告已上报竞价失败，请勿上报竞价成功";

    /**
     * 广告超时展示，请在10分钟内展示广告
     */
    int AD_SHOW_TIME_OUT_ERROR = -3003;
    /**
     * The ten-minute limit exists only in this text, so the wording must be edited if the deadline
     * it describes ever changes.
     */
    String MSG_AD_SHOW_TIME_OUT_ERROR = "广告超时展示，请在10分钟内展示广告";

    /**
     * 开屏广告视图未添加进容器中进行展示
     */
    int SPLASH_AD_VIEW_NO_PARENT_GROUP = -3001;
    String MSG_SPLASH_AD_VIEW_NO_PARENT_GROUP = "开屏广告视图未添加进容器中进行展示";

    /**
     * 开屏广告容器高度小于屏幕高度的百分之75
     */
    int SPLASH_AD_HEIGHT_ERROR = -3002;
    /**
     * A format string with positional %1$d for container height and %2$d for screen height, both
     * in pixels; String.format(MSG_SPLASH_AD_HEIGHT_ERROR, 1200, 2400) reports 1200px against
     * 2400px, which is below the 75% mark of 1800px.
     */
    String MSG_SPLASH_AD_HEIGHT_ERROR = "开屏广告容器高度小于屏幕高度的百分之75,当前广告容器高度%1$dpx,屏幕高度%2$dpx";

    /**
     * 加载器已被销毁
     */
    int AD_FAILED_LOADER_IS_DESTROY = -2119;
    String MSG_AD_FAILED_LOADER_IS_DESTROY = "加载器已被销毁";

    /**
     * 请求广告时配置异常
     */
    int AD_REQUEST_CONFIG_ERROR = -2123;
    String MSG_AD_REQUEST_CONFIG_ERROR = "请求广告时配置异常";

    /**
     * 初始化配置信息拉取失败并需要阻止广告加载
     */
    int AD_FAILED_INIT_REQUEST_IS_FAILED_NEED_PREVENT = -2113;
    /**
     * Ends in " : ", so the text reads as a prefix with detail appended after it.
     */
    String MSG_AD_FAILED_INIT_REQUEST_IS_FAILED_NEED_PREVENT = "初始化配置信息拉取失败并需要阻止广告加载 : ";

    /**
     * 广告SHA1校验异常
     */
    int AD_FAILED_SHA1_CHECK_ILLEGAL_FAILED = -2116;
    /**
     * Pairs with AD_FAILED_SHA1_CHECK_ILLEGAL_FAILED even though its name lacks the MSG_ prefix
     * used by every other message.
     */
    String ERROR_MEGA_SHA1_CHECK_ILLEGAL = "SHA1值校验失败";

    /**
     * 请勿重复请求广告
     */
    int AD_REQUEST_REPEAT_ERROR = -2124;
    String MSG_AD_REQUEST_REPEAT_ERROR = "广告正在获取中，请勿重复请求广告";

    /**
     * 广告接口数据解析失败
     */
    int AD_RESULT_PARSE_FAILED = -2117;
    String MSG_AD_RESULT_PARSE_FAILED = "广告接口数据解析失败";

    /**
     * 广告返回的广告数据为空
     */
    int AD_FAILED_AD_IS_EMPTY = -2110;
    String MSG_AD_FAILED_AD_IS_EMPTY = "返回的广告数据为空";

    /**
     * 广告素材下发类型错误（激励视频数据异常）
     */
    int AD_MATERIAL_DELIVERY_TYPE_REWARD_VIDEO_URL = -2122;
    String MSG_AD_MATERIAL_DELIVERY_TYPE_REWARD_VIDEO_URL = "广告素材下发类型错误（激励视频数据异常）";

    /**
     * 广告素材下发类型不正确
     */
    int AD_MATERIAL_DELIVERY_TYPE_INCORRECT = -2121;
    /**
     * -2121 is the general material-type mismatch, while -2122 above covers the rewarded-video
     * case specifically.
     */
    String MSG_AD_MATERIAL_DELIVERY_TYPE_INCORRECT = "广告素材下发类型错误（如视频类广告却下发图文类素材）";
}
