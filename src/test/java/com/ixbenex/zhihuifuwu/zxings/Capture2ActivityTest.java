package com.ixbenex.zhihuifuwu.zxings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.zxings.encode.CodeCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;

public class Capture2ActivityTest extends ServerTest {

    /** The camera's preview frame (NV21, luminance first) showing the bitmap centred on white. */
    public static byte[] frame(Bitmap picture, int width, int height) {
        byte[] data = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(data, (byte) 255);
        int left = (width - picture.getWidth()) / 2, top = (height - picture.getHeight()) / 2;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                data[(top + y) * width + left + x] = (byte) Color.red(picture.getPixel(x, y));
            }
        }
        return data;
    }

    @Test
    public void aFrameWithAQrCodeReturnsItsText() throws Exception {
        Capture2Activity scanner = Robolectric.buildActivity(Capture2Activity.class).setup().get();
        Camera camera = scanner.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        ShadowCamera shadow = shadowOf(camera);

        shadow.invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertFalse(scanner.isFinishing());

        shadow.invokePreviewCallback(frame(CodeCreator.createQRCode("QR-0001"), size.width, size.height));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("QR-0001", shadowOf(scanner).getResultIntent().getStringExtra("codedContent"));
    }
}
