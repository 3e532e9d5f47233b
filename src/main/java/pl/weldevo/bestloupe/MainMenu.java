/*
 * Runs the magnifier screen. It binds views with ButterKnife, then sizes text, layout weights and
 * background bitmaps from display metrics in onCreate, and forwards button clicks and seek bar
 * changes to CameraPreview for flash, freeze, zoom, autofocus and photos. A small view and a
 * full-screen view each have their own zoom seek bar and label, and switching between them resets
 * zoom to 0 and the label to x1. The camera is opened in onResume once camera permission is held
 * and released in onPause. hideAds and showAds toggle the ad views and the adsHidden flag, which
 * is passed to the settings fragment.
 */
package pl.weldevo.bestloupe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;

import core.main.base.activity.BaseMainActivity;

import java.util.Locale;

import pl.weldevo.core.utils.AppUtils;

@SuppressLint("SetTextI18n")
public class MainMenu extends BaseMainActivity {


    //region Fields
    @BindView(R.id.flashFullScreen)
    ImageView flashFull;
    @BindView(R.id.flash)
    ImageView flashSmall;
    @BindView(R.id.freezFullScreen)
    ImageView freezFull;
    @BindView(R.id.freez)
    ImageView freezSmall;
    @BindView(R.id.noAdsButton)
    ImageView noAdsButton;
    @BindView(R.id.fullScreenView)
    RelativeLayout fullScreenView;
    @BindView(R.id.smallView)
    RelativeLayout smallView;
    @BindView(R.id.cameraPreview)
    CameraPreview cameraPreview;
    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;
    @BindView(R.id.adsBorder)
    LinearLayout adsBorder;
    @BindView(R.id.GlobalTop)
    ImageView global_top;
    @BindView(R.id.GlobalTop_layout)
    RelativeLayout global_top_layout;
    @BindView(R.id.GlobalBot_layout)
    RelativeLayout global_bot_layout;
    @BindView(R.id.GlobalMid_layout)
    LinearLayout global_mid_layout;
    @BindView(R.id.GlobalBot)
    ImageView global_bot;
    @BindView(R.id.tło)
    ImageView back;
    @BindView(R.id.full_tvzoom)
    TextView tvZoomFull;
    @BindView(R.id.main_tvzoom)
    TextView tvZoomMain;
    @BindView(R.id.full_seekZoom)
    SeekBar seekBarZoomFull;
    @BindView(R.id.main_seek_zoom)
    SeekBar seekBarZoom;
    @BindView(R.id.topRightSpace)
    Space topRightSpace;
    @BindView(R.id.toolsAds)
    ImageView otherAppAd;

    /**
     * Smart banner height plus 3 dp, in pixels, set in onCreate and subtracted from the screen
     * height to get availableHeight.
     */
    int adsHeight = 0;
    /**
     * Weight of the middle band, computed as 81% of screen width divided by availableHeight; the
     * top band is fixed at 0.16 and the bottom band gets the rest of 1.
     */
    float midWeight;
    float screenWidth;
    float availableHeight;
    /**
     * Set by hideAds and showAds, and read when the settings fragment is created.
     */
    boolean adsHidden = false;
    /**
     * Reassigned for each decode in loadBackgroundBitmaps, so it ends up holding the bottom image;
     * onDestroy recycles it.
     */
    Bitmap lastBitmap;
    //endregion

    //region Methods
    //region Views



    @OnClick({R.id.flash, R.id.flashFullScreen, R.id.freez, R.id.freezFullScreen, R.id.photo, R.id.photoFullScreen,
            R.id.closedFullScreen, R.id.main_full_screen, R.id.full_minus_btn, R.id.main_minus_btn, R.id.full_plus_btn,
            R.id.main_plus_btn, R.id.AFFullScreen, R.id.AF, R.id.noAdsButton, R.id.settings_button})
    public void onViewClicked(View view) {
        // Flash and freeze icons are updated before the toggle, so the update methods read the
        // state from before the click and draw the state the toggle is about to set.
        switch (view.getId()) {
            case R.id.flash:
            case R.id.flashFullScreen:
                updateFlashIcons();
                cameraPreview.toggleFlash();
                break;
            case R.id.freez:
            case R.id.freezFullScreen:
                updateFreezeState();
                cameraPreview.toggleFreeze();
                break;
            case R.id.photo:
            case R.id.photoFullScreen:


                takePhotoWithPermission();
                break;
            case R.id.closedFullScreen:
                toggleFullScreenView();
                break;
            case R.id.main_full_screen:
                toggleMainFullScreenView();
                break;
            // Plus and minus buttons step the zoom, then copy the current zoom into the matching
            // seek bar. If that changes the progress, the bar's listener updates the x label and
            // calls zoomTo with the same value.
            case R.id.full_minus_btn:
                cameraPreview.zoomOut();
                seekBarZoomFull.setProgress(cameraPreview.getCurrentZoom());
                break;
            case R.id.main_minus_btn:
                cameraPreview.zoomOut();
                seekBarZoom.setProgress(cameraPreview.getCurrentZoom());
                break;
            case R.id.full_plus_btn:
                cameraPreview.zoomIn();
                seekBarZoomFull.setProgress(cameraPreview.getCurrentZoom());
                break;
            case R.id.main_plus_btn:
                cameraPreview.zoomIn();
                seekBarZoom.setProgress(cameraPreview.getCurrentZoom());
                break;
            case R.id.AFFullScreen:
            case R.id.AF:
                cameraPreview.autoFocus();
                break;
            case R.id.noAdsButton:
                purchaseNoAds();
                break;
            case R.id.settings_button:
                // Flash and freeze are switched off before settings opens, and the fragment is
                // committed only when canCommitFragments allows it.
                if (cameraPreview.getFlash()) {
                    cameraPreview.toggleFlash();
                }
                if (cameraPreview.getFreez()) {
                    cameraPreview.toggleFreeze();
                }

                if (canCommitFragments()) {
                    showSettingsFragment();
                }
                break;
            default:
                break;
        }
    }
    //endregion

    //region Override

    @Override
    public void onBackPressed() {
        // A visible splash fragment makes back finish the activity.
        if (getSupportFragmentManager().findFragmentByTag("splash") != null) {
            if (getSupportFragmentManager().findFragmentByTag("splash").isVisible()) {
                finish();
            }
        }
        // In the small view the default back handling runs. In full-screen view, back resets zoom
        // and the full-screen controls and returns to the small view instead of leaving the
        // activity.
        if (smallView.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            cameraPreview.zoomTo(0, false);
            tvZoomFull.setText(formatZoom(1));
            seekBarZoomFull.setProgress(0);
            fullScreenView.setVisibility(View.GONE);
            smallView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showSplashFragment();
        AppUtils.checkPermission(this, Manifest.permission.CAMERA);
        // Binding must happen before any annotated field is used below.
        ButterKnife.bind(this);
        setupSeekBarThumbs();
        Typeface tfZoom = Typeface.createFromAsset(getAssets(), "font.ttf");
        tvZoomMain.setTypeface(tfZoom);
        // Text size is 2.7% of screen height in pixels; a 1920 px screen gives about 51.8 px.
        tvZoomMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().heightPixels * .09f * .3f);
        tvZoomFull.setTypeface(tfZoom);
        tvZoomFull.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().heightPixels * .09f * .3f);

        // Space reserved for the banner; availableHeight takes off another 3 px.
        adsHeight = AdSize.SMART_BANNER.getHeightInPixels(this) + dpToPx(3);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        availableHeight = displayMetrics.heightPixels - adsHeight - 3;

        // On a 1080x1920 screen with a 150 px banner area, availableHeight is 1767, midWeight is
        // 874.8 / 1767, about 0.495, and the bottom weight is 1 - 0.495 - 0.16, about 0.345.
        float width = screenWidth * .81f;
        midWeight = width / availableHeight;
        // Runs after midWeight is assigned, because it reads that value.
        updateLayoutWeights();

        // Uses screenWidth and availableHeight, so it must follow their assignment.
        loadBackgroundBitmaps();
        otherAppAd.setOnClickListener(clickedView -> openOtherApp("pl.weldevo.notepad"));
        setupZoomSeekBars();
        cameraPreview.setActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both image views drop their bitmaps before lastBitmap is recycled, so global_bot never
        // draws a recycled bitmap.
        global_bot.setImageBitmap(null);
        global_top.setImageBitmap(null);
        if (lastBitmap != null) {
            lastBitmap.recycle();
            lastBitmap = null;
        }
    }


    @Override
    protected void onPause() {
        // The preview callback is cleared before the camera is released, and release happens only
        // if a camera is open; onResume opens it again.
        if (cameraPreview.camera != null) {
            cameraPreview.camera.setPreviewCallback(null);
            cameraPreview.releaseCamera();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkCameraPermissionAndStart();
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return new MainViewModelFactory(this);
    }

    @Override
    public void hideAds() {
        adsBorder.setVisibility(View.GONE);
        adsLayout.setVisibility(View.GONE);
        noAdsButton.setVisibility(View.GONE);
        otherAppAd.setVisibility(View.GONE);
        adsHidden = true;
        // The top-right space weight doubles from 0.135 to 0.27 while ads are hidden; showAds
        // restores 0.135.
        setTopSpaceWeight(0.27f);
    }

    @Override
    public void showAds() {
        adsBorder.setVisibility(View.VISIBLE);
        adsLayout.setVisibility(View.VISIBLE);
        noAdsButton.setVisibility(View.VISIBLE);
        otherAppAd.setVisibility(View.VISIBLE);
        adsHidden = false;
        setTopSpaceWeight(0.135f);
    }
    //endregion

    //region Functions

    public void purchaseNoAds() {
        // The product id is the package name plus ".noads"; SplashFragment also starts the
        // purchase through this method.
        getPayments().buy(this, getPackageName() + ".noads");
    }


    public void setupSeekBarThumbs() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.suwak_btn);
        // The thumb is a square 10% of screen width, e.g. 108 px on a 1080 px wide screen; both
        // seek bars wrap the same scaled bitmap in separate drawables.
        int newSize = (int) (getResources().getDisplayMetrics().widthPixels * .1f);
        Bitmap smallMarker = Bitmap.createScaledBitmap(bitmap, newSize, newSize, false);
        seekBarZoom.setThumb(new BitmapDrawable(getResources(), smallMarker));
        seekBarZoom.setThumbOffset(-1);
        seekBarZoomFull.setThumb(new BitmapDrawable(getResources(), smallMarker));
        seekBarZoomFull.setThumbOffset(-1);
    }

    public int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which becomes 8.
        return Math.round(dp * density);
    }

    private boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    //endregion
    private void toggleMainFullScreenView() {
        // Calls zoomTo(0, false), puts the main bar at 0 and its label at x1, then swaps which
        // view is visible; toggleFullScreenView does the same with the full-screen controls.
        cameraPreview.zoomTo(0, false);
        tvZoomMain.setText(formatZoom(1));
        seekBarZoom.setProgress(0);
        if (smallView.getVisibility() == View.VISIBLE) {
            smallView.setVisibility(View.GONE);
            fullScreenView.setVisibility(View.VISIBLE);
        } else {
            fullScreenView.setVisibility(View.GONE);
            smallView.setVisibility(View.VISIBLE);
        }
    }

    private void toggleFullScreenView() {
        cameraPreview.zoomTo(0, false);
        tvZoomFull.setText(formatZoom(1));
        seekBarZoomFull.setProgress(0);
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            smallView.setVisibility(View.VISIBLE);
            fullScreenView.setVisibility(View.GONE);
        } else {
            fullScreenView.setVisibility(View.VISIBLE);
            smallView.setVisibility(View.GONE);
        }
    }

    private void loadBackgroundBitmaps() {
        // Each image is decoded with sampling against a size taken from the screen; the top and
        // bottom images use full width by half the width as the requested box.
        lastBitmap = BitmapSampler.decodeSampledResource(getResources(), R.drawable.ekran2, (int) availableHeight, (int) screenWidth);
        back.setImageBitmap(lastBitmap);
        int top = (int) screenWidth / 2;
        lastBitmap = BitmapSampler.decodeSampledResource(getResources(), R.drawable.tlo_gora, (int) screenWidth, top);
        global_top.setImageBitmap(lastBitmap);
        int bot = (int) screenWidth / 2;
        lastBitmap = BitmapSampler.decodeSampledResource(getResources(), R.drawable.tlo_dol, (int) screenWidth, bot);
        global_bot.setImageBitmap(lastBitmap);
    }

    private void setupZoomSeekBars() {
        seekBarZoomFull.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // The label splits the bar range into four steps. With max 60, stepSize is 15, so
                // progress 0–14 shows x1, 15–29 shows x2, and 60 shows x5. For any max below 8,
                // stepSize is 0 or 1 and is clamped to 1, so the label shows progress + 1.
                int stepSize = seekBar.getMax() / 4;
                int zoomLevel = (progress / (stepSize <= 1 ? 1 : stepSize)) + 1;
                tvZoomFull.setText(formatZoom(zoomLevel));
                // Raw progress is passed to zoomTo, so bar units are zoom units; this matches
                // setMax(getMaxZoom()) in checkCameraPermissionAndStart.
                cameraPreview.zoomTo(progress, true);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // Uses the same four-step label mapping as the full-screen bar, for the main bar
                // and label.
                int stepSize = seekBar.getMax() / 4;
                int zoomLevel = (progress / (stepSize <= 1 ? 1 : stepSize)) + 1;
                tvZoomMain.setText(formatZoom(zoomLevel));
                cameraPreview.zoomTo(progress, true);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void startCamera() {
        // Opens the back camera only if the device reports a camera and none is already open. A
        // RuntimeException while opening is printed and the screen is left without a preview.
        if (hasCameraFeature(this)) {
            try {
                if (cameraPreview.camera == null) {
                    cameraPreview.startCamera(Const.BACK_CAMERA);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void updateLayoutWeights() {
        // Heights are 0, so the three bands divide the space only by their weights.
        LinearLayout.LayoutParams midParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, midWeight);
        global_mid_layout.setLayoutParams(midParams);

        float topWeight = 0.16f;
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, topWeight);
        global_top_layout.setLayoutParams(topParams);

        float botWeight = 1f - midWeight - topWeight;
        LinearLayout.LayoutParams botParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, botWeight);
        global_bot_layout.setLayoutParams(botParams);
    }

    private void showSettingsFragment() {
        SettingsFragment menu = SettingsFragment.newInstance();
        menu.setAdsRemoved(adsHidden);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added to the back stack so that default back handling removes it.
        fragmentTransaction.replace(R.id.frame, menu, "menu");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void showSplashFragment() {
        if (canCommitFragments()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Tagged "splash" so that onBackPressed can find it.
            fragmentTransaction.add(R.id.fragmentContainer, new SplashFragment(), "splash");
            fragmentTransaction.commit();
        }
    }

    private String formatZoom(int zoomLevel) {
        // Produces, for example, "x3" for 3.
        return String.format(Locale.US, "x%s",
                Integer.toString(zoomLevel));
    }

    private void updateFlashIcons() {
        // While the preview is frozen the icons stay as they are; otherwise they show the flash
        // state that the following toggleFlash will set.
        if (!cameraPreview.getFreez()) {
            if (cameraPreview.getFlash()) {
                flashFull.setImageResource(R.drawable.btn_lampa);
                flashSmall.setImageResource(R.drawable.btn_lampa);
            } else {
                flashFull.setImageResource(R.drawable.btn_lampa_on);
                flashSmall.setImageResource(R.drawable.btn_lampa_on);
            }
        }
    }

    private void updateFreezeState() {
        // Each freeze toggle resets the flash icons to off. Because freeze is read before the
        // toggle, freezing disables both bars and shows the active icon, and unfreezing re-enables
        // them.
        flashFull.setImageResource(R.drawable.btn_lampa);
        flashSmall.setImageResource(R.drawable.btn_lampa);
        if (cameraPreview.getFreez()) {
            seekBarZoom.setEnabled(true);
            seekBarZoomFull.setEnabled(true);
            freezFull.setImageResource(R.drawable.btn_zatrzymaj);
            freezSmall.setImageResource(R.drawable.btn_zatrzymaj);
        } else {
            seekBarZoom.setEnabled(false);
            seekBarZoomFull.setEnabled(false);
            freezFull.setImageResource(R.drawable.btn_zatrzymaj_on);
            freezSmall.setImageResource(R.drawable.btn_zatrzymaj_on);
        }
    }

    private void checkCameraPermissionAndStart() {
        // Without permission this only requests it with code 1; nothing here handles the result,
        // and a later onResume runs this check again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startCamera();
            // Max is set after startCamera so that getMaxZoom reflects the opened camera. Icons,
            // CameraPreview flags and bars are then returned to the unfrozen, flash-off state.
            seekBarZoomFull.setMax(cameraPreview.getMaxZoom());
            seekBarZoom.setMax(cameraPreview.getMaxZoom());
            flashFull.setImageResource(R.drawable.btn_lampa);
            flashSmall.setImageResource(R.drawable.btn_lampa);
            freezFull.setImageResource(R.drawable.btn_zatrzymaj);
            freezSmall.setImageResource(R.drawable.btn_zatrzymaj);
            cameraPreview.resetFlags();
            seekBarZoom.setEnabled(true);
            seekBarZoomFull.setEnabled(true);
        }
    }

    private void takePhotoWithPermission() {
        // Code 2 keeps this storage request apart from the camera request. The picture is taken
        // only when permission is already held, so a tap that triggers the request takes no photo.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            cameraPreview.takePicture();
        }
    }

    private void openOtherApp(String packageName) {
        AppUtils.openApp(this, packageName);
    }

    private void setTopSpaceWeight(float weight) {
        // Heights are 0, so the space's share of its parent comes from the weight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
        topRightSpace.setLayoutParams(layoutParams);
    }

    void removeSplashFragment(SplashFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        // commitAllowingStateLoss lets the removal go ahead even after the activity state has been
        // saved.
        fragmentTransaction.commitAllowingStateLoss();
    }
    //endregion
}
