/*
 * Drives a barcode scan from a camera preview: start() fills in a default configurer and decoder,
 * then binds preview and image-analysis use cases once the camera provider is ready. Each analysis
 * frame is decoded on one background thread and posted to a LiveData that the lifecycle owner
 * observes, so results reach handleResult on the main thread. handleScanResult plays feedback, may
 * step the zoom up when a QR code looks small, and hands the result either to the callback or back
 * to the activity as its result. Touches on the preview drive tap-to-focus and pinch zoom, an
 * ambient-light listener shows or hides the torch view, and release() stops scanning and frees the
 * sensor, feedback, camera and analyzer thread.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.MathUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * CameraX-backed scanner: binds preview + analysis to the lifecycle, decodes via {@link FrameDecoder},
 * emits {@link MutableLiveData} of {@link Result}, supports tap-to-focus, pinch zoom, torch,
 * and zooms in when a QR code takes up less than a quarter of the smaller screen side.
 */
public class CameraScanner extends ScannerBase {

    /**
     * Pinch zoom is relative: the gesture's scale factor multiplies the current zoom ratio, e.g.
     * ratio 2.0 and factor 1.1 request 2.2, which setZoom then clamps to the camera's range.
     */
    public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = detector.getScaleFactor();
            if (camera != null) {
                ZoomState state = camera.getCameraInfo().getZoomState().getValue();
                float zoomRatio = state.getZoomRatio();
                setZoom(scale * zoomRatio);
            }
            return true;
        }
    };
    public Context context;
    public FragmentActivity activity;
    public LifecycleOwner lifecycleOwner;
    public PreviewView previewView;
    public Camera camera;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public View torchView;
    public MutableLiveData<Result> resultLiveData;
    public ResultCallback resultCallback;
    public UseCaseConfigurer useCaseConfigurer;
    public FrameDecoder decoder;
    public AmbientLightSensor lightSensor;
    /**
     * Display size in pixels, read once in setUp; zoomInIfSmall compares the code's size against
     * the smaller of the two.
     */
    public int screenWidth;
    public int screenHeight;
    public ScanFeedback feedback;
    /**
     * Configuration orientation captured once in setUp and passed to the decoder with every frame;
     * it is not refreshed afterwards.
     */
    public int orientation;
    /**
     * Both flags are read on the analyzer thread and written on the main thread; scanning goes
     * false only in release, and resultHandled blocks further decoding while a result is being
     * delivered.
     */
    public volatile boolean scanning = true;
    public volatile boolean resultHandled = false;
    /**
     * Touch-down position and time, used by handleTouch to tell a tap from a drag.
     */
    public float downX;
    public float downY;
    public long touchDownTime;
    public boolean tapCandidate;

    /**
     * Time of the last auto zoom; handleScanResult waits 100 ms after it before zooming again.
     */
    public long lastZoomTime;
    private ExecutorService analyzerExecutor;

    public CameraScanner(@NonNull Fragment fragment, @NonNull PreviewView previewView) {
        activity = fragment.getActivity();
        lifecycleOwner = fragment;
        context = fragment.getContext();
        this.previewView = previewView;
        // setUp must run after context, lifecycleOwner and previewView are assigned, since it
        // reads all three.
        setUp();
    }

    public CameraScanner(@NonNull FragmentActivity activity, @NonNull PreviewView previewView) {
        this.activity = activity;
        lifecycleOwner = activity;
        context = activity;
        this.previewView = previewView;
        setUp();
    }

    /**
     * Runs on the main thread as the LiveData observer; a null result means the frame decoded
     * nothing and is reported as a failure, so the callback hears about every empty frame.
     */
    private void handleResult(Result result) {
        if (result != null) {
            handleScanResult(result);
        } else {
            if (resultCallback != null) {
                resultCallback.onScanResultFailure();
            }
        }
    }

    /**
     * Tap tracking always runs; the scale detector sees the event only when touch zoom is enabled,
     * and returning false otherwise leaves the event to the view.
     */
    private boolean onTouch(ScaleGestureDetector scaleGestureDetector, View v, MotionEvent event) {
        handleTouch(event);
        if (isTouchZoomEnabled()) {
            return scaleGestureDetector.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void start() {
        // Defaults are filled in first because bindCamera calls the configurer and analyzeImage
        // reads the decoder.
        ensureUseCases();
        cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // Binding waits for the provider future and then runs on the main thread.
        cameraProviderFuture.addListener(this::bindCamera, ContextCompat.getMainExecutor(context));
    }

    /**
     * In the dark the torch view appears with its selected state matching the torch; in bright
     * light it is hidden only while the torch is off, so a lit torch keeps its control visible for
     * switching it off.
     */
    private void updateTorchView(boolean darkEnv, float lux) {
        if (torchView != null) {
            if (darkEnv) {
                if (torchView.getVisibility() != View.VISIBLE) {
                    torchView.setVisibility(View.VISIBLE);
                    torchView.setSelected(isTorchOn());
                }
            } else if (torchView.getVisibility() == View.VISIBLE) {
                if (!isTorchOn()) {
                    torchView.setVisibility(View.INVISIBLE);
                    torchView.setSelected(false);
                }
            }

        }
    }

    /**
     * Runs on single-thread executor with {@link ImageAnalysis#STRATEGY_KEEP_ONLY_LATEST},
     * decodes via configured decoder, pushes Result into LiveData.
     */
    private void analyzeImage(ImageProxy imageProxy) {

        // Decoding is skipped after release or while a result is pending, but the frame is still
        // closed below.
        if (scanning && !this.resultHandled && decoder != null) {
            Result result = decoder.decode(imageProxy, orientation);
            resultLiveData.postValue(result);
        }
        // CameraX delivers no further frames until each ImageProxy is closed, so this runs on
        // every path.
        imageProxy.close();
    }

    private void bindCamera() {
        try {
            Preview preview = useCaseConfigurer.buildPreview(new Preview.Builder());
            CameraSelector cameraSelector = useCaseConfigurer.buildCameraSelector(new CameraSelector.Builder());
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            // Only the latest frame is kept, so slow decoding drops frames rather than queuing
            // them.
            ImageAnalysis analysis = useCaseConfigurer.buildImageAnalysis(new ImageAnalysis.Builder()
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST));
            // One analyzer thread per scanner, kept across rebinds and shut down in release.
            if (analyzerExecutor == null) {
                analyzerExecutor = Executors.newSingleThreadExecutor();
            }
            analysis.setAnalyzer(analyzerExecutor, this::analyzeImage);
            // A prior binding is cleared before rebinding; any failure here, including from the
            // future, is logged and leaves camera as it was.
            if (camera != null) {
                cameraProviderFuture.get().unbindAll();
            }
            camera = cameraProviderFuture.get().bindToLifecycle(lifecycleOwner, cameraSelector, preview, analysis);
        } catch (Exception e) {
            ScanLogger.error(e);
        }
    }

    /**
     * Synchronized and guarded by resultHandled so only one result is handled until deliverResult
     * clears the flag again.
     */
    public final synchronized void handleScanResult(Result result) {
        if (!this.resultHandled && this.scanning) {
            this.resultHandled = true;
            if (feedback != null) {
                feedback.play();
            }
            // Auto zoom applies only to QR codes, only when enabled, and at most once per 100 ms.
            if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE && this.isAutoZoomEnabled() && this.lastZoomTime + 100L < System.currentTimeMillis()) {
                ResultPoint[] resultPoints = result.getResultPoints();
                if (resultPoints != null && resultPoints.length >= 2) {
                    // The code's size is estimated as the longest distance among its first three
                    // result points, truncated to int.
                    int max = (int) ResultPoint.distance(resultPoints[0], resultPoints[1]);
                    if (resultPoints.length >= 3) {
                        float distance12 = ResultPoint.distance(resultPoints[1], resultPoints[2]);
                        float distance02 = ResultPoint.distance(resultPoints[0], resultPoints[2]);
                        max = (int) Math.max(Math.max(max, distance12), distance02);
                    }
                    // When zoomInIfSmall returns true it has already delivered the result, so
                    // the early return stops a second delivery.
                    if (zoomInIfSmall(max, result)) return;
                }
            }
            deliverResult(result);
        }
    }

    @Override
    public boolean isTorchOn() {
        // Reads the torch state LiveData; a value of 1 is CameraX's TorchState.ON, and with no
        // camera bound the torch counts as off.
        return camera != null && camera.getCameraInfo().getTorchState().getValue() == 1;
    }

    @Override
    public void enableTorch(boolean enable) {
        // Ignored before a camera is bound and when no flash unit is present.
        if (camera != null && hasFlash()) {
            camera.getCameraControl().enableTorch(enable);
        }
    }

    @Override
    public ScannerBase setResultCallback(ScannerBase.ResultCallback cb) {
        resultCallback = cb;
        return this;
    }

    /**
     * A code counts as small when four times its size is below the shorter screen side; on a
     * 1080x2340 screen a 200 px code (800 < 1080) triggers a zoom step and delivery, while a 300
     * px code (1200) does not.
     */
    public final boolean zoomInIfSmall(int px, Result result) {
        if (px * 4 < Math.min(screenWidth, screenHeight)) {
            lastZoomTime = System.currentTimeMillis();
            zoomIn();
            deliverResult(result);
            return true;
        }
        return false;
    }

    /**
     * Only single-pointer events are tracked, so multi-finger pinch gestures never trigger a
     * focus.
     */
    public final void handleTouch(MotionEvent ev) {
        switch (ev.getPointerCount()) {
            case 1: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        tapCandidate = true;
                        downX = ev.getX();
                        downY = ev.getY();
                        touchDownTime = System.currentTimeMillis();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // A tap is an up within 150 ms of the down with no move of 20 px or more
                        // since.
                        if (tapCandidate && touchDownTime + 150L > System.currentTimeMillis()) {
                            focusAt(ev.getX(), ev.getY());
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float distance = MathUtils.distance(downX, downY, ev.getX(), ev.getY());
                        // Recomputed on every move, so drifting back within 20 px of the start
                        // makes it a tap candidate again.
                        this.tapCandidate = (distance < 20.0f);
                    }
                }
                break;
            }
        }
    }

    public boolean hasFlash() {
        // Before a camera is bound, falls back to whether the device reports a camera flash
        // feature at all.
        return camera != null ? camera.getCameraInfo().hasFlashUnit() : context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public final void setUp() {

        resultLiveData = new MutableLiveData<>();
        // Observing with the lifecycle owner means results are handled only while it is active, on
        // the main thread.
        resultLiveData.observe(lifecycleOwner, this::handleResult);
        this.orientation = context.getResources().getConfiguration().orientation;
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, scaleListener);
        previewView.setOnTouchListener((v, event) -> this.onTouch(scaleGestureDetector, v, event));
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        ScanLogger.debug(String.format("displayMetrics:%dx%d", this.screenWidth, this.screenHeight));
        feedback = new ScanFeedback(context);
        lightSensor = new AmbientLightSensor(context);
        if (lightSensor != null) {
            lightSensor.register();
            lightSensor.setListener(this::updateTorchView);
        }
    }

    public final void ensureUseCases() {

        // Keeps any configurer or decoder already set, so custom ones must be assigned before
        // start().
        if (this.useCaseConfigurer == null) {
            this.useCaseConfigurer = new UseCaseConfigurer();
        }
        if (decoder == null) {
            decoder = new DefaultFrameDecoder();
        }
    }

    public final void focusAt(float x, float y) {
        if (camera != null) {
            ScanLogger.debug("startFocusAndMetering:" + x + "," + y);
            // Preview coordinates are mapped to the camera's sensor space by the preview's
            // metering point factory.
            MeteringPoint point = previewView.getMeteringPointFactory().createPoint(x, y);
            camera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(point).build());
        }

    }

    public final void deliverResult(Result result) {
        // A callback returning true consumes the result and clears resultHandled so scanning
        // continues; otherwise, with an activity, the text goes back as RESULT_OK and the activity
        // finishes. With neither, resultHandled stays set and no later result is handled.
        if (resultCallback != null && resultCallback.onScanResultCallback(result)) {
            this.resultHandled = false;
        } else if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra(ScannerBase.SCAN_RESULT, result.getText());
            this.activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Blocks on the provider future; failures are logged, not thrown.
     */
    public void unbind() {
        if (cameraProviderFuture != null) {
            try {
                cameraProviderFuture.get().unbindAll();
            } catch (Exception e) {
                ScanLogger.error(e);
            }
        }


    }


    public void setZoom(float newZoomRatio) {

        if (camera != null) {
            ZoomState state = camera.getCameraInfo().getZoomState().getValue();
            float maxZoom = state.getMaxZoomRatio();
            float minZoom = state.getMinZoomRatio();
            // Clamped to the camera's range, e.g. with min 1 and max 8 a request of 10 becomes 8
            // and 0.5 becomes 1.
            float zoomScale = Math.min(newZoomRatio, maxZoom);
            zoomScale = Math.max(zoomScale, minZoom);
            camera.getCameraControl().setZoomRatio(zoomScale);
        }


    }

    public void zoomIn() {
        if (camera != null) {
            ZoomState state = camera.getCameraInfo().getZoomState().getValue();
            // Steps by 0.1; a step that would pass the maximum is dropped rather than clamped, so
            // at the top the zoom stays put.
            float zoomRatio = state.getZoomRatio() + .1f;
            if (zoomRatio <= camera.getCameraInfo().getZoomState().getValue().getMaxZoomRatio()) {
                camera.getCameraControl().setZoomRatio(zoomRatio);
            }

        }
    }


    @Override
    public void release() {
        // Scanning stops first so no new frame is decoded or result handled; shutdown lets a frame
        // already in progress finish.
        this.scanning = false;
        torchView = null;
        if (lightSensor != null) {
            lightSensor.unregister();
        }
        if (feedback != null) {
            feedback.close();
        }
        unbind();
        if (analyzerExecutor != null) {
            analyzerExecutor.shutdown();
        }
    }
}
