/*
 * Gives typed access to the single VideoView of the vbv_activity_video_show layout and the ways to
 * create that binding. Each overload without a component passes DataBindingUtil's default
 * component to the deprecated overload of the same shape. That overload inflates
 * R.layout.vbv_activity_video_show, or binds a view, through ViewDataBinding, and the subclass
 * fills videoView through the constructor.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * Binding for vbv_activity_video_show: the video player's view.
 */
public abstract class VbvActivityVideoShowBinding extends ViewDataBinding {
    /**
     * videoView is set once in the constructor from the view with id R.id.video_view and is never
     * reassigned.
     */
    @NonNull
    public final VideoView videoView;

    public VbvActivityVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    @NonNull
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case attachToRoot has no effect, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbvActivityVideoShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id through DataBindingUtil and returns the binding
        // it creates for that root.
        return ViewDataBinding.<VbvActivityVideoShowBinding>inflateInternal(inflater, R.layout.vbv_activity_video_show, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbvActivityVideoShowBinding>inflateInternal(inflater, R.layout.vbv_activity_video_show, null, false, component);
    }

    @Deprecated
    public static VbvActivityVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this same layout.
        return (VbvActivityVideoShowBinding) bind(component, view, R.layout.vbv_activity_video_show);
    }
}
