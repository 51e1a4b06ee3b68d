/*
 * Plays a short pop effect on a view: it scales from 1.6 times down to normal size with an
 * overshoot, and keeps one running animation per instance.
 */
package com.ixvevel.chuji.widget.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * @Description: 缩放动画
 */
public class ScaleAnimator {

    private Animator currentAnimator = null;

    /**
     * 缩放动画
     */
    public void animateScale(View v){
        // A new call stops the previous animation first. Removing listeners before end() keeps any
        // old callbacks from firing, and end() snaps the view to its final scale, so the two
        // animations never fight over scaleX and scaleY.
        if(currentAnimator != null){
            currentAnimator.removeAllListeners();
            currentAnimator.end();
            currentAnimator.cancel();
        }

        float bigScale = 1.6f;
        float smallScale = 1f;

        // Both axes run over the same values together, so the view keeps its proportions while it
        // shrinks from 1.6 to 1; the overshoot interpolator briefly dips below 1 before it
        // settles.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v,"scaleX",new float[]{bigScale,smallScale});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v,"scaleY",new float[]{bigScale,smallScale});

        final AnimatorSet animatorSet = new AnimatorSet();
        currentAnimator = animatorSet;
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(scaleX,scaleY);
        animatorSet.start();
    }

}
