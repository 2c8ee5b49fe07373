// Stands in for the library com.theartofdev.edmodo:android-image-cropper (its crop screen), which no
// registry here serves. It crops nothing: it copies the picked image into the app's cache,
// re-encoded as JPEG at the requested quality, and returns that file's uri as the crop result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String title = in.getStringExtra(CropImage.CROP_IMAGE_EXTRA_TITLE);
        if (title != null) setTitle(title);
        Intent result = new Intent();
        try {
            Uri source = in.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            if (source == null) throw new IllegalArgumentException("no image to crop");
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap;
            try (InputStream is = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(is);
            }
            if (bitmap != null) {
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, in.getIntExtra(CropImage.CROP_IMAGE_EXTRA_QUALITY, 90), os);
                }
            } else {
                // Not decodable here: hand the bytes back unchanged.
                try (InputStream is = getContentResolver().openInputStream(source);
                     OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = is.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_URI, Uri.fromFile(out));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
