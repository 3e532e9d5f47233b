/*
 * Saves a captured picture to the public Pictures directory. The JPEG bytes are decoded, rotated
 * 90 degrees, re-encoded as JPEG at quality 60 and written to a timestamped file, and a toast
 * reports the result. The optional WaitPopup is dismissed on the early directory-failure return as
 * well as at the end.
 */
package pl.weldevo.bestloupe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoHandler implements Camera.PictureCallback {

    private final Context context;
    private WaitPopup waitPopup;

    public PhotoHandler(Context context, WaitPopup waitPopup) {
        this.context = context;
        this.waitPopup = waitPopup;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds a filtered, rotated copy; a 4000x3000 source becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.d("PhotoHandler", "onPictureTaken: 1");
        File pictureFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs runs only when the directory is missing, and if it fails the callback ends early.
        if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
            Toast.makeText(context, "Can't create directory to save image.", Toast.LENGTH_LONG).show();
            if (waitPopup != null) waitPopup.dismiss();
            return;
        }
        // The name has second resolution: "Picture_", fourteen digits, then ".jpg".
        String photoFile = "Picture_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg";

        String filename = pictureFileDir.getPath() + File.separator + photoFile;
        File pictureFile = new File(filename);
        try {

            // If decoding yields null, the call to rotateBitmap throws. That exception, and any
            // other raised while rotating or writing, ends in the failure toast; the stream is
            // closed by try-with-resources.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Bitmap rotatedBitmap = rotateBitmap(bitmap, 90);
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            }
            rotatedBitmap.recycle();

            Toast.makeText(context, "Image saved: " + photoFile, Toast.LENGTH_LONG).show();
        } catch (Exception error) {
            Toast.makeText(context, "Image could not be saved.", Toast.LENGTH_LONG).show();
        }
        // The popup is closed on success and on failure.
        if (waitPopup != null) {
            waitPopup.dismiss();
        }
    }
}
