package app.client.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import dagger.android.support.AndroidSupportInjection;

/**
 * Fragment of the app: injected when attached, inflates {@link #getLayoutId()} and binds its views
 * with ButterKnife; {@link #initView} and {@link #setUpContents} run once the host activity exists.
 * A subclass overriding onActivityCreated must call super (the Fragment rule).
 */
public abstract class BaseFragment extends Fragment {

    /** The host the fragment is attached to. */
    public Context context;

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void setUpContents(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Dagger requires injection before super.onAttach, so injected fields are ready for
        // everything the fragment does after that.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Kept so subclasses can reach the host without calling requireContext.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the view is returned, so initView and setUpContents can use bound
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before setUpContents, so contents can rely on views that are already set
        // up.
        initView(savedInstanceState);
        setUpContents(savedInstanceState);
    }
}
