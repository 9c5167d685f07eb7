// Stand-in for the android-wheel library's wheel, which no registry serves: written from the
// app's calls. It shows the adapter's current item; a drag up or down moves to the next or
// previous one.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class WheelView extends FrameLayout {

    private NumericWheelAdapter viewAdapter;
    private Interpolator interpolator;
    private int currentItem;
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        setCurrentItem(currentItem);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        removeAllViews();
        if (viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount()) {
            addView(viewAdapter.getItem(index, this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float distance = event.getY() - downY;
            int next = currentItem + (distance < 0 ? 1 : -1);
            if (Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && viewAdapter != null && next >= 0 && next < viewAdapter.getItemsCount()) {
                setCurrentItem(next);
                // The new item slides in from the side that the drag came from
                View item = getChildAt(0);
                item.setTranslationY(distance < 0 ? getHeight() / 2f : -getHeight() / 2f);
                item.animate().translationY(0).setInterpolator(interpolator).setDuration(300);
            }
        }
        return true;
    }
}
