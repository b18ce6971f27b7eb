package android.support.v4.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: shows the adapter's page for setCurrentItem, in
 * place of the one shown before, and tells the listeners added with a(listener).
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private Adapter adapter;
    private int currentItem = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void a(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        adapter.fragmentManager.beginTransaction().replace(getId(), adapter.getItem(item)).commit();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /** Gives the pages as fragments, shown through the fragment manager it is made with. */
    public abstract static class Adapter {
        private final FragmentManager fragmentManager;

        protected Adapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public abstract Fragment getItem(int position);

        public abstract int getCount();
    }
}
