/*
 * Connects MainActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each id in source and casts it to the field's type; the findRequired
 * lookups throw if an id is absent. Clicks on the start button are forwarded to
 * MainActivity.onClick.
 */
package wei.owtyc.xiangce;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import jianji.xiaoji.cheszi.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.cl_start = Utils.findRequiredViewAsType(source, R.id.cl_start, "field 'cl_start'", ConstraintLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_start, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a double tap triggers onClick a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
