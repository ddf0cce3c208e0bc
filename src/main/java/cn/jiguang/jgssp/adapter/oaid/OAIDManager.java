/*
 * Keeps a process-wide singleton that caches the OAID, VAID and AAID identifiers and starts their
 * background fetch. init stores the context and permission flag. When the flag is set, it throws
 * if MdidSdkHelper is absent; on Android 8.0 (API 26) or later it then submits an OaidFetchTask to
 * a bounded thread pool. The getters lazily fall back to values read from SpStorage, and the
 * static setters overwrite the cached fields directly.
 */
package cn.jiguang.jgssp.adapter.oaid;

import oaid.support.core.internal.common.util.ClassChecker;
import oaid.support.core.internal.common.util.Logger;
import oaid.support.core.internal.common.OaidFetchTask;
import oaid.support.core.internal.common.SpStorage;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OAIDManager {

    public static final String OAID_MDIDSDKHELPER_CORE_PATH = "com.bun.miitmdid.core.MdidSdkHelper";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public volatile static OAIDManager instance;
    public String oaid;
    public String vaid;
    public String aaid;
    public Context context;
    public boolean oaidAllowed;
    public boolean debug;

    public final ThreadPoolExecutor executor = createExecutor();

    /**
     * @return 单例
     */
    public static OAIDManager getInstance() {
        if (instance == null) {
            synchronized (OAIDManager.class) {
                if (instance == null) {
                    instance = new OAIDManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean oaidAllowed) {
        // Reuses the debug value already stored, which is false on a fresh instance.
        init(context, oaidAllowed, debug);
    }

    public void init(Context context, boolean oaidAllowed, boolean debug) {
        // The fields are stored before the checks, so getOAID() honours the flag even when init
        // returns early.
        this.context = context;
        this.oaidAllowed = oaidAllowed;
        this.debug = debug;

        if (!oaidAllowed) {
            Logger.log("Oaid同步获取失败 : 不允许SDK使用oaid信息，不进行oaid初始化");
            return;
        }

        //检查是否集成
        if (!ClassChecker.hasClass(OAID_MDIDSDKHELPER_CORE_PATH)) {
            throw new RuntimeException("code : -10005, error: OAID必须集成, 如已经集成请检查混淆是否正确");
        }

        //获取小于8的情况
        if (Build.VERSION.SDK_INT < 26) {
            Logger.log("Oaid同步获取失败 : 8.0以下系统获取不了oaid");
            return;
        }

        executor.execute(new OaidFetchTask(this, this.context));
    }

    /**
     * 设置证书路径（当前不做处理）
     */
    public void setCertPath(String certPath) {
    }

    public boolean isDebug() {
        return debug;
    }

    public Context getContext() {
        return context;
    }

    public String getOAID() {
        return getOAID(oaidAllowed);
    }

    /**
     * @return oaid
     */
    public String getOAID(boolean isAllowed) {
        // When disallowed, returns an empty string without touching the cache or storage.
        if (!isAllowed) return "";

        if (oaid == null) {
            oaid = SpStorage.getInstance().getString("oaid", "SP_SUYI_AD_OAID");
            // A missing stored value is cached as an empty string, so storage is read only once
            // while the field stays non-null.
            oaid = oaid == null ? "" : oaid;
        }
        return oaid;
    }

    /**
     * Overwrites the cached value without writing to storage and returns the value it was given.
     */
    public static String setOaid(OAIDManager manager, String oaid) {
        manager.oaid = oaid;
        return oaid;
    }

    public String getVAID() {
        if (vaid == null) {
            vaid = SpStorage.getInstance().getString("vaid", "SP_SUYI_AD_VAID");
            vaid = vaid == null ? "" : vaid;
        }
        return vaid;
    }

    public static String setVaid(OAIDManager manager, String vaid) {
        manager.vaid = vaid;
        return vaid;
    }

    public String getAAID() {
        if (aaid == null) {
            aaid = SpStorage.getInstance().getString("aaid", "SP_SUYI_AD_AAID");
            aaid = aaid == null ? "" : aaid;
        }
        return aaid;
    }

    public static String setAaid(OAIDManager manager, String aaid) {
        manager.aaid = aaid;
        return aaid;
    }

    /**
     * With 2 core threads, a maximum of 10 and a queue of 16, tasks 1–2 start core threads and
     * 3–18 wait in the queue. Tasks 19–26 add threads up to 10, and a 27th concurrent task makes
     * DiscardOldestPolicy drop the oldest queued task and retry. Threads beyond the core two end
     * after 20 idle seconds.
     */
    public final ThreadPoolExecutor createExecutor() {

        /**
         * 线程池参数：
         *  corePoolSize 核心线程数，线程池中始终存活的线程数。小于核心线程数的任务直接由新线程来执行
         *  maxPoolSize 最大线程数，线程池中允许存活的线程数。空闲时回收，在核心线程满之后才会创建
         *  超过核心线程数时，多余的空闲线程的存活时间
         *  timeUnit：keepAliveTime的单位
         *  workQueue：任务队列，用来存储已有线程正在运行的情况下，还有任务进来的情况。
         *  threadFactory：线程工厂。用来创建线程，默认正常优先级、非守护线程
         *  handler：拒绝策略。 能拒绝任务的时机：1.当Executor关闭时 2.当Executor使用有界队列和最大线程池，且队列已经填满时
         */

        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                2,
                10,
                20,
                TimeUnit.SECONDS,
                //任务队列最大长度
                new LinkedBlockingQueue<Runnable>(16),
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
        return threadPool;
    }
}
