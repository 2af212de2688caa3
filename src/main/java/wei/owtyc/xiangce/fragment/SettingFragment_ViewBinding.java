/*
 * Binds the top bar and notice toggle fields of SettingFragment, and sends debounced clicks from
 * the feedback, notice, policy and privacy views to viewClick. Each clickable view is kept in its
 * own field so unbind can detach its listener, and unbind also clears the fragment's fields.
 */
package wei.owtyc.xiangce.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * All four clickable views route to viewClick, which tells them apart by id. A missing id or
     * a view of the wrong type throws during binding.
     */
    public SettingFragment_ViewBinding(SettingFragment target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.qib_user_notice = Utils.findRequiredViewAsType(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
        this.feedbackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // Reuses the toggle bound just above instead of looking it up again. Holding it in
        // noticeView keeps it reachable in unbind after target.qib_user_notice is cleared.
        this.noticeView = target.qib_user_notice;
        this.noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // view2 is reused for each lookup, so each view is stored in its own field before view2 is
        // reassigned.
        view2 = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
        this.policyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
        this.privacyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // target is nulled first, so a repeated unbind finds it null and does nothing.
        if (target != null) {
            this.target = null;
            target.topBar = null;
            target.qib_user_notice = null;
            // Listeners are removed through the stored views rather than the fragment fields,
            // because those fields were just set to null.
            this.feedbackView.setOnClickListener(null);
            this.feedbackView = null;
            this.noticeView.setOnClickListener(null);
            this.noticeView = null;
            this.policyView.setOnClickListener(null);
            this.policyView = null;
            this.privacyView.setOnClickListener(null);
            this.privacyView = null;
        }
    }

    private SettingFragment target;
    private View feedbackView;
    private View noticeView;
    private View policyView;
    private View privacyView;
}
