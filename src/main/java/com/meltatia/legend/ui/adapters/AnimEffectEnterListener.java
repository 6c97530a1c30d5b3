/*
 * Writes straight into the adapter's package-visible flag, and nothing here sets it back; the flag
 * is shared by every item of that adapter, so the first animation to end locks them all.
 */
package com.meltatia.legend.ui.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Locks the enter animations once one has ended, so items pop in only once. */
public class AnimEffectEnterListener extends AnimatorListenerAdapter {

    private final AnimEffectPickerAdapter adapter;

    public AnimEffectEnterListener(AnimEffectPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adapter.animationsLocked = true;
    }
}
