/*
 * Helpers that load the gift entry and exit view animations from XML resources for the given
 * context.
 */
package com.ixvevel.chuji.widget.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.ixvevel.chuji.R;

public class GiftAnimations {

    public static Animation loadGiftInAnimation(Context context) {
        // The cast means the gift_in resource must have a translate element as its root; any other
        // root fails here with a ClassCastException.
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    public static AnimationSet loadGiftOutAnimation(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }

}
