/*
 * Keeps the latest accepted list and reports how it changed to a ListUpdateCallback. submitList
 * handles three cases: a null list is reported as removing everything, a first list as inserting
 * everything, and any other list is diffed against the current one. The diff runs as a
 * DiffRunnable on the background executor, with DiffCallback turning positions into items for the
 * configured ItemCallback. The result comes back as a ResultRunnable on the main executor and is
 * applied only if no newer list was submitted meanwhile. maxScheduledGeneration and the list
 * fields are used without locks, so submitList has to run on the thread the main executor delivers
 * to.
 */
package app.listdiff;

import android.support.v7.widget.RecyclerView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import y.AdapterListUpdateCallback;
import y.DiffUtil;
import y.ListUpdateCallback;

/**
 * Helper class that can be used with a RecyclerView.Adapter to asynchronously compute a diff
 * between Lists as new lists are given, and updates the given
 * {@link ListUpdateCallback}.
 * <p>
 * AsyncListDiffer can take arbitrary lists to diff, but provides some utility such as
 * {@link #getReadOnlyList()} to retrieve the current list being diffed.
 * <p>
 * When new lists are passed to {@link #submitList(java.util.List)}, they are
 * diffed on the provided background thread executor. When a diff calculation completes, the
 * {@code AsyncListDiffer} passes the new list and the
 * {@link DiffUtil.DiffResult} results to the
 * provided {@link ListUpdateCallback}, dispatching incremental change
 * updates to the component with {@link DiffUtil.DiffResult#dispatchUpdatesTo(ListUpdateCallback)}.
 */
@SuppressWarnings("WeakerAccess")
public class AsyncListDiffer<T> {

    /**
     * Receives every insert, remove and change event. With the adapter constructor, these become
     * adapter notifications.
     */
    public final ListUpdateCallback listUpdateCallback;

    /**
     * Provides both executors and the ItemCallback that every diff consults.
     */
    public final AsyncDifferConfig<T> config;

    /**
     * ReadOnly Version of Current List being displayed
     * This is not null.
     */
    @NonNull
    public List<T> readOnlyList = Collections.emptyList();

    /**
     * Null until a non-null list is first accepted, and again after null is submitted; submitList
     * compares it by identity.
     */
    @Nullable
    public List<T> currentList;

    /**
     * The maximum submitted generation. A finished diff is only applied if its generation
     * still equals this value.
     */
    public int maxScheduledGeneration;

    /**
     * Constructs a AsyncListDiffer, using the given {@link ListUpdateCallback} to dispatch
     * updates to, and the given config's executors for diffing and delivering results.
     *
     * @param listUpdateCallback The ListUpdateCallback that will receive update events.
     * @param config The configuration object to be used to customize updating behavior through
     *               the {@link AsyncListDiffer}.
     */
    public AsyncListDiffer(@NonNull ListUpdateCallback listUpdateCallback,
            @NonNull AsyncDifferConfig<T> config) {
        // Uses the given callback and config as they are; the differ creates no executors of its
        // own here.
        this.listUpdateCallback = listUpdateCallback;
        this.config = config;
    }

    /**
     * Convenience for
     * {@code AsyncListDiffer(new AdapterListUpdateCallback(adapter),
     * new AsyncDifferConfig.Builder(diffCallback).build());}
     *
     * @param adapter The RecyclerView Adapter that will receive update events.
     * @param diffCallback The ItemCallback instance to compare items in the lists.
     *
     * @see AsyncListDiffer#AsyncListDiffer(ListUpdateCallback, AsyncDifferConfig)
     */
    public AsyncListDiffer(@NonNull RecyclerView.Adapter adapter,
            @NonNull DiffUtil.ItemCallback<T> diffCallback) {
        // Builds a default config, so this differ diffs on the process-wide shared two-thread pool
        // and delivers results on the main looper.
        listUpdateCallback = new AdapterListUpdateCallback(adapter);
        config = new AsyncDifferConfig.Builder<>(diffCallback).build();
    }

    /**
     * Get the current List - any diffing to present this list has already been computed and
     * dispatched via the ListUpdateCallback.
     * <p>
     * If a <code>null</code> List, or no List has been submitted, an empty list will be returned.
     * <p>
     * The returned list may not be mutated - mutations to content must be done through
     * {@link #submitList(List)}.
     *
     * @return current List.
     */
    @NonNull
    public List<T> getReadOnlyList() {
        // Returns the same unmodifiable view until the next list is applied; it wraps the
        // submitted list, so changes made to that list elsewhere show through.
        return readOnlyList;
    }

    /**
     * Pass a new List to AsyncListDiffer.
     * <p>
     * If a List is already present, a diff will be computed asynchronously on a background thread.
     * When the diff is computed, it will be applied (dispatched to the {@link ListUpdateCallback}),
     * and the new List will be swapped in.
     *
     * @param newList The new List.
     */
    public void submitList(@Nullable final List<T> newList) {
        // This is reference comparison, not equals: a list instance changed in place and submitted
        // again is ignored, while an equal but distinct list is still diffed. Submitting null when
        // nothing is shown also returns here.
        if (newList == currentList) {
            // nothing to do
            return;
        }

        // incrementing generation means any currently-running diffs are discarded when they finish
        final int runGeneration = ++maxScheduledGeneration;

        // currentList cannot be null at this point, because null followed by null already returned
        // at the identity check. The generation was bumped first, so a diff still running is
        // dropped when it finishes.
        if (newList == null) {
            //noinspection ConstantConditions
            int countRemoved = currentList.size();
            // State is cleared before the callback fires, so a listener that reads getReadOnlyList
            // already sees an empty list.
            currentList = null;
            readOnlyList = Collections.emptyList();
            // notify last, after list is updated
            listUpdateCallback.onRemoved(0, countRemoved);
            return;
        }

        // With nothing shown there is nothing to diff. For example, submitting five items to an
        // empty differ reports onInserted(0, 5) right away, on the caller's thread.
        if (currentList == null) {
            currentList = newList;
            readOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            listUpdateCallback.onInserted(0, newList.size());
            return;
        }

        // Captures the current list reference, so the background diff works from this pair even if
        // currentList changes before the diff runs.
        final List<T> oldList = currentList;
        // The generation travels with the job. If A is submitted as generation 1 and B as
        // generation 2 before A's diff finishes, A's result sees 2 and is dropped. B was diffed
        // against the list shown before A, which is still the current one.
        config.getBackgroundThreadExecutor().execute(new DiffRunnable(this, oldList,
                newList, runGeneration));
    }

    /**
     * Swaps in the new list before dispatching, so callbacks triggered by dispatchUpdatesTo see
     * positions that match getReadOnlyList.
     */
    private void latchList(@NonNull List<T> newList, @NonNull DiffUtil.DiffResult diffResult) {
        currentList = newList;
        readOnlyList = Collections.unmodifiableList(newList);
        // notify last, after list is updated
        diffResult.dispatchUpdatesTo(listUpdateCallback);
    }

    private class ResultRunnable implements Runnable {
        private final int runGeneration;
        @NonNull List newList;
        private final DiffUtil.DiffResult diffResult;

        ResultRunnable(
                int runGeneration,
                @NonNull List newList,
                DiffUtil.DiffResult diffResult) {
            this.runGeneration = runGeneration;
            this.newList = newList;
            this.diffResult = diffResult;
        }

        @Override
        public void run() {
            // Applies the result only if this is still the newest submission; stale results are
            // discarded without touching any state.
            if (maxScheduledGeneration == runGeneration) {
                latchList(newList, diffResult);
            }
        }
    }

    private class DiffRunnable implements Runnable {
        private final List oldList;
        @NonNull List newList;
        private final int runGeneration;
        final AsyncListDiffer differ;

        DiffRunnable(
                AsyncListDiffer differ,
                List oldList,
                @NonNull List newList,
                int runGeneration) {
            this.differ = differ;
            this.oldList = oldList;
            this.newList = newList;
            this.runGeneration = runGeneration;
        }

        @Override
        public void run() {
            // Runs on the background executor; calculateDiff calls the DiffCallback methods many
            // times, each one reading both lists.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(this));

            // Returns to the main executor so that the generation check and latchList run on the
            // same thread as submitList.
            differ.config
                    .getMainThreadExecutor().execute(new ResultRunnable(runGeneration,
                    newList, result));
        }

        /**
         * Converts the position pairs that DiffUtil asks about into element pairs for the
         * configured ItemCallback, always reading the two captured lists.
         */
        private class DiffCallback extends DiffUtil.Callback {
            final DiffRunnable diffRunnable;

            DiffCallback(DiffRunnable diffRunnable) {
                this.diffRunnable = diffRunnable;
            }

            @Override
            public int getOldListSize() {
                // Sizes come from the captured lists rather than currentList, so they agree with
                // the positions DiffUtil uses.
                return diffRunnable.oldList.size();
            }

            @Override
            public int getNewListSize() {
                return diffRunnable.newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return diffRunnable.differ.config.getDiffCallback()
                        .areItemsTheSame(
                                diffRunnable.oldList.get(oldItemPosition),
                                diffRunnable.newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return diffRunnable.differ.config.getDiffCallback()
                        .areContentsTheSame(
                                diffRunnable.oldList.get(oldItemPosition),
                                diffRunnable.newList.get(newItemPosition));
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // Any payload the ItemCallback returns is passed through DiffResult into the
                // change events.
                return diffRunnable.differ.config.getDiffCallback()
                        .getChangePayload(
                                diffRunnable.oldList.get(oldItemPosition),
                                diffRunnable.newList.get(newItemPosition));
            }
        }
    }
}
