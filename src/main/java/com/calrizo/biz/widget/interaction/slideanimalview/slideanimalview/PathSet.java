package com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of PathPoints. Each entry's curve starts from the previous entry's end, so the
 * first entry should be a moveTo.
 */
public class PathSet {
    private List points = new ArrayList();

    public void clear() {
        points.clear();
    }

    /**
     * Returns the live internal list, not a copy, so changes made by the caller also change this
     * set.
     */
    public List getPathSet() {
        return points;
    }

    /**
     * 移动到 起始点
     *
     * @param x
     * @param y
     */
    public void lineTo(float x, float y) {
        // Adds a PATH_MOVE point, exactly like moveTo, so the position jumps with no
        // interpolation. An interpolated straight segment comes from oneBesselCurveTo.
        PathPoint p = new PathPoint(PathPoint.PATH_MOVE, x, y);
        points.add(p);
    }

    /**
     * 移动到 起始点
     *
     * @param x
     * @param y
     */
    public void moveTo(float x, float y) {
        PathPoint p = new PathPoint(PathPoint.PATH_MOVE, x, y);
        points.add(p);
    }


    /**
     * 一阶贝塞尔曲线 目的点
     *
     * @param endx
     * @param endy
     */
    public void oneBesselCurveTo(float endx, float endy) {
        // Straight segment from the previous end point to (endx, endy), interpolated over the
        // fraction.
        PathPoint p = new PathPoint(PathPoint.PATH_ONE_BESSEL, endx, endy);
        points.add(p);
    }

    /**
     * 二阶贝塞尔曲线
     *
     * @param control1x
     * @param control1y
     * @param endx
     * @param endy
     */
    public void twoBesselCurveTo(float control1x, float control1y, float endx, float endy) {
        PathPoint p = new PathPoint(PathPoint.PATH_TWO_BESSEL, control1x, control1y, endx, endy);
        points.add(p);
    }

    /**
     * 三阶贝塞尔曲线
     *
     * @param control1x
     * @param control1y
     * @param control2x
     * @param control2y
     * @param endx
     * @param endy
     */
    public void threeBesselCurveTo(float control1x, float control1y, float control2x, float control2y,
                                   float endx, float endy) {
        PathPoint p = new PathPoint(PathPoint.PATH_THREE_BESSEL, control1x, control1y,
                control2x, control2y, endx, endy);
        points.add(p);
    }

}
