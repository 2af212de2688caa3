/*
 * Fills AlbumActivity's list and topbar fields from the views with matching ids in source; the
 * lookups throw when an id is missing.
 */
package wei.owtyc.xiangce.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
