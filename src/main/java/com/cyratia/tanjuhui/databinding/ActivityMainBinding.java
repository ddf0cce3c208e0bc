package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
	@Bindable
	protected View.OnClickListener mOnClick;

	@NonNull
	public final android.widget.LinearLayout communityBtnGroup;

	@NonNull
	public final android.widget.LinearLayout conversationBtnGroup;

	@NonNull
	public final android.widget.LinearLayout goodsGroup;

	@NonNull
	public final android.widget.ImageView goodsIcon;

	@NonNull
	public final android.widget.LinearLayout mainNavigationBar;

	@NonNull
	public final android.widget.LinearLayout myselfBtnGroup;

	@NonNull
	public final android.widget.ImageView tabCommunityIcon;

	@NonNull
	public final android.widget.ImageView tabConversationIcon;

	@NonNull
	public final android.widget.ImageView tabProfileIcon;

	@NonNull
	public final android.widget.FrameLayout viewFragment;

	public ActivityMainBinding(Object localFieldCount, View rootView, int variableCount, android.widget.LinearLayout communityBtnGroup, android.widget.LinearLayout conversationBtnGroup, android.widget.LinearLayout goodsGroup, android.widget.ImageView goodsIcon, android.widget.LinearLayout mainNavigationBar, android.widget.LinearLayout myselfBtnGroup, android.widget.ImageView tabCommunityIcon, android.widget.ImageView tabConversationIcon, android.widget.ImageView tabProfileIcon, android.widget.FrameLayout viewFragment) {
		super(localFieldCount, rootView, variableCount);
		this.communityBtnGroup = communityBtnGroup;
		this.conversationBtnGroup = conversationBtnGroup;
		this.goodsGroup = goodsGroup;
		this.goodsIcon = goodsIcon;
		this.mainNavigationBar = mainNavigationBar;
		this.myselfBtnGroup = myselfBtnGroup;
		this.tabCommunityIcon = tabCommunityIcon;
		this.tabConversationIcon = tabConversationIcon;
		this.tabProfileIcon = tabProfileIcon;
		this.viewFragment = viewFragment;
	}

	public static ActivityMainBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityMainBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (ActivityMainBinding)bind(component, rootView, R.layout.activity_main);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot, @Nullable Object component) {
		return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
	}

	public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}
}
