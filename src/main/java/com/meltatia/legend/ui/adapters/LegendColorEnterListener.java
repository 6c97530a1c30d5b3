/*
 * Writes straight into the colour adapter's package-visible flag, and nothing here sets it back;
 * every item of that adapter shares the flag, so the first animation to end locks them all.
 */
package com.meltatia.legend.ui.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Locks the enter animations once one has ended, so items pop in only once. */
public class LegendColorEnterListener extends AnimatorListenerAdapter {

    private final LegendColorPickerAdapter adapter;

    public LegendColorEnterListener(LegendColorPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adapter.animationsLocked = true;
    }
}
