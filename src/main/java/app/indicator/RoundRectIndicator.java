/*
 * Draws banner page indicators as a row of rounded rectangles, with the selected page wider and in
 * its own colour. onMeasure sizes the view and refreshes the corner radii from the config, and
 * onDraw then lays the shapes out left to right. With one page or none, both methods return early,
 * so no size is set here and nothing is drawn.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 圆角矩形指示器
 */

public class RoundRectIndicator extends BaseIndicator {

    /**
     * Reused for every shape in onDraw so that no rectangle is allocated per frame.
     */
    public RectF rectF = new RectF();

    /**
     * Corner radius is half the width, using integer division, so a width of 15 gives 7; onMeasure
     * recomputes both values in case the config changed after construction.
     */
    public int normalRadius = config.getNormalWidth() / 2;
    public int selectedRadius = config.getSelectedWidth() / 2;

    public RoundRectIndicator(Context context) {
        this(context, null);
    }

    public RoundRectIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float translateX = 0;
        for (int i = 0; i < count; i++) {
            // Only the index equal to the current position gets the selected colour, width and
            // radius.
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());

            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            int radius = config.getCurrentPosition() == i ? selectedRadius : normalRadius;

            rectF.left = translateX;
            rectF.top = 0;

            rectF.right = translateX + width;
            rectF.bottom = config.getHeight();

            canvas.drawRoundRect(rectF, radius, radius, mPaint);

            // Step past this shape plus the gap; for example, with normal width 10, selected width
            // 20, gap 5 and page 1 selected, the shapes span 0–10, 15–35 and 40–50.
            translateX = translateX + (width + config.getIndicatorSpace());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;

        // Width is one selected shape plus count−1 normal shapes and count−1 gaps, so the example
        // gives 20+20+10=50; height is the larger of the two widths.
        setMeasuredDimension(
                config.getIndicatorSpace() * (count - 1) + config.getSelectedWidth() + config.getNormalWidth() * (count - 1),
                Math.max(config.getNormalWidth(), config.getSelectedWidth())
        );
    }

}
