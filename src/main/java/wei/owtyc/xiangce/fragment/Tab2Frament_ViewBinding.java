package wei.owtyc.xiangce.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jianji.xiaoji.cheszi.R;

/**
 * Both lookups throw if the layout lacks the id or the view has another type; unbind releases
 * nothing, so the fields keep their views.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.picList = Utils.findRequiredViewAsType(source, R.id.picList, "field 'picList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
