package wei.owtyc.xiangce.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import jianji.xiaoji.cheszi.R;

/**
 * Routes taps on img, qib_left and qib_right to onClick. The debouncing listener ignores further
 * taps until its posted re-enable runs, so a double tap calls onClick once. Every lookup throws if
 * the layout lacks the id. unbind clears the fields, so the fragment lets go of its destroyed views.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
  private Tab3Frament target;

  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.typeList = Utils.findRequiredViewAsType(source, R.id.typeList, "field 'typeList'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.picList = Utils.findRequiredViewAsType(source, R.id.picList, "field 'picList'", RecyclerView.class);
    // The arrow buttons are looked up only to attach the listener; no field holds them.
    view = Utils.findRequiredView(source, R.id.qib_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Tab3Frament target = this.target;
    if (target != null) {
      this.target = null;
      target.img = null;
      target.tv_describe = null;
      target.typeList = null;
      target.tv_type = null;
      target.picList = null;
    }
  }
}
