/*
 * A compound stepper: a progress bar flanked by up and down buttons whose touches move the value
 * by one and report each step to a listener. XML attributes may set the maximum, the starting
 * value and wrap mode. Child view state is packed into this view's own SavedState rather than
 * saved under the children's ids, so several instances in one layout restore their own values.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;

import unnamed.AttributeIds;

public class UpdownView extends ConstraintLayout implements View.OnTouchListener {

	private ProgressBar progressBar;
	private Button upButton;
	private Button downButton;
	private OnValueChangeListener listener;
	private boolean wrapAround;

	public UpdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initViews(Context context, AttributeSet attrs) {
		// Inflates the layout straight into this view, so the buttons and bar are its direct
		// children.
		View root = inflate(context, R.layout.view_updownview, this);
		progressBar = root.findViewById(R.id.updown_progress_bar);
		upButton = root.findViewById(R.id.updown_up_button);
		downButton = root.findViewById(R.id.updown_down_button);
		upButton.setOnTouchListener(this);
		downButton.setOnTouchListener(this);

		// Without attributes the bar keeps its defaults and wrap mode stays off.
		if (attrs != null) {
			// Attributes are read by their R.styleable.UpdownView_* index: udMax, udProgress,
			// udWrapAround.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.updownView);
			try {
				// -1 stands for an absent attribute, so an explicit -1 in XML is ignored too.
				int max = typedArray.getInt(R.styleable.UpdownView_udMax, -1);
				if (max != -1) progressBar.setMax(max);

				int progress = typedArray.getInt(R.styleable.UpdownView_udProgress, -1);
				if (progress != -1) progressBar.setProgress(progress);

				wrapAround = typedArray.getBoolean(R.styleable.UpdownView_udWrapAround, false);
				// Wrap mode changes only the bar's drawable here; its stepping effect is in
				// onTouch.
				if (wrapAround) {
					Drawable progressDrawable = ContextCompat.getDrawable(getContext(),
							R.drawable.custom_horizontal_progress_bar);
					progressBar.setProgressDrawable(progressDrawable);
				}
			} finally {
				// Recycled in finally so the TypedArray is returned even if reading throws.
				typedArray.recycle();
			}
		}
	}

	public UpdownView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// Only this view's own state goes through the framework; the children are restored from
		// the array held in SavedState.
		dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState() below.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.restoreHierarchyState(savedState.childStates);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);

		savedState.childStates = new SparseArray<>();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.saveHierarchyState(savedState.childStates);
		}

		return savedState;
	}

	int getMax() {
		return progressBar.getMax();
	}

	int getValue() {
		return progressBar.getProgress();
	}

	public void setListener(OnValueChangeListener listener) {
		this.listener = listener;
	}

	void setMax(int max) {
		progressBar.setMax(max);
	}

	public void setUpdownEnabled(boolean enabled) {
		ViewUtils.setViewsEnabled(enabled, progressBar, upButton, downButton);
	}

	void setValue(int value) {
		progressBar.setProgress(value);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		// Elapsed time since the finger first went down on this button.
		long dt = event.getEventTime() - event.getDownTime();

		boolean down = action == MotionEvent.ACTION_DOWN;
		boolean up = action == MotionEvent.ACTION_UP;
		// A short tap steps once; holding longer than 500 ms keeps stepping on every move event.
		boolean fire = (up && dt < 500) || (action == MotionEvent.ACTION_MOVE && dt > 500);
		boolean increment = v.getId() == R.id.updown_up_button;

		// Press feedback is kept while the finger is down or moving and cleared on release or
		// cancel.
		v.setPressed(down || action == MotionEvent.ACTION_MOVE);

		if (fire) {
			int progress = progressBar.getProgress();
			boolean changed = false;

			if (increment) {
				// At progress 10 with max 10, the new 11 fails the check, so the bar stays put;
				// stepping down from 0 fails in the same way at -1.
				changed = ++progress <= progressBar.getMax();
			} else {
				changed = --progress >= 0;
			}

			if (changed) {
				progressBar.setProgress(progress);

				// Read into a local so a listener replaced during the callback still gets one
				// consistent call.
				OnValueChangeListener listener = this.listener;
				if (listener != null) listener.onValueChanged(this, progress, increment);
			} else if (wrapAround) {
				OnValueChangeListener listener = this.listener;
				if (listener != null) listener.onValueChanged(this, 0, increment);
			}

			// Returns true only when a step fired; otherwise false lets the button's own touch
			// handling run.
			return true;
		}

		return false;
	}

	/**
	 * Carries the children's saved states inside this view's own state.
	 */
	static class SavedState extends BaseSavedState {
		SparseArray childStates;

		SavedState(Parcelable superState) {
			super(superState);
		}

		public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel source, ClassLoader loader) {
				return new SavedState(source, loader);
			}

			@Override
			public SavedState createFromParcel(Parcel source) {
				// Without a loader, null is passed to the loader-aware variant.
				return createFromParcel(source, null);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The children's states are written after the base state and read back in the same
			// order.
			out.writeSparseArray(childStates);
		}

		private SavedState(Parcel in, ClassLoader loader) {
			super(in);
			childStates = in.readSparseArray(loader);
		}
	}

	/**
	 * value is the new progress, or 0 at a wrapped limit; plus is true for the up button.
	 */
	public interface OnValueChangeListener {
		void onValueChanged(View view, int value, boolean plus);
	}
}
