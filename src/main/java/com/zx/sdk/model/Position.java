/*
 * Slot settings parsed from JSON: three AdInfo candidate lists (bidding, target, ground) and the
 * slot's own SelfPosition. Each list getter passes its list through cleanNotSupportLeague, so
 * callers only see entries whose league LeagueMemberHelper supports.
 */
package com.zx.sdk.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.zx.sdk.util.CollectionHelper;
import com.zx.sdk.util.LeagueMemberHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class Position {
    @SerializedName("bidding")
    private ArrayList<AdInfo> bidding;
    @SerializedName("target")
    private ArrayList<AdInfo> targets;
    @SerializedName("ground")
    private ArrayList<AdInfo> grounds;

    SelfPosition selfPosition;

    @NonNull
    public ArrayList<AdInfo> cleanNotSupportLeague(ArrayList<AdInfo> adInfos) {
        if (CollectionHelper.isEmpty(adInfos)) {
            return new ArrayList<>();
        }
        // 删除不支援的联盟
        Iterator<AdInfo> iterator = adInfos.iterator();
        while (iterator.hasNext()) {
            AdInfo mInfo = iterator.next();
            if (!LeagueMemberHelper.isSupportLeague(mInfo.getLeague())) {
                iterator.remove();
            }
        }
        return adInfos;
    }

    public ArrayList<AdInfo> getBidding() {
        return cleanNotSupportLeague(bidding);
    }

    public ArrayList<AdInfo> getGrounds() {
        return cleanNotSupportLeague(grounds);
    }

    public SelfPosition getSelfPosition() {
        return selfPosition;
    }


    public ArrayList<AdInfo> getTargets() {
        return cleanNotSupportLeague(targets);
    }

    public Position setBidding(ArrayList<AdInfo> bidding) {
        this.bidding = bidding;
        return this;
    }


    public void setGrounds(ArrayList<AdInfo> grounds) {
        this.grounds = grounds;
    }

    public void setTargets(ArrayList<AdInfo> targets) {
        this.targets = targets;
    }
}
