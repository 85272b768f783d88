package event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用内事件总线。register(subscriber, eventType) 后，post 的 Event 中 data 为 eventType
 * 的实例时，在主线程调用订阅者的 EventSubscriber.onEvent。在主线程 post 时立即分发。
 */
public class EventBus {

    private static EventBus instance;

    /**
     * 订阅者 -> 它关心的 data 类型
     */
    private final Map<Object, Class<?>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * subscriber 需实现 EventSubscriber；eventType 为它接收的 Event.data 类型
     */
    public synchronized void register(Object subscriber, Class<?> eventType) {
        if (!(subscriber instanceof EventSubscriber)) {
            throw new IllegalArgumentException(subscriber + " does not implement EventSubscriber");
        }
        subscribers.put(subscriber, eventType);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Event<?> event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Event<?> event) {
        if (event == null || event.data == null) {
            return;
        }
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, Class<?>> entry : subscribers.entrySet()) {
                if (entry.getValue().isInstance(event.data)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (Object target : targets) {
            // 分发过程中可能被注销
            synchronized (this) {
                if (!subscribers.containsKey(target)) {
                    continue;
                }
            }
            ((EventSubscriber<Object>) target).onEvent((Event<Object>) event);
        }
    }
}
