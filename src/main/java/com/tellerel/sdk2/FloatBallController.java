/*
 * Keeps a touchable ball view in its own window and moves it by rewriting layoutParams and calling
 * updateViewLayout. All timing runs through one main-looper Handler: a slide message picks the
 * side from x and queues a dock message three seconds later, and the dock animates the ball two
 * thirds past its edge through slideToEdge. onTouch cancels pending timers on press, allows
 * dragging once a press lasts 100 ms, centers the ball under the finger while dragging, and on
 * release snaps it flush to the nearer side and, if the finger moved, queues a new slide.
 * showDelayed must run before setListeners and removeBall, since both use floatView.
 */
package com.tellerel.sdk2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tellerel.sdk2.floatview.FloatView;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.ViewUtils;

public class FloatBallController implements View.OnTouchListener, Handler.Callback {
    public static final String TAG = "k";
    // 设置半透明
    private static final int MSG_ALPHA_DELAY = 0;
    // 记录靠边方向并安排贴边
    private static final int MSG_SLIDE_DELAY = 1;
    // 按下一段时间后允许拖动
    private static final int MSG_RESET_MOVE = 2;
    // 贴边隐藏一部分
    private static final int MSG_DOCK = 3;
    /**
     * Read by FloatBallNoticeListener.notice, which calls scheduleAutoDock on it, so it has to
     * point at the live controller before that listener fires or the call throws.
     */
    public static FloatBallController instance;
    public final WindowManager windowManager;
    /**
     * Bound to the main looper with this class as callback, so handleMessage runs on the main
     * thread whatever thread built the controller; every delay in the class is a message on it.
     */
    public final Handler handler;
    public final WindowManager.LayoutParams layoutParams;
    public FloatView floatView;
    public EmptyListener noticeListener;
    /**
     * Set true by showDelayed and false by removeBall, each under touchLock; isShowing reports it.
     */
    public volatile boolean isAttached = false;
    /**
     * Set by MSG_RESET_MOVE 100 ms into a press and by MSG_DOCK; ACTION_MOVE moves the ball only
     * while it is true, and ACTION_UP clears it.
     */
    public volatile boolean isDragging = false;
    /**
     * Edge the ball docks on; updated during drags, recomputed from x <= 0 by each slide message,
     * and reset to true by removeBall.
     */
    public boolean leftSide = true;
    /**
     * True after a dock or removeBall; the next press then clears translationX and resets it.
     */
    public boolean wasMoved;
    /**
     * Empty array used only as a monitor, so attaching or removing the window and changing
     * isAttached happen together.
     */
    public byte[] touchLock = new byte[0];
    public ValueAnimator slideAnimator;
    public Context context;
    /**
     * Window position at press time, compared with the snapped position on release to tell a tap
     * from a drag.
     */
    public Point lastPosition = new Point();
    public float rawX;
    public float rawY;
    /**
     * Raw screen coordinates at press, compared for exact equality with rawX and rawY on release,
     * so even a one-pixel slip counts as movement.
     */
    public float downX;
    public float downY;
    public FloatBallController(Context ctx, WindowManager wm) {
        this.context = ctx;
        this.windowManager = wm;
        // Created before initLayoutParams, which fills this same object.
        this.layoutParams = new WindowManager.LayoutParams();
        this.handler = new Handler(Looper.getMainLooper(), this);
        initLayoutParams();
    }

    /**
     * Returns without setting anything, click listener included, if no view is shown yet or
     * noticeListener is null, so call it after show or showDelayed.
     */
    public void setListeners(View.OnClickListener clickListener, EmptyListener noticeListener) {
        if (floatView == null || noticeListener == null) {
            return;
        }
        this.noticeListener = noticeListener;
        floatView.setOnClickListener(clickListener);
    }

    public void removeBall(View stubView) {
        synchronized (touchLock) {
            wasMoved = true;
            leftSide = true;
            floatView.setTranslationX(0);
            windowManager.removeView(stubView);
            isAttached = false;
        }
    }

    /**
     * The slide message queues the dock 3 s later in handleMessage, so the ball tucks away about 4
     * s after this call.
     */
    public void scheduleAutoDock() {
        handler.sendMessageDelayed(handler.obtainMessage(MSG_SLIDE_DELAY), 1000L);
    }

    public void show(FloatView view) {
        showDelayed(view, 1000L);
    }

    /**
     * Attaches under the lock, then posts the slide message after delay; the dock follows 3 s
     * later, so show's 1000 ms gives roughly 4 s before the ball slides.
     */
    public void showDelayed(FloatView view, long delay) {
        synchronized (touchLock) {
            floatView = view;
            floatView.setOnTouchListener(this);
            windowManager.addView(floatView, layoutParams);
            isAttached = true;
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_SLIDE_DELAY), delay);
    }

    public void initLayoutParams() {
        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        // 设置LayoutParams
        layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        layoutParams.format = PixelFormat.TRANSLUCENT; // 支持透明
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE // 不需要焦点
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL // 窗口外的触摸事件传递给底层窗口
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        layoutParams.gravity = Gravity.START | Gravity.TOP; // 以左上角为坐标原点
        layoutParams.x = 0;
        // Starts a quarter of the way down, e.g. y = 600 on a 2400-pixel-tall display.
        layoutParams.y = screenHeight / 4;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public boolean isShowing() {
        return isAttached;
    }

    public boolean isLeftSide() {
        return leftSide;
    }

    public void slideToEdge() {
        // Integer division happens first: a 150 px ball gives 50 * 2 = 100, a 100 px ball gives 33
        // * 2 = 66.
        int slideDistance = (floatView.getMeasuredWidth() / 3) * 2;
        // Cancelling a running slide keeps two animators from writing layoutParams.x at once.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
        if (leftSide) { // 如果悬浮窗口在左侧，移动到屏幕最左侧
            // From x = 0 with a 150 px ball this ends at -100, leaving one third visible at the
            // left edge.
            slideAnimator = ValueAnimator.ofInt(layoutParams.x, -slideDistance);
        } else { // 否则移动到屏幕右侧
            // The right side moves relative to the current x, e.g. 930 to 1030 on a 1080 px
            // screen, which also leaves a third visible when the ball started flush right.
            slideAnimator = ValueAnimator.ofInt(layoutParams.x, layoutParams.x + slideDistance);
        }
        slideAnimator.setDuration(1000);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.x = (int) animation.getAnimatedValue();
                Log.e(TAG, "onAnimationUpdatex: " + layoutParams.x);
                Log.e(TAG, "onAnimationUpdatey: " + layoutParams.y);

                // updateViewLayout throws if the view is no longer attached, e.g. after removeBall
                // during a slide; the exception is printed and the frame skipped.
                try {
                    windowManager.updateViewLayout(floatView, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        slideAnimator.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        // Both the alpha and the slide branch fall through to queue MSG_DOCK 3 s later; the other
        // branches return early.
        if (what == MSG_ALPHA_DELAY) {
            floatView.setAlpha(0.7f);
        } else if (what == MSG_SLIDE_DELAY) {
            // Side comes only from x here: a ball snapped to x = 0 docks left, one at 930 docks
            // right.
            leftSide = layoutParams.x <= 0;
            // Drops duplicate slide and alpha messages that are already queued.
            handler.removeMessages(MSG_SLIDE_DELAY);
            handler.removeMessages(MSG_ALPHA_DELAY);
        } else if (what == MSG_RESET_MOVE) {
            Log.e(TAG, "handleMessage:2");
            isDragging = true;
            return true;
        } else if (what == MSG_DOCK) {
            // Leaves isDragging true, so after a dock a move drags at once without waiting for the
            // 100 ms message.
            wasMoved = true;
            Log.d(TAG, "handleMessage: 平移了");
            slideToEdge();
            isDragging = true;
            return true;
        } else {
            return true;
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DOCK), 3000L);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (wasMoved) {
                    floatView.setTranslationX(0);
                    wasMoved = false;
                }
                // Cancelling pending slide and alpha messages stops a dock from starting under the
                // finger; the delayed message then arms dragging 100 ms into the press.
                handler.removeMessages(MSG_SLIDE_DELAY);
                handler.removeMessages(MSG_ALPHA_DELAY);
                handler.removeMessages(MSG_RESET_MOVE);
                handler.sendEmptyMessageDelayed(MSG_RESET_MOVE, 100);
                lastPosition.x = layoutParams.x;
                lastPosition.y = layoutParams.y;
                downX = event.getRawX();
                downY = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    // Centers the ball under the finger: rawX 500 with a 150 px ball gives x =
                    // 425.
                    int hw = v.getMeasuredWidth() / 2;
                    layoutParams.x = (int) event.getRawX() - hw;
                    layoutParams.y = (int) event.getRawY() - v.getMeasuredHeight() / 2;
                    windowManager.updateViewLayout(floatView, layoutParams);

                    // 判断悬浮窗口距离屏幕左侧还是右侧更近
                    DisplayMetrics dm = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    // Compares x plus a quarter of the width with mid-screen: on 1080 px with hw =
                    // 75, x = 500 gives 537 <= 540, so left.
                    if (layoutParams.x + hw / 2 <= screenWidth / 2) {
                        leftSide = true;
                    } else {
                        leftSide = false;
                    }


                }
                break;
            case MotionEvent.ACTION_UP:
                // Stops any dock queued before the release.
                handler.removeMessages(MSG_DOCK);

                rawX = event.getRawX();
                rawY = event.getRawY();

                // Any change in raw coordinates queues the slide after 1 s; a perfectly still tap
                // queues nothing, leaving the ball flush until scheduleAutoDock or another drag.
                if (Math.abs(rawX - downX) != 0 || Math.abs(rawY - downY) != 0) {
                    //有移动或者拖动
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SLIDE_DELAY), 1000);

                }

                // A release within 100 ms cancels the drag arming, so a quick tap never moves the
                // ball.
                handler.removeMessages(MSG_RESET_MOVE);
                isDragging = false;
                // 判断悬浮窗口距离屏幕左侧还是右侧更近
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                // Center test: x = 500 with width 150 on 1080 px gives 575 > 540, so the ball goes
                // right.
                if (layoutParams.x + v.getMeasuredWidth() / 2 <= screenWidth / 2) {
                    layoutParams.x = 0; // 移动到屏幕左侧
                } else {
                    int screenHeight = dm.heightPixels;
                    Log.e(TAG, "onTouch: " + screenWidth + "aa" + screenHeight);
                    // context must be an Activity here because of this cast.
                    if (AppUtils.isLand((Activity) context)) {
                        layoutParams.x = ViewUtils.getScreenWidth() - v.getMeasuredWidth();
                    } else {
                        // Portrait uses the shorter display side, e.g. min(1080, 2400) - 150 =
                        // 930.
                        layoutParams.x = Math.min(screenWidth, screenHeight) - v.getMeasuredWidth();
                    }

                }
                windowManager.updateViewLayout(floatView, layoutParams);

                // A snapped position within 4 px of the press position counts as a tap and returns
                // false, so the view's own handling finishes and fires the click listener. A
                // docked ball pressed at x = -100 snaps to 0, a 100 px change, so that tap returns
                // true and is consumed without a click.
                if (Math.abs(lastPosition.x - layoutParams.x) < 5 && Math.abs(lastPosition.y - layoutParams.y) < 5) {
                    // 没有移动

                    Log.e(TAG, "onTouch: " + layoutParams.x);
                    Log.e(TAG, "onTouch: " + layoutParams.y);
                    return false;

                } else {

                    return true;
                }

        }
        // Down, move and other actions return false so the view still receives them.
        return false;

    }
}
