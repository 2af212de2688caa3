package wei.owtyc.xiangce;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import jianji.xiaoji.cheszi.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.viewPager = c.c(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = c.c(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.cl_start = c.c(source, R.id.cl_start, "field 'cl_start'", ConstraintLayout.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    view = c.b(source, R.id.qib_start, "method 'onClick'");
    // A tap on qib_start goes to MainActivity.onClick with no arguments.
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick();
      }
    });
  }
}
