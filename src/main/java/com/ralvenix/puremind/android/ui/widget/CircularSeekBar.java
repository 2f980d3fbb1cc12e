/*
 * Draws a circular seek control: a filled background disk, a full-length track arc, a buffer arc
 * or a spinning indeterminate arc, and a progress arc on top, and lets the user drag the progress
 * around the circle. Positions in 0..max map linearly onto angles in 0..totalAngle. setPosition
 * and setSecondaryPosition animate sweepAngle and secondarySweep toward those angles through
 * ValueAnimators, and onDraw only reads the angles. Touch handling turns the finger's polar angle
 * into a position, blocks setPosition while touching is set, and reports through the listener,
 * which must be a MediaItemHolder. Indeterminate mode is requested through setIndeterminate and
 * posted to the handler with a 250 ms delay, while indeterminateRunning records what is actually
 * drawn.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.ralvenix.puremind.android.R;
import audio.playback.holders.MediaItemHolder;
import ui.helpers.seekbar.IndeterminateAnimatorListener;
import ui.helpers.seekbar.IndeterminateStartRunnable;
import ui.helpers.seekbar.IndicatorAnimatorUpdateListener;
import ui.helpers.seekbar.ProgressAnimatorUpdateListener;

import unnamed.SeekBarAnimatorListener;

public final class CircularSeekBar extends View {

    /**
     * Durations in ms: a forward animation across the whole totalAngle lasts
     * DEFAULT_POSITION_ANIMATION_DURATION, so a quarter turn of 360 takes 1250 ms.
     */
    public static final long DEFAULT_POSITION_ANIMATION_DURATION = 5000L;
    /**
     * Period of one 0 to 360 rotation of the indeterminate arc and of one 15 to 270 degree change
     * of its length; the two periods differ, so their cycles drift apart.
     */
    public static final long DEFAULT_INDETERMINATE_ANIMATION_DURATION = 1000L;
    public static final long DEFAULT_INDETERMINATE_SWEEP_ANIMATION_DURATION = 900L;

    /**
     * Upper bound of position; 0 is allowed, and then the angle conversions are skipped because
     * positionToAngle divides by it.
     */
    public long max = 1000L;
    /**
     * Degrees covered by the full track; initAttributes keeps it in 1..360.
     */
    public float totalAngle = 360f;
    /**
     * Current angle of the progress arc in degrees, written by touch, by setPosition and by the
     * position animator.
     */
    public float sweepAngle = 0f;
    /**
     * Current angle of the buffer arc; it differs from secondaryPosition's angle while
     * secondaryAnimator runs.
     */
    public float secondarySweep = 0f;
    public boolean clockwise = true;
    /**
     * True from an accepted down until up or cancel; setPosition ignores calls while it is set so
     * outside updates do not fight the drag.
     */
    public boolean touching = false;
    /**
     * When false, onDraw draws only the background disk.
     */
    public boolean secondaryVisible = true;
    /**
     * When false, a drag is held 5 degrees short of secondarySweep.
     */
    public boolean allowSeekingBehindSecondary = false;
    /**
     * Kept in 0..max by setPosition, updateFromTouch and initAttributes.
     */
    public long position;
    /**
     * Target of the buffer arc; secondarySweep animates toward its angle.
     */
    public long secondaryPosition;
    /**
     * Degrees, added to rotationOffset in onDraw and subtracted along with it in updateFromTouch,
     * so drawing and touch stay aligned.
     */
    public float startOffset;
    public boolean roundedEdges;
    public boolean touchInside;
    /**
     * Must be a MediaItemHolder when set, because the touch code casts it.
     */
    public SeekListener listener;
    /**
     * Used only for the delayed indeterminate switch; onDetachedFromWindow and setIndeterminate
     * drop everything queued on it.
     */
    public final Handler handler = new Handler();
    public float indeterminateAngle;
    public float indeterminateSweep = 360f;
    /**
     * Requested indeterminate state, while indeterminateRunning is the state being drawn; both
     * start false.
     */
    public boolean indeterminate = this.indeterminateRunning;
    public boolean indeterminateRunning = false;
    public ValueAnimator positionAnimator;
    public ValueAnimator secondaryAnimator;
    /**
     * AnimatorSet holding the rotation and length animators, so one cancel stops both.
     */
    public Animator indeterminateAnimator;

    /**
     * Applies a running state directly: starting builds a fresh AnimatorSet, stopping cancels it
     * and invalidates so onDraw goes back to the buffer arc. A call with the current state does
     * nothing, so a second set is never stacked on a running one.
     */
    public static final void setIndeterminateRunning(CircularSeekBar bar, boolean runIt) {

        if(bar.indeterminateRunning != runIt){
            bar.indeterminateRunning = runIt;

            if(runIt){
                bar.startIndeterminateAnimation();
            } else {
                if(bar.indeterminateAnimator != null) bar.indeterminateAnimator.cancel();
                bar.invalidate();
            }

        }
    }
    /**
     * Centre of the circle in view pixels, set in onMeasure and used as the origin for touch
     * angles.
     */
    public float centerX;
    public float centerY;
    /**
     * Touches closer than this to the centre are refused on ACTION_DOWN; recomputed by
     * setTouchInside.
     */
    public float touchRadius;
    public final RectF arcBounds = new RectF();
    /**
     * Integer rounding-out of arcBounds, used by invalidateArcBounds.
     */
    public final Rect arcBoundsInt = new Rect();
    /**
     * arcBounds shrunk by inset on each side; onDraw fills it as the background disk.
     */
    public final RectF backgroundBounds = new RectF();
    /**
     * positionPaint draws the full track, secondaryPaint the progress arc, bufferPaint the buffer
     * arc; see onDraw.
     */
    public final Paint positionPaint = new Paint();
    public final Paint secondaryPaint = new Paint();
    public final Paint bufferPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint indeterminatePaint = new Paint();
    /**
     * Larger of the two stroke widths, so onMeasure keeps the thickest arc inside the content
     * area.
     */
    public float strokeWidth;
    public float inset;
    /**
     * Radius of the arc's centre line, set in onMeasure.
     */
    public float arcInset;
    public float rotationOffset;
    /**
     * Time a forward animation across the whole totalAngle would take; setPosition scales it by
     * the fraction of the circle travelled.
     */
    public long positionAnimDuration = DEFAULT_POSITION_ANIMATION_DURATION;

    /**
     * Derived from the drawn buffer arc rather than the secondaryPosition field, so mid-animation
     * it returns the value shown; with max 1000, totalAngle 360 and secondarySweep 90 it returns
     * 250.
     */
    public final long getSecondaryPosition() {

        return Math.round(max * (double) secondarySweep / totalAngle);
    }

    /**
     * Returns early only when the position is unchanged and the arc already sits exactly at its
     * angle. A non-null durationHint first snaps secondarySweep to that clamped position's angle,
     * so the animation starts from there instead of from the current arc. With max 0 the hint is
     * ignored and animateSecondaryProgress returns at once.
     */
    public void setSecondaryPosition(long droppedPosition, Long durationHint) {

        if (droppedPosition == secondaryPosition && max != 0) {
            if (secondarySweep == totalAngle * droppedPosition / max) {
                return;
            }
        }
        if (durationHint != null && max != 0) {
            secondarySweep = positionToAngle(clampPosition(durationHint));
        }
        secondaryPosition = clampPosition(droppedPosition);
        animateSecondaryProgress();
    }

    public void setSecondaryVisible(boolean showIt) {

        this.secondaryVisible = showIt;
    }

    public void setListener(SeekListener lIt) {

        listener = lIt;
    }

    public void setAllowSeekingBehindSecondary(boolean allow) {

        this.allowSeekingBehindSecondary = allow;
    }



    public final boolean isNearSweep(double targetSweep){

        //nearness of a touched angle to the current sweep angle
        float nearnessThreshold = 20f;
        // With sweepAngle 10, a touch at 350 passed in as -10 differs by 20 and so is not near.
        return (Math.abs(sweepAngle - targetSweep) < nearnessThreshold );
    }

    public static final boolean getIndeterminate(CircularSeekBar bar){

        return bar.indeterminate;
    }
    /**
     * Records the request and waits 250 ms before acting, so an on-then-off toggle inside that
     * window removes its pending post and leaves the animation untouched. Nothing is posted when
     * the running state already matches the request.
     */
    public void setIndeterminate(boolean indeterminate){

        if( this.indeterminate != indeterminate ){
            this.indeterminate = indeterminate;

            //drop any state change that is still pending.
            handler.removeCallbacksAndMessages(null);

            //if the requested indeterminate state isn't the currently running state either
            if( indeterminateRunning != indeterminate ){
                //post a runnable to handle it in 250 ms.
                handler.postDelayed(new IndeterminateStartRunnable(this, indeterminate),250);
            }
        }

    }

    /**
     * With max 1000: -5 gives 0, 1200 gives 1000, 400 stays 400.
     */
    public final long clampPosition(long p) {

        return (p < 0L ? 0L : (p > max) ? max : p);
    }

    /**
     * Forward moves animate linearly, scaled by positionAnimDuration; backward moves run at a
     * fixed 1000 ms per full turn. With max 0 only position is stored.
     */
    public void setPosition(long newPosition){

        //ignore while the user is dragging.
        if(touching) return;
        // An unchanged position with the arc already at its angle needs no work; if the arc is
        // elsewhere, for example after a drag, the code below moves it back.
        if( newPosition == this.position  && max != 0 ){
            if (this.sweepAngle == (totalAngle * newPosition / max)) {
                return;
            }
        }
        long oldPosition = this.position;
        this.position = clampPosition(newPosition);
        // Compared with the current sweepAngle, before any animation moves it.
        ensureSecondaryAhead();

        if(max != 0 ){
            cancelPositionAnimation();
            float newAngle = this.position * this.totalAngle / this.max;
            // How far the arc lags behind the previous position's angle; 0 when the arc is in
            // place.
            float oldAngle = (oldPosition * this.totalAngle / this.max) - this.sweepAngle;
            float deltaAngle = newAngle - this.sweepAngle;
            Long duration = null;

            // Example: totalAngle 360, max 1000, 5000 ms, arc at 0, position 0 to 500: newAngle
            // 180, oldAngle 0, duration 180 * 5000 / 360 = 2500 ms. A forward step no larger than
            // oldAngle leaves duration null and the arc jumps.
            if(deltaAngle >= 0){

                if( deltaAngle > oldAngle ) {

                    duration = (long) Math.round(((deltaAngle - oldAngle) * this.positionAnimDuration) / this.totalAngle);
                }
            } else {
                // Backward from 180 to 90 degrees of 360 takes 90 * 1000 / 360 = 250 ms.
                duration = (long) ((-deltaAngle * 1000L) / this.totalAngle);
            }

            if(duration == null){
                this.sweepAngle = newAngle;
                invalidate();
            } else {
                // Kept so cancelPositionAnimation can stop it on the next call, on touch and on
                // detach.
                ValueAnimator animator = ValueAnimator.ofFloat(new float[]{this.sweepAngle, newAngle});
                animator.setDuration(duration);
                animator.setInterpolator( new LinearInterpolator() );
                animator.addUpdateListener(new ProgressAnimatorUpdateListener(this, animator));
                positionAnimator = animator;
                animator.start();
            }
        }
    }

    public final long getMax() {
        return max;
    }

    /**
     * Negative values become 0. Only the bound is stored: position and the arc angles keep their
     * values until the next setter call.
     */
    public void setMax(long max) {
        if (max == this.max) return;
        if (max < 0L) {
            max = 0L;
        }
        this.max = max;
    }

    /**
     * Round caps apply to the track and progress arcs only; bufferPaint and indeterminatePaint
     * keep their caps.
     */
    public void setRoundedEdges(boolean roundedEdges) {
        this.roundedEdges = roundedEdges;
        if (this.roundedEdges) {
            positionPaint.setStrokeCap(Paint.Cap.ROUND);
            secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            positionPaint.setStrokeCap(Paint.Cap.SQUARE);
            secondaryPaint.setStrokeCap(Paint.Cap.SQUARE);
        }
    }

    /**
     * touchInside shrinks the dead zone around the centre: with arcInset 100 its radius is 25
     * instead of 90. It depends on arcInset, so onMeasure calls this again.
     */
    public void setTouchInside(boolean touchInside) {
        this.touchInside = touchInside;
        this.touchRadius = (this.touchInside ? this.arcInset / 4f : this.arcInset * 0.9f);
    }

    public void setTotalDurationOfPositionAnim(long totalDuration) {
        this.positionAnimDuration = totalDuration;
    }

    /**
     * Re-syncs the drawn angles to the stored positions and restarts the animations that
     * onDetachedFromWindow cancelled.
     */
    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();

        if( max != 0 ) {
            // Jumps straight to the position's angle without animating.
            sweepAngle = positionToAngle(this.position);
            //if they aren't equal--draw an animator.
            if(secondarySweep != positionToAngle(secondaryPosition)){
                animateSecondaryProgress();
            }
        }

        //attach indeterminate if relevant.
        if(indeterminateRunning){
            startIndeterminateAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        //stop the running position animators.
        cancelPositionAnimation();
        cancelSecondaryAnimation();

        //stop indeterminate if relevant
        if( indeterminateAnimator != null ) indeterminateAnimator.cancel();
        // Cleared so a re-attach builds a new set through startIndeterminateAnimation.
        indeterminateAnimator = null;

        //the requested state falls back to the running one.
        indeterminate = indeterminateRunning;

        //drop pending indeterminate state changes.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * These static accessors read and write the fields directly; the setters neither clamp nor
     * invalidate, so a caller changing an angle must trigger the redraw itself.
     */
    public static final ValueAnimator getPositionAnimator(CircularSeekBar bar) {

        return bar.positionAnimator;
    }

    public static final ValueAnimator getSecondaryAnimator(CircularSeekBar bar) {

        return bar.secondaryAnimator;
    }

    public static final void setIndeterminateAnimator(CircularSeekBar bar, Animator indeterminateAnimator) {

        bar.indeterminateAnimator = indeterminateAnimator;
    }

    public static final void setIndeterminateAngle(CircularSeekBar bar, float indeterminateAngle) {

        bar.indeterminateAngle = indeterminateAngle;
    }

    public static final void setIndeterminateSweep(CircularSeekBar bar, float indeterminateSweep) {

        bar.indeterminateSweep = indeterminateSweep;
    }

    public static final void setSweepAngle(CircularSeekBar bar, float sweepAngle) {

        bar.sweepAngle = sweepAngle;
    }

    public static final void setSecondarySweep(CircularSeekBar bar, float secondarySweep) {

        bar.secondarySweep = secondarySweep;
    }

    /**
     * Rotation restarts 0 to 360 every 1000 ms while the arc length swings 15 to 270 and back, 900
     * ms each way. Both repeat forever, so the set only ends when cancelled. The first argument of
     * each SeekBarAnimatorListener, 0 or 1, is what tells the two apart.
     */
    public final void startIndeterminateAnimation() {

        //rotation of the indeterminate arc.
        ValueAnimator indeterminateJumpAnimator = ValueAnimator.ofFloat(0,360);
        indeterminateJumpAnimator.setDuration(DEFAULT_INDETERMINATE_ANIMATION_DURATION);
        indeterminateJumpAnimator.setInterpolator( new LinearInterpolator());
        indeterminateJumpAnimator.setRepeatMode( ValueAnimator.RESTART );
        indeterminateJumpAnimator.setRepeatCount(ValueAnimator.INFINITE);

        indeterminateJumpAnimator.addUpdateListener(new SeekBarAnimatorListener( 0, this, indeterminateJumpAnimator));

        ValueAnimator indeterminateSweepAnimator = ValueAnimator.ofFloat(15f, 270f);
        indeterminateSweepAnimator.setDuration(DEFAULT_INDETERMINATE_SWEEP_ANIMATION_DURATION);
        indeterminateSweepAnimator.setInterpolator( new LinearInterpolator());
        indeterminateSweepAnimator.setRepeatMode( ValueAnimator.REVERSE );
        indeterminateSweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        indeterminateSweepAnimator.addUpdateListener(new SeekBarAnimatorListener( 1, this, indeterminateSweepAnimator));

        //configure the animator builder to play the animations together.
        AnimatorSet indeterminateAnimator = new AnimatorSet();
        AnimatorSet.Builder animatorBuilder = indeterminateAnimator.play(indeterminateJumpAnimator);
        animatorBuilder.with(indeterminateSweepAnimator);


        // Attached to the length animator only, not to the set.
        indeterminateSweepAnimator.addListener( new IndeterminateAnimatorListener(this));

        this.indeterminateAnimator = indeterminateAnimator;
        indeterminateAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawOval(backgroundBounds,fillPaint);

        if (secondaryVisible) {
            // The mirror stays in effect for every arc below, so the same clockwise angles appear
            // counter-clockwise.
            if( ! clockwise ) {
                //mirror the drawing for the counter-clockwise direction.
                canvas.scale(-1f,1f, arcBounds.centerX(), arcBounds.centerY());
            }
            // Canvas angles start at 3 o'clock and grow clockwise; subtracting 90 puts angle 0 at
            // 12 o'clock, matching the +90 in updateFromTouch.
            float computedStart = (startOffset + rotationOffset) - 90;
            // Draw order sets stacking: track, then buffer or indeterminate arc, then progress on
            // top.
            canvas.drawArc(arcBounds, computedStart, totalAngle, false, positionPaint);
            if(indeterminateRunning){
                // The indeterminate arc is centred on indeterminateAngle and ignores startOffset
                // and rotationOffset.
                float startMinusHalfSweep = indeterminateAngle - (indeterminateSweep/2);
                canvas.drawArc(arcBounds, startMinusHalfSweep - 90f, indeterminateSweep, false, indeterminatePaint);
            } else {
                canvas.drawArc(arcBounds, computedStart, secondarySweep, false, bufferPaint);
            }
            canvas.drawArc(arcBounds, computedStart, sweepAngle, false, secondaryPaint);
        }
    }

    /**
     * Fits the circle into the smaller content side. Example: 300 x 200 with padding 10 and
     * strokeWidth 8: min 180, centre (100, 100), arcInset 86, arcBounds 14..186, so the stroke
     * edges land on the padding at 10 and 190.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(height - getPaddingTop() - getPaddingBottom(), width - getPaddingLeft() - getPaddingRight());
        this.centerX = ((min * 0.5f) + getPaddingLeft());
        this.centerY = ((min * 0.5f) + getPaddingTop());
        this.arcInset = ((min - strokeWidth) / 2f);
        float left = ((min / 2) - this.arcInset) + getPaddingLeft();
        float top = ((min / 2) - this.arcInset) + getPaddingTop();
        float right = (left + min - strokeWidth);
        float bottom = (top + min - strokeWidth);
        this.arcBounds.set(left, top, right, bottom);
        this.arcBounds.roundOut(this.arcBoundsInt);
        this.backgroundBounds.set(this.arcBounds);
        this.backgroundBounds.inset(this.inset, this.inset);
        setTouchInside(this.touchInside);
        // The final square uses the full width and height including padding, while the circle used
        // the padded content size; 300 x 200 measures 200 x 200.
        min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (!isEnabled()) {
            return false;
        }

        // Keeps scrolling parents from intercepting the drag; released again on up or cancel.
        getParent().requestDisallowInterceptTouchEvent(true);
        int actionIndex = motionEvent.getAction();
        switch (actionIndex) {
            case MotionEvent.ACTION_CANCEL:
                stopTracking(true);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // A down inside touchRadius is refused, so the view receives no further events of
                // that gesture.
                if (Math.sqrt(
                        Math.pow((double) (x - this.centerX), 2.0d) +
                                Math.pow((double) (y - this.centerY), 2.0d)) < this.touchRadius) {
                    return false;
                } else {
                    this.touching = true;
                    SeekListener s = this.listener;
                    if (s != null) {
                        // Any SeekListener that is not a MediaItemHolder throws here.
                        MediaItemHolder holder = (MediaItemHolder) s;
                        holder.showRemaining = true;
                    }
                    // false: on the first touch a wrap across the start only snaps when near the
                    // current arc, so a tap does not pin the arc to an end.
                    updateFromTouch(motionEvent.getX(), motionEvent.getY(),
                            false);
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // Moves always snap at the wrap point, so dragging past 12 o'clock pins the arc at
                // 0 or 360 degrees.
                updateFromTouch(motionEvent.getX(), motionEvent.getY(), true);
                break;
            case MotionEvent.ACTION_UP:
                // Up reports the final position; cancel does not.
                stopTracking(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    /**
     * Turns a touch point into an angle measured clockwise from 12 o'clock, less rotationOffset
     * and startOffset, then into a position. With centre (100, 100), clockwise and no offsets,
     * (200, 100) gives 90, (100, 200) gives 180 and (0, 100) gives 270. The arc, the
     * remaining-time text and the buffer check change only when the rounded position changes.
     */
    public final void updateFromTouch(float xPos, float yPos, boolean isPreciseUp) {
        float maxDegrees;
        float deltaX = xPos - this.centerX;
        double degrees = Math.toDegrees(
                Math.atan2(
                        (double) (yPos - this.centerY),
                        (double) (this.clockwise ? deltaX : -deltaX)
                )
        ) + 90.0d - (double) this.rotationOffset;
        // atan2 yields -180..180, so the sum can be negative: (50, 50) gives -45, which wraps to
        // 315.
        if (degrees < 0.0d) {
            maxDegrees = 360.0f;
        } else {
            maxDegrees = 0.0f;
        }
        degrees += (double) maxDegrees;
        double touchedAngle = degrees - (double) this.startOffset;
        if (touchedAngle < 0.0d) {
            touchedAngle += 360.0d;
        }

        // A drag overrides any running setPosition animation.
        cancelPositionAnimation();

        // Handles crossing the start: with sweepAngle 10, a touch read as 350 would otherwise jump
        // the arc almost a full turn.
        if (this.sweepAngle < 90 && touchedAngle > 270f) {
            if(isPreciseUp || isNearSweep(touchedAngle - 360f)){
                touchedAngle = 0f;
            }
        } else if ((this.sweepAngle > 270) && touchedAngle < 90f) {

            if(isPreciseUp || isNearSweep(touchedAngle + 360f)){
                //jumping to 360 means you look at the same position, even though it's at max.
                touchedAngle = 360f;

            }
        }

        // Example: secondarySweep 120 and a touch at 200 hold the arc at 115; a secondarySweep
        // under 5 holds it at 0.
        if (this.allowSeekingBehindSecondary == false && touchedAngle >= (double) this.secondarySweep) {
            touchedAngle = Math.max(((double) secondarySweep) - 5, 0.0);
        }

        // With max 1000 and totalAngle 360, 115 degrees gives round(319.4) = 319; angles past
        // totalAngle clamp to max.
        long newPosition = clampPosition(Math.round(this.max * touchedAngle / (this.totalAngle)));

        if (newPosition != this.position) {
            this.position = newPosition;
            this.sweepAngle = (float) touchedAngle;
            SeekListener s = this.listener;
            if (s != null) {
                MediaItemHolder holder = (MediaItemHolder) s;
                // Remaining is holder.seekBar's max minus the new position, written to
                // holder.timeView while the finger moves.
                Long newRemaining = holder.seekBar.getMax() - position;
                if (newRemaining != null) {
                    holder.timeView.setText(holder.durationFormatter.formatTime(newRemaining));
                }
            }
            invalidate();
            //only when the position changes.
            ensureSecondaryAhead();
        }
    }



    /**
     * showRemaining is reset on both up and cancel, but holder.listener receives the final
     * position only when the gesture was not cancelled.
     */
    public final void stopTracking(boolean cancelledByParent) {
        this.touching = false;
        SeekListener s = this.listener;
        if (s != null) {
            long pos = this.position;
            MediaItemHolder holder = (MediaItemHolder) s;
            holder.showRemaining = false;
            if (!cancelledByParent) {
                MediaItemHolder.PositionListener callback = holder.listener;
                if (callback != null) {
                    callback.onPositionChanged(pos);
                }
            }
        }
    }

    /**
     * Every caller in this class checks max != 0 first, as the float division would otherwise give
     * infinity or NaN. With totalAngle 360 and max 1000, 250 maps to 90.
     */
    public final float positionToAngle(long value) {
        return this.totalAngle * value / this.max;
    }


    /**
     * The field is cleared before cancel, so afterwards it is null whether or not an animator was
     * running.
     */
    public final void cancelSecondaryAnimation() {
        ValueAnimator secondaryAnimatorToClean = this.secondaryAnimator;
        this.secondaryAnimator = null;
        if (secondaryAnimatorToClean != null) {
            secondaryAnimatorToClean.cancel();
        }
    }

    /**
     * Removing update listeners first means the cancelled animator no longer reaches
     * ProgressAnimatorUpdateListener; the field keeps pointing to it.
     */
    public final void cancelPositionAnimation() {
        ValueAnimator animatorToClean = this.positionAnimator;
        if (animatorToClean != null) {
            animatorToClean.removeAllUpdateListeners();
        }
        if (animatorToClean != null) {
            animatorToClean.cancel();
        }
    }

    /**
     * Animates secondarySweep from where it is drawn to secondaryPosition's angle with
     * deceleration. Forward takes delta * 5000 / totalAngle ms, so 0 to 180 of 360 takes 2500 ms;
     * backward takes 1000 ms per full turn, so 180 to 90 takes 250 ms. Equal ends give a 0 ms
     * animation.
     */
    public final void animateSecondaryProgress() {
        if (this.max == 0L) return;
        cancelSecondaryAnimation();
        float newAngle = positionToAngle(secondaryPosition);
        float oldAngle = this.secondarySweep;
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{oldAngle, newAngle});
        float delta = newAngle - oldAngle;
        float duration;
        if (delta > 0) {
            duration = (delta * DEFAULT_POSITION_ANIMATION_DURATION) / totalAngle;
        } else {
            duration = (float) (1000L * (-delta)) / totalAngle;
        }
        animator.setDuration((long) duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new IndicatorAnimatorUpdateListener(this, animator));
        this.secondaryAnimator = animator;
        animator.start();
    }

    /**
     * Stops the buffer arc lagging the progress arc when more is buffered: with sweepAngle 200,
     * secondarySweep 150 and secondaryPosition at 300 degrees, the buffer jumps to 200 and
     * animates to 300 over 1388 ms. If secondaryPosition is not past position nothing changes.
     */
    public final void ensureSecondaryAhead() {
        if (!(this.secondarySweep >= this.sweepAngle) &&
                secondaryPosition > position) {
            cancelSecondaryAnimation();
            secondarySweep = sweepAngle;
            animateSecondaryProgress();
        }
    }

    /**
     * Redraws only the arc's rounded-out rectangle instead of the whole view.
     */
    public final void invalidateArcBounds() {
        invalidate(this.arcBoundsInt);
    }

    /**
     * Reads XML attributes over the defaults, normalizes the angles, clamps position and
     * configures all five paints. Defaults: track white at alpha 64, progress opaque white, buffer
     * and indeterminate arcs white at alpha 128, transparent fill, both strokes 4 dp.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defaultStyle) {

        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;

        int primaryColor = Color.argb(64, 255, 255, 255);
        int secondaryColor = Color.argb(255, 255, 255, 255);
        int overlayColor = Color.argb(0x80, 255, 255, 255);
        int fillColor = Color.argb(0, 255, 255, 255);

        //consumable size attributes
        float secondaryStrokeWidth = 4 * density;
        float primaryStrokeWidth = 4 * density;

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar, defaultStyle, 0);

            setMax(arr.getInteger(3, (int) this.max));
            this.position = (long) arr.getInteger(4, (int) this.position);
            primaryStrokeWidth = arr.getDimension(9, primaryStrokeWidth);

            secondaryStrokeWidth = arr.getDimension(6, secondaryStrokeWidth);
            this.inset = arr.getDimension(2, this.inset);
            int startAngle = (int) this.startOffset;
            startAngle = arr.getInt(12, startAngle);
            // A negative start angle is negated before the modulo, so -30 becomes 30 and -400
            // becomes 40; 450 becomes 90 and exactly 360 is kept.
            if (startAngle < 0) {
                startAngle *= -1;
                startAngle %= 360;
            } else if (startAngle > 360) {
                startAngle %= 360;
            }
            this.startOffset = (float) startAngle;
            int totalAngle = (int) this.totalAngle;
            totalAngle = arr.getInt(13, totalAngle);
            // Ends in 1..360: 270 stays, 450 gives 90, and 0, 360 or 720 give 360.
            if (totalAngle < 0) {
                totalAngle *= -1;
                totalAngle %= 360;
            } else {
                totalAngle %= 360;
            }
            if (totalAngle == 0) totalAngle = 360;
            this.totalAngle = (float) totalAngle;

            this.rotationOffset = arr.getInt(10, (int) this.rotationOffset);
            this.roundedEdges = arr.getBoolean(11, this.roundedEdges);
            this.touchInside = arr.getBoolean(14, this.touchInside);
            this.clockwise = arr.getBoolean(0, this.clockwise);
            primaryColor = arr.getColor(5, primaryColor);
            secondaryColor = arr.getColor(7, secondaryColor);
            overlayColor = arr.getColor(8, overlayColor);
            fillColor = arr.getColor(1, fillColor);
            arr.recycle();
        }

        // Clamped after reading, since the XML position may exceed the XML max.
        this.position = (this.position > this.max ? this.max : this.position);
        this.position = (this.position < 0L ? 0L : this.position);

        // max 0 leaves the arc empty instead of dividing by zero.
        this.sweepAngle = (float) (this.max == 0L ? 0f : (this.totalAngle * this.position / this.max));
        this.positionPaint.setColor(primaryColor);
        this.positionPaint.setAntiAlias(true);
        this.positionPaint.setStyle(Paint.Style.STROKE);
        // The track paint takes the secondary stroke width; the progress, buffer and indeterminate
        // paints take the primary one.
        this.positionPaint.setStrokeWidth(secondaryStrokeWidth);
        this.secondaryPaint.setColor(secondaryColor);
        this.secondaryPaint.setAntiAlias(true);
        this.secondaryPaint.setStyle(Paint.Style.STROKE);
        this.secondaryPaint.setStrokeWidth(primaryStrokeWidth);
        this.bufferPaint.setColor(overlayColor);
        this.bufferPaint.setAntiAlias(true);
        this.bufferPaint.setStyle(Paint.Style.STROKE);
        this.bufferPaint.setStrokeWidth(primaryStrokeWidth);

        this.indeterminatePaint.setColor(overlayColor);
        this.indeterminatePaint.setAntiAlias(true);
        this.indeterminatePaint.setStyle(Paint.Style.STROKE);
        this.indeterminatePaint.setStrokeWidth(primaryStrokeWidth);

        this.fillPaint.setColor(fillColor);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokeWidth = Math.max(primaryStrokeWidth, secondaryStrokeWidth);
        if (this.roundedEdges) {
            positionPaint.setStrokeCap(Paint.Cap.ROUND);
            secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * Each constructor ends in initAttributes; this one passes null attrs, so only the defaults
     * apply.
     */
    public CircularSeekBar(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initAttributes(context, attrs, defaultStyle);
    }

    /**
     * Declares no methods; the touch code casts the listener to MediaItemHolder for every
     * callback.
     */
    public interface SeekListener{

    }
}
