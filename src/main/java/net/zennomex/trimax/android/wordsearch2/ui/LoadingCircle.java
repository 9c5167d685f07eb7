/*
 * Draws a white open ring inside its own bounds and, once startAnim is called, spins it without
 * end about its centre.
 */
package net.zennomex.trimax.android.wordsearch2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * A circle that spins while the game loads
 */
public class LoadingCircle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Six density-independent pixels turned into real pixels, e.g. 12 px at density 2.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A gap in the circle shows it turning
        float inset = paint.getStrokeWidth();
        // Insetting by the whole stroke width keeps the stroke, which is centred on the arc's
        // edge, inside the view; the arc starts at the right-hand side and sweeps 300 of 360
        // degrees clockwise.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 300, false,
                paint);
    }

    public void startAnim() {
        // Pivot at half the view's own width and height; one turn per second, linear so the speed
        // stays even, repeating until the animation is cleared.
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        startAnimation(rotation);
    }
}
