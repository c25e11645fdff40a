/*
 * A FrameLayout that holds one content child and lets the user drag it off screen upward, to the
 * left or to the right, as set by slide_mode. onInterceptTouchEvent records the down point.
 * onTouchEvent filters moves by direction and feeds them to a GestureDetector, whose onScroll
 * moves a Scroller, and computeScroll copies the Scroller's position into this view's scroll
 * offset each frame. On release the offset is compared with a threshold: the content either snaps
 * back, or slides out, sets finished and calls the finish listener, and reset() clears finished
 * again. The setChild helpers reach views inside the content by id.
 */
package com.calronix.lockscreen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.melsaro.keepalive.R;

/**
 * USE FOR LOCK SCREEN ONLY!
 * 该控件包含的子view最多也只能但一个view，具体显示布局的话有viewgroup完成
 *      主要功能：
 *          通过向上 | 向左 | 向右滑动 显示隐藏 contentView
 *          可提供对指定id的view 设置text、颜色、数值等功能
 */
public class LockScreenSlideLayout extends FrameLayout{

    public static final String CLASS_NAME = "com.calronix.lockscreen.widget.LockScreenSlideLayout";
    // 滑动方向
    public enum SlideMode{
        slide_to_top,
        slide_to_left,
        slide_to_right
    }
    public boolean touching;           // 是否处于触摸状态中
    public float downRawY = 0;        // 标记手指按下时的Y坐标
    public float downRawX = 0;        // 标记手指按下时的X坐标
    /**
     * While true, onInterceptTouchEvent stops recording the down point and onTouchEvent hands
     * events straight to FrameLayout.
     */
    public boolean finished = false;   // 滑动是否已经完成 （触摸事件已经消耗并且contentView已经完全从屏幕移除）
    /**
     * Taken from the measure spec sizes rather than the measured dimensions; the release
     * thresholds and the slide-out distances are computed from these two fields.
     */
    public int height = 0;             // 控件高度  -- 在onMeasure中初始化
    public int width = 0;              // 控件宽度  -- 在onMeasure中初始化
    /**
     * Read by the gesture listener's onScroll; when false, drags still pass the direction filter
     * but do not move the offset.
     */
    public boolean canScroll = true;   // 是否可滑动,默认可滑动
    public int slideMode = SlideMode.slide_to_top.ordinal(); // 默认向上滑动

    /**
     * Its final position is where the next animation starts, because slideTo and smoothSlide build
     * on getFinalX/getFinalY rather than on the current scroll.
     */
    public Scroller scroller;          // 滑动辅助类，使视图平滑滑动
    public GestureDetector gestureDetector;    // 手势检测类

    public View contentView;          // 此控件包含的唯一view
    public OnSliceFinishListener finishListener;
    public OnSliceTouchListener touchListener;
    /**
     * Called on a release past the threshold, before the slide-out animation starts and before
     * finished is set; slideOut does not call it.
     */
    public interface OnSliceFinishListener{
        void onSliceFinish();
    }
    /**
     * Both receive every event that reaches the matching method, before any filtering, including
     * after finished is set.
     */
    public interface OnSliceTouchListener {
        void onSliceIntercept(MotionEvent event);
        void onSliceTouch(MotionEvent event);
    }

    public LockScreenSlideLayout(Context context){
        this(context,null);
    }
    public LockScreenSlideLayout(Context context , AttributeSet attrs){
        this(context,attrs,0);
    }
    /**
     * Reads slide_mode, defaulting to slide_to_top, then creates the Scroller and GestureDetector
     * that the touch handling depends on.
     */
    public LockScreenSlideLayout(Context context , AttributeSet attrs , int defStyleAttr){
        super(context,attrs,defStyleAttr);
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes( attrs , R.styleable.LockScreenSlideLayout);
            slideMode = ta.getInt( R.styleable.LockScreenSlideLayout_slide_mode , SlideMode.slide_to_top.ordinal());
            ta.recycle();
        }
        scroller = new Scroller(context);
        GestureListenerImpl gestureListener = new GestureListenerImpl();
        gestureDetector = new GestureDetector(context,gestureListener);
    }

    /**
     * Only the first inflated child becomes contentView, so the background overrides and setChild
     * helpers look only inside that child.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if(getChildCount() > 0 ) {
            contentView = getChildAt(0);
        }
    }

    // 手动加载布局并设置为contentView
    public void setContentLayout( Context context , int resId){
        // Existing children, including one from XML, are removed so contentView stays the only
        // child; inflating with attachToRoot false takes layout params from this parent, and
        // addView then attaches the view.
        removeAllViews();
        contentView = LayoutInflater.from(context).inflate(resId,this,false);
        addView(contentView);
        // The scroller and detector are normally created in the constructor; these checks only
        // recreate them when they are null.
        if(scroller == null){
            scroller = new Scroller(context);
        }
        if(gestureDetector == null){
            GestureListenerImpl gestureListener = new GestureListenerImpl();
            gestureDetector = new GestureDetector(context,gestureListener);
        }
        invalidate();
    }

    public void setOnSliceFinishListener(OnSliceFinishListener listener){
        this.finishListener = listener;
    }

    public void setOnSliceTouchListener(OnSliceTouchListener listener){
        this.touchListener = listener;
    }

    /**
     * Background calls are redirected to contentView, so these overrides never set this layout's
     * own background, and the call is dropped while no content view exists.
     */
    @Override
    public void setBackgroundColor(int color) {
        if(contentView != null) {
            contentView.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        if(contentView != null){
            contentView.setBackgroundResource(resId);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        if(contentView != null){
            // On API levels below 16 the drawable is not applied.
            if( Build.VERSION.SDK_INT >= 16 ) {
                contentView.setBackground(background);
            }
        }
    }

    public void setCanScroll(boolean able){
        this.canScroll = able;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if( touchListener != null ){
            touchListener.onSliceIntercept(ev);
        }
        if(!finished) { // 滑动未完成时记录按下坐标
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // downX/downY are set only here, and onTouchEvent measures MOVE deltas against them;
            // the float copies are refreshed again in onTouchEvent's DOWN.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = x;
                downY = y;
                downRawY = ev.getY();
                downRawX = ev.getX();
            }
        }
        // Returns FrameLayout's default, so children keep receiving events, and only events no
        // child consumes reach onTouchEvent.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Down position in whole pixels, written by onInterceptTouchEvent.
     */
    public int downY;
    public int downX;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if( touchListener != null ){
            touchListener.onSliceTouch(ev);
        }
        if( !finished ){ // 未开始滑动之前的处理
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int action = ev.getAction();
            // The default case sits between DOWN and MOVE, but Java matches case labels regardless
            // of their order, so MOVE and UP still reach their own blocks; other actions such as
            // CANCEL go only to the detector.
            switch(action){
                case MotionEvent.ACTION_DOWN:
                    {
                        touching = true;
                        downRawY = ev.getY();
                        downRawX = ev.getX();
                        // The detector calls onDown, which returns touching (now true), so this
                        // returns true and the view keeps receiving the rest of the gesture.
                        return gestureDetector.onTouchEvent(ev);
                    }
                default:
                    return gestureDetector.onTouchEvent(ev);
                case MotionEvent.ACTION_MOVE:
                    {
                        // A move counts for the slide only when it runs mainly along the mode's
                        // axis; otherwise none of the branches match and the code below clears
                        // touching and returns false.
                        int deltaX = Math.abs(x - downX);
                        int deltaY = Math.abs(y - downY);
                        if( slideMode == SlideMode.slide_to_top.ordinal() ) {
                            if (deltaY > deltaX) {
                                float offset = ev.getY() - downRawY ;
                                // Example in slide_to_top: a finger 50px above the down point
                                // gives an offset of -50, so the move goes to onScroll; a finger
                                // below the down point while scrollY is 0 or less snaps back to 0
                                // and consumes the event.
                                if (offset < 0 || getScrollY() > 0) {
                                    return gestureDetector.onTouchEvent(ev);
                                } else {//向下滑动消归为非触摸时间
                                    if( getScrollY() <= 0 ) {
                                        slideTo(0, 0);
                                    }
                                    return true;
                                }
                            }
                        }else if(slideMode == SlideMode.slide_to_left.ordinal()){
                            if (deltaX > deltaY) {
                                float offset = ev.getX() - downRawX;
                                if (offset < 0 || getScrollX() > 0) {
                                    return gestureDetector.onTouchEvent(ev);
                                } else {//向右滑动消归为非触摸时间
                                    if( getScrollX() <= 0 ) {
                                        slideTo(0, 0);
                                    }
                                    return true;
                                }
                            }
                        }else if(slideMode == SlideMode.slide_to_right.ordinal()){
                            if (deltaX > deltaY) {
                                float offset = ev.getX() - downRawX;
                                // In slide_to_right the branches are mirrored: a leftward offset
                                // or a positive scrollX snaps back. Only a rightward offset with
                                // scrollX at or below 0 is forwarded, and its negative distanceX
                                // scrolls the content right.
                                if (offset < 0 || getScrollX()> 0) {//向左滑动则复位
                                    slideTo(0, 0);
                                    return true;
                                } else {
                                    if( getScrollX() <= 0 ) {
                                        return gestureDetector.onTouchEvent(ev);
                                    }
                                    return true;
                                }
                            }
                        }
                        // Reached when the move runs mainly along the other axis.
                        touching = false;
                        return false;
                    }
                case MotionEvent.ACTION_UP:
                    {
                        // This block has no return, so after the snap-back or slide-out starts,
                        // control falls out of the switch to super.onTouchEvent.
                        int scrollY = getScrollY();
                        int scrollX = getScrollX();
                        if( slideMode == SlideMode.slide_to_top.ordinal() ) {
                            // Example: with height 1920 the threshold is 384, so a release at
                            // scrollY 383 snaps back, while 384 slides the content out to scrollY
                            // 1920.
                            if (scrollY < height / 5) {
                                slideTo(0, 0);
                            } else {
                                if (finishListener != null) {
                                    finishListener.onSliceFinish();
                                }
                                slideTo(0, height);
                                finished = true;
                                getContext();
                            }
                        }else if(slideMode == SlideMode.slide_to_left.ordinal()){
                            // Left mode needs half the width: with width 1080, a scrollX of 540 or
                            // more slides out.
                            if (scrollX < width / 2) {
                                slideTo(0, 0);
                            } else {
                                if (finishListener != null) {
                                    finishListener.onSliceFinish();
                                }
                                slideTo(width, 0);
                                finished = true;
                                getContext();
                            }
                        }else if(slideMode == SlideMode.slide_to_right.ordinal()){
                            // Right mode uses a negative offset: with width 1080, a scrollX below
                            // -540 slides out to -1080, and anything else snaps back.
                            if (scrollX < (-width / 2)) {
                                if (finishListener != null) {
                                    finishListener.onSliceFinish();
                                }
                                slideTo(-width, 0);
                                finished = true;
                                getContext();
                            } else {
                                slideTo(0, 0);
                            }
                        }
                    }
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if( scroller.computeScrollOffset() ){
            scrollTo(scroller.getCurrX() , scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshed on every measure pass with the sizes the parent offers.
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
    }

    /**
     * Slides the content out without a touch and without calling finishListener; finished is set
     * first, so touches are ignored during the animation.
     */
    public void slideOut(){
        finished = true;
        if( slideMode == SlideMode.slide_to_top.ordinal() ) {
            slideTo(0, height);
        }else if( slideMode == SlideMode.slide_to_left.ordinal() ){
            slideTo(width, 0);
        }else if( slideMode == SlideMode.slide_to_right.ordinal() ){
            slideTo(-width, 0);
        }
    }

    /**
     * Clearing finished lets onTouchEvent handle drags again.
     */
    public void reset(){ //重置此控件，回滚至初始状态
        finished = false;
        slideTo( 0,0);
    }

    /**
     * Turns an absolute target into an offset from the Scroller's final position; for example,
     * with a final Y of 300, slideTo(0, 0) starts an animation from 300 by -300.
     */
    public void slideTo( int finalX , int finalY ){ //完全滑动到指定位置
        smoothSlide( finalX - scroller.getFinalX() , finalY - scroller.getFinalY());
    }

    /**
     * Starting at the previous target rather than the current scroll lets the many small onScroll
     * steps add up even while an earlier animation is unfinished; invalidate leads to
     * computeScroll.
     */
    public void smoothSlide(int offsetX , int offsetY){ //平滑滑动到指定偏移量
        scroller.startScroll( scroller.getFinalX() , scroller.getFinalY() , offsetX , offsetY);
        invalidate();
    }

    /**
     * Each setChild helper looks the id up inside contentView and does nothing when it is not
     * found; a found view must be of the cast type (TextView, Button or ImageView), or a
     * ClassCastException is thrown.
     */
    public void setChildTextColor( int id , int color){
        TextView textView = (TextView) findChildView(id);
        if(textView != null){
            textView.setTextColor(color);
        }
    }

    public void setChildTextSize( int id , int size ){
        TextView textView = (TextView) findChildView(id);
        if(textView != null){
            // The int widens to the float overload, which reads the value in scaled pixels (sp).
            textView.setTextSize(size);
        }
    }

    public void setChildText(int id , CharSequence text){
        TextView textView = (TextView) findChildView(id);
        if( textView != null ){
            textView.setText(text);
        }
    }
    public void setChildOnClickListener(int id , OnClickListener listener){
        Button btn = (Button) findChildView(id);
        if(btn != null){
            btn.setOnClickListener(listener);
        }
    }

    public void setChildImageResource( int id , int resId ){
        if(contentView != null ){
            ImageView imgView = (ImageView) findChildView(id);
            if(imgView != null){
                imgView.setImageResource(resId);
            }
        }
    }

    public void setChildImageDrawable( int id , Drawable drawable ){
        if(contentView != null){
            ImageView imgView = (ImageView) findChildView(id);
            if(imgView != null){
                imgView.setImageDrawable(drawable);
            }
        }
    }
    public void setChildImageBitmap( int id , Bitmap bitmap){
        if(contentView != null){
            ImageView imgView = (ImageView) findChildView(id);
            if(imgView != null){
                imgView.setImageBitmap(bitmap);
            }
        }
    }

    public void setChildScaleType( int id , ImageView.ScaleType scaleType ){
        if(contentView != null){
            ImageView imgView = (ImageView) findChildView(id);
            if(imgView != null){
                imgView.setScaleType(scaleType);
            }
        }
    }

    /**
     * Only onDown and onScroll have an effect: onDown decides whether the detector claims the
     * gesture, and onScroll turns each drag step into a Scroller offset.
     */
    class GestureListenerImpl implements GestureDetector.OnGestureListener{

        public GestureListenerImpl() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return isTouching(LockScreenSlideLayout.this);
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX/distanceY are the previous position minus the current one, so dragging
            // upward gives a positive distanceY and raises scrollY. Subtracting 0.5 before the int
            // cast shifts each step: 3.2 becomes 2, and -3.2 becomes -3.
            if( canScroll(LockScreenSlideLayout.this) ) {
                if(getSlideMode(LockScreenSlideLayout.this) == SlideMode.slide_to_top.ordinal()) {
                    smoothSlide(0, (int) (distanceY - 0.5));
                }else if(getSlideMode(LockScreenSlideLayout.this) == SlideMode.slide_to_left.ordinal()){
                    smoothSlide((int) (distanceX - 0.5), 0);
                }else if(getSlideMode(LockScreenSlideLayout.this) == SlideMode.slide_to_right.ordinal()){
                    smoothSlide((int) (distanceX - 0.5), 0);
                }
            }
            // Returning false makes the detector report MOVE events as unhandled, and that becomes
            // onTouchEvent's return value for those moves.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Searches only within contentView and returns null while no content view exists.
     */
    public View findChildView(int id){
        if( contentView != null ) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * These static accessors let the inner listener read the enclosing layout's fields.
     */
    private static boolean isTouching(LockScreenSlideLayout layout){return layout.touching;}

    private static boolean canScroll(LockScreenSlideLayout layout){
        return layout.canScroll;
    }

    private static int getSlideMode(LockScreenSlideLayout layout){
        return layout.slideMode;
    }
}
