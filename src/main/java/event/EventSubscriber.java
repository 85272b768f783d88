package event;

/**
 * 接收某类事件的订阅者，在主线程回调
 */
public interface EventSubscriber<T> {
    void onEvent(Event<T> event);
}
