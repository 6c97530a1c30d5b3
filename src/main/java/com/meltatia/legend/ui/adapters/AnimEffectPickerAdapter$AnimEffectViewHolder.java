/*
 * Holds one effect cell, whose view fields are filled by ButterKnife during construction. The
 * border's visibility marks the selected cell, and the image plays a frame animation set as its
 * background.
 */
package com.meltatia.legend.ui.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import text.textonvideo.video.R;

public class AnimEffectPickerAdapter$AnimEffectViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ivEffectAnim)
    public ImageView ivEffectAnim;
    @Bind(R.id.vSelectBorder)
    public View vSelectBorder;

    public AnimEffectPickerAdapter$AnimEffectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setSelected(boolean sel) {
        vSelectBorder.setVisibility(sel ? View.VISIBLE : View.GONE);
    }

    public void startAnimation(int animResource) {
        // The resource must be an animation-list drawable, or the cast below throws a
        // ClassCastException. Setting it again on a recycled holder replaces the previous
        // animation.
        ivEffectAnim.setBackgroundResource(animResource);

        ((AnimationDrawable) ivEffectAnim.getBackground()).start();
    }
}
