/*
 * Draws a seven-axis radar chart: seven white spokes, an outer polygon, three nested filled copies
 * at 3/4, 1/2 and 1/4 scale, a label near each vertex, and an outlined data polygon placed at
 * num1..num7 times the radius along the axes. All geometry is fixed from the screen size when the
 * fields initialise, and computeVertices runs once from the constructor, so the outer shape does
 * not follow the measured size. setPre or the setNum setters supply the data, and onDraw ends with
 * invalidate, so the view redraws every frame.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;

/**
 * 七边形雷达图
 */
public class HeptagonView extends View {
    /**
     * The centre and the top vertex share x at half the screen width, and the top vertex sits 70
     * px down. The radius is therefore screenHeight/6: on a 1920 px tall screen centerY is 390 and
     * radius is 320.
     */
    private int centerX = MyApplication.getScreenWidth() / 2;
    private int centerY = MyApplication.getScreenHeight() / 6 + 70;
    private int startX = MyApplication.getScreenWidth() / 2;
    private int startY = 70;

    private int radius = centerY - startY;
    private  float topX;
    private  float topY;
    /**
     * Outer vertices, clockwise from the top, filled by computeVertices. The top vertex itself is
     * (startX, startY).
     */
    private  float vertex1X;
    private  float vertex1Y;
    private  float vertex2X;
    private  float vertex2Y;
    private  float vertex3X;
    private  float vertex3Y;
    private  float vertex4X;
    private  float vertex4Y;
    private  float vertex5X;
    private  float vertex5Y;
    private  float vertex6X;
    private  float vertex6Y;

    /**
     * Label i goes beside the vertex of axis i, starting at the top and going clockwise, in the
     * same order as num1..num7.
     */
    private String [] labels  = {"专业技能","卫生习惯","服务意识","饮食健康","沟通能力","早教教育","急救情况"};

    private  float innerTopX;
    private  float innerTopY;
    private  float inner2X;
    private  float inner2Y;
    private  float inner3X;
    private  float inner3Y;
    private  float inner4X;
    private  float inner4Y;
    private  float inner5X;
    private  float inner5Y;
    private  float inner6X;
    private  float inner6Y;
    private  float inner7X;
    private  float inner7Y;

    private Context context;
    private int textSize;
    public float[]  getPre() {
        return pre;
    }

    /**
     * Expects at least seven values, read as fractions of the radius: 0 is the centre and 1 lies
     * on the outer polygon. Fewer elements throw ArrayIndexOutOfBoundsException. The values are
     * copied into num1..num7, so later edits to the kept array do not move the polygon until
     * setPre is called again.
     */
    public void setPre(float[] pre) {
        this.pre = pre;
        num1 = pre[0];
        num2 = pre[1];
        num3 = pre[2];
        num4 = pre[3];
        num5 = pre[4];
        num6 = pre[5];
        num7 = pre[6];
        this.requestLayout();
        invalidate();
    }

    private float pre[] = new float[7];


    private float num1;
    private float num2;
    private float num3;
    private float num4;
    private float num5;
    private float num6;
    private float num7;


    public HeptagonView(Context context) {
        this(context,null);
        this.context=context;
    }

    public HeptagonView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        this.context=context;
    }

    public HeptagonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context=context;
        init();
        // textSize comes from index 0 of the textSize styleable. The one- and two-argument
        // constructors pass null attributes and so get the 40 px default.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.textSize);
        textSize=(int) a.getDimension(0,40f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizing is left to View defaults. Drawing coordinates come from screen dimensions, not
        // from this measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        computeVertices();
    }

    /**
     * 根据半径计算七边形各顶点的坐标
     */
    private void computeVertices() {
        // Each vertex is the centre offset by the radius along a direction measured from straight
        // up. x adds or subtracts sin(angle)*radius, and y subtracts cos for upper points and adds
        // it for lower ones. With radius 320, vertex1 lies about 249 px right of and 201 px above
        // the centre.
        topX = startX;
        topY = startY;
        //各个坐标的计算
        vertex1X = (float) (centerX + Math.sin(Math.toRadians(51)) * radius);
        vertex1Y = (float) (centerY - Math.cos(Math.toRadians(51)) * radius);
        // startX and centerX are both half the screen width when this runs from the constructor,
        // so either base gives the same x.
        vertex2X = (float) (startX + Math.sin(Math.toRadians(76.5)) * radius);
        vertex2Y = (float) (centerY + Math.cos(Math.toRadians(76.5)) * radius);
        vertex3X = (float) (startX + Math.sin(Math.toRadians(25)) * radius);
        vertex3Y = (float) (centerY + Math.cos(Math.toRadians(25)) * radius);
        vertex4X = (float) (centerX - Math.sin(Math.toRadians(25)) * radius);
        vertex4Y = (float) (centerY + Math.cos(Math.toRadians(25)) * radius);
        vertex5X = (float) (centerX - Math.sin(Math.toRadians(76.5)) * radius);
        vertex5Y = (float) (centerY + Math.cos(Math.toRadians(76.5)) * radius);
        vertex6X = (float) (centerX - Math.sin(Math.toRadians(51)) * radius);
        vertex6Y = (float) (centerY - Math.cos(Math.toRadians(51)) * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // save and restore undo the seven rotations so that later drawing uses unrotated
        // coordinates.
        canvas.save();
        // 画直线
        Paint linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2);
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(startX, startY, centerX, centerY, linePaint);
            // 51.42857 degrees is 360/7, so seven turns about the centre draw one spoke per axis
            // and end back at the start.
            canvas.rotate(51.42857F,centerX,centerY);
        }
        canvas.restore();

        linePaint.setColor(Color.parseColor("#FDE0DF"));//FDE0DF
        // The filled path is left open; filling closes it, and the outline is drawn segment by
        // segment below.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(vertex1X, vertex1Y);
        path.lineTo(vertex2X, vertex2Y);
        path.lineTo(vertex3X, vertex3Y);
        path.lineTo(vertex4X, vertex4Y);
        path.lineTo(vertex5X, vertex5Y);
        path.lineTo(vertex6X, vertex6Y);
        Paint pathPaint = new Paint();
        pathPaint.setColor(Color.parseColor("#FDE0DF"));//FDE0DF
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStrokeWidth(8);
        canvas.drawPath(path, pathPaint);

        // 画线
        canvas.drawLine(startX, startY, vertex1X, vertex1Y, linePaint);
        canvas.drawLine(vertex1X, vertex1Y, vertex2X, vertex2Y, linePaint);
        canvas.drawLine(vertex2X, vertex2Y, vertex3X, vertex3Y, linePaint);
        canvas.drawLine(vertex3X, vertex3Y, vertex4X, vertex4Y, linePaint);
        canvas.drawLine(vertex4X, vertex4Y, vertex5X, vertex5Y, linePaint);
        canvas.drawLine(vertex5X, vertex5Y, vertex6X, vertex6Y, linePaint);
        canvas.drawLine(vertex6X, vertex6Y, startX, startY, linePaint);

        //画渐变色
        linePaint.setColor(Color.parseColor("#666666")); //画笔颜色设置

        // The bands are drawn largest first, so each smaller, deeper-colored band covers the
        // middle of the previous one. Each point is the centre plus the outer vertex offset scaled
        // by 3/4, 1/2 or 1/4. The top point uses int division: radius/4*3 truncates first, so
        // radius 321 gives 80*3 = 240.
        Path path1 = new Path();    //大渐变
        path1.moveTo(startX, centerY-radius/4*3);
        path1.lineTo(centerX+(vertex1X-centerX)/4*3, centerY + (vertex1Y - centerY)/4*3);
        path1.lineTo(centerX+(vertex2X-centerX)/4*3, centerY + (vertex2Y - centerY)/4*3);
        path1.lineTo(centerX+(vertex3X-centerX)/4*3, centerY + (vertex3Y - centerY)/4*3);
        path1.lineTo(centerX+(vertex4X-centerX)/4*3, centerY + (vertex4Y - centerY)/4*3);
        path1.lineTo(centerX+(vertex5X-centerX)/4*3, centerY + (vertex5Y - centerY)/4*3);
        path1.lineTo(centerX+(vertex6X-centerX)/4*3, centerY + (vertex6Y - centerY)/4*3);
        path1.lineTo(startX, centerY-radius/4*3);
        Paint pathPaint1 = new Paint();
        pathPaint1.setColor(Color.parseColor("#FAADAB"));
        pathPaint1.setStyle(Paint.Style.FILL);
        pathPaint1.setStrokeWidth(8);
        canvas.drawPath(path1, pathPaint1);

        Path path2 = new Path();    //中渐变
        path2.moveTo(startX, centerY-radius/2);
        path2.lineTo(centerX+(vertex1X-centerX)/2, centerY + (vertex1Y - centerY)/2);
        path2.lineTo(centerX+(vertex2X-centerX)/2, centerY + (vertex2Y - centerY)/2);
        path2.lineTo(centerX+(vertex3X-centerX)/2, centerY + (vertex3Y - centerY)/2);
        path2.lineTo(centerX+(vertex4X-centerX)/2, centerY + (vertex4Y - centerY)/2);
        path2.lineTo(centerX+(vertex5X-centerX)/2, centerY + (vertex5Y - centerY)/2);
        path2.lineTo(centerX+(vertex6X-centerX)/2, centerY + (vertex6Y - centerY)/2);
        path2.lineTo(startX, centerY-radius/2);
        Paint pathPaint2 = new Paint();
        pathPaint2.setColor(Color.parseColor("#F8807E"));
        pathPaint2.setStyle(Paint.Style.FILL);
        pathPaint2.setStrokeWidth(8);
        canvas.drawPath(path2, pathPaint2);

        Path path3 = new Path();  //最小渐变
        path3.moveTo(startX, centerY-radius/4);
        path3.lineTo(centerX+(vertex1X-centerX)/4, centerY + (vertex1Y - centerY)/4);
        path3.lineTo(centerX+(vertex2X-centerX)/4, centerY + (vertex2Y - centerY)/4);
        path3.lineTo(centerX+(vertex3X-centerX)/4, centerY + (vertex3Y - centerY)/4);
        path3.lineTo(centerX+(vertex4X-centerX)/4, centerY + (vertex4Y - centerY)/4);
        path3.lineTo(centerX+(vertex5X-centerX)/4, centerY + (vertex5Y - centerY)/4);
        path3.lineTo(centerX+(vertex6X-centerX)/4, centerY + (vertex6Y - centerY)/4);
        path3.lineTo(startX, centerY-radius/4);
        Paint pathPaint3 = new Paint();
        pathPaint3.setColor(Color.parseColor("#F66866"));
        pathPaint3.setStyle(Paint.Style.FILL);
        pathPaint3.setStrokeWidth(8);
        canvas.drawPath(path3, pathPaint3);


        // 画文字
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#666666"));
        //设置抗锯齿
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // 设置居中，根据Paint的Align来，以paint的签名坐标为中心
        textPaint.setTextAlign(Paint.Align.CENTER);
        // textMargin is 20 dp converted to px. Text is centred on x, so side labels are pushed
        // 2*textMargin outward, bottom labels drop one margin, and the top label rises half a
        // margin.
        int textMargin= BaseActivity.dp2px(context,20.0f);

        canvas.drawText(labels[0], startX, startY-textMargin/2, textPaint);
        canvas.drawText(labels[1], vertex1X+2*textMargin, vertex1Y, textPaint);
        canvas.drawText(labels[2], vertex2X+2*textMargin, vertex2Y, textPaint);
        canvas.drawText(labels[3], vertex3X, vertex3Y+textMargin, textPaint);
        canvas.drawText(labels[4], vertex4X, vertex4Y+textMargin, textPaint);
        canvas.drawText(labels[5], vertex5X-2*textMargin, vertex5Y, textPaint);
        canvas.drawText(labels[6], vertex6X-2*textMargin, vertex6Y, textPaint);


        Path path0 = new Path();
        Paint pathPaint0 = new Paint();
        pathPaint0.setColor(Color.parseColor("#666666"));
        pathPaint0.setStyle(Paint.Style.STROKE);
        pathPaint0.setStrokeWidth(4);

        // A fresh Path is made each frame because drawInnerPolygon appends contours to the path it
        // is given.
        drawInnerPolygon(canvas, path0, pathPaint0);
        // 持续重绘
        invalidate();
    }

    /**
     * 画各个点形成的多边形
     */
    private void drawInnerPolygon(Canvas canvas, Path path0, Paint pathPaint0) {
        //各个坐标的计算
       innerTopX= startX;
       // Axis values scale the radius: num1 0.5 with radius 320 puts the top point 160 px above
       // the centre. Values above 1 go past the outer polygon.
       innerTopY= centerY-num1*radius;

        inner2X = (float) (startX + Math.sin(Math.toRadians(51)) *num2*radius);
        inner2Y = (float) (centerY - Math.cos(Math.toRadians(51)) *num2*radius);
        inner3X = (float) (startX + Math.sin(Math.toRadians(78)) *num3*radius);
        inner3Y = (float) (centerY + Math.cos(Math.toRadians(78)) *num3*radius);
        inner4X = (float) (startX + Math.sin(Math.toRadians(27)) *radius*num4);
        inner4Y = (float) (centerY + Math.cos(Math.toRadians(27)) *radius*num4);
        inner5X = (float) (centerX - Math.sin(Math.toRadians(27)) *radius*num5);
        inner5Y = (float) (centerY + Math.cos(Math.toRadians(27)) *radius*num5);
        inner6X = (float) (centerX - Math.sin(Math.toRadians(78)) *radius*num6);
        inner6Y = (float) (centerY + Math.cos(Math.toRadians(78)) *radius*num6);
        inner7X = (float) (centerX - Math.sin(Math.toRadians(51)) *radius*num7);
        // sin(39) equals cos(51), so this matches the upper-left axis direction.
        inner7Y = (float) (centerY - Math.sin(Math.toRadians(39))*radius*num7);

        // The path starts and ends at the seventh point so the stroked outline closes without a
        // gap.
        path0.moveTo(inner7X, inner7Y);
        path0.lineTo(innerTopX, innerTopY);
        path0.lineTo(inner2X, inner2Y);
        path0.lineTo(inner3X, inner3Y);
        path0.lineTo(inner4X, inner4Y);
        path0.lineTo(inner5X, inner5Y);
        path0.lineTo(inner6X, inner6Y);
        path0.lineTo(inner7X, inner7Y);
        canvas.drawPath(path0,pathPaint0);
    }

    /**
     * The setNum setters only store the value. The continuous redraw started by onDraw picks it up
     * on the next frame.
     */
    public void setNum1(float num1) {
        this.num1 = num1;
    }
    public void setNum2(float num2) {
        this.num2 = num2;
    }

    public void setNum3(float num3) {
        this.num3 = num3;
    }

    public void setNum4(float num4) {
        this.num4 = num4;
    }

    public void setNum5(float num5) {
        this.num5 = num5;
    }

    public void setNum6(float num6) {
        this.num6 = num6;
    }

    public void setNum7(float num7) {
        this.num7 = num7;
    }

    /**
     * These setters change only the field. The radius and outer vertices stay as computed in the
     * constructor, while anything drawn straight from these fields moves on the next draw.
     */
    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }


}
