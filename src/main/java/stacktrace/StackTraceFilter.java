/*
 * Maps an array of stack trace elements to a filtered array.
 */
package stacktrace;

public interface StackTraceFilter  {

	StackTraceElement[] filter(StackTraceElement[] elements);

}
