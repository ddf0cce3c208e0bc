// Stand-in for iFlytek ad SDK's video ad: only named as the XunFei member's reward type.
package com.lormeno.priory;

public class IFLYVideoAd {
}
