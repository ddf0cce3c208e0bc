/*
 * Holds one path segment: an operation code, the segment's end point and up to two control points.
 * The constructor used decides which fields are filled, and control fields it does not set stay
 * 0f. PathEvaluator reads the operation to choose the formula and takes the segment's start from
 * the previous point's end coordinates. All fields stay mutable through setters.
 */
package com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview;

public class PathPoint {
    public static final int PATH_MOVE = 0;//移动到截点
    public static final int PATH_ONE_BESSEL = 1;//一阶贝塞尔曲线
    public static final int PATH_TWO_BESSEL = 2;//二阶贝塞尔曲线
    public static final int PATH_THREE_BESSEL = 3;//三阶贝塞尔曲线

    /**
     * Expected to be one of the four constants above, 0 to 3; PathEvaluator handles no other
     * value.
     */
    private int operation; //类型:如 PATH_MOVE PATH_ONE_BESSEL等
    // 控制点1
    private float control1X;
    private float control1Y;
    // 控制点2
    private float control2X;
    private float control2Y;
    //截点！！！！
    private float endX;
    private float endY;

    /**
     * 移动，一阶贝塞尔...
     *
     * @param operation PathPoint.PATH_MOVE  PathPoint.PATH_ONE_BESSEL
     * @param x
     * @param y
     */
    public PathPoint(int operation, float x, float y) {
        // Control points stay 0; suited to PATH_MOVE and PATH_ONE_BESSEL, which read only the end
        // point.
        this.operation = operation;
        this.endX = x;
        this.endY = y;
    }

    /**
     * 二阶贝塞尔曲线
     *
     * @param operation
     * @param control1X 控制点1
     * @param control1Y
     * @param x         截点
     * @param y
     */
    public PathPoint(int operation, float control1X, float control1Y, float x, float y) {
        // Control point 2 stays 0, which PATH_TWO_BESSEL never reads.
        this.operation = operation;
        this.control1X = control1X;
        this.control1Y = control1Y;
        this.endX = x;
        this.endY = y;
    }

    /**
     * 三阶贝塞尔曲线
     *
     * @param operation
     * @param control1X 控制点1
     * @param control1Y
     * @param control2X 控制点2
     * @param control2Y
     * @param x         截点
     * @param y
     */
    public PathPoint(int operation, float control1X, float control1Y,
                     float control2X, float control2Y, float x, float y) {
        // Fills every field, as PATH_THREE_BESSEL reads both control points and the end point.
        this.operation = operation;
        this.control1X = control1X;
        this.control1Y = control1Y;
        this.control2X = control2X;
        this.control2Y = control2Y;
        this.endX = x;
        this.endY = y;
    }

    public float getControl1X() {
        return control1X;
    }

    public float getControl1Y() {
        return control1Y;
    }

    public float getControl2X() {
        return control2X;
    }

    public float getControl2Y() {
        return control2Y;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public int getOperation() {
        return operation;
    }

    public void setControl1X(float control1X) {
        this.control1X = control1X;
    }

    public void setControl1Y(float control1Y) {
        this.control1Y = control1Y;
    }

    public void setControl2X(float control2X) {
        this.control2X = control2X;
    }

    public void setControl2Y(float control2Y) {
        this.control2Y = control2Y;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    /**
     * Changing the operation does not fill the control points, so a higher-order curve would use 0
     * for any control point never set.
     */
    public void setOperation(int operation) {
        this.operation = operation;
    }
}
