/*
 * An ImageView that wraps its image, and optionally its background, in RoundedDrawable instances
 * carrying four corner radii, a border width and a border colour. These values come from XML
 * attributes or from later setter calls. The radius, border and scale-type fields are the shared
 * state. Each setter updates its field and then pushes the new value into whichever held drawable
 * is a RoundedDrawable. Each setImage/setBackground call copies the current values into its new
 * wrapper. The requested scale type is kept here and forwarded to the drawables, while the
 * superclass is given FIT_XY for all types but MATRIX.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alidao.mama.R;

public class RoundedImageView extends ImageView {

	/**
	 * Maps the integer scale-type attribute to an enum value by position, e.g. 6 selects
	 * CENTER_CROP. Values must be 0 to 7, and a negative value means no attribute.
	 */
	private static final ScaleType[] scaleTypes = { ScaleType.MATRIX,
			ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER,
			ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP,
			ScaleType.CENTER_INSIDE };

	/**
	 * Per-corner radii in pixels, read as dimension pixel sizes and widened to float.
	 */
	private float cornerRadiusTopLeft = 0.0f, cornerRadiusTopRight = 0.0f,
			cornerRadiusBottomRight = 0.0f, cornerRadiusBottomLeft = 0.0f;
	private int borderWidth = 0;
	private int borderColor = Color.BLACK;
	/**
	 * The type the caller asked for, which getScaleType returns instead of the FIT_XY given to the
	 * superclass.
	 */
	private ScaleType scaleType;
	/**
	 * When false, backgrounds are handed to the superclass unwrapped.
	 */
	private boolean roundBackground;
	/**
	 * Kept so later setters can update the drawable the superclass is actually drawing.
	 */
	private Drawable imageDrawable;
	private Drawable backgroundDrawable;

	/**
	 * Without attributes there is no rounding, no border, a black border colour and no background
	 * rounding.
	 */
	public RoundedImageView(Context context) {
		super(context);
		cornerRadiusTopLeft = 0.0f;
		cornerRadiusTopRight = 0.0f;
		cornerRadiusBottomRight = 0.0f;
		cornerRadiusBottomLeft = 0.0f;
		borderWidth = 0;
		borderColor = Color.BLACK;
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Attributes are read by position 0 to 8 of the RoundedImageView styleable.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RoundedImageView, defStyle, 0);

		int index = a.getInt(0, -1);
		if (index >= 0) {
			setScaleType(scaleTypes[index]);
		}

		// A single non-zero radius overrides all four corners. For example, 8px gives every corner
		// 8, while 0 falls back to the per-corner attributes at indexes 2 to 5.
		int cornerRadius = a.getDimensionPixelSize(1, 0);
		if (cornerRadius == 0) {
			cornerRadiusTopLeft = a.getDimensionPixelSize(2, 0);
			cornerRadiusTopRight = a.getDimensionPixelSize(3, 0);
			cornerRadiusBottomRight = a.getDimensionPixelSize(4, 0);
			cornerRadiusBottomLeft = a.getDimensionPixelSize(5, 0);
		} else {
			cornerRadiusTopLeft = cornerRadius;
			cornerRadiusTopRight = cornerRadius;
			cornerRadiusBottomRight = cornerRadius;
			cornerRadiusBottomLeft = cornerRadius;
		}

		borderWidth = a.getDimensionPixelSize(6, 0);

		borderColor = a.getColor(7, Color.BLACK);

		roundBackground = a.getBoolean(8, false);

		// Every attribute must be read before this point, because the array cannot be used after
		// recycling.
		a.recycle();
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		if (scaleType == null) {
			throw new NullPointerException();
		}

		// An unchanged type returns without any relayout or redraw.
		if (this.scaleType != scaleType) {
			this.scaleType = scaleType;

			// For example, CENTER_CROP is stored as CENTER_CROP, the superclass gets FIT_XY, and
			// CENTER_CROP is forwarded to each held RoundedDrawable that differs. MATRIX alone is
			// passed to the superclass unchanged.
			switch (scaleType) {
			case CENTER:
			case CENTER_CROP:
			case CENTER_INSIDE:
			case FIT_CENTER:
			case FIT_START:
			case FIT_END:
			case FIT_XY:
				super.setScaleType(ScaleType.FIT_XY);
				break;
			default:
				super.setScaleType(scaleType);
				break;
			}

			if (imageDrawable instanceof RoundedDrawable
					&& ((RoundedDrawable) imageDrawable).getScaleType() != scaleType) {
				((RoundedDrawable) imageDrawable).setScaleType(scaleType);
			}

			if (backgroundDrawable instanceof RoundedDrawable
					&& ((RoundedDrawable) backgroundDrawable).getScaleType() != scaleType) {
				((RoundedDrawable) backgroundDrawable).setScaleType(scaleType);
			}

			// A new scale type changes how the content is placed, so a fresh layout and redraw are
			// requested.
			setWillNotCacheDrawing(true);
			requestLayout();
			invalidate();
		}
	}

	@Override
	public ScaleType getScaleType() {
		return scaleType;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// A non-null drawable is wrapped with the current radii, border and scale type. Null
		// clears imageDrawable, so later setters skip it.
		if (drawable != null) {
			imageDrawable = RoundedDrawable.fromDrawable(drawable, cornerRadiusTopLeft,
					cornerRadiusTopRight, cornerRadiusBottomRight,
					cornerRadiusBottomLeft, borderWidth, borderColor);
			((RoundedDrawable) imageDrawable).setScaleType(scaleType);
			((RoundedDrawable) imageDrawable).setCornerRadii(cornerRadiusTopLeft,
					cornerRadiusTopRight, cornerRadiusBottomRight,
					cornerRadiusBottomLeft);
			((RoundedDrawable) imageDrawable).setBorderWidth(borderWidth);
			((RoundedDrawable) imageDrawable).setBorderColor(borderColor);
		} else {
			imageDrawable = null;
		}

		super.setImageDrawable(imageDrawable);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Same wrapping as setImageDrawable, but the RoundedDrawable is built directly from the
		// bitmap.
		if (bm != null) {
			imageDrawable = new RoundedDrawable(bm, cornerRadiusTopLeft,
					cornerRadiusTopRight, cornerRadiusBottomRight,
					cornerRadiusBottomLeft, borderWidth, borderColor);
			((RoundedDrawable) imageDrawable).setScaleType(scaleType);
			((RoundedDrawable) imageDrawable).setCornerRadii(cornerRadiusTopLeft,
					cornerRadiusTopRight, cornerRadiusBottomRight,
					cornerRadiusBottomLeft);
			((RoundedDrawable) imageDrawable).setBorderWidth(borderWidth);
			((RoundedDrawable) imageDrawable).setBorderColor(borderColor);
		} else {
			imageDrawable = null;
		}

		super.setImageDrawable(imageDrawable);
	}

	@Override
	public void setBackground(Drawable background) {
		// Routed through setBackgroundDrawable so both entry points follow the same rounding rule.
		setBackgroundDrawable(background);
	}

	@Override
	@Deprecated
	public void setBackgroundDrawable(Drawable background) {
		// Without roundBackground, or with a null background, the given drawable is stored and
		// passed on as is.
		if (roundBackground && background != null) {
			backgroundDrawable = RoundedDrawable.fromDrawable(background,
					cornerRadiusTopLeft, cornerRadiusTopRight,
					cornerRadiusBottomRight, cornerRadiusBottomLeft,
					borderWidth, borderColor);
			((RoundedDrawable) backgroundDrawable).setScaleType(scaleType);
			((RoundedDrawable) backgroundDrawable).setCornerRadii(cornerRadiusTopLeft,
					cornerRadiusTopRight, cornerRadiusBottomRight,
					cornerRadiusBottomLeft);
			((RoundedDrawable) backgroundDrawable).setBorderWidth(borderWidth);
			((RoundedDrawable) backgroundDrawable).setBorderColor(borderColor);
		} else {
			backgroundDrawable = background;
		}

		super.setBackgroundDrawable(backgroundDrawable);
	}

	/**
	 * Border width in pixels.
	 */
	public int getBorder() {
		return borderWidth;
	}

	public int getBorderColor() {
		return borderColor;
	}

	/**
	 * Replaces all four per-corner radii with one value. The background is updated only while
	 * roundBackground is on. Only a redraw is requested, not a relayout.
	 */
	public void setCornerRadius(int cornerRadius) {
		this.cornerRadiusTopLeft = cornerRadius;
		this.cornerRadiusTopRight = cornerRadius;
		this.cornerRadiusBottomRight = cornerRadius;
		this.cornerRadiusBottomLeft = cornerRadius;

		if (imageDrawable instanceof RoundedDrawable) {
			((RoundedDrawable) imageDrawable).setCornerRadii(cornerRadiusTopLeft,
					cornerRadiusTopRight, cornerRadiusBottomRight,
					cornerRadiusBottomLeft);
		}

		if (roundBackground && backgroundDrawable instanceof RoundedDrawable) {
			((RoundedDrawable) backgroundDrawable).setCornerRadii(cornerRadiusTopLeft,
					cornerRadiusTopRight, cornerRadiusBottomRight,
					cornerRadiusBottomLeft);
		}

		invalidate();
	}

	public void setBorderWidth(int border) {
		// An equal width does nothing.
		if (this.borderWidth != border) {
			this.borderWidth = border;
			if (imageDrawable instanceof RoundedDrawable) {
				((RoundedDrawable) imageDrawable).setBorderWidth(border);
			}

			if (roundBackground && backgroundDrawable instanceof RoundedDrawable) {
				((RoundedDrawable) backgroundDrawable).setBorderWidth(borderWidth);
			}

			invalidate();
		}
	}

	public void setBorderColor(int borderColor) {
		if (this.borderColor != borderColor) {
			this.borderColor = borderColor;
			if (imageDrawable instanceof RoundedDrawable) {
				((RoundedDrawable) imageDrawable).setBorderColor(borderColor);
			}

			if (roundBackground && backgroundDrawable instanceof RoundedDrawable) {
				((RoundedDrawable) backgroundDrawable).setBorderColor(borderColor);
			}

			// The colour is only visible with a border, so a redraw is requested only when the
			// width is above 0.
			if (borderWidth > 0) {
				invalidate();
			}
		}
	}

	public void setRoundBackground(boolean roundBackground) {
		if (this.roundBackground != roundBackground) {
			// The flag is set before the branch below, so setBackgroundDrawable already sees true
			// and wraps the stored plain background.
			this.roundBackground = roundBackground;

			if (roundBackground) {
				if (backgroundDrawable instanceof RoundedDrawable) {
					((RoundedDrawable) backgroundDrawable).setScaleType(scaleType);
					((RoundedDrawable) backgroundDrawable).setCornerRadii(
							cornerRadiusTopLeft, cornerRadiusTopRight,
							cornerRadiusBottomRight, cornerRadiusBottomLeft);
					((RoundedDrawable) backgroundDrawable)
							.setBorderWidth(borderWidth);
					((RoundedDrawable) backgroundDrawable).setBorderColor(borderColor);
				} else {
					setBackgroundDrawable(backgroundDrawable);
				}
			} else {
				// Turning rounding off keeps the wrapper but sets its border and radius to 0,
				// rather than restoring the original drawable.
				if (backgroundDrawable instanceof RoundedDrawable) {
					((RoundedDrawable) backgroundDrawable).setBorderWidth(0);
					((RoundedDrawable) backgroundDrawable).setCornerRadius(0.0f);
				}
			}

			invalidate();
		}
	}
}
