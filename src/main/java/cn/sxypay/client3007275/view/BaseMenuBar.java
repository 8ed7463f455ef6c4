/*
 * Holds the menu list in a dark vertical panel and slides it in or out with a 200 ms translation.
 * Each toggle also starts a ProgressAsyncTask with the bar's width and a signed step, positive
 * when showing and negative when hiding. Within this class, the animating and shown flags change
 * only through the static setters, which helpers such as the animation listeners can call.
 * toggleMenu reads getLayoutParams().width, so the bar must have layout params set first.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarHideListener;
import unnamed.MenuBarShowListener;
import unnamed.MenuItemAdapter;
import unnamed.ProgressAsyncTask;

/**
 * The slide-out menu behind the page: the page slides aside to show it.
 */
public class BaseMenuBar extends LinearLayout {
    private BaseActivity activity;
    private ListView list;
    private ArrayList items = new ArrayList();
    private ActionCallback actionListener;
    private boolean animating;
    private boolean menuShown;

    public BaseMenuBar(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        list = new ListView(activity);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The list keeps the reference passed in, so getItem reads positions from the same list the
     * adapter shows.
     */
    public void setItems(ArrayList items, String title) {
        this.items = items;
        list.setAdapter(new MenuItemAdapter(this, activity, items, title));
    }

    public ActionItem getItem(int position) {
        return (ActionItem) items.get(position);
    }

    /** Shows the menu if hidden and hides it if shown; a toggle while one runs is ignored. */
    public void toggleMenu() {
        if (animating) {
            return;
        }
        // With a width of 400 the panel moves 100 pixels (a quarter) and the task gets a step of
        // 40 or -40 (a tenth).
        int width = getLayoutParams().width;
        Animation animation;
        if (menuShown) {
            animation = new TranslateAnimation(0, -width / 4, 0, 0);
            animation.setAnimationListener(new MenuBarHideListener(this));
            new ProgressAsyncTask(activity).execute(new Integer[] {width, -width / 10});
        } else {
            // The panel is made visible before the show animation, so it can be seen sliding in.
            setVisibility(VISIBLE);
            animation = new TranslateAnimation(-width / 4, 0, 0, 0);
            animation.setAnimationListener(new MenuBarShowListener(this));
            new ProgressAsyncTask(activity).execute(new Integer[] {width, width / 10});
        }
        animation.setDuration(200);
        startAnimation(animation);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // Whether the panel disappears depends on menuShown when the animation ends; after a show
        // that leaves the flag true, the panel stays visible.
        if (!menuShown) {
            setVisibility(GONE);
        }
    }

    public static boolean isMenuShown(BaseMenuBar bar) {
        return bar.menuShown;
    }

    public static ActionCallback getActionListener(BaseMenuBar bar) {
        return bar.actionListener;
    }

    public static void setActionListener(BaseMenuBar bar, ActionCallback listener) {
        bar.actionListener = listener;
    }

    /**
     * Hands out the activity's image loader, so helpers need not hold the activity themselves.
     */
    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.activity.imageLoader;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static void setMenuShown(BaseMenuBar bar, boolean shown) {
        bar.menuShown = shown;
    }
}
