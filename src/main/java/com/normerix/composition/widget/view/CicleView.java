/*
 * Custom view that paints one filled circle of a configurable color and radius, centered in its
 * bounds. Color and radius come from XML attributes at construction, with white and 10 pixels as
 * defaults, and the color can be changed later through setColor, which triggers a repaint.
 */
package com.normerix.composition.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.normerix.composition.R;

public class CicleView extends View {
    private Paint paint;
    private int mColor = Color.WHITE;
    private int radius = 10;
    public CicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public CicleView(Context context) {
        this(context,null);
        init(context,null);
    }

    public CicleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if (Build.VERSION.SDK_INT < 18) {
            //关闭硬加速
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Each field's current value is the fallback when its attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        mColor = typedArray.getColor(R.styleable.Cicle_View_background_color, mColor);
        radius = typedArray.getDimensionPixelOffset(R.styleable.Cicle_View_cicle_radius,radius);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        // Integer division places the center, so a 25-pixel-wide view gets x = 12; the radius is
        // not limited to the view's size.
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius,paint);
    }

    public void setColor(int color){
        mColor = color;
        // Invalidating schedules draw again so the new color shows.
        this.invalidate();
    }
}
