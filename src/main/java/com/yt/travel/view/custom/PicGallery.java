/*
 * A Gallery of zoomable images that lets a zoomed image be panned inside the screen before paging
 * to its neighbour. While dragging, onScroll queues a page change once the finger has travelled a
 * quarter of the screen width, and it moves an oversized image until that image reaches an edge,
 * after which the Gallery scrolls. On release, onTouchEvent sends the queued page change as a
 * D-pad key press and slides the image back if it has left a gap at any screen edge. Screen sizes
 * come from DetailImageActivity's static fields.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.yt.travel.view.homepage.DetailImageActivity;

public class PicGallery extends Gallery {
	
	/**
	 * Optional detector that sees each touch event before the gallery does; null means none is
	 * used.
	 */
	private GestureDetector gestureDetector ;
	/**
	 * Scratch array for the image matrix, refilled on every scroll.
	 */
	float[] imageMatrixValues = new float[9];
	MyImageView currentImage;
	// key code of the page switch queued while dragging, sent on ACTION_UP
	int pendingKeyCode = -1;
	
	
	  /**
	   * True when the finger is to the right of where the gesture began.
	   */
	  private static boolean isScrollingRight(MotionEvent e1, MotionEvent e2) {
	        return e2.getX() > e1.getX();
	    }

	
	public PicGallery(Context context) {
		super(context);
	}
	
	public PicGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		// Only this constructor installs the ZoomTouchListener; the other two do not.
		setOnTouchListener(new ZoomTouchListener(this));
		
	}	

	public PicGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setGestureDetector( GestureDetector gestureDetector ){
		this.gestureDetector = gestureDetector ;
	}
	
    /**
     * Returning false without calling super keeps a fling from moving the gallery, so page changes
     * come only from the key sent on ACTION_UP.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
return false ;		
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    	
    	View v = getSelectedView();
    	if ( v instanceof MyImageView ){
	    	// Example: on a 1080-wide screen the step is 270, so a 300-pixel drag to the right
	    	// queues DPAD_LEFT, the previous image. The key stays queued until ACTION_UP even if
	    	// the finger comes back.
	    	float spacing = Math.abs(e2.getX() - e1.getX());
	    	float step = DetailImageActivity.screenWidth / 4.0F ;
	    	if ( isScrollingRight(e1, e2) && spacing > step ){
	    		pendingKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
	    	}else if ( isScrollingRight(e1, e2) == false && spacing > step ){
	    		pendingKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
	    	}    		
    		
    	
    		currentImage = (MyImageView)v ;
        	
        	currentImage.getImageMatrix().getValues(imageMatrixValues);
        	
        	
        	// The displayed size is the bitmap size times the view's current scale.
        	float imageW = currentImage.getScale()*currentImage.getBitmapWidth();
            float imageH = currentImage.getScale()*currentImage.getBitmapHeight();
            
            // Only an image larger than the screen in either direction is panned; any other image
            // lets the gallery scroll as usual.
            if ( (int)imageW > DetailImageActivity.screenWidth 
            		|| (int)imageH > DetailImageActivity.screenHeight ){
	            
	        	float currentPosLeft = imageMatrixValues[Matrix.MTRANS_X];
	        	float currentPosRight = currentPosLeft+imageW ;
	        	
	        	Rect rectangle = new Rect();
	        	currentImage.getGlobalVisibleRect(rectangle);
	        	
	        	// A positive distanceX means the finger moved left. If the view's visible area
	        	// starts right of the screen's left edge, or the image's right edge is already
	        	// inside the screen, the gallery scrolls instead. Example: an image 2000 wide at x
	        	// -950 ends at 1050, which is less than 1080, so the gallery takes over.
	        	if ( distanceX>0 ){//往左
	        		
	        		
	        		if ( rectangle.left>0 || currentPosRight<DetailImageActivity.screenWidth ){
	        			
	        			
	        			super.onScroll(e1, e2, distanceX, distanceY);
	        		}else{
	        			currentImage.translateBy(-distanceX, -distanceY);
	        		}
	        		
	        	}else if ( distanceX<0 ){
	        		
	            		
	            		// Mirror case for a rightward drag: if the view has not reached the right
	            		// edge or the image's left edge is already on screen, the gallery scrolls.
	            		if ( rectangle.right<DetailImageActivity.screenWidth || currentPosLeft>0  ){
	                		super.onScroll(e1, e2, distanceX, distanceY);
	            		}else{
	            			currentImage.translateBy(-distanceX, -distanceY);
	            		}
	                	
	        		
	        	}        	
            }else{
                super.onScroll(e1, e2, distanceX, distanceY);
            }
    	}else{
            super.onScroll(e1, e2, distanceX, distanceY);
    	}
    	
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// The detector gets the event first, then the release handling below, then the Gallery.
    	if ( gestureDetector != null ){
    		gestureDetector.onTouchEvent(event);
    	}

        switch (event.getAction())
	    {
	
			case MotionEvent.ACTION_UP:
	
			View v = getSelectedView();
			if ( v instanceof MyImageView ){
			
				// A page switch queued during the drag is sent here as a key press and then
				// cleared.
				if ( pendingKeyCode != -1 ){
					onKeyDown(pendingKeyCode, null);
					pendingKeyCode = -1 ;
				}
				
				
	    		currentImage = (MyImageView)v ;
	            
	        	float imageW = currentImage.getScale()*currentImage.getBitmapWidth();
	            float imageH = currentImage.getScale()*currentImage.getBitmapHeight();
	            
	        	if ( (int)imageW > DetailImageActivity.screenWidth 
	            		|| (int)imageH > DetailImageActivity.screenHeight ){
	        		
	        		// The matrix is read again because panning during the drag has moved the
	        		// image.
	        		float[] imageMatrixValues = new float[9];
	        		
	        		currentImage.getImageMatrix().getValues(imageMatrixValues);
	        		
	        		float imageTop = imageMatrixValues[Matrix.MTRANS_Y];
	        		float imageBottom = imageTop+imageH ;
	        		
	        		
	        		// Snap-back case: if the top edge is above the screen and the bottom edge
	        		// leaves a gap, the image moves down by that gap. Example: on a 1920-high
	        		// screen, an image 2400 tall at top -600 ends at 1800, so flingY(120).
	        		if ( imageTop<0){
		        		if ( imageBottom<DetailImageActivity.screenHeight ){
		            		currentImage.flingY(DetailImageActivity.screenHeight-imageBottom);
		            	}	        			
	        		}
	        		
	        		// If there is a gap above the image and it still overhangs the bottom, the
	        		// image moves up until its top is at 0.
	        		if ( imageTop>0){
	            		if ( imageBottom>DetailImageActivity.screenHeight ){
	                		currentImage.flingY(-imageTop);
	                	}  
	        		}

	        		
	        		float imageLeft = imageMatrixValues[Matrix.MTRANS_X];
	        		float imageRight = imageLeft+imageW ;

	        		// The same rules apply horizontally: close a gap at the right edge, then a gap
	        		// at the left edge.
	        		if ( imageLeft<0 ){
		        		if ( imageRight<DetailImageActivity.screenWidth ){

		            		currentImage.flingX(DetailImageActivity.screenWidth-imageRight);
		            	}	 	        			
	        		}

	        		if ( imageLeft>0 ){
	            		if ( imageRight>DetailImageActivity.screenWidth ){
	
	                		currentImage.flingX(-imageLeft);
	                	}  
	        		}	        		
	    			
	    			
	    		}				
		    	
			}
	        
	    }
        
        return super.onTouchEvent(event);
    }
}
