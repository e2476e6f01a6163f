package app.music.ipc;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * App-wide event bus. Events posted with bus.onNext reach only the subscribers present at that
 * moment; subscriptions registered under an owner are released together by unregister(owner).
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    public final SerializedSubject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void register(Object owner, Subscription subscription) {
        CompositeSubscription composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeSubscription();
            subscriptions.put(owner, composite);
        }
        composite.add(subscription);
    }

    public void unregister(Object owner) {
        CompositeSubscription composite = subscriptions.remove(owner);
        if (composite != null) {
            composite.unsubscribe();
        }
    }
}
