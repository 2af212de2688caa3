/*
 * Shows a two-column grid of one category's wallpapers. The "type" extra is both the top-bar title
 * and the key passed to FileUtils.getImages(), and a tapped cell's address is handed to f.a.a.a.
 */
package wei.owtyc.xiangce.activty;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.adapter.PicAdapter;
import wei.owtyc.xiangce.base.BaseActivity;
import wei.owtyc.xiangce.decoration.GridSpacingDecoration;
import wei.owtyc.xiangce.util.FileUtils;

/**
 * The wallpapers of the category in the "type" extra, two a row; a tap previews one with download.
 */
public class WallPaperActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallpaper;
    }

    @Override
    protected void setupViews() {
        String type = getIntent().getStringExtra("type");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type);
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        PicAdapter adapter = new PicAdapter();
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // The span count of 2 must match the GridLayoutManager's, or the decoration's column math
        // will not line up with the real columns; 10 dp is used on both axes.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        list.setAdapter(adapter);
        adapter.setList(FileUtils.getImages(type));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The tapped address is passed through G(), and the calls run in the order F, G, H, I,
            // J.
            f.a.a.a preview = f.a.a.a.l();
            preview.F(context);
            preview.G(adapter.getItem(position));
            preview.H(true);
            preview.I(true);
            preview.J();
        });
    }
}
