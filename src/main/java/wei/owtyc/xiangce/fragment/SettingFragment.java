/*
 * Shows the settings screen: a title bar, rows that open feedback and two PrivacyActivity pages,
 * and a toggle for personalised recommendations stored in AdConfig. initData sets the toggle's
 * icon from the stored flag, and viewClick flips the flag and the icon together so they keep
 * matching.
 */
package wei.owtyc.xiangce.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.activty.FeedbackActivity;
import wei.owtyc.xiangce.activty.PrivacyActivity;
import wei.owtyc.xiangce.ad.AdConfig;
import wei.owtyc.xiangce.ad.AdFragment;

/**
 * 个人中心
 */
public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("个人中心");
        qib_user_notice.setImageResource(AdConfig.isPersonalized() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The toggle is visible only when the channel string resource is exactly vivo. A GONE view
        // takes no clicks, so the toggle branch of viewClick runs only in that case.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.feedback,R.id.layoutPrivacy,R.id.policy,R.id.qib_user_notice})
    public void viewClick(View v) {
        // Dispatches by view id: the three rows and the personalised-recommendation toggle.
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // policy and layoutPrivacy open the same activity and are told apart by the second
                // argument, 1 or 0.
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.qib_user_notice:
                // Reads the stored flag rather than the icon, so the new state is always the
                // opposite of what AdConfig holds.
                if (AdConfig.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdConfig.setPersonalized(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdConfig.setPersonalized(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
