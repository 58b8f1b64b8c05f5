// The view-binding interface under the name the recovered TransportEventBuilder uses: the served
// androidx.viewbinding.ViewBinding.
package viewbinding;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
