// Stand-in for a renamed library interface (a plain callback): only the members this app calls.
package actions;

public interface Callback {
    void call();
}
