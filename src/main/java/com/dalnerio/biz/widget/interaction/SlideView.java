package com.dalnerio.biz.widget.interaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioDisplayUtil;

/**
 * 上滑交互：在注册的区域内向上滑动（或点击）时回调 onClick(this, 2)
 */
public class SlideView extends BaseInteractionView {

    private final float slideDistance = DalneRioDisplayUtil.dp2px(20);
    private float downX;
    private float downY;

    public SlideView(Context context, boolean big) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(big ? R.layout.dalnerio_widget_slide_view_big : R.layout.dalnerio_widget_slide_view, this, true);
        setInteractionTips(R.string.dalnerio_interaction_slide_up);
    }

    public void registerSlideArea(View area, final boolean canClick) {
        if (area == null) {
            return;
        }
        area.setClickable(true);
        area.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    boolean slideUp = downY - event.getY() >= slideDistance;
                    boolean click = canClick && downX == event.getX() && downY == event.getY();
                    if ((slideUp || click) && listener != null) {
                        listener.onClick(SlideView.this, 2);
                    }
                }
                return false;
            }
        });
    }
}
