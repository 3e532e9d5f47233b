/*
 * Inflates the subclass's layout, binds it with Butter Knife, then hands the eight ad image views
 * to LoadFirebase.updateMoreApps to fill with app icons; the binding is released when the view is
 * destroyed.
 */
package pl.weldevo.core.moreapps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.bestloupe.ads.LoadFirebase;

/**
 * Shows the more-apps icons: the subclass's layout, its eight ad views bound by Butter Knife and
 * filled by LoadFirebase.
 */
public abstract class BaseMoreAppsFragment extends Fragment {

    public ImageView ads1;
    public ImageView ads2;
    public ImageView ads3;
    public ImageView ads4;
    public ImageView ads5;
    public ImageView ads6;
    public ImageView ads7;
    public ImageView ads8;
    private Unbinder unbinder;

    public abstract String getMoreAppsId();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The array is built after bind, so it holds the bound views; a slot LoadFirebase leaves
        // unfilled keeps no drawable, as the more-apps test sees for ads4.
        LoadFirebase.updateMoreApps(new ImageView[]{ads1, ads2, ads3, ads4, ads5, ads6, ads7, ads8}, requireActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
