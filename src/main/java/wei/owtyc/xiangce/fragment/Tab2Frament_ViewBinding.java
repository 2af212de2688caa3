package wei.owtyc.xiangce.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jianji.xiaoji.cheszi.R;

/**
 * Both lookups throw if the layout lacks the id or the view has another type; unbind clears the
 * fields, so the fragment lets go of its destroyed views.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    this.target = target;
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.picList = Utils.findRequiredViewAsType(source, R.id.picList, "field 'picList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    if (target != null) {
      this.target = null;
      target.btnList = null;
      target.picList = null;
    }
  }
}
