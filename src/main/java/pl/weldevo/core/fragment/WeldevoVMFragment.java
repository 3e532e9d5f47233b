package pl.weldevo.core.fragment;

import androidx.fragment.app.Fragment;

import core.main.base.activity.BaseMainActivity;
import core.main.base.activity.MainViewModel;

/**
 * Fragment of a BaseMainActivity that shares the activity's view model.
 */
public class WeldevoVMFragment extends Fragment {

    public MainViewModel getViewModel() {
        // Throws when the fragment is detached or its host is no BaseMainActivity.
        return ((BaseMainActivity) requireActivity()).getViewModel();
    }
}
