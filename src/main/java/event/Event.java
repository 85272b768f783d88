package event;

/**
 * EventBus 上传递的事件，data 为携带的数据；按 data 的类型分发
 */
public class Event<T> {
    public T data;

    public Event(T data) {
        this.data = data;
    }
}
