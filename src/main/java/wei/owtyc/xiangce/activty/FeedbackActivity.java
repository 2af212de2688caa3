/*
 * Feedback form with a text box and a submit button. On submit only the trimmed text is checked:
 * empty input shows a "no content entered" toast and keeps the screen open, and anything else
 * shows a success toast and finishes.
 */
package wei.owtyc.xiangce.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    private void onBackClick(View view) {
        this.finish();
    }

    @BindView(R.id.etContent)
    EditText etContent;

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Trimming means input of only spaces or line breaks counts as empty.
                if (etContent.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void setupViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

}
