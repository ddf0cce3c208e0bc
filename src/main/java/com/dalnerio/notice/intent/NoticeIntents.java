/*
 * Builds the broadcast PendingIntents used by the download notification and the IntentFilter that
 * matches them. Each intent's action is a prefix joined to an action suffix, and it carries the ad
 * key and app package name as extras. A receiver registered with a filter of the same joined
 * actions gets the click along with those values.
 */
package com.dalnerio.notice.intent;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dalnerio.JgAds;

/**
 * Desc: 通知栏通知构建类
 */
public class NoticeIntents {

	/**
	 * 创建通知栏的 pendingIntent
	 */
	public static PendingIntent createNoticePendingIntent(String action, String ak, String adTypeCode, String packageName, int requestCode) {
		// The action is prefix plus suffix: prefix "P" and suffix
		// ".dalnerio.action.download.notice.click" give "P.dalnerio.action.download.notice.click",
		// and a filter must list that exact string.
		String intentAction = joinAction(adTypeCode, action);
		Intent intent = new Intent(intentAction);
		intent.putExtra("extraCurrentAdKey", ak);
		intent.putExtra("extraAppPackageName", packageName);
		PendingIntent pendingIntent = null;
		// From API 31 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT rewrites
		// the extras of an existing PendingIntent with the same action and requestCode.
		if (Build.VERSION.SDK_INT >= 31) {
			pendingIntent = PendingIntent.getBroadcast(JgAds.getInstance().getContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			pendingIntent = PendingIntent.getBroadcast(JgAds.getInstance().getContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		return pendingIntent;
	}

	/**
	 * 根据action生成intentFilter
	 */
	public static IntentFilter createActionFilter(String... actions) {
		IntentFilter filter = new IntentFilter();
		// A null or empty argument leaves the filter with no actions, so it matches no broadcast.
		if (actions != null && actions.length > 0) {
			for (int i = 0; i < actions.length; i++) {
				filter.addAction(actions[i]);
			}
		}
		return filter;
	}

	/**
	 * 拼接action
	 */
	private static String joinAction(String roomKey, String action) {
		return roomKey + action;
	}
}
