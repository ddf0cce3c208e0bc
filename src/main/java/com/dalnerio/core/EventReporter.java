package com.dalnerio.core;

import com.dalnerio.biz.web.WebRequester;
import com.dalnerio.http.HttpClientFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 事件上报处理
 */
public class EventReporter {
    private final WebRequester executorClient;
    private final WebRequester httpClient;
    private static EventReporter instance;
    
    private EventReporter() {
        executorClient = HttpClientFactory.getInstance()
            .createClient(ThreadPoolManager.getInstance().getNormalExecutor());
        httpClient = HttpClientFactory.getInstance().createClient();
    }

    /**
     * Used by the retry listeners to repost a failed URL.
     */
    public static WebRequester getHttpClientOf(EventReporter eventReporter) {
        return eventReporter.httpClient;
    }

    public WebRequester getHttpClient() {
        return httpClient;
    }

    public static EventReporter getInstance() {
        if(instance == null) {
            synchronized (EventReporter.class) {
                if(instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 上报列表中的所有url
     */
    public void reportTrackingUrls(List<String> urlList, boolean hasTime) {
        // A null or empty list sends nothing; null entries are skipped.
        if (null == urlList || urlList.size() <= 0) {
            return;
        }

        try {
            if (null != httpClient) {
                StringBuilder sbMonitor;
                for (int i = 0; i < urlList.size(); i++) {
                    String url = urlList.get(i);
                    if (null == url) {
                        continue;
                    }
                    // Brackets are percent-encoded and all spaces removed before the time macro is
                    // appended. Example: "a?x=[1] 2" becomes
                    // "a?x=%5b1%5d2&customTime=__TM_EVENT_MILLI_TIME__".
                    sbMonitor = new StringBuilder(url.replace("[", "%5b").replace("]", "%5d")
                            .replace(" ", ""));
                    sbMonitor.append("&customTime=__TM_EVENT_MILLI_TIME__");

                    // With hasTime, a URL still holding a {play_time} placeholder is skipped.
                    if (hasTime) {
                        if (!sbMonitor.toString().contains("{play_time}")) {
                            httpClient.post(sbMonitor.toString(), null,
                                    new ReportRetryListener(this));
                        }
                    } else {
                        httpClient.post(sbMonitor.toString(), null,
                                new ReportRetryAltListener(this));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same encoding without the time macro. Each params key found in the URL is replaced by its
     * value; a null value throws, the catch absorbs it, and the remaining URLs are not sent.
     */
    public void reportWithParams(List<String> urlList, HashMap<String, String> params) {
        if (null == urlList || urlList.size() <= 0) {
            return;
        }

        try {
            if (null != httpClient) {
                for (int i = 0; i < urlList.size(); i++) {
                    String url = urlList.get(i);
                    if (null == url) {
                        continue;
                    }

                    StringBuilder urlsb = new StringBuilder(url
                            .replace("[", "%5b")
                            .replace("]", "%5d").replace(" ", ""));

                    if (params != null) {
                        for (String key : params.keySet()) {
                            if (urlsb.toString().contains(key)) {
                                String value = params.get(key);
                                urlsb = new StringBuilder(urlsb.toString().replace(key, value));
                            }
                        }
                    }
                    httpClient.post(urlsb.toString(), null,
                            new ReportRetryThirdListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
