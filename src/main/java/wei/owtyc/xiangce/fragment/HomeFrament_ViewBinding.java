/*
 * Connects HomeFrament to its inflated layout. The constructor fills the list field and sends
 * debounced taps on qib_input to onClick, and unbind undoes both.
 */
package wei.owtyc.xiangce.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jianji.xiaoji.cheszi.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View view) {
        this.target = target;
        // These required lookups throw if the layout lacks the id, or, for list, if the view is
        // not a RecyclerView.
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.qib_input, "method 'onClick'");
        this.inputView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrament target = this.target;
        // Because target is nulled first, a second unbind call does nothing.
        if (target != null) {
            this.target = null;
            target.list = null;
            this.inputView.setOnClickListener(null);
            this.inputView = null;
        }
    }

    private HomeFrament target;
    private View inputView;
}
