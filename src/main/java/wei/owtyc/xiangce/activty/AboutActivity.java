/*
 * About screen showing a fixed title and version label; its top-bar right button, drawn with a
 * back icon, closes the activity.
 */
package wei.owtyc.xiangce.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        this.finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void setupViews() {

        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        // The version text is a fixed string, not read from the package info.
        version.setText("V1.1");

    }

}
