/*
 * Decodes a drawable resource at reduced resolution in two passes. A bounds-only decode reads the
 * image size into BitmapFactory.Options, calculateInSampleSize picks a power-of-two divisor from
 * that size and the requested box, and a second decode applies that divisor.
 */
package pl.weldevo.bestloupe;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapSampler {

    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;


            // The divisor doubles while both halved sides still exceed the request. For example, a
            // 4000x3000 image with a 1000x1000 request gives halves 2000x1500; 1500/2 = 750 is not
            // above 1000, so the loop stops and the result is 2.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledResource(Resources res, int resId,
                                               int reqWidth, int reqHeight) {


        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);


        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
