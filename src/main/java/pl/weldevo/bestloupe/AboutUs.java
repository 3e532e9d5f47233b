/*
 * Shows an about screen whose www, facebook and twitter views each open a link read from string
 * resources through an ACTION_VIEW intent. ButterKnife binds the click handler to the inflated
 * layout in onCreateView, and the returned unbinder is released in onDestroyView.
 */
package pl.weldevo.bestloupe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class AboutUs extends Fragment {

    private Unbinder unbinder;

    /**
     * Hands the parsed URI to whatever activity handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if none does.
     */
    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static AboutUs newInstance() {
        return new AboutUs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_us, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only in onCreateView, so this relies on that having run for the same
        // view.
        unbinder.unbind();
    }

    @OnClick({R.id.www, R.id.facebook, R.id.twitter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.www:
                openUrl(getString(R.string.www_weldevo));
                break;
            case R.id.facebook:
                openUrl(getString(R.string.facebook_weldevo));
                break;
            case R.id.twitter:
                openUrl(getString(R.string.twitter_weldevo));
                break;
        }
    }
}
