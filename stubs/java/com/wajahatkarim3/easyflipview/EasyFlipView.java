// Stands in for the library com.wajahatkarim3:EasyFlipView (EasyFlipView), which no registry here
// serves: a frame holding two children, the back (first child) and the front (second child),
// that shows the front and turns over to the other side on flipTheView(). Only the members the
// app calls are here.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    private static final long HALF_FLIP_MILLIS = 200;

    private View backLayout;
    private View frontLayout;
    private boolean frontShown = true;
    private boolean flipping;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyFlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findSides();
        showSide();
    }

    private void findSides() {
        if (getChildCount() >= 2) {
            backLayout = getChildAt(0);
            frontLayout = getChildAt(1);
        } else if (getChildCount() == 1) {
            backLayout = null;
            frontLayout = getChildAt(0);
        }
    }

    private void showSide() {
        if (frontLayout != null) {
            frontLayout.setVisibility(frontShown || backLayout == null ? VISIBLE : GONE);
        }
        if (backLayout != null) {
            backLayout.setVisibility(frontShown ? GONE : VISIBLE);
        }
    }

    /** True while the front (second child) is the side shown. */
    public boolean isFrontSide() {
        return frontShown;
    }

    /** Turns the view over: half a turn out, the other side swapped in, half a turn back. */
    public void flipTheView() {
        findSides();
        if (backLayout == null || frontLayout == null || flipping) {
            return;
        }
        flipping = true;
        animate().rotationY(90f).setDuration(HALF_FLIP_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                frontShown = !frontShown;
                showSide();
                setRotationY(-90f);
                animate().rotationY(0f).setDuration(HALF_FLIP_MILLIS).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        flipping = false;
                    }
                }).start();
            }
        }).start();
    }
}
