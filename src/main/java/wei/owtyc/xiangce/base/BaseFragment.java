package wei.owtyc.xiangce.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds it with Butter Knife, then runs initViews(), initListeners(),
 * initData() and afterViews(). mContext and mActivity are the host activity.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void afterViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initListeners();
        initData();
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * For a load on a worker thread: runs the action on the UI thread, or drops it when the view
     * is gone by then (a new view loads again).
     */
    protected void runOnView(Runnable action) {
        mActivity.runOnUiThread(() -> {
            if (getView() != null) action.run();
        });
    }

    protected void showTip(View anchor, String msg) {
        BaseActivity.showTip(anchor, msg);
    }
}
