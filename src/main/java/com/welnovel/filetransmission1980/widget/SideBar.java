/*
 * Draws the 26 letters plus "#" in equal slots from top to bottom of the view and turns a touch
 * into the letter under the finger. dispatchTouchEvent converts the touch's y position into an
 * index, reports a changed letter to the listener and stores it in selectedIndex. onDraw reads
 * selectedIndex to paint that letter in the highlight color. letters is static, so every SideBar
 * shares one array, and both methods divide by its length.
 */
package com.welnovel.filetransmission1980.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 自定义交互视图 - 触摸条
 */
public class SideBar extends View {
    //需要显示的字符串
    public static String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};
    public OnTouchingLetterChangedListener touchListener;
    /**
     * -1 means no letter is highlighted; it is set back to -1 when the finger lifts or the gesture
     * is cancelled.
     */
    public int selectedIndex = -1; //记录选中的索引
    public Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;    //记录之前选中的索引
        final OnTouchingLetterChangedListener listener = touchListener;
        // With a height of 540 and y = 100, 100 / 540 * 27 is 5, which selects "F"; a touch
        // dragged above the top gives a negative index.
        final int currentIndex = (int) (y / getHeight() * letters.length);  //根据当前点击位置得到触摸条目的索引

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:     //当抬起手时
                // Lifting the finger, or a gesture taken over by a parent, clears the highlight,
                // and the redraw below repaints every letter in the normal color.
                selectedIndex = -1;
                break;

            default:
                // Covers down and move events: the listener fires only when the finger enters a
                // different letter inside the range 0 to 26, so dragging within one letter's slot
                // reports it once.
                if((oldSelectedIndex != currentIndex) && (currentIndex < letters.length) && currentIndex >= 0) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[currentIndex]);
                    }
                } else {
                    // 索引未变或越界时不重绘
                    return true;
                }
                // Stored even when no listener is set, so the highlight still follows the finger.
                selectedIndex = currentIndex;
                break;
        }

        invalidate();
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取触摸条总高度
        int sideBarAllHeight = getHeight();
        //获取触摸条总宽度
        int sideBarAllWidth = getWidth();
        // Integer division: a height of 540 gives slots of 20 pixels, and any remainder is left
        // empty at the bottom.
        int singleLetterHeight = sideBarAllHeight / (letters.length);

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#4285F4"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(SizeUtils.dp2px(12f));

            if (i == selectedIndex) { //判断设置当前触摸位置的字符的颜色
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);     //设置字体加粗
            }

            // 得到文字的在此区域x轴的居中位置
            float posX = sideBarAllWidth / 2 - paint.measureText(letters[i]) / 2;
            // The y coordinate is the text baseline, so letter i sits on the bottom edge of its
            // slot; with 20-pixel slots, "A" has its baseline at 20 and "#" at 540.
            float posY = singleLetterHeight * i + singleLetterHeight;

            canvas.drawText(letters[i], posX, posY, paint); //画触摸条文字
            // Resetting after each letter stops the highlight color and fake bold from carrying
            // over to the next letter; the settings at the top of the loop restore the rest.
            paint.reset();  //画笔重置
        }
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
