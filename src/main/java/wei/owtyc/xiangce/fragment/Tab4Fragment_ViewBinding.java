/*
 * Fills Tab4Fragment's @BindView fields from an inflated view tree and hooks its four buttons to
 * the fragment's onClick; unbind reverses the field assignments.
 */
package wei.owtyc.xiangce.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import jianji.xiaoji.cheszi.R;

/**
 * Binds eight views. qib1 to qib4 are kept as fields and also routed to onClick through a
 * debouncing listener, which ignores further taps until its posted re-enable runs. Missing ids or
 * wrong types throw. unbind clears the fields, so the fragment lets go of its destroyed views.
 */
public class Tab4Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind do nothing.
   */
  private Tab4Fragment target;

  /**
   * The click listeners capture the final target parameter, not this field, so they still reach
   * onClick after unbind has nulled the fields.
   */
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each button is looked up once, and that same view is cast into the field and given the
    // listener; the description string goes into the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
    target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
    target.qib2 = Utils.castView(view, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
    target.qib3 = Utils.castView(view, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib4, "field 'qib4' and method 'onClick'");
    target.qib4 = Utils.castView(view, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.tvzp = Utils.findRequiredViewAsType(source, R.id.tvzp, "field 'tvzp'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tab4Fragment target = this.target;
    // A second unbind finds this.target null and returns without touching anything.
    if (target != null) {
      this.target = null;
      // Only the field references are cleared; the listeners set in the constructor stay on the
      // views.
      target.tvTitle = null;
      target.qib1 = null;
      target.qib2 = null;
      target.qib3 = null;
      target.qib4 = null;
      target.bg = null;
      target.tvzp = null;
      target.rv = null;
    }
  }
}
