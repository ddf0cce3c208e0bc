package com.zx.sdk.league.member.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 百度内容联盟页面（参数 appId），与 BaiduNewsAdView 同一频道
 */
public class BaiduFragment extends Fragment {
    private CpuAdView mCpuView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mCpuView = new CpuAdView(requireContext(), requireArguments().getString("appId"), 1022,
                new CPUWebAdRequestParam.Builder().build(), null);
        mCpuView.requestData();
        return mCpuView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCpuView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCpuView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCpuView.onDestroy();
    }
}
