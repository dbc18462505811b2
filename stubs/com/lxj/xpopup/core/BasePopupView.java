/*
 * Stand-in for XPopup's BasePopupView (the XPopup library is not served here). A popup
 * is a FrameLayout added over the activity's decor view; its layout (getImplLayoutId) is inflated
 * into a content container. It is a LifecycleOwner: CREATED when built, RESUMED while shown,
 * DESTROYED when dismissed.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    /** The options of the builder that made this popup; the library's defaults otherwise. */
    public PopupInfo popupInfo = new PopupInfo();

    /** Holds the inflated layout of getImplLayoutId(). */
    protected final FrameLayout contentContainer;

    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, contentLayoutParams());
    }

    /** The layout shown in this popup. */
    protected abstract int getImplLayoutId();

    /** Where the content sits inside the full-screen popup; subclasses place it. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Called once the popup is over the activity, before the content is positioned for atView. */
    void onAttachedOverActivity() {
    }

    /** The layout is inflated; subclasses find their views here. Runs once per build. */
    protected void onCreate() {
    }

    /** The popup has been added over the activity. */
    protected void onShow() {
    }

    /** The popup has been removed. */
    protected void onDismiss() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Whether the popup is currently shown over its activity. */
    public boolean isShow() {
        return showing;
    }

    /** Builds the popup on first use, adds it over the activity, then onShow and the callback. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to show");
        }
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        if (!created) {
            contentContainer.removeAllViews();
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);

        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onAttachedOverActivity();

        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // A shown popup takes the back press; it closes only when allowed to.
                    if (popupInfo.isDismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }

        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /** Removes the popup, then onDismiss and the callback; its lifecycle ends. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // Built again (layout and onCreate()) on the next show.
            created = false;
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no content view took reach here.
        Rect content = new Rect();
        contentContainer.getHitRect(content);
        boolean outside = !content.contains((int) event.getX(), (int) event.getY());
        if (!outside) {
            return true;
        }
        if (popupInfo.isTouchThrough) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && popupInfo.isDismissOnTouchOutside) {
                post(this::dismiss);
            }
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
