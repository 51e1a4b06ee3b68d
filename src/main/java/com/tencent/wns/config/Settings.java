/*
 * Holds runtime configuration in two concurrent maps keyed by string names: settingMap holds
 * numbers and settingObjMap holds strings. The constructor seeds the defaults. onConfigUpdate then
 * overwrites entries from a server-pushed map of named sections, and getLong and getObject return
 * the stored value or a caller-supplied default. Most pushed numbers arrive as decimal strings in
 * seconds, hours, days or megabytes and are scaled to milliseconds or bytes before storage. A few
 * updates also pass the new value straight to WnsTracer or AccessCollector, so those components
 * change at update time rather than when they next read the map.
 */
package com.tencent.wns.config;

import android.text.TextUtils;

import com.tencent.base.util.CaseInsensitiveConcurrentHashMap;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.debug.WnsTracer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each constant below serves two roles: it is the lookup key in one of the two maps, and it is the
 * field name that onConfigUpdate looks for inside a pushed section.
 */
public class Settings {

    /**
     * Used only as the tag of the two error log lines written when onConfigUpdate catches an
     * exception.
     */
    private static String TAG = Settings.class.getSimpleName();

    /**
     * No default is seeded for this key, so getLong returns the caller's default until a
     * WNSSettting section supplies a value, which is stored unscaled.
     */
    public static final String START_DAEMON = "StartDaemon2";            //开启Daemon, [0, 1]

    /**
     * Stored in milliseconds with a default of 1200 seconds; onConfigUpdate receives seconds and
     * multiplies by 1000.
     */
    public static final String HEARTBEAT_TIME_IDLE = "HeartbeatTimeIdle";
    public static final String HEARTBEAT_TIME = "HeartbeatTime";            // 链路上无任何数据时，心跳间隔(长心跳)，单位毫秒
    /**
     * Although stored in milliseconds, the pushed value is in seconds and is multiplied by 1000 in
     * onConfigUpdate, so a push of "60" yields the 60000 default.
     */
    public static final String REQUEST_TIMEOUT = "RequestTimeout";            // 请求数据超时间，单位毫秒
    /**
     * Stored in bytes, but pushed in megabytes and multiplied by 1024 * 1024.
     */
    public static final String MAX_PACKET_SIZE = "MaxPacketSize";            // 允许的最大连续数据包大小，单位字节
    public static final String CONNECTION_COUNT = "ConnectionCount";            // 连接池的连接数
    /**
     * All three are seeded with 20000 ms; pushed values are seconds and are scaled by 1000.
     */
    public static final String CONNECT_TIMEOUT = "ConnectTimeout", RECV_TIMEOUT = "RecvTimeout", SEND_TIMEOUT = "SendTimeout";    // SOCKET 连接，接收数据，发送数据的超时时间，单位毫秒
    public static final String HANDSHAKE_TIMEOUT = "HandshakeTimeout";
    public static final String HEARTBEAT_TIMEOUT = "HeartbeatTimeout";
    public static final String DNS_TIMEOUT = "DNSTimeout";

    /**
     * The map keeps this value in megabytes exactly as pushed; only the WnsTracer call converts it
     * to bytes.
     */
    public static final String MAX_LOG_FILE_SIZE = "MaxLogFileSize";    // 允许最大的日志文件夹占用空间，单位M

    /**
     * The map keeps this value in seconds; AccessCollector receives it in milliseconds.
     */
    public static final String ACC_REPORT_INTERVAL = "AccReportInterval"; // 上报周期, 单位秒
    public static final String ACC_REPORT_COUNT = "AccReportCount"; // 最大统计条数
    public static final String ACC_REPORT_SAMPLES = "AccReportSamples"; // 采样率
    public static final String ACC_ERROR_REPORT_SAMPLES = "AccErrorReportSamples"; // 出错上报采样率
    public static final String WNS_DIAGNOSIS_SAMPLES = "WnsDiagnosisSamples";   // WNS诊断日志的上传采样率
    public static final String UPLOADER_DIAGNOSIS_SAMPLES = "UploaderDiagnosisSamples";                 // uploader诊断日志的上传采样率
    public static final String CDN_PORT = "CdnPort";  // 用于Cdn测试的端口号
    public static final String EXPIRE_TIME_MSG = "ExpireTimeMsg";
    public static final String RELOGIN_MSG = "ReLoginMsg";
    /**
     * Read through getObject, because the value is a port list string held in settingObjMap, not a
     * number.
     */
    public static final String ACC_PORT = "accPort";
    public static final String FREE_ACC_PORT = "freeAccPort";
    public static final String SOCKET_MAX_SEG = "SocketMaxSeg"; // linux tcp_mss设置参数
    public static final String REPORT_LOG_SERVER = "ReportLogServer";    // 上报日志服务器的IP
    public static final String IP_NO_PMTU_DISC = "ip_no_pmtu_disc";//ip_no_pmtu_disc	关闭mtu-发现
    public static final String IP_SCORE_ENABLE = "IPScoreEnable";//IPScore开关
    /**
     * The key string differs from the constant name, so the pushed field must be spelled as the
     * string, not as the constant.
     */
    public static final String REQUEST_NUMBER_THRESHOLD = "IPScoreRequstNumberThreshold";//IPScore测试数据包数量

    //wifi鉴权开关
    public static final String WIFI_AUTH_DETECT_SWITCH = "WifiAuthDetectSwitch";
    //唤醒锁延时
    public static final String WAKE_LOCK_LIFE_ORECV = "WakeLockOnRecvLife";
    /**
     * Neither wake lock key has a default; pushed values are seconds and are stored multiplied by
     * 1000.
     */
    public static final String WAKE_LOCK_LIFE_HANDLE_PUSH = "WakeLockHandlePushLife";

    //唤醒锁延时开关
    public static final String ENABLE_WAKELOCK_DELAY = "EnableWakeLockDelay";
    //IPScore请求包echo数据大小
    public static final String ECHO_REQUEST_SIZE = "IPScoreEchoRequestSize";
    //IPScore不合格伪包占总数包的比率
    public static final String UNQUALIFIED_REQUEST_RATIO = "IPScoreUnqualifiedRequestRatio";
    //PING请求超时时间
    public static final String PING_REQUEST_TIMEOUT = "PingRequestTimeout";
    //PING请求间隔
    public static final String PING_REQUEST_INTERVAL = "PingRequestInterval";
    public static final String HEARTBEAT_USE_HANDLER_MANU = "HeartbeatHandlerManu";//应用这种心跳的手机厂商
    // wtlogin超时时间
    public static final String WTLOGIN_TIMEOUT = "WtloginTimeout";
    /**
     * These push-related keys have no defaults and are stored exactly as parsed, with no unit
     * scaling.
     */
    public static final String PUSH_ACT_HB_INTERVAL = "PushActiveHeartbeatInterval";
    public static final String PUSH_ACT_SHOW = "PushActiveShow";
    public static final String PUSH_ACT_USE_NET_DETECT = "PushActiveUseDetect";
    public static final String IS_SDK_CACHE_PUSH = "IsSdkCachePush";
    public static final String SDK_CACHE_PUSH_DURATION = "SdkCachePushDuration";
    public static final String PUSH_ACT_CHECK_DELAY = "PushActiveCheckDelay";
    public static final String PUSH_ACT_CHECK_TIMES = "PushActiveCheckTimes";

    public static final String HTTP_PARALLEL_CONN_COUNT = "HttpParallelConnCount";
    public static final String TCP_PARALLEL_CONN_COUNT = "TcpParallelConnCount"; // 并发连接数目
    public static final String TIMEOUT_RETRY_THRESHOLD = "TimeoutRetryThreshold"; // 连续request及retry超时次数阈值
    public static final String LOG_CACHE_TIME = "LogCacheTime"; // 日志最大保存时间, 单位天
    /**
     * Updated only when the same TraceLog section sets EnableLog to 1; otherwise the stored level
     * is left as it was.
     */
    public static final String LOG_LEVEL = "LogLevel";
    public static final String ENABLE_LOG = "EnableLog";
    public static final String TRACE_LOG = "TraceLog";
    /**
     * Both intervals come from the ReportSetting section in seconds and are stored in
     * milliseconds; the defaults are one day and one hour.
     */
    public static final String SPEED_TEST_SUCCESS_INTERVAL = "TraceSucReportInterval";
    public static final String SPEED_TEST_FAIL_INTERVAL = "TraceFailReportInterval";

    public static final String SPEED_TEST_REQUEST_TIMEOUT = "TestSpeedReqTimeOut";
    public static final String SPEED_TEST_CONNECT_TIMEOUT = "TestSpeedConnTime";
    /**
     * Both expiry values come from the LoginState section in seconds and are stored in
     * milliseconds; no default is seeded.
     */
    public static final String STATE_EXPIRE_TIME_QQ = "StateExpireTimeQQ";
    public static final String STATE_EXPIRE_TIME_WECHAT = "StateExpireTimeWechat";
    public static final String CLEAR_EXPIRE_OPERATOR = "ClearExpireOperator";
    /**
     * This constant, together with REPORT_SETTING, LOGIN_STATE, WNS_SERVER_LIST and TRACE_LOG,
     * names a top-level section of the map given to onConfigUpdate, not a single setting.
     */
    public static final String WNS_SETTINGS = "WNSSettting";
    public static final String REPORT_SETTING = "ReportSetting";
    public static final String LOGIN_STATE = "LoginState";
    /**
     * Pushed in hours and stored in milliseconds, as is NO_TCP_RETRY_INTERVAL.
     */
    public static final String UPDATE_OPTIMUM_IP_INTERVAL = "UpdateOptimumIpInterval";
    public static final String WNS_SERVER_LIST = "WNSServerList";
    public static final String NO_TCP_RETRY_INTERVAL = "NoneTcpRetryInterval";
    /**
     * Both free server list keys are read only from the WNSServerList section and have no default,
     * so getObject returns the caller's default until one is pushed.
     */
    public static final String FREE_OPTIMUM_SERVER_LIST = "OptimumFreeIP";
    public static final String FREE_BACKUP_SERVER_LIST = "BackupFreeServer";
    public static final String ENABLE_SESSION_ID = "EnableSessionId";

    public static final String THIRD_PARTY_SPEED_TEST_INTERVAL = "ThirdPartySpeedTestInterval";
    public static final String THIRD_PARTY_SPEED_TEST_EXPIRE = "ThirdPartySpeedTestExpire";
    public static final String THIRD_PARTY_SPEED_TEST_URL_NUM = "ThirdPartySpeedTestUrlNum";
    /**
     * The full keys are this prefix followed by an index from 0 to the URL count minus one, and
     * the URLs are stored in settingObjMap.
     */
    public static final String THIRD_PARTY_SPEED_TEST_URL_PREFIX = "ThirdPartySpeedTestUrlUrl";
    //绑定加锁,最小和最大等待时间
    public static final String BIND_WAIT_TIME_MIN = "BindWaitTimeMin";
    /**
     * Both bind wait values are pushed in seconds and stored in milliseconds, with no default.
     */
    public static final String BIND_WAIT_TIME_MAX = "BindWaitTimeMax";
    //客户端统计上报服务器IP
    private static final String DEFAULT_REPORT_LOG_SERVER = "203.0.113.10";
    //被踢提示信息
    public static final String EXPIRE_TIME_MSG_DEFAULT = "由于您长时间未登录，为保护账号安全请重新登录";
    /**
     * Both message defaults are put into settingObjMap by the constructor and stay there until a
     * LoginState section supplies replacement text.
     */
    public static final String RELOGIN_MSG_DEFAULT = "由于您密码已修改或存在盗号风险，为保护账号安全请重新登录";
    /**
     * This field and the two port and segment fields below are read only once, by the constructor;
     * later updates change settingObjMap, not these fields.
     */
    private String accPort = "80,443,8080,14000";
    //免流端口
    private String freeAccPort = "8080,14000";
    private String socketMaxSeg = "1440|1200|700";
    // settings表
    ConcurrentHashMap<String, Long> settingMap = new CaseInsensitiveConcurrentHashMap<String, Long>();        //配置表(数字型)
    /**
     * Holds raw strings exactly as pushed; this class never splits the comma or pipe separated
     * lists.
     */
    ConcurrentHashMap<String, Object> settingObjMap = new CaseInsensitiveConcurrentHashMap<String, Object>();    //对象型(字符串,列表)

    /**
     * Seeds the defaults. Keys that are not seeded here, such as the push, wake lock, bind wait,
     * third-party speed test and login expiry keys, stay absent until a push supplies them.
     */
    public Settings() {
        settingMap.put(HEARTBEAT_TIME_IDLE, 1200 * 1000L);
        settingMap.put(HEARTBEAT_TIME, 180 * 1000L);
        settingMap.put(CONNECTION_COUNT, 2L);
        settingMap.put(RECV_TIMEOUT, 20 * 1000L);
        settingMap.put(SEND_TIMEOUT, 20 * 1000L);
        settingMap.put(REQUEST_TIMEOUT, 60 * 1000L);
        // 2 * 1024 * 1024 = 2097152 bytes.
        settingMap.put(MAX_PACKET_SIZE, 2 * 1024 * 1024L);    // 2M

        settingMap.put(CONNECT_TIMEOUT, 20 * 1000L);

        settingMap.put(LOG_CACHE_TIME, 7L);
        settingMap.put(MAX_LOG_FILE_SIZE, 6L);

        settingMap.put(ACC_REPORT_INTERVAL, 600L);
        settingMap.put(ACC_REPORT_SAMPLES, 10L);
        settingMap.put(ACC_REPORT_COUNT, 50L);

        settingMap.put(HANDSHAKE_TIMEOUT, 30 * 1000L);
        settingMap.put(HEARTBEAT_TIMEOUT, 60 * 1000L);
        settingMap.put(DNS_TIMEOUT, 20 * 1000L);

        settingMap.put(WNS_DIAGNOSIS_SAMPLES, 100L);
        settingMap.put(UPLOADER_DIAGNOSIS_SAMPLES, 300L);
        settingMap.put(CDN_PORT, 80L);
        settingMap.put(TIMEOUT_RETRY_THRESHOLD, 5L);
        settingMap.put(TCP_PARALLEL_CONN_COUNT, 2L);
        settingMap.put(HTTP_PARALLEL_CONN_COUNT, 2L);
        settingMap.put(ENABLE_LOG, 1L);
        settingMap.put(LOG_LEVEL, 3L);

        // 24 * 60 * 60 * 1000 = 86400000 ms, which is one day.
        settingMap.put(SPEED_TEST_SUCCESS_INTERVAL, 24 * 60 * 60 * 1000L);
        settingMap.put(SPEED_TEST_FAIL_INTERVAL, 60 * 60 * 1000L);

        settingMap.put(SPEED_TEST_REQUEST_TIMEOUT, 20 * 1000L);
        settingMap.put(SPEED_TEST_CONNECT_TIMEOUT, 30 * 1000L);

        // 7 days = 604800000 ms; a pushed value of "168" hours reproduces it.
        settingMap.put(UPDATE_OPTIMUM_IP_INTERVAL, 7 * 24 * 60 * 60 * 1000L);
        settingMap.put(NO_TCP_RETRY_INTERVAL, 6 * 60 * 60 * 1000L);
        settingMap.put(ENABLE_SESSION_ID, 1L);
        settingMap.put(IP_NO_PMTU_DISC, 1L);
        // The int product 30 * 24 * 60 * 60 = 2592000 fits in an int, and the trailing 1000L makes
        // the last multiply long, giving 2592000000 ms without overflow.
        settingMap.put(CLEAR_EXPIRE_OPERATOR, 30 * 24 * 60 * 60 * 1000L);

        settingMap.put(ACC_ERROR_REPORT_SAMPLES, 1L);
        settingMap.put(ENABLE_WAKELOCK_DELAY, 0L);
        settingMap.put(REQUEST_NUMBER_THRESHOLD, 100L);//Ipscore默认测试100个数据包
        settingMap.put(UNQUALIFIED_REQUEST_RATIO, 50L);//Ipscore默认不合格比率50%
        settingMap.put(ECHO_REQUEST_SIZE, 1000L);//Ipscore默认1000字节数据包大小
        settingMap.put(PING_REQUEST_TIMEOUT, 30 * 1000L);//ping请求超时时间
        settingMap.put(PING_REQUEST_INTERVAL, 60 * 1000L);

        settingObjMap.put(ACC_PORT, accPort);
        settingObjMap.put(FREE_ACC_PORT, freeAccPort);
        settingObjMap.put(SOCKET_MAX_SEG, socketMaxSeg);
        settingObjMap.put(REPORT_LOG_SERVER, DEFAULT_REPORT_LOG_SERVER);
        settingObjMap.put(EXPIRE_TIME_MSG, EXPIRE_TIME_MSG_DEFAULT);
        settingObjMap.put(RELOGIN_MSG, RELOGIN_MSG_DEFAULT);
        // Stored as one raw pipe-separated string; any splitting is left to whoever reads it.
        settingObjMap.put(IP_SCORE_ENABLE, "0|0|5000");
        settingObjMap.put(HEARTBEAT_USE_HANDLER_MANU, "vivo,bbk");
    }

    /**
     * Applies sections in a fixed order: WNSSettting, TraceLog, WNSServerList, ReportSetting,
     * LoginState. Each present key replaces its stored value, and keys that are missing keep their
     * current value.
     */
    public void onConfigUpdate(Map<String, Map<String, Object>> settings) {
        // A null or empty argument returns at once and leaves every setting unchanged.
        if (settings == null || settings.isEmpty()) {
            return;
        }

        // A single try covers every section. The first parse or cast failure stops the whole
        // update, but values already put stay in place. For example, a RequestTimeout of "abc"
        // keeps the earlier WtloginTimeout change but skips MaxPacketSize and all later sections.
        try {
            if (settings.containsKey(WNS_SETTINGS)) {
                Map<String, Object> WNSSettings = settings.get(WNS_SETTINGS);
                if (WNSSettings != null && !WNSSettings.isEmpty()) {
                    String value = null;
                    // Every value is cast to String, so a non-String entry throws
                    // ClassCastException, and the generic catch handles it as a failed update.
                    if (null != (value = (String) WNSSettings.get(WTLOGIN_TIMEOUT))) {
                        settingMap.put(WTLOGIN_TIMEOUT, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(PUSH_ACT_HB_INTERVAL))) {
                        settingMap.put(PUSH_ACT_HB_INTERVAL, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(PUSH_ACT_SHOW))) {
                        settingMap.put(PUSH_ACT_SHOW, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(PUSH_ACT_CHECK_DELAY))) {
                        settingMap.put(PUSH_ACT_CHECK_DELAY, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(PUSH_ACT_CHECK_TIMES))) {
                        settingMap.put(PUSH_ACT_CHECK_TIMES, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(PUSH_ACT_USE_NET_DETECT))) {
                        settingMap.put(PUSH_ACT_USE_NET_DETECT, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(IS_SDK_CACHE_PUSH))) {
                        settingMap.put(IS_SDK_CACHE_PUSH, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(SDK_CACHE_PUSH_DURATION))) {
                        settingMap.put(SDK_CACHE_PUSH_DURATION, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(WIFI_AUTH_DETECT_SWITCH))) {
                        settingMap.put(WIFI_AUTH_DETECT_SWITCH, Long.parseLong(value));
                    }
                    //启动daemon
                    if (null != (value = (String) WNSSettings.get(START_DAEMON))) {
                        settingMap.put(START_DAEMON, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(WAKE_LOCK_LIFE_ORECV))) {
                        // Seconds to milliseconds: a pushed "5" is stored as 5000.
                        settingMap.put(WAKE_LOCK_LIFE_ORECV, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(WAKE_LOCK_LIFE_HANDLE_PUSH))) {
                        settingMap.put(WAKE_LOCK_LIFE_HANDLE_PUSH, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(REQUEST_TIMEOUT))) {
                        settingMap.put(REQUEST_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(MAX_PACKET_SIZE))) {
                        // Megabytes to bytes: a pushed "2" is stored as 2097152.
                        settingMap.put(MAX_PACKET_SIZE, Long.parseLong(value) * (1024 * 1024L));
                    }
                    if (null != (value = (String) WNSSettings.get(HEARTBEAT_TIME))) {
                        settingMap.put(HEARTBEAT_TIME, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(HEARTBEAT_TIME_IDLE))) {
                        // The factor is an int, but Long.parseLong returns a long, so the product
                        // is still computed as a long.
                        settingMap.put(HEARTBEAT_TIME_IDLE, Long.parseLong(value) * 1000);
                    }
                    if (null != (value = (String) WNSSettings.get(CONNECT_TIMEOUT))) {
                        settingMap.put(CONNECT_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(RECV_TIMEOUT))) {
                        settingMap.put(RECV_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(CONNECTION_COUNT))) {
                        settingMap.put(CONNECTION_COUNT, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(SEND_TIMEOUT))) {
                        settingMap.put(SEND_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(THIRD_PARTY_SPEED_TEST_EXPIRE))) {
                        settingMap.put(THIRD_PARTY_SPEED_TEST_EXPIRE, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(THIRD_PARTY_SPEED_TEST_INTERVAL))) {
                        settingMap.put(THIRD_PARTY_SPEED_TEST_INTERVAL, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(THIRD_PARTY_SPEED_TEST_URL_NUM))) {
                        settingMap.put(THIRD_PARTY_SPEED_TEST_URL_NUM, Long.parseLong(value));
                    }
                    // ThirdPartySpeedTestUrlUrl0 .. ThirdPartySpeedTestUrlUrl(N-1)
                    long nUrlCount = getLong(THIRD_PARTY_SPEED_TEST_URL_NUM, 0);
                    for (int i = 0; i < nUrlCount; ++i) {
                        String strKey = THIRD_PARTY_SPEED_TEST_URL_PREFIX + i;
                        String strUrl = (String) WNSSettings.get(strKey);
                        // Missing or empty URLs are skipped, so the entry from a previous push is
                        // kept. Lowering the count never removes URLs stored at higher indexes.
                        if (false == TextUtils.isEmpty(strUrl)) {
                            settingObjMap.put(strKey, strUrl);
                        }
                    }

                    if (null != (value = (String) WNSSettings.get(LOG_CACHE_TIME))) {
                        long cacheTime = Long.parseLong(value);
                        settingMap.put(LOG_CACHE_TIME, cacheTime);
                        // Days to milliseconds for the tracer: a pushed "7" gives 604800000, while
                        // the map keeps 7.
                        WnsTracer.setMaxKeepPeriod(24L * 60L * 60L * 1000L * cacheTime);
                    }
                    if (null != (value = (String) WNSSettings.get(MAX_LOG_FILE_SIZE))) {
                        long logFileSize = Long.parseLong(value);
                        settingMap.put(MAX_LOG_FILE_SIZE, logFileSize);
                        // Megabytes to bytes for the tracer: a pushed "6" gives 6291456.
                        WnsTracer.setMaxFolderSize(1024L * 1024L * logFileSize);
                    }

                    if (null != (value = (String) WNSSettings.get(ACC_REPORT_INTERVAL))) {
                        long interval = Long.parseLong(value);
                        settingMap.put(ACC_REPORT_INTERVAL, interval);
                        // A pushed "600" stores 600 seconds in the map and passes 600000 ms to
                        // AccessCollector.
                        AccessCollector.setMaxInterval(1000L * interval);
                    }

                    if (null != (value = (String) WNSSettings.get(ACC_REPORT_SAMPLES))) {
                        long samples = Long.parseLong(value);
                        settingMap.put(ACC_REPORT_SAMPLES, samples);
                        // The cast to int drops the high bits of values outside the int range
                        // before they reach AccessCollector.
                        AccessCollector.setSampleRate((int) samples);
                    }
                    if (null != (value = (String) WNSSettings.get(ACC_REPORT_COUNT))) {
                        long maxCount = Long.parseLong(value);
                        // The string is parsed a second time here, which gives the same number as
                        // maxCount.
                        settingMap.put(ACC_REPORT_COUNT, Long.parseLong(value));
                        AccessCollector.setMaxCount((int) maxCount);
                    }
                    // Only stored; unlike the other report settings, no AccessCollector call is
                    // made.
                    if (null != (value = (String) WNSSettings.get(ACC_ERROR_REPORT_SAMPLES))) {
                        long errorSamples = Long.parseLong(value);
                        settingMap.put(ACC_ERROR_REPORT_SAMPLES, errorSamples);
                    }
                    if (null != (value = (String) WNSSettings.get(HANDSHAKE_TIMEOUT))) {
                        settingMap.put(HANDSHAKE_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(HEARTBEAT_TIMEOUT))) {
                        settingMap.put(HEARTBEAT_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(DNS_TIMEOUT))) {
                        settingMap.put(DNS_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(PING_REQUEST_TIMEOUT))) {
                        // Seconds to milliseconds, done in long arithmetic because the parsed
                        // value is a long.
                        settingMap.put(PING_REQUEST_TIMEOUT, Long.parseLong(value) * 1000);
                    }
                    if (null != (value = (String) WNSSettings.get(PING_REQUEST_INTERVAL))) {
                        settingMap.put(PING_REQUEST_INTERVAL, Long.parseLong(value) * 1000);
                    }
                    if (null != (value = (String) WNSSettings.get(ACC_PORT))) {
                        settingObjMap.put(ACC_PORT, value);
                    }
                    if (null != (value = (String) WNSSettings.get(FREE_ACC_PORT))) {
                        settingObjMap.put(FREE_ACC_PORT, value);
                    }

                    if (null != (value = (String) WNSSettings.get(WNS_DIAGNOSIS_SAMPLES))) {
                        settingMap.put(WNS_DIAGNOSIS_SAMPLES, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(UPLOADER_DIAGNOSIS_SAMPLES))) {
                        settingMap.put(UPLOADER_DIAGNOSIS_SAMPLES, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(CDN_PORT))) {
                        settingMap.put(CDN_PORT, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(TIMEOUT_RETRY_THRESHOLD))) {
                        settingMap.put(TIMEOUT_RETRY_THRESHOLD, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(SPEED_TEST_REQUEST_TIMEOUT))) {
                        settingMap.put(SPEED_TEST_REQUEST_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(SPEED_TEST_CONNECT_TIMEOUT))) {
                        settingMap.put(SPEED_TEST_CONNECT_TIMEOUT, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(UPDATE_OPTIMUM_IP_INTERVAL))) {
                        // Hours to milliseconds: "168" becomes 604800000.
                        settingMap.put(UPDATE_OPTIMUM_IP_INTERVAL, Long.parseLong(value) * 60 * 60 * 1000L);
                    }

                    if (null != (value = (String) WNSSettings.get(NO_TCP_RETRY_INTERVAL))) {
                        settingMap.put(NO_TCP_RETRY_INTERVAL, Long.parseLong(value) * 60 * 60 * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(ENABLE_SESSION_ID))) {
                        settingMap.put(ENABLE_SESSION_ID, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(IP_NO_PMTU_DISC))) {
                        settingMap.put(IP_NO_PMTU_DISC, Long.parseLong(value));
                    }

                    if (null != (value = (String) WNSSettings.get(CLEAR_EXPIRE_OPERATOR))) {
                        // Days to milliseconds: "30" becomes 2592000000, matching the constructor
                        // default.
                        settingMap.put(CLEAR_EXPIRE_OPERATOR, Long.parseLong(value) * 24 * 60 * 60 * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(SOCKET_MAX_SEG))) {
                        settingObjMap.put(SOCKET_MAX_SEG, value);
                    }
                    if (null != (value = (String) WNSSettings.get(ENABLE_WAKELOCK_DELAY))) {
                        settingMap.put(ENABLE_WAKELOCK_DELAY, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(REPORT_LOG_SERVER))) {
                        settingObjMap.put(REPORT_LOG_SERVER, value);
                    }
                    if (null != (value = (String) WNSSettings.get(IP_SCORE_ENABLE))) {
                        settingObjMap.put(IP_SCORE_ENABLE, value);
                    }
                    if (null != (value = (String) WNSSettings.get(REQUEST_NUMBER_THRESHOLD))) {
                        settingMap.put(REQUEST_NUMBER_THRESHOLD, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(UNQUALIFIED_REQUEST_RATIO))) {
                        settingMap.put(UNQUALIFIED_REQUEST_RATIO, Long.parseLong(value));
                    }
                    if (null != (value = (String) WNSSettings.get(ECHO_REQUEST_SIZE))) {
                        settingMap.put(ECHO_REQUEST_SIZE, Long.parseLong(value));
                    }

                    if (null != (value = (String) WNSSettings.get(BIND_WAIT_TIME_MIN))) {
                        settingMap.put(BIND_WAIT_TIME_MIN, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(BIND_WAIT_TIME_MAX))) {
                        settingMap.put(BIND_WAIT_TIME_MAX, Long.parseLong(value) * 1000L);
                    }
                    if (null != (value = (String) WNSSettings.get(HEARTBEAT_USE_HANDLER_MANU))) {
                        settingObjMap.put(HEARTBEAT_USE_HANDLER_MANU, value);
                    }
                }
            }

            // Reached only when nothing in the WNSSettting section threw.
            if (settings != null && settings.containsKey(TRACE_LOG)) {
                Map<String, Object> traceLog = settings.get(TRACE_LOG);
                if (traceLog != null && !traceLog.isEmpty()) {
                    String v = null;
                    if (null != (v = (String) traceLog.get(ENABLE_LOG))) {
                        long d = Long.parseLong(v);

                        // EnableLog is stored before LogLevel is parsed. If LogLevel is missing,
                        // Long.parseLong(null) throws NumberFormatException, which leaves
                        // EnableLog at 1, the level and tracer untouched, and the later sections
                        // skipped.
                        settingMap.put(ENABLE_LOG, d);
                        if (1L == d) {
                            long logLevel = Long.parseLong((String) traceLog.get(LOG_LEVEL));
                            settingMap.put(LOG_LEVEL, logLevel);
                            // LOG_LEVEL is stored whether or not WnsLog has an instance, but file
                            // tracing is switched on and its level set only when an instance
                            // exists.
                            if (WnsLog.getInstance() != null) {
                                WnsLog.getInstance().setFileTracerEnabled(true);
                                // map the configured log level to a file trace level bitmask
                                int traceLevel = 0;
                                // Levels 0 to 3 each map to a fixed trace level. Any other value,
                                // including negatives and anything above 3, falls to the default
                                // 63, and a long outside the int range is first truncated by the
                                // cast.
                                switch ((int) logLevel) {
                                    case 0:
                                        traceLevel = 48;
                                        break;
                                    case 1:
                                        traceLevel = 56;
                                        break;
                                    case 2:
                                        traceLevel = 60;
                                        break;
                                    case 3:
                                        traceLevel = 62;
                                        break;
                                    default:
                                        traceLevel = 63;
                                        break;
                                }
                                WnsTracer.setFileTraceLevel(traceLevel);
                            }

                        } else {
                            // Any EnableLog value other than 1, for example 0 or 2, turns file
                            // tracing off. The value is still stored as sent.
                            WnsLog.getInstance().setFileTracerEnabled(false);
                        }
                    }
                }
            }

            // Server list strings are stored unparsed in settingObjMap, and a push that omits them
            // keeps the earlier values.
            if (settings != null && settings.containsKey(WNS_SERVER_LIST)) {
                Map<String, Object> wnsServerList = settings.get(WNS_SERVER_LIST);
                if (wnsServerList != null && !wnsServerList.isEmpty()) {
                    String v = null;
                    if (null != (v = (String) wnsServerList.get(FREE_OPTIMUM_SERVER_LIST))) {
                        settingObjMap.put(FREE_OPTIMUM_SERVER_LIST, v);
                    }
                    if (null != (v = (String) wnsServerList.get(FREE_BACKUP_SERVER_LIST))) {
                        settingObjMap.put(FREE_BACKUP_SERVER_LIST, v);
                    }
                }
            }
            // Seconds to milliseconds: a pushed "3600" is stored as 3600000.
            if (settings != null && settings.containsKey(REPORT_SETTING)) {
                Map<String, Object> reportSettings = settings.get(REPORT_SETTING);
                if (reportSettings != null && !reportSettings.isEmpty()) {
                    String v = null;
                    if (null != (v = (String) reportSettings.get(SPEED_TEST_SUCCESS_INTERVAL))) {
                        settingMap.put(SPEED_TEST_SUCCESS_INTERVAL, Long.parseLong(v) * 1000L);
                    }
                    if (null != (v = (String) reportSettings.get(SPEED_TEST_FAIL_INTERVAL))) {
                        settingMap.put(SPEED_TEST_FAIL_INTERVAL, Long.parseLong(v) * 1000L);
                    }
                }
            }
            // Expiry times are scaled from seconds to milliseconds, and the two prompt strings
            // replace the constructor defaults.
            if (settings != null && settings.containsKey(LOGIN_STATE)) {
                Map<String, Object> loginstateSettings = settings.get(LOGIN_STATE);
                if (loginstateSettings != null && !loginstateSettings.isEmpty()) {
                    String v = null;
                    if (null != (v = (String) loginstateSettings.get(STATE_EXPIRE_TIME_QQ))) {
                        settingMap.put(STATE_EXPIRE_TIME_QQ, Long.parseLong(v) * 1000L);
                    }
                    if (null != (v = (String) loginstateSettings.get(STATE_EXPIRE_TIME_WECHAT))) {
                        settingMap.put(STATE_EXPIRE_TIME_WECHAT, Long.parseLong(v) * 1000L);
                    }
                    if (null != (v = (String) loginstateSettings.get(EXPIRE_TIME_MSG))) {
                        settingObjMap.put(EXPIRE_TIME_MSG, v);
                    }
                    if (null != (v = (String) loginstateSettings.get(RELOGIN_MSG))) {
                        settingObjMap.put(RELOGIN_MSG, v);
                    }
                }
            }
        } catch (NumberFormatException e) {
            // The failure is only logged and not rethrown, so the caller cannot tell that the
            // update was applied only in part.
            WnsLog.e(TAG, "NumberFormatException fail!");
        } catch (Exception e) {
            // Also catches the ClassCastException thrown by a non-String value, again leaving the
            // earlier puts in place.
            WnsLog.e(TAG, "Exception fail!");
        }
    }

    /**
     * Returns the stored value, which is already in converted units. A null or empty key, an
     * absent key, or a null lookup result all return defaultValue. For example,
     * getLong(THIRD_PARTY_SPEED_TEST_URL_NUM, 0) returns 0 before any push.
     */
    public long getLong(String key, long defaultValue) {
        if (key == null || key.length() == 0) {
            return defaultValue;
        }

        Long d = null;
        // containsKey and get are separate calls, so the null check on d below still guards the
        // case where the get returns no value.
        if (null != (settingMap) && settingMap.containsKey(key)) {
            d = settingMap.get(key);
        }

        if (null != d) {
            return d;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns 0 for a missing key, which callers cannot tell apart from a stored 0; the
     * two-argument form lets them pick a distinguishable default.
     */
    @Deprecated
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    /**
     * Returns the raw stored object, a String for every key written by this class, so callers must
     * cast it. A null or empty key, or a key that was never stored, yields defaultValue.
     */
    public Object getObject(String key, Object defaultValue) {
        if (key == null || key.length() == 0) {
            return defaultValue;
        }
        if (settingObjMap != null && settingObjMap.containsKey(key)) {
            return settingObjMap.get(key);
        }
        return defaultValue;
    }
}
