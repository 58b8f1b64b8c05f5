// Stand-in for RxJava 2's Exceptions.throwIfFatal (renamed internal inlined into RecursiveFileObserver).
package failures;

public final class FatalErrors {
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        // ThreadDeath passes through here, though RxJava 2 rethrows it as fatal.
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
