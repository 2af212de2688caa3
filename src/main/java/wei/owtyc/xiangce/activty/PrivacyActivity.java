/*
 * Shows one of two fixed texts. start() passes an int "type" extra, and setupViews() reads it to
 * choose both the top-bar title and the string resource shown in tv_content.
 */
package wei.owtyc.xiangce.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.base.BaseActivity;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void setupViews() {
        // A missing extra defaults to 0, so only 0 means the policy; every other value, not just
        // 1, shows the agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
