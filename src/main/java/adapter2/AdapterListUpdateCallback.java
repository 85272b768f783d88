/*
 * Adapts list-update callbacks onto a RecyclerView adapter: each override passes its positions,
 * counts or payload unchanged to one adapter method.
 */
package adapter2;

import android.support.v7.widget.RecyclerView;

import y.g_2;

public abstract class AdapterListUpdateCallback<T2> extends g_2.b_2<T2> {

    public final RecyclerView.g_2 adapter;

    public AdapterListUpdateCallback(final RecyclerView.g_2 adapter) {
        this.adapter = adapter;
    }

    @Override public void a(int position, int count) { adapter.a(position, count); }
    /**
     * Callback and adapter letters do not pair one to one: b forwards to the adapter's c, and d
     * forwards to its b.
     */
    @Override public void b(int position, int count) { adapter.c(position, count); }
    @Override public void c(int fromPosition, int toPosition) { adapter.d(fromPosition, toPosition); }
    @Override public void d(int position, int count) { adapter.b(position, count); }
    @Override public void a(int position, int count, Object payload) { adapter.a(position, count, payload); }
}
