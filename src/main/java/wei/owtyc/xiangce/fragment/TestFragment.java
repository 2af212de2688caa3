/*
 * Test screen whose four buttons launch a media picker with four different option sets and report
 * each pick in a tip on the top bar. onAttach registers the launcher, and the click listeners set
 * in initListeners read it back through getPickLauncher. Views are looked up through
 * findViewCached, which stores findViewById results by id until onDestroyView empties the map.
 */
package wei.owtyc.xiangce.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerContract;
import com.quexin.pickmedialib.PickerParameter;
import com.quexin.pickmedialib.PickerResult;

import java.util.HashMap;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.ViewIds;
import wei.owtyc.xiangce.base.BaseFragment;

public final class TestFragment extends BaseFragment {
	/**
	 * Set in onAttach; each click listener skips the launch while it is still null.
	 */
	private ActivityResultLauncher<PickerParameter> pickLauncher;

	private HashMap<Integer, View> viewCache;

	public static final ActivityResultLauncher<PickerParameter> getPickLauncher(TestFragment fragment) {
		return fragment.pickLauncher;
	}

	public static final void showResult(TestFragment fragment, View itemView, String msg) {
		fragment.showTip(itemView, msg);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_test;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
		((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle(R.string.app_name);
		// Each listener builds a fresh PickerParameter and passes a distinct number from 1 to 4 to
		// m, the same numbers the result switch in onAttach handles.
		this.findViewCached(ViewIds.btnImage).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				ActivityResultLauncher<PickerParameter> launcher = TestFragment.getPickLauncher(TestFragment.this);
				if (launcher != null) {
					PickerParameter options = new PickerParameter();
					options.image();
					options.m(1);
					launcher.launch(options);
				}
			}
		});
		this.findViewCached(ViewIds.btnImages).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				ActivityResultLauncher<PickerParameter> launcher = TestFragment.getPickLauncher(TestFragment.this);
				if (launcher != null) {
					PickerParameter options = new PickerParameter();
					options.image();
					options.max(9);
					options.m(2);
					launcher.launch(options);
				}
			}
		});
		this.findViewCached(ViewIds.btnVideos).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				ActivityResultLauncher<PickerParameter> launcher = TestFragment.getPickLauncher(TestFragment.this);
				if (launcher != null) {
					PickerParameter options = new PickerParameter();
					options.n();
					options.max(9);
					options.m(3);
					launcher.launch(options);
				}
			}
		});
		this.findViewCached(ViewIds.btnAudios).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				ActivityResultLauncher<PickerParameter> launcher = TestFragment.getPickLauncher(TestFragment.this);
				if (launcher != null) {
					PickerParameter options = new PickerParameter();
					options.d();
					options.max(9);
					options.m(4);
					launcher.launch(options);
				}
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// onAttach runs before the fragment is created, which is when registerForActivityResult
		// has to be called.
		this.pickLauncher = this.registerForActivityResult(new PickerContract(), new ActivityResultCallback<PickerResult>() {
			@Override
			public final void onActivityResult(PickerResult result) {
				if (result.isPicked()) {
					View topBar;
					String msg;
					// the request code tells which kind of media was picked
					switch (result.b()) {
					case 1:
						topBar = TestFragment.this.findViewCached(ViewIds.topBar);
						// Case 1 shows only the first picked path; cases 2 to 4 show a count
						// instead, so three items in case 2 give "选择了3张图片".
						msg = result.getResultData().get(0).getPath();
						TestFragment.showResult(TestFragment.this, topBar, msg);
						break;
					case 2:
						topBar = TestFragment.this.findViewCached(ViewIds.topBar);
						msg = "选择了" + result.getResultData().size() + "张图片";
						TestFragment.showResult(TestFragment.this, topBar, msg);
						break;
					case 3:
						topBar = TestFragment.this.findViewCached(ViewIds.topBar);
						msg = "选择了" + result.getResultData().size() + "个视频";
						TestFragment.showResult(TestFragment.this, topBar, msg);
						break;
					case 4:
						topBar = TestFragment.this.findViewCached(ViewIds.topBar);
						msg = "选择了" + result.getResultData().size() + "个音频";
						TestFragment.showResult(TestFragment.this, topBar, msg);
					}
				}

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the map drops the views of the destroyed hierarchy, so a recreated view is
		// looked up afresh instead of returning the old instances.
		this.clearViewCache();
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	public View findViewCached(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap<>();
		}

		View view = this.viewCache.get(id);
		if (view == null) {
			View root = this.getView();
			// getView() is null before onCreateView and after onDestroyView; the method then
			// returns null and stores nothing.
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			// A null result is stored too, but get then returns null again, so the next call
			// searches the tree again.
			this.viewCache.put(id, view);
		}

		return view;
	}
}
