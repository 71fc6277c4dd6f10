// Stand-in for the shrunk build's reactive-streams Subscription (s9.c_2).
package s9;

public interface c_2 {

    void request(long n);

    void cancel();
}
