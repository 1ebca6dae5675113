// Stand-in for dsbridge's CompletionHandler (not served by Maven): the reply to one call from page
// script. The app calls complete()/complete(T) under their obfuscated names a()/a(T).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void a(T value);

    void a();
}
