/*
 * Wraps a loaded Calrizo interstitial ad, held by the base class, as an ADJgInterstitialAdInfo
 * that the host can show at most once; expiry is read from the wrapped ad and release drops it.
 */
package cn.jiguang.jgssp.adapter.calrizo.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import cn.jiguang.jgssp.ad.data.ADJgInterstitialAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;

import com.calrizo.ad.bean.InterstitialAdInfo;

public class InterstitialAdapter extends AdapterAdBase<ADJgInterstitialAdListener, InterstitialAdInfo> implements ADJgInterstitialAdInfo {
    private boolean shown;


    public InterstitialAdapter(String adPositionId) {
        super(adPositionId);
    }

    @Override
    public boolean hasExpired() {
        return getAdapterAdInfo().isOvertime();
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Clearing the wrapped ad makes any later showInterstitial call stop at its null check.
        setAdapterAdInfo(null);
    }

    @Override
    public void showInterstitial(@NonNull Activity activity) {
        if (activity == null) {
            return;
        }
        if (isReleased()) {
            return;
        }
        if (!isReady()) {
            return;
        }
        if (getAdapterAdInfo() == null) {
            return;
        }
        if (hasShown()) {
            return;
        }
        // Must follow the null check, because hasExpired dereferences the wrapped ad without
        // checking it.
        if (hasExpired()) {
            return;
        }
        // Set before the show call, so a repeated call returns early even if showing throws.
        shown = true;
        getAdapterAdInfo().showInterstitial(activity);
    }
}
