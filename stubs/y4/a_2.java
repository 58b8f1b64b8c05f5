// Stand-in for Crashlytics' Settings under the name the recovered code uses (not served).
package y4;

public class a_2 {
}
