// Stand-in for androidx.lifecycle:lifecycle-reactivestreams, which no registry here serves: a LiveData fed by a
// Reactive Streams Publisher while it is observed, and a Publisher fed by a LiveData. Only the members the app calls.
package androidx.lifecycle

import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object LiveDataReactiveStreams {

    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    @JvmStatic
    fun <T> toPublisher(owner: LifecycleOwner, liveData: LiveData<T>): Publisher<T> = Publisher { subscriber ->
        subscriber.onSubscribe(LiveDataSubscription(owner, liveData, subscriber))
    }

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
        private val current = AtomicReference<Subscription?>()

        override fun onActive() {
            publisher.subscribe(object : Subscriber<T> {
                override fun onSubscribe(s: Subscription) {
                    current.getAndSet(s)?.cancel()
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(item: T) = postValue(item)

                // Errors are the publisher's to turn into values; here they end the stream.
                override fun onError(t: Throwable) {
                    // The library instead rethrows such an error on the main thread, wrapped in a
                    // RuntimeException; this stub only drops the subscription reference and leaves
                    // the last value in place.
                    current.set(null)
                }

                override fun onComplete() {
                    current.set(null)
                }
            })
        }

        override fun onInactive() {
            current.getAndSet(null)?.cancel()
        }
    }

    private class LiveDataSubscription<T>(
        private val owner: LifecycleOwner,
        private val liveData: LiveData<T>,
        private val subscriber: Subscriber<in T>
    ) : Subscription, Observer<T> {
        private var requested = 0L
        private var pending: T? = null
        private var hasPending = false
        private var cancelled = false
        private val main = android.os.Handler(android.os.Looper.getMainLooper())

        init {
            main.post { if (!cancelled) liveData.observe(owner, this) }
        }

        override fun onChanged(value: T) {
            if (cancelled) return
            if (requested > 0) {
                requested--
                subscriber.onNext(value)
            } else {
                pending = value
                hasPending = true
            }
        }

        override fun request(n: Long) {
            if (n <= 0) {
                cancel()
                subscriber.onError(IllegalArgumentException("non-positive request"))
                return
            }
            main.post {
                if (cancelled) return@post
                requested = if (requested + n < 0) Long.MAX_VALUE else requested + n
                if (hasPending && requested > 0) {
                    hasPending = false
                    requested--
                    @Suppress("UNCHECKED_CAST")
                    subscriber.onNext(pending as T)
                    pending = null
                }
            }
        }

        override fun cancel() {
            cancelled = true
            main.post { liveData.removeObserver(this) }
        }
    }
}
