/*
 * Runs a camera preview on a surface and tries to decode a QR code from every preview frame,
 * ending the screen with the decoded text as its result. The camera lives from onResume to
 * onPause, and the surface holder lives from surfaceCreated to surfaceDestroyed. The preview needs
 * both, so it starts from whichever of the two arrives second. The screen also registers with the
 * application's activity manager in onCreate and removes itself in onDestroy.
 */
package com.ixbenex.zhihuifuwu.zxings;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.FullScreen;

/**
 * Scans a QR code from the camera's preview frames and returns its text under "codedContent".
 */
public class Capture2Activity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * Null while the camera is released or after it failed to open.
     */
    Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_capture2);
        MyApplication.getAppManager().addActivity(this);
        ((TextView) findViewById(R.id.tv_base_title)).setText(R.string.capture_title);
        findViewById(R.id.ll_bass_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Throws a RuntimeException when the camera is in use or access is denied; the screen
            // then stays open without a preview.
            camera = Camera.open();
            camera.setPreviewCallback(this);
            if (holder != null) {
                startPreview();
            }
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before release so no frame is delivered for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so that a later onResume does not start a preview on a destroyed surface.
        holder = null;
    }

    private void startPreview() {
        try {
            // setPreviewDisplay can throw an IOException; the failure is only logged, and no
            // preview runs.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Decodes the frame's luminance (the Y plane of NV21); a frame without a code is skipped. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The camera parameter shadows the field. The frame size comes from the preview size
        // because the byte array carries no dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The whole frame is used as the crop, and the source reads only the first
            // width*height bytes, which are the Y plane.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            // decode throws when no code is found; that lands in the catch below, and the next
            // frame is tried.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            setResult(RESULT_OK, new Intent().putExtra("codedContent", result.getText()));
            finish();
        } catch (Exception e) {
            // no code in this frame yet
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
