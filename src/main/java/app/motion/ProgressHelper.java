/*
 * A ConstraintHelper that reads two boolean flags from its XML attributes and keeps a progress
 * value. Each setProgress call records the value and then rebuilds a cached array of the views it
 * references, resolving its stored ids through the parent ConstraintLayout. When it references no
 * ids, it walks every child of its parent instead. The a and b listener callbacks have empty
 * bodies.
 */
package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ProgressListener;
import app.res.MotionStyleable;

public final class ProgressHelper extends androidx.constraintlayout.widget.ConstraintHelper implements ProgressListener {
    
    /**
     * Holds the resolved referenced views, sized to mCount, and is filled again on each
     * setProgress call.
     */
    public View[] views;
    
    public boolean
    
    
    autoHide,wrapContent;
    
    public float progress;
    
    @Override
    public
    final void a()
    {
        
    }
    
    @Override
    public
    final void b()
    {
        
    }
    
    public
    float getProgress() {
        return progress;
    }
    
    @Override
    public
    final void init(AttributeSet attrs) {
        super.init(attrs);
        // A null attribute set keeps both flags at their field defaults of false.
        if (attrs != null) {
            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, MotionStyleable.progressHelperAttrs);
            final int indexCount = a.getIndexCount();

            for (int i = 0; i < indexCount; i++) {
                final int attr = a.getIndex(i);

                // Index 1 of the styleable maps to wrapContent and index 0 to autoHide. Each read
                // falls back to the flag's current value when the attribute has no value.
                if (attr == 1) {
                    this.wrapContent = a.getBoolean(attr, this.wrapContent);
                } else

                if (attr == 0) {
                    this.autoHide = a.getBoolean(attr, this.autoHide);

                }
            }
            // The TypedArray must be recycled after its last read and must not be used afterwards.
            a.recycle();
        }
    }
    
    public
    void setProgress(float progress)
    {
        this.progress = progress;
        // A positive mCount means ids were referenced, and those take priority over scanning all
        // siblings.
        if (mCount > 0) {
            // This cast requires the parent to be a ConstraintLayout, while the other branch
            // accepts any ViewGroup.
            final ConstraintLayout container = (ConstraintLayout) getParent();
            final View[] views = this.views;
            // The array is reallocated only when the id count changes. With 3 ids the same
            // length-3 array is reused and its slots are overwritten.
            if (views == null || views.length != this.mCount) {
                this.views = new View[this.mCount];
            }
            for (int i = 0; i < this.mCount; i++) {
                final int id = this.mIds[i];
                final View view = container.getViewById(id);
                this.views[i] = view;
            }
            for (int i = 0; i < this.mCount; i++)
            {
                final View view = this.views[i];
            }
        } else {
            // With no referenced ids, every child of the parent is visited, including other
            // ProgressHelper instances.
            final ViewGroup container = (ViewGroup) getParent();
            final int children = container.getChildCount();
            for (int i = 0; i < children; i++) {
                final View view = container.getChildAt(i);
                if (view instanceof ProgressHelper) {
                }
            }
        }
    }

    protected ProgressHelper() {
        super(null);
    }
}
