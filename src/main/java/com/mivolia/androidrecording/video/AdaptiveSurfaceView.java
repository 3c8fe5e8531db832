package com.mivolia.androidrecording.video;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * <p>
 * This SurfaceView always uses the aspect ratio of the camera preview. First it
 * tries to fit to screen width, if this would make it too tall, then it fits
 * its height to screen and sets the width accordingly.
 * </p>
 *
 */
public class AdaptiveSurfaceView extends SurfaceView
{
	/**
	 * Preview side matched to the view's width (in pixels)
	 */
	private int previewWidth;

	/**
	 * Preview side matched to the view's height (in pixels)
	 */
	private int previewHeight;

	private float aspectRatio;

	public AdaptiveSurfaceView(Context context)
	{
		super(context);
	}

	public AdaptiveSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AdaptiveSurfaceView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * UNSPECIFIED gives previewWidth, EXACTLY gives the offered size, and AT_MOST gives the
	 * smaller of the two.
	 */
	private int measureSize(int size, int mode)
	{
		int val;
		if (mode == MeasureSpec.UNSPECIFIED)
		{
			val = previewWidth;
		}
		else if (mode == MeasureSpec.EXACTLY)
		{
			val = size;
		}
		else
		{ // MeasureSpec.AT_MOST
			// XXX assume AT_MOST means we can only be as big as desired
			val = Math.min(size, previewWidth);
		}
		return val;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int widthVal = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightVal = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// Until setPreviewSize supplies both sides, the view measures like a plain SurfaceView.
		if (previewWidth > 0 && previewHeight > 0)
		{
			int width = measureSize(widthVal, widthMode);
			// In portrait a 640x480 preview gives a ratio of 640/480 ≈ 1.333. A width of 1080 then
			// needs a height of 1440. If the height limit is 1200, the result is 900x1200.
			int height = (int) (width * aspectRatio);
			if (heightMode != MeasureSpec.UNSPECIFIED && height > heightVal)
			{
				width = (int) (heightVal / aspectRatio);
				height = heightVal;
			}
			setMeasuredDimension(width, height);
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Sets the preview size
	 *
	 * @param previewSize
	 * Camera.Size of the camera
	 */
	public void setPreviewSize(Camera.Size previewSize)
	{
		// Orient the preview sides to match the current screen orientation.
		if (getResources().getDisplayMetrics().widthPixels < getResources()
				.getDisplayMetrics().heightPixels)
		{
			// Portrait: the view's width gets the smaller preview side, so aspectRatio is 1 or
			// more.
			previewWidth = previewSize.width < previewSize.height ? previewSize.width
					: previewSize.height;
			previewHeight = previewSize.width >= previewSize.height ? previewSize.width
					: previewSize.height;
		}
		else
		{
			// Landscape: previewWidth takes the larger side. For 640x480 the ratio is 480/640
			// = 0.75.
			previewWidth = previewSize.width > previewSize.height ? previewSize.width
					: previewSize.height;
			previewHeight = previewSize.width <= previewSize.height ? previewSize.width
					: previewSize.height;
		}
		aspectRatio = (float) previewHeight / (float) previewWidth;
		// Re-runs onMeasure with the new sides.
		requestLayout();
	}
}
