/*
 * Cuts a Bitmap into a chat-bubble shape: a rounded rectangle plus a small triangular arrow on the
 * left or right edge. transform paints with a BitmapShader built from the source, so only pixels
 * inside the drawn shapes are copied and the rest of the output stays transparent. transformScaled
 * first shrinks or enlarges the source to a fixed width through BitmapUtil.scaleToWidth. The pixel
 * sizes of the arrow are fixed fields, and only the arrow side is set by the constructor.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

//气泡对话框图像变形类
public class BubbleTransform {

	private int margin = 0; //圆角矩形内边距
	private int arrowWidth = 15; // 三角形的宽度
	private int arrowHeight = 30; // 三角形的高度
	private int arrowTop = 20; //三角形的上边距
	/**
	 * Only 0 and 1 draw anything. Any other value leaves transform's output fully transparent.
	 */
	private int arrowDirection = 0;  //0,左侧箭头,  1,右侧箭头
	public BubbleTransform(int direction) {
		super();
		this.arrowDirection = direction;
	}

	//缩放后绘制气泡图像
	public Bitmap transformScaled(Bitmap source, int newWidth) {
		// The image is scaled before shaping, so the 15x30 px arrow and the 10 px corners keep the
		// same size whatever the original resolution.
		source  = BitmapUtil.scaleToWidth(source,newWidth);
		return transform(source);
	}
	//绘制气泡形状的图像
	public Bitmap transform(Bitmap source) {
		int w = source.getWidth();
		int h = source.getHeight();

		// The fresh ARGB_8888 bitmap starts transparent. Areas the shapes do not cover stay
		// see-through.
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(); //画笔
		paint.setColor(Color.WHITE); //设置画笔颜色
		paint.setAntiAlias(true);//抗锯齿
		paint.setStrokeWidth(margin);
		Bitmap backBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight());
		// CLAMP repeats the edge pixels if a shape ever reached past the source, but the shapes
		// here stay within w x h.
		BitmapShader shader = new BitmapShader(backBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader); //Sets the paint's shader to use the specified BitmapShader.

		//绘制气泡
		if (0 == arrowDirection) {
			drawLeftBubble(canvas, paint, w, h);
		}
		if (1 == arrowDirection) {
			drawRightBubble(canvas, paint, w, h);
		}
		return output;
	}

	private void drawLeftBubble(Canvas canvas, Paint paint, int w, int h) {
		//绘制三角形
		Path leftTrianglePath = new Path();
		// With the default fields, the tip is at (0, 35) and the base runs from (15, 20) to (15,
		// 50). The rectangle then starts at x = 15, so the base touches its left edge.
		leftTrianglePath.moveTo(margin,arrowTop + (arrowHeight  / 2)); //此点为多边形的起点
		leftTrianglePath.lineTo(arrowWidth + margin, arrowTop);
		leftTrianglePath.lineTo(arrowWidth + margin, arrowTop + arrowHeight);
		leftTrianglePath.close();
		canvas.drawPath(leftTrianglePath,paint);
		//绘制圆角矩形区域
		RectF rrect =  new RectF(arrowWidth + margin, margin, w - margin, h - margin);
		// The 10 px corner radius is fixed and does not follow margin.
		canvas.drawRoundRect(rrect, 10, 10, paint);
	}

	private void drawRightBubble(Canvas canvas, Paint paint, int w, int h) {
		Path rightTrianglePath = new Path();
		//绘制圆角矩形区域
		RectF rrect =  new RectF(margin, margin, w - arrowWidth - margin, h - margin);
		canvas.drawRoundRect(rrect, 10, 10, paint);
		//绘制右侧三角形区域
		rightTrianglePath.moveTo(w - margin,arrowTop + (arrowHeight  / 2)); //此点为多边形的起点
		rightTrianglePath.lineTo(w - margin - arrowWidth, arrowTop);
		rightTrianglePath.lineTo(w - margin - arrowWidth, arrowTop + arrowHeight);
		rightTrianglePath.close();
		canvas.drawPath(rightTrianglePath,paint);
		canvas.drawRoundRect(rrect, 10, 10, paint);
	}

}
