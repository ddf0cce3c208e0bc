package com.zx.sdk.util;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.league.member.BeiZi;
import com.zx.sdk.league.member.JiGuang;
import com.zx.sdk.league.member.JiaJi;
import com.zx.sdk.league.member.KS;
import com.zx.sdk.league.member.MTG;
import com.zx.sdk.league.member.QQ;
import com.zx.sdk.league.member.XunFei;
import com.zx.sdk.league.member.baidu.BaiDu;
import com.zx.sdk.league.member.sigmob.Sigmob;
import com.zx.sdk.league.member.zhongjian.ZhongJian;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟名称（配置中的 league）到联盟成员的对应，每个联盟一个实例
 */
public class LeagueMemberHelper {
    private static final Map<String, BaseLeagueMember<?, ?, ?, ?>> members = new HashMap<>();

    public static boolean isSupportLeague(String league) {
        return getLeagueMember(league) != null;
    }

    public static synchronized BaseLeagueMember<?, ?, ?, ?> getLeagueMember(String league) {
        BaseLeagueMember<?, ?, ?, ?> member = members.get(league);
        if (member == null) {
            member = newMember(league);
            if (member != null) {
                members.put(league, member);
            }
        }
        return member;
    }

    public static synchronized Iterable<BaseLeagueMember<?, ?, ?, ?>> getCreatedMembers() {
        return new HashMap<>(members).values();
    }

    private static BaseLeagueMember<?, ?, ?, ?> newMember(String league) {
        switch (String.valueOf(league)) {
            case "beizi":
                return new BeiZi();
            case "jg":
                return new JiGuang();
            case "jiaji":
                return new JiaJi();
            case "ks":
                return new KS();
            case "mtg":
                return new MTG();
            case "qq":
                return new QQ();
            case "xunfei":
                return new XunFei();
            case "bd":
                return new BaiDu();
            case "sig":
                return new Sigmob();
            case "zj":
                return new ZhongJian();
            default:
                return null;
        }
    }
}
