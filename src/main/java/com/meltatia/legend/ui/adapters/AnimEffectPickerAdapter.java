/*
 * Shows an array of drawable names as animated effect cells and tracks one selected index. Each
 * bind resolves the name to a drawable id at runtime, starts its frame animation and, unless
 * animations are locked, scales the cell in with a delay staggered by position. Every created
 * holder gets a click listener built from this adapter and that holder. A selection change redraws
 * the old and new rows and reports the new position to the registered listener. Until setEffects
 * is called the array is null and the count is zero.
 */
package com.meltatia.legend.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.meltatia.legend.datas.Effects;

import text.textonvideo.video.R;

/**
 * Adapter for displaying the available anim effects
 */
public class AnimEffectPickerAdapter extends RecyclerView.Adapter<AnimEffectPickerAdapter$AnimEffectViewHolder> {

    public static final int ANIM_DURATION = 300;
    public static final int ANIMATION_DELAY_FACTOR = 20;
    public static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator();

    /**
     * Starts at 0, so the first effect shows as selected by default.
     */
    protected int selectedPosition = 0;

    private String[] effects;

    private AnimEffectPickerAdapter$OnEffectSelectedListener onEffectSelectedListener;

    /**
     * Nothing in this class sets it, so while it stays false every bind replays the scale-in.
     */
    boolean animationsLocked;


    @Override
    public AnimEffectPickerAdapter$AnimEffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anim_effect, parent, false);

        final AnimEffectPickerAdapter$AnimEffectViewHolder holder = new AnimEffectPickerAdapter$AnimEffectViewHolder(v);
        holder.itemView.setOnClickListener(new AnimEffectClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(AnimEffectPickerAdapter$AnimEffectViewHolder holder, int position) {
        final Context c = holder.itemView.getContext();

        runEnterAnimation(holder.itemView, position);

        String animDrawableId = effects[position];
        // getIdentifier returns 0 when the app package has no drawable with this name.
        int animResource = c.getResources().getIdentifier(animDrawableId, "drawable", c.getPackageName());
        holder.startAnimation(animResource);
        holder.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return effects != null ? effects.length : 0;
    }

    private void runEnterAnimation(View view, int position) {
        if (!animationsLocked) {
            view.setScaleY(0);
            view.setScaleX(0);
            // Example: position 3 waits 3 * 20 + 500 = 560 ms, then overshoots from scale 0 to 1
            // over 300 ms.
            view.animate()
                    .scaleY(1)
                    .scaleX(1)
                    .setStartDelay(position * ANIMATION_DELAY_FACTOR + 500)
                    .setInterpolator(OVERSHOOT_INTERPOLATOR)
                    .setDuration(ANIM_DURATION)
                    .setListener(new AnimEffectEnterListener(this))
                    .start();
        }
    }

    public void toggleSelection(int pos) {
        // Choosing the current position again changes nothing and does not call the listener.
        if (selectedPosition != pos) {
            // Update the ui
            int oldPos = selectedPosition;
            selectedPosition = pos;
            // Both rows are rebound so the old one hides its border and the new one shows it, e.g.
            // moving from 0 to 4 rebinds rows 0 and 4.
            notifyItemChanged(oldPos);
            notifyItemChanged(pos);

            // Notify the listener
            if (onEffectSelectedListener != null) {
                onEffectSelectedListener.onEffectSelected(pos);
            }
        }
    }

    public void setEffects(String[] effects) {
        this.effects = effects;
        notifyDataSetChanged();
    }

    public void setSelection(int pos) {
        // Only stores the index, with no redraw and no listener call, so rows already on screen
        // keep their old border until rebound.
        selectedPosition = pos;
    }

    public String getCurrentMarketingEffectName() {
        // The selected name is the key into Effects.marketMap, so this needs effects set and the
        // index inside the array.
        String effectName = effects[selectedPosition];
        return Effects.marketMap.get(effectName);
    }

    /**
     * Listeners and callbacks section
     **/

    public void setOnEffectSelectedListener(AnimEffectPickerAdapter$OnEffectSelectedListener onEffectSelectedListener) {
        this.onEffectSelectedListener = onEffectSelectedListener;
    }

}
