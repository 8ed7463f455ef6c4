/*
 * Touch handler for a floating button that can be dragged up and down together with the menu view;
 * a touch that ends without a drag acts like back. ACTION_DOWN records the start Y and arms
 * scrolling. ACTION_MOVE shifts both views by the vertical delta and marks the gesture as a drag.
 * ACTION_UP then chooses between going back and finishing the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener{
	public ContentTouchListener(ContentShowView contentview){
		this.contentView=contentview;
	}
	private ContentShowView contentView;
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction())
						{
							case MotionEvent.ACTION_DOWN:
								// Raw Y is measured on the screen, so the delta stays correct
								// while the view itself moves under the finger.
								contentView.webviewtool_y =(int) event.getRawY();
								contentView.canscroll = true;
								contentView.change=false;
								break;
							case MotionEvent.ACTION_UP:
								// a tap without dragging acts as the back button
								if(!contentView.change)
								{
									if(contentView.historyback.size()>1)
									{
										contentView.back();
									}
									else
									{
										 contentView.context.finish();
									}
								}
								
								contentView.canscroll = false;
								break;
							case MotionEvent.ACTION_MOVE:
								// drag the button and the menu vertically, kept inside the screen
								int tempY_y = (int) event.getRawY();
								int dy_y = tempY_y - contentView.webviewtool_y;
								int url_lt = v.getLeft();
								int menu_lt = contentView.menu.getLeft();
								int url_t = v.getTop() + dy_y;
								int url_rt = v.getRight();
								int menu_rt = contentView.menu.getRight();
								int url_bt = v.getBottom() + dy_y;
								
								// A move of 5 pixels or less is ignored, so a small jitter still
								// counts as a tap: a delta of 4 leaves change false.
								if (contentView.canscroll && (Math.abs(url_t - v.getTop()) > 5 || Math.abs(url_bt - v.getBottom()) > 5)) 
								{
									// Clamp to the top edge: a computed top of -10 becomes 0, with
									// the bottom set to the view height.
									if (url_t < 0)
									{
										url_t = 0;
										url_bt = 0 + v.getHeight();
									}
									
									// Clamp to the bottom edge: the bottom is pinned to
									// screenHeight and the top is moved up by the view height.
									if (url_bt > contentView.screenHeight) 
									{
										url_bt = contentView.screenHeight;
										url_t = url_bt - v.getHeight();
									}
									v.layout(url_lt, url_t, url_rt, url_bt);
									// The menu keeps its own horizontal edges but takes the same
									// top and bottom as the button, so the two stay aligned.
									contentView.menu.layout(menu_lt, url_t, menu_rt, url_bt);
									// The reference Y advances only after a move is applied, so
									// small moves add up until they pass the threshold.
									contentView.webviewtool_y = (int) event.getRawY();
									contentView.change=true;
								}
								break;
						}
						
						// Returning false leaves the event to the view's other handlers.
						return false;
					}
}
