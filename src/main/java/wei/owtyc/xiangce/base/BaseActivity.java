/*
 * Base for the app's activities. onCreate runs in a fixed order: content view, Butter Knife
 * binding, then setupViews(), so subclasses can use findViewById and bound fields inside
 * setupViews(). The class also offers a loading dialog and a static popup tip for any view.
 */
package wei.owtyc.xiangce.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content view from getLayoutId(), binds it with Butter Knife, then runs setupViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this before setupViews() runs, so subclasses can use it as their Context from then
     * on.
     */
    protected Context context;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Each call builds a new dialog and overwrites loading, so hideLoading() dismisses only the
     * most recent one.
     */
    protected void showLoading(String msg) {
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loading.show();
    }

    protected void hideLoading() {
        // Does nothing if showLoading() has never run.
        if (loading != null) loading.dismiss();
    }

    /**
     * A short tip shown under the anchor view, closed again after two seconds.
     */
    public static void showTip(View anchor, String msg) {
        TextView text = new TextView(anchor.getContext());
        text.setText(msg);
        text.setPadding(24, 16, 24, 16);
        text.setBackgroundColor(0xDD333333);
        text.setTextColor(0xFFFFFFFF);
        PopupWindow tip = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tip.showAsDropDown(anchor);
        anchor.postDelayed(tip::dismiss, 2000);
    }
}
