/*
 * Exposes the audio player screen's five views as typed final fields. It also supplies the factory
 * methods that produce the binding, either by inflating the layout or by binding an existing view.
 * The layout declares no variables, so the binding carries views only, and the code using it sets
 * labels, progress and the play image through these fields. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which do the work in
 * ViewDataBinding.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * Binding for vbft_activity_audio_show: the audio player's name, progress bar, times and play button.
 */
public abstract class VbftActivityAudioShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTotal;

    /**
     * _localFieldCount is the number of observable fields the implementation tracks, and the
     * implementation passes 0.
     */
    public VbftActivityAudioShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlay, SeekBar seekBar, TextView tvCurrent, TextView tvName, TextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCurrent = tvCurrent;
        this.tvName = tvName;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static VbftActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivityAudioShowBinding bind(@NonNull View view) {
        // The view must be the root of a hierarchy inflated from vbft_activity_audio_show, or the
        // cast cannot hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbftActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the new hierarchy to root. Otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<VbftActivityAudioShowBinding>inflateInternal(inflater, R.layout.vbft_activity_audio_show, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VbftActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached and the caller places it.
        return ViewDataBinding.<VbftActivityAudioShowBinding>inflateInternal(inflater, R.layout.vbft_activity_audio_show, null, false, component);
    }

    @Deprecated
    public static VbftActivityAudioShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (VbftActivityAudioShowBinding) bind(component, view, R.layout.vbft_activity_audio_show);
    }
}
