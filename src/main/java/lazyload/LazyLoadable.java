package lazyload;

/**
 * Implemented by screens that want to know when they are shown again or hidden.
 */
public interface LazyLoadable {
    void onVisibilityChange(boolean isVisible);
}
