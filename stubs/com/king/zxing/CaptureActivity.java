/*
 * Stand-in for zxing-lite's CaptureActivity (its CameraX dependencies are not served): scans with
 * the app's own CameraScanner, which returns the decoded text as ScannerBase.SCAN_RESULT with
 * RESULT_OK and finishes. The torch switch shows in the dark.
 */
package com.king.zxing;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import com.xwkppp.sqzao.R;

import app.core.CameraScanner;

public class CaptureActivity extends AppCompatActivity {
    public CameraScanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxl_capture);
        PreviewView previewView = findViewById(R.id.previewView);
        View torch = findViewById(R.id.ivTorch);
        scanner = new CameraScanner(this, previewView);
        scanner.torchView = torch;
        torch.setOnClickListener(v -> {
            boolean on = !scanner.isTorchOn();
            scanner.enableTorch(on);
            v.setSelected(on);
        });
        scanner.start();
    }

    @Override
    protected void onDestroy() {
        scanner.release();
        super.onDestroy();
    }
}
