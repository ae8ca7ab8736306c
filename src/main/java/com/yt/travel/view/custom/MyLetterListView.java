/*
 * Vertical index bar of "#" and A to Z that maps a touch's height to a letter, reports each newly
 * entered letter through StringCallback and highlights it. dispatchTouchEvent updates
 * selectedIndex and touched, and onDraw paints the letters, plus a light background while touched.
 */
package com.yt.travel.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyLetterListView extends View {

	String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
			"S", "T", "U", "V", "W", "X", "Y", "Z" };

	
	int selectedIndex=-1;
	Paint paint = new Paint();
	boolean touched=false;
	StringCallback listener;

	
	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	
	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	
	public MyLetterListView(Context context) {
		super(context);
		
	}
	
	
	public final void setListener(StringCallback listener) {
	    this.listener = listener;
	}
	
	@SuppressLint("ClickableViewAccessibility")
    @Override
	public boolean dispatchTouchEvent(MotionEvent event) {
	    int touchAction=event.getAction();
	    float y = event.getY();
	    int lastIndex=selectedIndex;
	    StringCallback listener = this.listener;
	    // Each letter gets an equal slice of the height: with a height of 540, y = 100 gives 100 /
	    // 540 × 27 = 5, which is "E".
	    int currentIndex=(int) (y  / this.getHeight() * letters.length);
	    switch (touchAction) {
            case MotionEvent.ACTION_DOWN:
                touched=true;
                if (lastIndex != currentIndex) {
                    // Only indexes 1 to 26 are acted on, and only when a listener is set; the "#"
                    // row and touches outside the view change nothing.
                    if (listener != null && currentIndex > 0 && currentIndex < letters.length) {
                        listener.onResult(letters[currentIndex]);
                        this.selectedIndex = currentIndex;
                        invalidate();
                    }
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                if(lastIndex!=currentIndex){
                    if (listener != null && currentIndex > 0 && currentIndex < letters.length) {
                        listener.onResult(letters[currentIndex]);
                        this.selectedIndex = currentIndex;
                        invalidate();
                    } 
                }
                break;
                
            // UP and CANCEL clear the state.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched=false;
                this.selectedIndex=-1;
                invalidate();
                break;
    
            default:
                break;
        }
	    
		// Every event is consumed without calling super, so onTouchEvent below is not reached
		// through this path.
		return true;
	}


    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (touched) {
			canvas.drawColor(Color.parseColor("#F2F2F2"));
		}
		int viewHeight = getHeight();
		int viewWidth = getWidth();
		// The row height is an integer; with a height of 540, each row is 20 px and "A" sits on
		// baseline 40, the bottom of its row.
		int singleHeight = viewHeight / letters.length;

		for (int i = 0; i < letters.length; i++) {
			paint.setColor(Color.parseColor("#b2b2b2"));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setTextSize(30);
			paint.setAntiAlias(true);
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = viewWidth / 2 - paint.measureText(letters[i]) / 2;
			float yPos = singleHeight * (i) + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// The reset makes the highlight color and fake bold apply only to the selected letter.
			paint.reset();// 重置画笔
		}

	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
