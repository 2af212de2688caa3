/*
 * Main screen that pairs a five-tab bottom bar with a non-swipeable pager of five fragments, shows
 * a start overlay, and sets up banner ads. setupViews builds the tabs first, then creates the
 * fragments and adapter and links the tab segment to the pager, so tab i selects fragments[i]. The
 * two lists must therefore keep the same length and order. Ads are configured last and skipped
 * entirely when disabled.
 */
package wei.owtyc.xiangce;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.ad.AdActivity;
import wei.owtyc.xiangce.ad.AdConfig;
import wei.owtyc.xiangce.ad.AdManager;
import wei.owtyc.xiangce.base.BaseFragment;
import wei.owtyc.xiangce.fragment.HomeFrament;
import wei.owtyc.xiangce.fragment.SettingFragment;
import wei.owtyc.xiangce.fragment.Tab2Frament;
import wei.owtyc.xiangce.fragment.Tab3Frament;
import wei.owtyc.xiangce.fragment.Tab4Fragment;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.cl_start)
    ConstraintLayout cl_start;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Page fragments in pager order; index i must match the i-th tab added in initTabs, e.g. index
     * 1 is Tab3Frament under the second tab.
     */
    private ArrayList<BaseFragment> fragments;
    private HashMap<Integer, ArrayList<Fragment>> fragmentMap = new HashMap<>();

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is turned off so pages change only through the tab bar.
        viewPager.setSwipeable(false);
        // With false, the segment keeps the tabs already added in initTabs instead of building
        // tabs from adapter page titles, which MainPagerAdapter does not supply.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all five tabs: each tab overwrites the icons and text before
        // build, while the bold typeface, icon scale and 13sp text size set once carry over to
        // every tab.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // The selected icon keeps its normal size.
        builder.setSelectedIconScale(1.0F);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);

        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("美图分享");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);

        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("图片美化");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);

        QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("壁纸分类");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);

        QMUITab tab4 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);

        QMUITab tab5 = builder.build(this);

        // The order here fixes which fragment each tab opens, because the segment maps tab
        // position to pager position.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // Refreshes the segment so the added tabs are laid out.
        tabSegment.notifyDataChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupViews() {
        // Replaces the default window transition with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs must exist before initFragments links the segment to the pager.
        initTabs();
        initFragments();

        initAd();
    }

    private void initAd() {
        // When ads are disabled, neither the banner manager nor the banner containers are set up.
        if(AdConfig.adDisabled) return;
        // In mode 2 the shared AdManager loads a banner for this activity and is hidden straight
        // away; the containers are still passed to setupBanner for every non-disabled mode.
        if(AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.loadBanner(this);
            adManager.setVisible(false);
        }
        setupBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @OnClick(R.id.qib_start)
    public void onClick() {
        // Slides the start overlay cl_start off screen, moving bottom to top over 1000 ms, with no
        // end listener.
        QMUIViewHelper.slideOut(cl_start,1000,null,true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Serves fragments straight from the list it is given, so the page count is the list size,
     * five here.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance rather than creating one; FragmentPagerAdapter calls
            // this only when it has no fragment stored for the position.
            return fragments.get(position);
        }


    }
}
