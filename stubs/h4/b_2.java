// Stand-in for Firebase's AnalyticsConnector under the name the recovered code uses (not served).
package h4;

public interface b_2 {
}
