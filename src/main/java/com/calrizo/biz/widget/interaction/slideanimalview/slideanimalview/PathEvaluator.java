/*
 * Interpolates a position between two consecutive path points for an Android property animation.
 * The end point's operation picks the motion: a jump, a straight line, or a quadratic or cubic
 * Bezier computed by BesselCurve, always starting from the start point's end coordinates. Each
 * call returns a new PATH_MOVE point holding the computed position.
 */
package com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview;

import android.animation.TypeEvaluator;

public class PathEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // x and y stay 0 when endValue is not a PathPoint or its operation matches no branch, so
        // the result is then (0,0).
        float x = 0;
        float y = 0;

        if (endValue instanceof PathPoint) {
            PathPoint pathPointstart = (PathPoint) startValue;
            PathPoint pathPointend = (PathPoint) endValue;
            // A move ignores fraction and jumps straight to the target for the whole animation.
            if (pathPointend.getOperation() == PathPoint.PATH_MOVE) {
                x = pathPointend.getEndX();
                y = pathPointend.getEndY();
            } else if (pathPointend.getOperation() == PathPoint.PATH_ONE_BESSEL) {
                // Linear blend, e.g. start endX 0, end endX 100, fraction 0.25 gives x = 0.75*0 +
                // 0.25*100 = 25.
                x = BesselCurve.oneBesselCurve(fraction, pathPointstart.getEndX(), pathPointend.getEndX());
                y = BesselCurve.oneBesselCurve(fraction, pathPointstart.getEndY(), pathPointend.getEndY());
            } else if (pathPointend.getOperation() == PathPoint.PATH_TWO_BESSEL) {
                // The quadratic case reads only control point 1; control point 2 is ignored here.
                x = BesselCurve.twoBesselCurve(fraction, pathPointstart.getEndX(),
                        pathPointend.getControl1X(), pathPointend.getEndX());
                y = BesselCurve.twoBesselCurve(fraction, pathPointstart.getEndY(),
                        pathPointend.getControl1Y(), pathPointend.getEndY());
            } else if (pathPointend.getOperation() == PathPoint.PATH_THREE_BESSEL) {
                x = BesselCurve.threeBesselCurve(fraction, pathPointstart.getEndX(),
                        pathPointend.getControl1X(), pathPointend.getControl2X(), pathPointend.getEndX());
                y = BesselCurve.threeBesselCurve(fraction, pathPointstart.getEndY(),
                        pathPointend.getControl1Y(), pathPointend.getControl2Y(), pathPointend.getEndY());
            }
        }
        // The computed position is stored in endX/endY, and its control points are left at 0.
        return new PathPoint(PathPoint.PATH_MOVE, x, y);
    }
}
