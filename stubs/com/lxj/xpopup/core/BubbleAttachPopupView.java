/*
 * Stand-in for XPopup's BubbleAttachPopupView (the XPopup library is not served here). The
 * bubble is a plain box in the bubble colour, outlined in the shadow colour (no arrow is drawn);
 * the content is placed under the atView.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BubbleAttachPopupView extends BasePopupView {

    protected int bubbleBgColor;
    protected int bubbleShadowSize;
    protected int bubbleShadowColor;
    protected int arrowWidth;
    protected int arrowHeight;
    protected int arrowRadius;

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    void onAttachedOverActivity() {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(bubbleBgColor);
        bubble.setStroke(bubbleShadowSize, bubbleShadowColor);
        contentContainer.setBackground(bubble);
        View atView = popupInfo.atView;
        if (atView == null) {
            return;
        }
        int[] at = new int[2];
        atView.getLocationInWindow(at);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.leftMargin = at[0];
        params.topMargin = at[1] + atView.getHeight() + arrowHeight;
        contentContainer.setLayoutParams(params);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
        return this;
    }

    /**
     * The width is stored but never read in this stub, whereas XPopup uses it to size the bubble's
     * arrow.
     */
    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    /**
     * The radius is likewise stored but never read here, whereas XPopup uses it to round the
     * arrow's tip.
     */
    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }
}
