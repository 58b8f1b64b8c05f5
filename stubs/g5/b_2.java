// Stand-in for Gson's @SerializedName under the name the conversion client's models use. Gson does
// not read this annotation; every value equals its field's name, which is the name Gson uses anyway.
package g5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String value();
}
