package com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview;

/**
 * Static helpers that evaluate one coordinate of a Bezier curve at t; call once for x and once for
 * y. t is not clamped, so values outside [0,1] extrapolate past the end points.
 */
public class BesselCurve {
    /**
     * 一阶贝塞尔曲线 公式:t∈[0,1]
     * B(t) = P0 + (P1-P0)*t
     *
     * @param t  当前时间
     * @param p0 起始坐标
     * @param p1 目标坐标
     * @return 当前坐标
     */
    public static float oneBesselCurve(float t, float p0, float p1) {
        // t=0 gives p0 and t=1 gives p1; e.g. t=0.5, p0=0, p1=10 gives 5.
        float result = (1 - t) * p0 + t * p1;
        return result;
    }

    /**
     * 二阶贝塞尔曲线 公式:t∈[0,1]
     * B(t) = (1-t)^2P0 + 2t(1-t)P1+t^2P2
     *
     * @param t  当前时间
     * @param p0 起始坐标
     * @param p1 控制坐标
     * @param p2 目标坐标
     * @return 当前坐标
     */
    public static float twoBesselCurve(float t, float p0, float p1, float p2) {
        float oneMinusT = 1 - t;
        // The weights always sum to 1; e.g. t=0.5, p0=0, p1=10, p2=0 gives 0.25*0 + 0.5*10 +
        // 0.25*0 = 5.
        float result = oneMinusT * oneMinusT * p0 + 2 * t * oneMinusT * p1 + t * t * p2;
        return result;
    }

    /**
     * 三阶贝塞尔曲线 公式:t∈[0,1]
     * B(t) = (1-t)^3P0 + 3t(1-t)^2P1 + 3t^2(1-t)P2 + t^3P3
     *
     * @param t  当前时间
     * @param p0 起始坐标
     * @param p1 控制坐标1
     * @param p2 控制坐标2
     * @param p3 目标坐标
     * @return 当前坐标
     */
    public static float threeBesselCurve(float t, float p0, float p1, float p2, float p3) {
        float oneMinusT = 1 - t;
        // At t=0 only p0 has weight and at t=1 only p3, so the curve passes through both ends but
        // only bends toward the controls.
        float result = p0 * oneMinusT * oneMinusT * oneMinusT
                + p1 * 3 * t * oneMinusT * oneMinusT
                + p2 * 3 * t * t * oneMinusT
                + p3 * t * t * t;
        return result;
    }
}
