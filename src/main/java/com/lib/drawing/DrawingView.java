/*
 * Combines a freehand drawing layer with a stack of movable drawable items in one view. Strokes
 * are built in a Path and baked into an offscreen bitmap on finger-up. Touch events also go to a
 * GestureHandler, and the Editable2 callbacks (find, select, read and apply transforms, drop) cast
 * their objects to BaseItem. Items are drawn in list order, so the last one is on top.
 */
package com.lib.drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DrawingView extends View implements Editable2
{
	public static int itemCount = 0;
	private Path path;
	private Paint paint;
	private Paint bitmapPaint;
	private Canvas bitmapCanvas;
	private Bitmap bitmap;
	private int color = 0;
	private int screenWidth;
	private int screenHeight;

	public ArrayList items = new ArrayList();

	private GestureHandler gestureHandler = new GestureHandler(this);
	private TouchPoint touchPoint = new TouchPoint();
	private boolean enabled = true;
	// Bit 1 goes with the rotation angle, bit 2 selects separate x/y scaling
	private int flags = 1;

	public DrawingView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		initPaints();
	}

	public DrawingView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		Resources res = context.getResources();
		setBackgroundColor(Color.TRANSPARENT);
		DisplayMetrics dm = res.getDisplayMetrics();
		// Width takes the longer side in landscape and the shorter in portrait, so a 1080x1920
		// display in landscape gives screenWidth 1920 and screenHeight 1080.
		screenWidth = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(dm.widthPixels, dm.heightPixels) : Math.min(dm.widthPixels, dm.heightPixels);
		screenHeight = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(dm.widthPixels, dm.heightPixels) : Math.max(dm.widthPixels, dm.heightPixels);

	}

	private void initPaints()
	{
		path = new Path();
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(10f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
	}

	@Override
	public Object findObjectAt(TouchPoint touchPoint)
	{
		return findItemAt(touchPoint);
	}

	public void undo()
	{
		// Removes only the last item in the list, which is the one drawn on top; strokes already
		// baked into the bitmap are not affected.
		if (items.size() > 0)
			items.remove(items.size() - 1);
		itemCount = items.size();
		invalidate();
	}

	public void addDrawable(Context context, Drawable res)
	{
		Resources resources = context.getResources();
		items.add(new DrawableItem(res, resources));
		// Centers the new item in the view; before layout, getWidth and getHeight are 0, so it
		// would land at the top-left corner.
		int x = getWidth() / 2;
		int y = getHeight() / 2;
		((BaseItem) items.get(items.size() - 1)).initialize(context, x, y);
		itemCount = items.size();
		invalidate();
	}

	public void selectItem(BaseItem item, TouchPoint touchPoint)
	{
		this.touchPoint.set(touchPoint);
		if (item != null)
		{
			// Makes the freehand stroke paint transparent, so strokes drawn after a selection
			// leave no visible line until setColor runs again.
			paint.setColor(Color.TRANSPARENT);
			// Removing and re-adding moves the item to the end of the list, so it is drawn on top
			// and found first by findItemAt.
			items.remove(item);
			items.add(item);
			itemCount = items.size();
		}
		invalidate();
	}

	public void fillPainter(BaseItem item, Painter painter)
	{
		// Passes the center, a flag set when bit 2 is clear with the mean scale, a flag set when
		// bit 2 is set with the separate scales, and a flag for bit 1 with the rotation; scaleX
		// 1.2 and scaleY 0.8 give a mean of 1.0.
		painter.set(item.getCenterX(), item.getCenterY(), (flags & 2) == 0, (item.getScaleX() + item.getScaleY()) / 2, (flags & 2) != 0, item.getScaleX(), item.getScaleY(), (flags & 1) != 0, item.getRotation());
	}

	@Override
	public void selectObject(Object item, TouchPoint touchPoint)
	{
		selectItem((BaseItem) item, touchPoint);
	}

	@Override
	public void readTransform(Object item, Painter painter)
	{
		fillPainter((BaseItem) item, painter);
	}

	public boolean onDrop(TouchPoint touchPoint, BaseItem item)
	{
		return false;
	}

	@Override
	public boolean dropObject(TouchPoint touchPoint, Object item)
	{
		return onDrop(touchPoint, (BaseItem) item);
	}

	public boolean transformItem(BaseItem item, Painter painter, TouchPoint touchPoint)
	{
		this.touchPoint.set(touchPoint);
		boolean changes = item.applyPainter(painter);
		if (changes)
		{
			invalidate();
		}
		return changes;
	}

	@Override
	public boolean applyTransform(Object item, Painter painter, TouchPoint touchPoint)
	{
		return transformItem((BaseItem) item, painter, touchPoint);
	}

	/**
	 * 查找指定点指定的元素
	 *
	 * @param touchPoint - 被触摸的点
	 * @return 在指定点找到的元素
	 */
	public BaseItem findItemAt(TouchPoint touchPoint)
	{
		float x = touchPoint.getX();
		float y = touchPoint.getY();
		// Walks from the last item back to the first so the topmost drawn item wins; BaseItem's
		// contains tests the axis-aligned box set by setTransform, ignoring rotation.
		for (int i = items.size() - 1; i >= 0; --i)
		{
			DrawableItem item = (DrawableItem) items.get(i);
			if (item.contains(x, y))
			{
				return item;
			}
		}
		itemCount = items.size();
		return null;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		canvas.drawPath(path, paint);
		int n = items.size();
		for (int i = 0; i < n; i++)
		{
			BaseItem item = (BaseItem) items.get(i);
			item.draw(canvas);
		}
		itemCount = items.size();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH)
	{
		// Bitmap.createBitmap rejects zero or negative sizes, so those calls are skipped; a real
		// resize replaces the bitmap and drops the strokes baked into the old one.
		if (w <= 0 || h <= 0) return;
		super.onSizeChanged(w, h, oldW, oldH);
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(bitmap);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		// Only down, move and up are handled; any other action returns false before the gesture
		// handler sees it.
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				path.moveTo(x, y);
				break;
			}
			case MotionEvent.ACTION_UP:
				path.lineTo(x, y);
				// On finger-up the finished path is baked into the bitmap and reset, so onDraw
				// only draws the live stroke from the Path.
				bitmapCanvas.drawPath(path, paint);
				path.reset();
				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(x, y);
				break;
			default:
				return false;
		}
		invalidate();
		return gestureHandler.onTouchEvent(event);
	}

	public void setColor(String string)
	{
		invalidate();
		color = Color.parseColor(string);
		paint.setColor(color);
	}
}
