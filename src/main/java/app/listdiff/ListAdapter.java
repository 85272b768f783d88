/*
 * Acts as a RecyclerView adapter whose data lives in an AsyncListDiffer that reports back to this
 * same adapter through AdapterListUpdateCallback. A submitted list therefore becomes notifyItem
 * calls once its diff is applied. getItem and getItemCount read the differ's applied list, so they
 * change only when a diff lands, never at the moment of submission.
 */
package app.listdiff;

import android.support.v7.widget.RecyclerView;

import android.support.annotation.NonNull;

import java.util.List;

import y.AdapterListUpdateCallback;
import y.DiffUtil;

/**
 * Base class for an Adapter that internally uses an {@link AsyncListDiffer}
 * to present a List, and handles signalling the adapter of updates which generate DiffResults.
 * Diff calculation runs on a background thread.
 *
 * @param <T> Type of the lists this adapter will receive.
 * @param <VH> A class that extends ViewHolder that will be used by the adapter.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    public final AsyncListDiffer<T> differ;

    /**
     * Default config: diffs on the shared two-thread pool and delivers results on the main looper.
     */
    public ListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(diffCallback).build());
    }

    /**
     * Lets a caller supply its own executors, for example direct executors so that results apply
     * synchronously.
     */
    public ListAdapter(@NonNull AsyncDifferConfig<T> config) {
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
    }

    /**
     * Submits a new list to be diffed, and displayed.
     * <p>
     * If a list is already being displayed, a diff will be computed on a background thread, which
     * will dispatch Adapter.notifyItem events on the main thread.
     *
     * @param list The new list to be displayed.
     */
    public void submitList(List<T> list) {
        differ.submitList(list);
    }

    /**
     * Get the item from ReadOnly list at position.
     *
     * @param position Index of the item to return.
     * @return The item from ReadOnly list at requested position.
     */
    public T getItem(int position) {
        // The position must be below getItemCount, because both methods read the same applied
        // list.
        return differ.getReadOnlyList().get(position);
    }

    @Override
    public int getItemCount() {
        // Counts zero before the first list is applied and after null is submitted.
        return differ.getReadOnlyList().size();
    }
}
