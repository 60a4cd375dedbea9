/*
 * Gives typed access to an audio list row's select image, info line and name line. It also
 * supplies the factory methods that build the binding from the row layout. The short overloads use
 * DataBindingUtil's default component and forward to deprecated ones that call ViewDataBinding
 * with R.layout.vbft_item_local_audio. The row declares no variables, so whatever fills a row sets
 * the text and the select image through these fields.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * Binding for vbft_item_local_audio: one audio row with its title, artist and album, and select mark.
 */
public abstract class VbftItemLocalAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChoose;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;

    /**
     * Views come in the order ivChoose, tvInfo, tvName, matching slots 1 to 3 of the mapped array.
     */
    public VbftItemLocalAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivChoose, TextView tvInfo, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChoose = ivChoose;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    /**
     * For list rows, pass the parent with attachToRoot false, so the row gets the parent's layout
     * parameters without being added to it.
     */
    @NonNull
    public static VbftItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftItemLocalAudioBinding bind(@NonNull View view) {
        // The view must be the root of a row inflated from vbft_item_local_audio for the cast to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbftItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbftItemLocalAudioBinding>inflateInternal(inflater, R.layout.vbft_item_local_audio, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VbftItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's root layout parameters from the layout file are not applied.
        return ViewDataBinding.<VbftItemLocalAudioBinding>inflateInternal(inflater, R.layout.vbft_item_local_audio, null, false, component);
    }

    @Deprecated
    public static VbftItemLocalAudioBinding bind(@NonNull View view, @Nullable Object component) {
        return (VbftItemLocalAudioBinding) bind(component, view, R.layout.vbft_item_local_audio);
    }
}
