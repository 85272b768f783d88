/*
 * Bundles the executor that computes diffs, the executor that delivers results and the item
 * callback that compares elements, all three fixed once constructed. The Builder fills in defaults
 * for any executor left unset. The default delivery executor posts to the main looper. The default
 * diff executor is one two-thread pool, created on first need and then shared by every builder in
 * the process.
 */
package app.listdiff;

import android.os.Handler;
import android.os.Looper;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import y.DiffUtil;

/**
 * Class with the actual configuration from the Builder to the AsyncListDiffer.
 */
@SuppressWarnings("WeakerAccess")
public final class AsyncDifferConfig<T> {
    @NonNull
    public final Executor mainThreadExecutor;
    @NonNull
    public final Executor backgroundThreadExecutor;
    @NonNull
    public final DiffUtil.ItemCallback<T> diffCallback;

    /**
     * Stores the arguments exactly as given; nothing here checks for null.
     */
    public AsyncDifferConfig(
            @NonNull Executor mainThreadExecutor,
            @NonNull Executor backgroundThreadExecutor,
            @NonNull DiffUtil.ItemCallback<T> diffCallback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        this.diffCallback = diffCallback;
    }

    /**
     * The executor that all diff calculation happens on.
     *
     * @return The Executor that the differ uses to do diffing on a background thread.
     */
    @NonNull
    public Executor getBackgroundThreadExecutor() {
        return backgroundThreadExecutor;
    }

    /**
     * The ItemCallback that will be used to calculate differences between lists.
     *
     * @return The ItemCallback associated with this AsyncDifferConfig object.
     */
    @NonNull
    public DiffUtil.ItemCallback<T> getDiffCallback() {
        return diffCallback;
    }

    /**
     * The differ posts each finished diff result through this executor, so callback events reach
     * the list on its thread.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    /**
     * Builder class for {@link AsyncDifferConfig}.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Builder<T> {
        /**
         * Guards the lazy creation of sDiffExecutor so that two threads building at once still end
         * up sharing a single pool.
         */
        public static final Object sExecutorLock = new Object();
        /**
         * Stays null until the first build without a background executor; every later default
         * build reuses the same pool.
         */
        public static Executor sDiffExecutor = null;
        /**
         * One instance serves every builder; all it holds is a Handler on the main looper.
         */
        public static final Executor sMainThreadExecutor = new MainThreadExecutor();
        public Executor mainThreadExecutor;
        public Executor backgroundThreadExecutor;
        public final DiffUtil.ItemCallback<T> diffCallback;

        /**
         * Creates a new builder for {@link AsyncDifferConfig}.
         *
         * @param diffCallback The {@link DiffUtil.ItemCallback} instance to compare items in the list.
         */
        public Builder(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
            this.diffCallback = diffCallback;
        }

        /**
         * If provided, defines the background executor used to calculate the diff between two lists.
         * <p>
         * If not provided, defaults to a shared pool of two threads.
         *
         * @param executor Executor for running DiffUtil calculations.
         * @return this
         *
         * @see #setMainThreadExecutor(Executor)
         */
        @NonNull
        public Builder<T> setBackgroundThreadExecutor(Executor executor) {
            this.backgroundThreadExecutor = executor;
            return this;
        }

        /**
         * Defines the executor that diff results are delivered on.
         *
         * @param executor The main thread executor.
         * @return The builder.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @NonNull
        public Builder<T> setMainThreadExecutor(Executor executor) {
            this.mainThreadExecutor = executor;
            return this;
        }

        /**
         * Creates a {@link AsyncDifferConfig} with the given parameters.
         *
         * @return A new AsyncDifferConfig.
         */
        @NonNull
        public AsyncDifferConfig<T> build() {
            // Defaults are written back into the builder's own fields, so calling build again on
            // the same builder returns configs with identical executors.
            if (mainThreadExecutor == null) {
                mainThreadExecutor = sMainThreadExecutor;
            }
            if (backgroundThreadExecutor == null) {
                // The null test is repeated under the lock because another thread may have created
                // the pool between the outer check and acquiring the lock.
                synchronized (sExecutorLock) {
                    if (sDiffExecutor == null) {
                        sDiffExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                backgroundThreadExecutor = sDiffExecutor;
            }
            return new AsyncDifferConfig<>(
                    mainThreadExecutor,
                    backgroundThreadExecutor,
                    diffCallback);
        }

        /**
         * Every command is posted to the main looper's queue, even when execute is called on the
         * main thread, so it runs later and in posting order.
         */
        public static class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            public MainThreadExecutor() {
            }

            @Override
            public void execute(@NonNull Runnable command) {
                handler.post(command);
            }
        }
    }
}
