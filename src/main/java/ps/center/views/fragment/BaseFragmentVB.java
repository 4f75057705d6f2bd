/*
 * Base fragment that takes its view from getLayout in onCreateView. Once the view exists, it wraps
 * the arguments in BundleGet for initData, then calls setListener.
 */
package ps.center.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment on a view binding: binding = getLayout() is the view, then initData(arguments), then
 * setListener().
 */
public abstract class BaseFragmentVB<T extends ViewBinding> extends Fragment {

    public T binding;

    public abstract T getLayout();

    public abstract void initData(BundleGet bundleGet);

    public abstract void setListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reassigned each time the view is recreated, for example when returning from the back
        // stack.
        binding = getLayout();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments may be null; BundleGet then returns each default.
        initData(new BundleGet(getArguments()));
        setListener();
    }
}
