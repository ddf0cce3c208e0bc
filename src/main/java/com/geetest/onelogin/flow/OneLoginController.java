/*
 * Drives one-key login as a chain of four nodes: fetching operator config, pre-fetching a token,
 * opening the auth page and requesting the token. Each public entry point records a command and
 * starts a node. The chain is built with mainHandler, and messages arriving there carry a node
 * code in what and a state code in arg1; the handler combines these with the recorded command to
 * run the next node, retry, or stop and wait. Node state fields double as shared flags for the
 * query methods, and the chain's NodeContext carries the pre-fetch result and session data.
 * Delayed pre-fetch retries run on the same handler and are capped by executeCount.
 */
package com.geetest.onelogin.flow;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.geetest.onelogin.core.LifecycleMonitor;
import com.geetest.onelogin.core.LoginState;
import com.geetest.onelogin.core.PrivacyGate;
import com.geetest.onelogin.listener.AuthListeners;
import com.geetest.onelogin.listener.SecurityPhoneListener;
import com.geetest.onelogin.listener.error.ErrorMapper;
import com.geetest.onelogin.node.GetOpConfigNode;
import com.geetest.onelogin.node.OpenAuthNode;
import com.geetest.onelogin.node.PreGetTokenNode;
import com.geetest.onelogin.node.RequestTokenNode;
import com.geetest.onelogin.report.PreTokenReport;
import com.geetest.onelogin.result.AdvanceResultHandler;
import com.geetest.onelogin.result.NormalResultHandler;
import com.geetest.onelogin.result.PreGetTokenMode;
import com.geetest.onelogin.ui.UiController;
import com.geetest.onelogin.utils.ConfigChangeChecker;
import com.geetest.onelogin.utils.DebugLogger;
import com.geetest.onelogin.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录控制器
 */
public class OneLoginController {

    /**
     * 执行指令类型
     */
    private CommandType command = CommandType.EMPTY;

    /**
     * 预取号重试次数
     */
    private int executeCount = 1;

    /**
     * 节点链
     */
    private final NodeChain nodeChain;

    /**
     * 主线程消息队列
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg1 holds a NodeState code and what a NodeType code, so every branch compares the
            // enums' integer values; any unmatched pair falls through to an error log and nothing
            // runs.
            int state = msg.arg1;
            int node = msg.what;

            // After config succeeds, the flow continues to pre-fetch only for REGISTER or
            // OPEN_AUTH; INIT stops here, so init alone fetches config without pre-fetching.
            if (node == NodeType.GET_OP_CONFIG.value) {
                if (state == NodeState.SUCCESS.value) {
                    if (command == CommandType.REGISTER || command == CommandType.OPEN_AUTH) {
                        LogUtils.debug("MainHandler 接收消息 GET_OP_CONFIG SUCCESS, execute next: PreGetTokenNode");
                        runPreGetToken();
                    } else if (command == CommandType.INIT) {
                        LogUtils.debug("MainHandler 接收消息 GET_OP_CONFIG SUCCESS, last command is INIT, wait next command");
                    } else {
                        LogUtils.error("MainHandler 接收异常的消息 Node: " + node + "(getOp-0 pre-1 open-2 req-3), State: " + state + "(0-empty 1-running 2-success 3-failure)");
                    }
                } else if (state == NodeState.FAILURE.value) {
                    // Reruns the config node straight away; this handler keeps no attempt count
                    // for it, so repeated failures keep triggering new runs.
                    LogUtils.debug("MainHandler 接收消息 GET_OP_CONFIG FAILURE, retry GetOpConfigNode");
                    runGetOpConfig();
                } else {
                    LogUtils.error("MainHandler 接收异常的消息 Node: " + node + "(getOp-0 pre-1 open-2 req-3), State: " + state + "(0-empty 1-running 2-success 3-failure)");
                }
            } else if (node == NodeType.PRE_GET_TOKEN.value) {
                // With OPEN_AUTH the page opens as soon as pre-fetch succeeds, giving the full
                // config, pre-fetch, open sequence; REGISTER and RETRY_PRE_GET_TOKEN stop once a
                // fresh token is held.
                if (state == NodeState.SUCCESS.value) {
                    if (command == CommandType.OPEN_AUTH) {
                        LogUtils.debug("MainHandler 接收消息 PRE_GET_TOKEN SUCCESS, execute next: OpenAuthNode");
                        runOpenAuth();
                    } else if (command == CommandType.REGISTER) {
                        LogUtils.debug("MainHandler 接收消息 PRE_GET_TOKEN SUCCESS, last command is REGISTER, wait next command");
                    } else if (command == CommandType.RETRY_PRE_GET_TOKEN) {
                        LogUtils.debug("MainHandler 接收消息 PRE_GET_TOKEN SUCCESS, last command is RETRY_PRE_GET_TOKEN, wait next command");
                    } else {
                        LogUtils.error("MainHandler 接收异常的消息 Node: " + node + "(getOp-0 pre-1 open-2 req-3), State: " + state + "(0-empty 1-running 2-success 3-failure)");
                    }
                } else if (state == NodeState.FAILURE.value) {
                    // This immediate rerun is separate from the delayed retries in
                    // schedulePreGetTokenRetry and is not counted in executeCount.
                    LogUtils.debug("MainHandler 接收消息 PRE_GET_TOKEN FAILURE, retry PreGetTokenNode");
                    runPreGetToken();
                } else {
                    LogUtils.error("MainHandler 接收异常的消息 Node: " + node + "(getOp-0 pre-1 open-2 req-3), State: " + state + "(0-empty 1-running 2-success 3-failure)");
                }
            } else if (node == NodeType.REQUEST_TOKEN.value) {
                // Only success is acted on: it invalidates the pre-fetch result and cancels
                // scheduled retries; a REQUEST_TOKEN failure is just logged.
                if (state == NodeState.SUCCESS.value) {
                    LogUtils.debug("MainHandler 接收消息 REQUEST_TOKEN SUCCESS, set preToken failure");
                    stopPreGetTokenRetry();
                } else {
                    LogUtils.error("MainHandler 接收异常的消息 Node: " + node + "(getOp-0 pre-1 open-2 req-3), State: " + state + "(0-empty 1-running 2-success 3-failure)");
                }
            } else {
                LogUtils.error("MainHandler 接收异常的消息 Node: " + node + "(getOp-0 pre-1 open-2 req-3), State: " + state + "(0-empty 1-running 2-success 3-failure)");
            }
        }
    };

    /**
     * 获取运营商配置节点
     */
    private final GetOpConfigNode getOpConfigNode;

    /**
     * 打开授权页节点
     */
    private final OpenAuthNode openAuthNode;

    /**
     * 预取号节点
     */
    private final PreGetTokenNode preGetTokenNode;

    /**
     * 取号节点
     */
    private final RequestTokenNode requestTokenNode;

    /**
     * 重试预取号任务
     */
    private final Runnable retryPreGetTokenTask = new Runnable() {
        @Override
        public void run() {
            // Switching the command first makes the handler stop after the retried pre-fetch
            // succeeds instead of continuing to open the auth page.
            LogUtils.debug("retry preGetToken start, set command to RETRY_PRE_GET_TOKEN");
            command = CommandType.RETRY_PRE_GET_TOKEN;
            runPreGetToken();
        }
    };

    /**
     * mainHandler is already set when the chain is built, because field initializers run before
     * the constructor body; one NodeContext is shared by every node run.
     */
    public OneLoginController() {
        NodeContext nodeContext = new NodeContext();
        nodeChain = new NodeChain(mainHandler, nodeContext);

        getOpConfigNode = new GetOpConfigNode();
        openAuthNode = new OpenAuthNode();
        preGetTokenNode = new PreGetTokenNode();
        requestTokenNode = new RequestTokenNode();
    }

    /**
     * 获取 Token
     */
    private void runRequestToken() {
        // Each node receives the state of the node it depends on: token request and open-auth get
        // the pre-fetch state, pre-fetch gets the config state, and config gets its own.
        requestTokenNode.execute(preGetTokenNode.state, nodeChain);
    }

    /**
     * 取号成功后停止预取号并设置结果为失败
     */
    private void stopPreGetTokenRetry() {
        // Marking pre-fetch FAILURE makes isPreTokenExpired return true; setting executeCount to 5
        // makes schedulePreGetTokenRetry refuse until setAuthCreated resets it to 1.
        preGetTokenNode.state = NodeState.FAILURE;

        LogUtils.debug("取号成功，停止预取号重试机制");
        mainHandler.removeCallbacks(retryPreGetTokenTask);
        executeCount = 5;
    }

    /**
     * 获取运营商配置信息
     */
    private void runGetOpConfig() {
        getOpConfigNode.execute(getOpConfigNode.state, nodeChain);
    }

    /**
     * 打开授权页
     */
    private void runOpenAuth() {
        openAuthNode.execute(preGetTokenNode.state, nodeChain);
    }

    /**
     * 预取号
     */
    private void runPreGetToken() {
        preGetTokenNode.execute(getOpConfigNode.state, nodeChain);
    }

    public String getSessionKey() {
        return nodeChain.getNodeContext().getSessionKey();
    }

    public String getSessionToken() {
        return nodeChain.getNodeContext().getPreGetTokenResult().getToken();
    }

    public boolean isPreTokenValid() {
        return nodeChain.getNodeContext().isPreTokenValid();
    }

    /**
     * 判断预取号是否过期
     *
     * @return boolean
     */
    public boolean isPreTokenExpired() {
        // Any state other than SUCCESS counts as expired, including RUNNING and EMPTY.
        if (preGetTokenNode.state != NodeState.SUCCESS) {
            return true;
        }
        // timeoutAt is compared in seconds, hence the division of the millisecond clock by 1000.
        long now = System.currentTimeMillis() / 1000;
        long expiredAt = nodeChain.getNodeContext().getPreGetTokenResult().getTimeoutAt();

        if (now < expiredAt) {
            return false;
        }

        // Grace period: with timeoutAt 1000 and forgiveDelta 30, now 1020 gives delta 20 and
        // false; now 1030 still gives false because the test is strict; now 1031 gives true.
        long delta = now - expiredAt; // in second
        long forgiveDelta = nodeChain.getNodeContext().getTimeConfig().getForgiveDelta();
        return delta > forgiveDelta;
    }

    public boolean isCarrierEnabled() {
        return nodeChain.getNodeContext().getAuthState().isCarrierEnabled();
    }

    public boolean isAuthPageEnabled() {
        return nodeChain.getNodeContext().getOpAppInfoCache().isFinished();
    }

    public boolean isLoginEnabled() {
        return nodeChain.getNodeContext().getAuthState().isLoginEnabled();
    }

    /**
     * True for EMPTY, SUCCESS and FAILURE alike; only a run in progress makes it false.
     */
    public boolean isPreGetTokenIdle() {
        return preGetTokenNode.state != NodeState.RUNNING;
    }

    /**
     * 校验预取号结果是否有效，无效时重置预取号状态
     *
     * @return boolean
     */
    public boolean checkPreToken() {
        // Valid needs an unexpired token and no change reported by ConfigChangeChecker; a failure
        // downgrades a SUCCESS state, so isPreGetTokenSuccess turns false afterwards.
        boolean valid = !isPreTokenExpired() && !ConfigChangeChecker.hasChanged(nodeChain.getNodeContext(), nodeChain.getContext());
        if (!valid) {
            LogUtils.debug("PreGetToken Result not validate");
            resetPreGetTokenState();
        }
        return valid;
    }

    /**
     * 判断预取号是否成功
     *
     * @return boolean
     */
    public boolean isPreGetTokenSuccess() {
        return preGetTokenNode.state == NodeState.SUCCESS;
    }

    public boolean isRequestTokenIdle() {
        return requestTokenNode.state != NodeState.RUNNING;
    }

    public boolean isRequestTokenSuccess() {
        return requestTokenNode.state == NodeState.SUCCESS;
    }

    public void resetPreGetTokenState() {
        // Only SUCCESS is downgraded; a RUNNING or EMPTY state is left as it is.
        if (preGetTokenNode.state == NodeState.SUCCESS) {
            LogUtils.debug("set preGetTokenNode state FAILURE");
            preGetTokenNode.state = NodeState.FAILURE;
        }
    }

    /**
     * 打开授权页
     */
    public void openAuthPage() {
        // The command is set before the node runs because the handler reads it when config or
        // pre-fetch results arrive, and OPEN_AUTH makes both continue to the page.
        command = CommandType.OPEN_AUTH;
        // Nodes run on the main thread: a call from another thread is posted to mainHandler
        // instead of running directly.
        if (PrivacyGate.isMainThread()) {
            runOpenAuth();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    runOpenAuth();
                }
            });
        }
    }

    /**
     * 请求获取安全号码
     */
    public void requestSecurityPhone() {
        // While a pre-fetch is running the call returns at once, and the listener is not called.
        if (!isPreGetTokenIdle()) {
            LogUtils.debug("当前预取号没有完成，等待中");
            return;
        }
        if (checkPreToken()) {
            DebugLogger.log("requestSecurityPhone checkPreToken is validate");
            // The result handler follows the mode stored by setAuthCreated: Advance when it got
            // true, Normal otherwise, including the initial EMPTY mode.
            final NodeContext nodeContext = nodeChain.getNodeContext();
            (nodeContext.getPreGetTokenResult().getMode() == PreGetTokenMode.Advance ? new AdvanceResultHandler()
                    : new NormalResultHandler()).handle(nodeContext);
            // The listener call and updateState run only when LoginState reports the listener
            // ready; otherwise the result is prepared but nobody is told.
            if (LoginState.getInstance().isListenerReady()) {
                LoginState.getInstance().getSecurityPhoneListener().onSuccess(nodeContext.getPreGetTokenResult().getToken(), nodeContext.getAppId());
                LoginState.getInstance().updateState(11);
            }
        } else {
            DebugLogger.log("requestSecurityPhone checkPreToken not validate");
            // An invalid result is reported, then pre-fetch reruns under REGISTER, so its success
            // waits for the next command rather than opening the page.
            PreTokenReport.onPreTokenInvalid();
            command = CommandType.REGISTER;
            runPreGetToken();
        }
    }

    /**
     * 取号
     */
    public void requestToken() {
        command = CommandType.REQUEST_TOKEN;
        if (PrivacyGate.isMainThread()) {
            runRequestToken();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    runRequestToken();
                }
            });
        }
    }

    public void destroy() {
        // executeCount 5 blocks further retry scheduling, and removeCallbacksAndMessages(null)
        // drops pending node messages, posted runnables and the retry task together.
        executeCount = 5;
        mainHandler.removeCallbacksAndMessages(null);
        nodeChain.getNodeContext().setDestroyed(true);
        LifecycleMonitor.getInstance().unregister((Application) PrivacyGate.getContext());
        PrivacyGate.release();
    }

    /**
     * 注册并开始预取号
     *
     * @param isAutoLogin 为 true 时使用 Advance 模式，否则使用 Normal 模式
     */
    public void setAuthCreated(boolean isAutoLogin) {
        //设置预取号时间
        nodeChain.getNodeContext().getPreGetTokenResult().setRequestTime(System.currentTimeMillis());

        // Pre-fetch starts directly, without the config node; under REGISTER the handler waits
        // after success and reruns pre-fetch on failure.
        command = CommandType.REGISTER;

        final PreGetTokenMode mode = isAutoLogin ? PreGetTokenMode.Advance : PreGetTokenMode.Normal;
        nodeChain.getNodeContext().getPreGetTokenResult().setMode(mode);
        // Resetting to 1 restores the retry budget: schedulePreGetTokenRetry then accepts calls at
        // counts 1 to 4 and refuses once the count reaches 5, allowing four scheduled retries.
        executeCount = 1;

        runPreGetToken();
    }

    public void onAuthCreated(boolean authCreated) {
        LogUtils.debug("controller receive auth created :" + authCreated);
        nodeChain.getNodeContext().getAuthState().setAuthCreated(authCreated);
        // The open-auth node state mirrors the flag, and only true notifies the chain.
        openAuthNode.state = authCreated ? NodeState.SUCCESS : NodeState.FAILURE;

        if (authCreated) {
            nodeChain.onAuthCreated();
        }
    }

    public String getOpAuthInfo() {
        return nodeChain.getNodeContext().getOpAppInfoCache().getCurrentOp();
    }

    public String getAppId() {
        return nodeChain.getNodeContext().getAppId();
    }

    public void init(Context context) {
        nodeChain.init(context);

        command = CommandType.INIT;
        runGetOpConfig();
    }

    public void setOperatorName(String operator) {
        // Stored upper-case, while OpAppInfoCache keys are lower-cased; a null operator throws
        // NullPointerException here.
        nodeChain.getNodeContext().setOperatorName(operator.toUpperCase());
    }

    public void showLoading() {
        if (PrivacyGate.isMainThread()) {
            UiController.getInstance().showLoading(true);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UiController.getInstance().showLoading(true);
                }
            });
        }
    }

    public void addOpInfo(String op, String appId, String appKey, int expiredAt) {
        OpAppInfoCache cache = nodeChain.getNodeContext().getOpAppInfoCache();
        cache.addOpAppInfo(op, appId, appKey, expiredAt);

        DebugLogger.logVerbose("addOpAppInfo: [ op: " + op + " appId: " + appId + " appKey: ***" + " expireTime: " + expiredAt + " ]");
        // Ready needs three distinct operators; repeats of one operator replace its entry
        // regardless of case, so adding CM, cm and CU leaves two entries and ready is not set.
        if (cache.getOpAppInfos().size() >= 3) {
            LogUtils.debug("added more than 3 op info");
            cache.setReady(true);
        }
    }

    public void setOpAppInfoReady(boolean ready) {
        // Sets a flag on the auth state, separate from the cache's own ready flag set by addOpInfo
        // and finishOpInfo.
        nodeChain.getNodeContext().getAuthState().setOpAppInfoReady(ready);
    }

    /**
     * 删除预取号缓存
     */
    public void deletePreResultCache() {
        // The state downgrade comes first, then the result fields are emptied; mode and request
        // time survive because clear does not touch them.
        resetPreGetTokenState();
        nodeChain.getNodeContext().getPreGetTokenResult().clear();

        LogUtils.debug("delete PreResult Cache succeed");
    }

    public void finishOpInfo() {
        OpAppInfoCache cache = nodeChain.getNodeContext().getOpAppInfoCache();
        // A lower bar than addOpInfo: one stored operator is enough, and with none the ready flag
        // keeps its previous value.
        if (cache.getOpAppInfos().size() >= 1) {
            LogUtils.debug("appOpAppInfoFinished and has added op info");
            cache.setReady(true);
        }
    }

    /**
     * 关闭加载框
     *
     * @param isSuccess 是否成功
     */
    public void dismissLoading(boolean isSuccess) {
        if (PrivacyGate.isMainThread()) {
            UiController.getInstance().dismissLoading(isSuccess);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // isSuccess is used inside the anonymous runnable, which works because the
                    // parameter is never reassigned and is effectively final; text in showToast is
                    // captured the same way.
                    UiController.getInstance().dismissLoading(isSuccess);
                }
            });
        }
    }

    /**
     * 通知错误
     */
    public void notifyError(JSONObject params, String message) {
        AuthListeners.notifyResult(nodeChain.getNodeContext(), ErrorMapper.build(message, nodeChain.getNodeContext(), params), false);
    }

    /**
     * 预取号重试机制
     *
     * @param delayInMS 延迟时间（毫秒）
     */
    public void schedulePreGetTokenRetry(long delayInMS) {
        // Trace from a count of 1: each accepted call posts the task and adds one, so after four
        // calls the count is 5 and this guard refuses further calls.
        if (executeCount >= 5) {
            LogUtils.debug("preGetToken has executed 5 times");
            return;
        }
        // Removing the pending task first means a new call replaces the earlier schedule instead
        // of adding a second run; the log shows whole seconds, so 1500 ms prints as 1.
        mainHandler.removeCallbacks(retryPreGetTokenTask);
        if (isPreGetTokenSuccess()) {
            LogUtils.debug("预取号将在" + delayInMS / 1000 + "秒后失效，失效后自动开始第" + executeCount + "次重试");
        } else {
            LogUtils.debug(delayInMS / 1000 + "秒后开始第" + executeCount + "次重试");
        }
        // The uptime clock does not advance during deep sleep, so the actual wait can exceed
        // delayInMS on a sleeping device.
        long triggerAt = SystemClock.uptimeMillis() + delayInMS;
        mainHandler.postAtTime(retryPreGetTokenTask, triggerAt);
        executeCount += 1;
    }

    /**
     * 请求获取安全号码回调
     *
     * @param jsonObject 结果
     */
    public void onSecurityPhoneCallback(JSONObject jsonObject) {
        // With no ready listener the callback does nothing at all, not even updateState.
        boolean listenerReady = LoginState.getInstance().isListenerReady();
        DebugLogger.logVerbose("onReqSecPhoneCallback-> listenerReady : " + listenerReady + " jsonObject=" + jsonObject);
        if (listenerReady) {
            SecurityPhoneListener secTokenListener = LoginState.getInstance().getSecurityPhoneListener();
            try {
                // A missing or non-integer status throws JSONException and is reported through
                // onFailed with the raw object, just like a status other than 200.
                final int status = jsonObject.getInt("status");
                final NodeContext nodeContext = nodeChain.getNodeContext();
                if (status == 200) {
                    (nodeContext.getPreGetTokenResult().getMode() == PreGetTokenMode.Advance ? new AdvanceResultHandler()
                            : new NormalResultHandler()).handle(nodeContext);

                    LogUtils.debug("提交 securityPhoneListener onSuccess");
                    secTokenListener.onSuccess(nodeContext.getPreGetTokenResult().getToken(), nodeContext.getAppId());

                } else {
                    LogUtils.debug("提交 securityPhoneListener onFailed, status : " + status);
                    secTokenListener.onFailed(jsonObject);
                }
                LoginState.getInstance().updateState(11);
            } catch (JSONException e) {
                LogUtils.debug("提交 securityPhoneListener onFailed, error : " + e.toString());
                secTokenListener.onFailed(jsonObject);

                LoginState.getInstance().updateState(11);
            }
        }
    }

    public void showToast(CharSequence text) {
        if (PrivacyGate.isMainThread()) {
            UiController.getInstance().showToast(text);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UiController.getInstance().showToast(text);
                }
            });
        }
    }

}
