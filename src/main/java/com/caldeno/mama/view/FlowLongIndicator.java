/*
 * Draws a horizontal row of small rectangular markers with the one at index selection in
 * selectedColor and the rest in normalColor. The constructors that take attributes read sizes and
 * colors from the FlowIndicator styleable. setSeletion, setCount and next change that state and
 * call invalidate so onDraw repaints.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alidao.mama.R;

public class FlowLongIndicator extends View {
    protected int normalColor;  //设置原点颜色
    protected int selectedColor;    //高亮显示的原点颜色
    protected float gap;    //两个dot之间的间隙
    protected float dotSize;    //圆点直径
    protected int count;    //dot的数量
    /**
     * Index of the highlighted marker. No range check is made, so a value outside 0..count-1
     * leaves every marker in normalColor.
     */
    protected int selection = 0;   //选中第几个黑点

    /**
     * Built from code alone, no attributes are read, so count, gap, dotSize and both colors keep
     * their zero defaults.
     */
    public FlowLongIndicator(Context context) {
        super(context);

    }

    public FlowLongIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FlowLongIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        // Values are read by position in the FlowIndicator styleable. When an attribute is absent,
        // the defaults are 4 markers with a 9 px gap and a 9 px size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowIndicator);
        count = typedArray.getInteger(0,4);
        gap = typedArray.getDimension(1,9);
        dotSize=typedArray.getDimension(5,9);
        normalColor=typedArray.getColor(4,0xFFFF0000);
        selectedColor = typedArray.getColor(3,0xFF00FF00);

        attrs.getAttributeCount();
        typedArray.recycle();
    }

    public void setSeletion(int index){
        this.selection = index;
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * Wraps to the first marker after the last: with count 4 the sequence is 0,1,2,3,0. With count
     * 0 the selection is simply set to 0.
     */
    public void next(){
        if(selection < count - 1){
            selection ++;
        }else{
            selection = 0;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        float allWidth = getWidth();
        // Centers the row. With width 200, count 4, dotSize 9 and gap 9, the assumed row width is
        // 4*18+3*9 = 99, so leftWidth is 50.5.
        float allWridthDuringDraw = count*2*dotSize+(count-1)*gap;
        float leftWidth = (allWidth-allWridthDuringDraw)/2;
        for(int i=0;i<count;i++) {
            if(i == selection ) {
                paint.setColor(selectedColor);
            } else{
                paint.setColor(normalColor);
            }
            // Each marker is dotSize wide and spans y 2 to 10 whatever dotSize is. In the example
            // above, marker 0 covers x 59.5 to 68.5 and marker 1 starts 18 px later at 77.5,
            // before padding.
            canvas.drawRect(getPaddingLeft()+leftWidth+dotSize+(gap+dotSize)*i,2,getPaddingLeft()+leftWidth+2*dotSize+(gap+dotSize)*i,10,paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthPx = measureWidth(widthMeasureSpec);
        int heightPx = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthPx,heightPx);
    }

    private int measureWidth(int widthMeasureSpec){
        int width = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if(widthMode == MeasureSpec.EXACTLY){
            width = widthSize;
        } else{
            // Wrap-content width is padding plus count*2*dotSize+(count-1)*dotSize+1, e.g. 72+27+1
            // = 100 px for 4 markers of 9 px. AT_MOST then caps it at the given size.
            width = (int)(getPaddingLeft()+getPaddingRight()+count*2*dotSize+(count-1)*dotSize+1.0f);
            if(widthMode==MeasureSpec.AT_MOST){
                width = Math.min(width,widthSize);
            }
        }

        return width;
    }

    private int measureHeight(int heightMeasureSpec){
        int height = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(heightMode == MeasureSpec.EXACTLY){
            height = heightSize;
        } else{
            height = (int)(1.0F+getPaddingTop()+getPaddingBottom()+2*dotSize);
            if(heightMode == MeasureSpec.AT_MOST){
                height = Math.min(height,heightSize);
            }
        }

        return height;
    }
}
