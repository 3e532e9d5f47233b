/*
 * Shows a bitmap ad in a fragment whose container is sized from the image, and removes the
 * fragment when the close icon, the backdrop or the image itself is tapped. sendAdImageBitmap
 * applies the bitmap at once if the views exist; otherwise it parks the bitmap in a static field,
 * and onCreateView picks it up. dismiss clears that parked bitmap and removes the fragment in a
 * fragment transaction.
 */
package pl.weldevo.netigenapi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
public class AdsFragment extends Fragment {


    private ImageView closeImage;
    private ImageView adImage;
    /**
     * Static, so it is shared by all instances: a bitmap parked by one fragment is shown by
     * whichever instance next creates its view.
     */
    private static Bitmap bitmapToAdd;
    /**
     * True only between view creation and dismiss, so setAdImageBitmap is called directly only
     * once adLayout and adImage are bound.
     */
    private boolean created;
    private RelativeLayout adLayout;
    private RelativeLayout rootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ad_layout, container, false);

        closeImage = rootView.findViewById(R.id.closeAdImageView);
        closeImage.setOnClickListener(closeClickListener);

        adLayout = rootView.findViewById(R.id.adImageLayout);
        rootLayout = rootView.findViewById(R.id.rootAdsFragmentLayout);
        rootLayout.setOnClickListener(closeClickListener);

        adImage = rootView.findViewById(R.id.adImageView);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        created = true;
        // A bitmap sent before the view existed is shown now
        if(bitmapToAdd!= null){
            setAdImageBitmap(bitmapToAdd);
        }

        return rootView;
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void dismiss() {
        // Cleared first so a dismissed ad is not shown again by the next created view.
        bitmapToAdd = null;
        getFragmentManager().beginTransaction().remove(this).commit();
        created = false;
    }

    public void sendAdImageBitmap(Bitmap bitmap) {
        if(created){
            setAdImageBitmap(bitmap);
        }else{
            bitmapToAdd = bitmap;
        }
    }

    private void setAdImageBitmap(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
        // The container is 11% larger than the bitmap: a 300x250 image gets 333x277, as 277.5 is
        // truncated by the int cast.
        layoutParams.width = (int) (width * 1.11f);
        layoutParams.height = (int) (height * 1.11f);
        adImage.setImageBitmap(bitmap);
    }
}
