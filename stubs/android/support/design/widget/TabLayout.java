package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's TabLayout: a row of tabs, each showing its text. a() makes a
 * tab, a(tab) adds it; tapping a tab selects it and tells the listener of setOnTabSelectedListener.
 */
public class TabLayout extends LinearLayout {
    private OnTabSelectedListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF3F51B5);
    }

    public Tab a() {
        return new Tab();
    }

    public void a(Tab tab) {
        tab.position = getChildCount();
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public int getTabCount() {
        return getChildCount();
    }

    /** The tabs already share the width, as gravity 0 (fill), the only one the project asks for. */
    public void setTabGravity(int gravity) {
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab at position as selected (light text on a darker ground) and tells the listener. */
    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setBackgroundColor(i == position ? 0xFF1A237E : 0);
        }
        if (listener != null) {
            listener.onTabSelected((Tab) getChildAt(position));
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public class Tab extends TextView implements View.OnClickListener {
        private int position;

        Tab() {
            super(TabLayout.this.getContext());
            setGravity(Gravity.CENTER);
            setTextColor(0xFFFFFFFF);
            setOnClickListener(this);
        }

        public Tab a(CharSequence text) {
            setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void onClick(View v) {
            select(position);
        }
    }
}
